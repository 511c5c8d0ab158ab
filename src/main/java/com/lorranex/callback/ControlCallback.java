package com.lorranex.callback;

/**
 * Lets an image page report a tap and ask whether the host's controls are shown.
 */
public interface ControlCallback {
    boolean areControlsVisible();

    void onImageTap();

}
