/*
 * A no-argument callback that signals some work has completed.
 */
package com.lorranex.callback;

public interface CompletionCallback {
    void onComplete();
}
