/*
 * Applies one page of a customer list response to OrderDetailViewModel. On success it stores the
 * record total and posts that page's data to customers; otherwise it changes neither.
 */
package com.lorranex.intention;

import androidx.lifecycle.MutableLiveData;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

/**
 * Handles one customer page for OrderDetailViewModel. Only page 0 clears loading, because loadCustomers
 * sets it only for page 0. Errors are toasted.
 */
final class DetailCustomerListCallback extends ResponseCallback {
    final OrderDetailViewModel viewModel;
    /**
     * Page 0 is the first page, and any other value is a later page.
     */
    final int page;

    DetailCustomerListCallback(OrderDetailViewModel viewModel, int page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final void onSuccess(Object t) {
        ResponseData responseData = (ResponseData) t;
        if (this.page == 0) {
            this.viewModel.loading.postValue(false);
        }
        // A null or unsuccessful response leaves total and customers untouched, so observers keep
        // the previous list.
        if (responseData != null && responseData.isSuccess()) {
            // total is set before the post so the size check in showCustomers reads this
            // response's count.
            this.viewModel.total = responseData.getRecordsTotal();
            ((MutableLiveData) this.viewModel.customers).postValue(responseData.getData());
        }
    }

    @Override
    public final void onError(String errMsg) {
        ToastUtils.showToast(errMsg);
        if (this.page == 0) {
            this.viewModel.loading.postValue(false);
        }
    }
}
