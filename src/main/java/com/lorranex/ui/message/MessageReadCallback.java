package com.lorranex.ui.message;

import com.lorranex.callback2.ResponseCallback;

/**
 * Both results are ignored. The message is already marked read locally when the request is made.
 */
final class MessageReadCallback extends ResponseCallback {
    final MessageViewModel viewModel;

    MessageReadCallback(MessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onError(String error) {
    }
}
