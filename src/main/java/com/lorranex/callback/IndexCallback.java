package com.lorranex.callback;

/**
 * Reports a selected index to the listener.
 */
public interface IndexCallback {

    void onIndexSelected(int index);
}
