/*
 * Carries the row index captured when the request was made. It hands that index back to
 * OrderEditViewModel through deletedPosition when the response succeeds.
 */
package com.lorranex.intention;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;

/**
 * Publishes the updated row index only on success. Progress is cleared on every outcome, and
 * errors show no message.
 */
final class DeleteOrderItemCallback extends ResponseCallback {
    final OrderEditViewModel viewModel;
    final int position;

    DeleteOrderItemCallback(OrderEditViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object t) {
        ResponseData responseData = (ResponseData) t;
        this.viewModel.showLoading.postValue(false);
        if (responseData != null && responseData.isSuccess()) {
            // postValue delivers later on the main thread. If two successes post before delivery,
            // observers see only the last index.
            this.viewModel.deletedPosition.postValue(this.position);
        }
    }

    @Override
    public final void onError(String errMsg) {
        this.viewModel.showLoading.postValue(false);
    }
}
