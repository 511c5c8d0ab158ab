/*
 * Handles the server's answer to a password change. In every case it hides the view model's
 * loading state. On success it clears the user session, stores the new password in the settings
 * under "password" and posts true to updateSuccess. Otherwise it shows the server's message or
 * error text.
 */
package com.lorranex.ui.user.updatepwd;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

public final class UpdatePasswordCallback extends ResponseCallback {

    final UpdatePwdViewModel viewModel;
    final String password;

    public UpdatePasswordCallback(UpdatePwdViewModel viewModel, String password) {
        this.viewModel = viewModel;
        // The new password is kept only so it can be saved once the server reports success.
        this.password = password;
    }

    @Override
    public void onSuccess(Object o) {
        ResponseData response = (ResponseData) o;
        viewModel.showLoading.postValue(false);
        // A response that arrives but reports failure leaves the session and the stored password
        // unchanged.
        if (response.isSuccess()) {
            viewModel.userSession.clearSession();
            SpUtils.putSettingValue("password", password);
            viewModel.updateSuccess.postValue(true);
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    @Override
    public void onError(String errorMsg) {
        viewModel.showLoading.postValue(false);
        ToastUtils.showToast(errorMsg);
    }
}
