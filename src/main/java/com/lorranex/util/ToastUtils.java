/*
 * Shows toasts through the application context, so callers need no activity; text toasts with null
 * or empty text are skipped.
 */
package com.lorranex.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.lorranex.App;

public final class ToastUtils {

    /**
     * res is a string resource id shown for the given duration.
     */
    public static void showResToast(int res, int duration) {
        Toast.makeText(App.getContext(), res, duration).show();
    }

    public static void showToast(CharSequence cs) {
        if (!TextUtils.isEmpty(cs)) {
            showToastWithDuration(cs, Toast.LENGTH_SHORT);
        }
    }

    public static void showToastWithDuration(CharSequence cs, int duration) {
        if (!TextUtils.isEmpty(cs)) {
            Toast.makeText(App.getContext(), cs, duration).show();
        }
    }
}
