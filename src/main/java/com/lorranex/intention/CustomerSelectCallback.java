package com.lorranex.intention;

import androidx.lifecycle.MutableLiveData;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;

/**
 * Selection and order are posted only on success, so a failure keeps the old selectedPosition and
 * the same row can be tapped again to retry.
 */
final class CustomerSelectCallback extends ResponseCallback {
    final OrderListViewModel viewModel;
    final int position;

    CustomerSelectCallback(OrderListViewModel orderListViewModel, int i) {
        this.viewModel = orderListViewModel;
        this.position = i;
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
