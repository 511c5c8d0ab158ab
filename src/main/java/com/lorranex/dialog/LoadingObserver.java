/*
 * Drives a loading dialog from observed Boolean values: true shows it and false dismisses it. The
 * dialog is created once, from the context passed to the constructor.
 */
package com.lorranex.dialog;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.lorranex.dialog2.LoadingDialog;

public final class LoadingObserver implements Observer {

    private LoadingDialog dialog;


    public LoadingObserver(Context context) {
        dialog = new LoadingDialog(context);
    }

    @Override
    public final void onChanged(Object value) {
        Boolean show = (Boolean) value;
        if (dialog != null) {
            if (show) {
                dialog.show();
            } else {
                dialog.dismiss();
            }
        }
    }
}
