/*
 * Handles the reply to a verification request on LoginViewModel, clearing the loading flag and
 * choosing the next step from the response code.
 */
package com.lorranex.ui.user;

import android.text.TextUtils;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

public final class SendCodeCallback extends ResponseCallback<ResponseData<String>> {

    private final LoginViewModel loginViewModel;

    public SendCodeCallback(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        loginViewModel.showLoading.setValue(false);
        if (null != responseData) {
            boolean showMsg = false;
            if (responseData.isSuccess()) {
                // Codes "11" and "12" pass the whole reply to verifyResult for the view to act on.
                // Code "5" starts a new captcha request through sendCode(false). Any other code,
                // or a rejected reply, toasts the server message when it is non-empty. Example: a
                // successful reply with code "5" shows no toast here, because sendCode reports its
                // own result.
                if ("11".equals(responseData.getCode())) {
                    loginViewModel.verifyResult.postValue(responseData);
                } else if ("12".equals(responseData.getCode())) {
                    loginViewModel.verifyResult.postValue(responseData);
                } else if ("5".equals(responseData.getCode())) {
                    loginViewModel.sendCode(false);
                } else {
                    showMsg = true;
                }
            } else {
                showMsg = true;
            }
            if (showMsg) {
                if (!TextUtils.isEmpty(responseData.getMessage())) {
                    ToastUtils.showToast(responseData.getMessage());
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        loginViewModel.showLoading.setValue(false);
        ToastUtils.showToast(msg);
    }
}
