/*
 * Handles the reply to a request started from the management menu. It clears the shared loading
 * flag and shows any server message or error text as a toast. On success it posts action code 3,
 * which the activity turns into closing the menu dialog and reloading the staff list from page 0.
 */
package com.lorranex.ui.user.manage;

import android.text.TextUtils;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

/**
 * Description: 操作成功后通知关闭管理菜单对话框的回调
 */
public final class DismissDialogCallback extends ResponseCallback {
    final UserManageViewModel viewModel;

    public DismissDialogCallback(UserManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        ResponseData response = (ResponseData) result;
        this.viewModel.showLoading.postValue(false);
        if (!TextUtils.isEmpty(response.getMessage())) {
            ToastUtils.showToast(response.getMessage());
        }
        if (response.isSuccess()) {
            // Nothing is posted on failure, so the menu dialog stays open.
            this.viewModel.actionResult.postValue(3);
        }
    }

    @Override
    public void onError(String errorMessage) {
        this.viewModel.showLoading.postValue(false);
        ToastUtils.showToast(errorMessage);
    }
}
