/*
 * Handles the result of the customer save request. In both outcomes it hides the loading
 * indicator. It then either posts true to saveSuccess, which makes the activity finish, or shows
 * the server's message or the error text as a toast.
 */
package com.lorranex.ui.user.customer.detail;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

final class SaveCallback extends ResponseCallback {
        final CustomerDetailViewModel viewModel;
        SaveCallback(CustomerDetailViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onSuccess(Object o) {
            ResponseData res = (ResponseData) o;
            // postValue works from any thread, so the callback need not run on the main thread.
            viewModel.showLoading.postValue(false);
            // A null response only hides the loading indicator and shows no toast.
            if (null != res) {
                if (res.isSuccess()) {
                    viewModel.saveSuccess.postValue(true);
                    ToastUtils.showToast("保存成功");
                } else {
                    ToastUtils.showToast(res.getMessage());
                }
            }
        }

        @Override
        public final void onError(String msg) {
            viewModel.showLoading.postValue(false);
            ToastUtils.showToast(msg);
        }
    }
