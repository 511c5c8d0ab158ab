package com.lorranex.callback;

/**
 * Gives the caller a readiness check and a cancel hook.
 */
public interface ControlCallback {
    boolean isReady();

    void onCancel();

}
