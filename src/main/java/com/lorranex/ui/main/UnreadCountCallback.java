package com.lorranex.ui.main;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;

/**
 * Posts the response value to selectedPosition. It clears selectionLoading on success and error
 * alike, so another request can start.
 */
final class UnreadCountCallback extends ResponseCallback {
    final MainViewModel viewModel;

    UnreadCountCallback(MainViewModel viewModelParam) {
        this.viewModel = viewModelParam;
    }

    @Override
    public final void onSuccess(Object result) {
        ResponseData<Integer> data = (ResponseData<Integer>) result;
        if (data != null && data.isSuccess()) {
            viewModel.selectedPosition.postValue(data.getData());
        }
        viewModel.selectionLoading = false;
    }

    @Override
    public final void onError(String args) {
        viewModel.selectionLoading = false;
    }
}
