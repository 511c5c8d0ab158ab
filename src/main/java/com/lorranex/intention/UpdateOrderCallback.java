/*
 * Receives the reply to updating an order for an OrderEditViewModel and turns it into that model's
 * loading flag, status code 2 and a toast.
 */
package com.lorranex.intention;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

/**
 * Posts operationStatus 2 on success and toasts the server message for success and failure alike.
 * A null response only clears progress.
 */
final class UpdateOrderCallback extends ResponseCallback {
    final OrderEditViewModel viewModel;

    UpdateOrderCallback(OrderEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object t) {
        ResponseData responseData = (ResponseData) t;
        this.viewModel.showLoading.postValue(false);
        if (responseData != null) {
            if (responseData.isSuccess()) {
                // postValue may be called off the main thread, and if two posts happen before it
                // runs, observers see only the last code.
                this.viewModel.operationStatus.postValue(2);
            }
            ToastUtils.showToast(responseData.getMessage());
        }
    }

    @Override
    public final void onError(String errMsg) {
        this.viewModel.showLoading.postValue(false);
        ToastUtils.showToast(errMsg);
    }
}
