/*
 * Receives a request's outcome for OrderEditViewModel and clears showLoading whichever way it
 * ends. It uses postValue, so the callback may run off the main thread.
 */
package com.lorranex.intention;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

/**
 * Posts operationStatus 1 on success. A non-success response shows nothing; only onError toasts.
 */
final class DeleteCustomerCallback extends ResponseCallback {
    final OrderEditViewModel viewModel;

    DeleteCustomerCallback(OrderEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object t) {
        // Assumes the callback is given a ResponseData or null. A null response is treated like
        // failure.
        ResponseData responseData = (ResponseData) t;
        this.viewModel.showLoading.postValue(false);
        if (responseData != null && responseData.isSuccess()) {
            this.viewModel.operationStatus.postValue(1);
        }
    }

    @Override
    public final void onError(String errMsg) {
        this.viewModel.showLoading.postValue(false);
        ToastUtils.showToast(errMsg);
    }
}
