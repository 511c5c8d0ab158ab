package com.lorranex.ui.main;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;

/**
 * Posts the response value to unreadCount. It clears countRequested on success and error
 * alike, so another request can start.
 */
final class UnreadCountCallback extends ResponseCallback {
    final MainViewModel viewModel;

    UnreadCountCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result) {
        ResponseData<Integer> data = (ResponseData<Integer>) result;
        if (data != null && data.isSuccess()) {
            viewModel.unreadCount.postValue(data.getData());
        }
        viewModel.countRequested = false;
    }

    @Override
    public final void onError(String error) {
        viewModel.countRequested = false;
    }
}
