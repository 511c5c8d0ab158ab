package com.lorranex.callback;

/**
 * Reports the index of an item whose download has finished.
 */
public interface IndexCallback {

    void onDownloadFinished(int index);
}
