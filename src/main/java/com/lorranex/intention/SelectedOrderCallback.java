/*
 * Applies the reply to one customer row's order query to OrderEditViewModel: showLoading is
 * cleared on both success and error, and only a successful response sets the selected position and
 * the order, so a failed request leaves the earlier selection in place.
 */
package com.lorranex.intention;

import androidx.lifecycle.MutableLiveData;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;

final class SelectedOrderCallback extends ResponseCallback {
    final OrderEditViewModel viewModel;
    final int position;

    SelectedOrderCallback(OrderEditViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object t) {
        ResponseData responseData = (ResponseData) t;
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
