/*
 * Wraps a CircleProgressBar in a Dialog whose window has no title bar and a transparent
 * background, so only the ring shows.
 */
package com.lorranex.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.lorranex.weight.CircleProgressBar;

/**
 * Download progress (0 to 100) shown as a ring on a transparent, untitled window.
 */
public final class ProgressDialog extends Dialog {

    private final CircleProgressBar progressBar;

    public ProgressDialog(Activity activity) {
        super(activity);
        // Built in the constructor, not onCreate, so setProgress works before the dialog is first
        // shown.
        progressBar = new CircleProgressBar(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(progressBar);
    }

    public void setProgress(float progress) {
        progressBar.setProgress(progress);
    }
}
