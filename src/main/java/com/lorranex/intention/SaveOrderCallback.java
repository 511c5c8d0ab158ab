/*
 * Receives the reply to saving an order for an OrderEditViewModel and turns it into that model's
 * loading flag, status code 3 and a toast.
 */
package com.lorranex.intention;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

/**
 * Posts operationStatus 3 on success and toasts the server message either way. Unlike the other
 * status callbacks, onError shows no message.
 */
final class SaveOrderCallback extends ResponseCallback {
    final OrderEditViewModel viewModel;

    SaveOrderCallback(OrderEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object t) {
        ResponseData responseData = (ResponseData) t;
        // The flag is cleared first, so every outcome ends the spinner.
        this.viewModel.showLoading.postValue(false);
        // A null reply shows nothing, and only the cleared flag remains.
        if (responseData != null) {
            if (responseData.isSuccess()) {
                this.viewModel.operationStatus.postValue(3);
            }
            ToastUtils.showToast(responseData.getMessage());
        }
    }

    @Override
    public final void onError(String errMsg) {
        this.viewModel.showLoading.postValue(false);
    }
}
