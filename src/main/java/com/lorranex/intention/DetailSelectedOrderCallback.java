/*
 * Handles the reply to loading one order's detail for a tapped row of OrderDetailViewModel,
 * turning it into that model's loading flag, selected position and order info.
 */
package com.lorranex.intention;

import androidx.lifecycle.MutableLiveData;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;

/**
 * Selection and order are posted only on success, so a failure keeps the old selectedPosition and
 * the same row can be tapped again to retry.
 */
final class DetailSelectedOrderCallback extends ResponseCallback {
    final OrderDetailViewModel viewModel;
    final int position;

    DetailSelectedOrderCallback(OrderDetailViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object t) {
        ResponseData responseData = (ResponseData) t;
        // The flag is cleared before the response is checked, so a null or failed reply still ends
        // the spinner.
        this.viewModel.showLoading.postValue(false);
        if (responseData != null && responseData.isSuccess()) {
            this.viewModel.selectedPosition.postValue(this.position);
            ((MutableLiveData) this.viewModel.orderInfo).postValue(responseData.getData());
        }
    }

    @Override
    public final void onError(String errMsg) {
        this.viewModel.showLoading.postValue(false);
    }
}
