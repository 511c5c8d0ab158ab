/*
 * Receives the server reply for one page of customers and writes it into OrderEditViewModel's
 * LiveData: the record total and that page's customer list on success, a toast with the message on
 * error. The page index is captured when the callback is built, so each reply knows whether it
 * answers a first-page request.
 */
package com.lorranex.intention;

import androidx.lifecycle.MutableLiveData;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

/**
 * Handles one page of the customer list for OrderEditViewModel. Only a page-0 request clears
 * loading; later pages leave it untouched.
 */
final class CustomerListCallback extends ResponseCallback {
    final OrderEditViewModel viewModel;
    final int page;

    CustomerListCallback(OrderEditViewModel viewModel, int page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final void onSuccess(Object t) {
        ResponseData responseData = (ResponseData) t;
        if (this.page == 0) {
            this.viewModel.loading.postValue(false);
        }
        // A null or unsuccessful response changes nothing, so the list already shown stays as it
        // was.
        if (responseData != null && responseData.isSuccess()) {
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
