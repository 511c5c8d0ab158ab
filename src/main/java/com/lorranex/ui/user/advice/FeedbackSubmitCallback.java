/*
 * Handles the reply to a feedback submission. It clears the loading flag and toasts any server
 * message, whether or not the submission succeeded. On success it posts true to submitted, which
 * makes AdviceActivity clear the input and reload from page 0.
 */
package com.lorranex.ui.user.advice;

import android.text.TextUtils;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

final class FeedbackSubmitCallback extends ResponseCallback<ResponseData<String>> {
    final AdviceViewModel viewModel;

    FeedbackSubmitCallback(AdviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        viewModel.showLoading.postValue(false);
        if (!TextUtils.isEmpty(responseData.getMessage())) {
            ToastUtils.showToast(responseData.getMessage());
        }
        if (responseData.isSuccess()) {
            viewModel.submitted.postValue(true);
        }
    }

    @Override
    public void onError(String msg) {
        viewModel.showLoading.postValue(false);
        ToastUtils.showToast(msg);
    }
}
