/*
 * Handles the reply to an order request for ProductDetailViewModel, which creates it in
 * createOrderCallback. Every reply, success or error, clears showLoading. Only a non-null,
 * successful ResponseData stores its Long payload as the view model's orderId, before orderState
 * gets 2.
 */
package com.lorranex.ui.product.detail;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;

final class OrderStateCallback extends ResponseCallback {
    final ProductDetailViewModel viewModel;

    OrderStateCallback(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(String str) {
        viewModel.showLoading.postValue(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        viewModel.showLoading.postValue(false);
        if (responseData != null && responseData.isSuccess()) {
            viewModel.orderId = ((Long) responseData.getData()).longValue();
            viewModel.orderState.postValue(2);
        }
    }
}
