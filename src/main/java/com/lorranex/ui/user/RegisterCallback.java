/*
 * Handles the reply to a registration request for LoginViewModel. It clears the loading flag. On
 * success it stores the account and password given at construction under the "yjj_setting"
 * preferences and posts true to registerSuccess. Otherwise it toasts the server message.
 */
package com.lorranex.ui.user;

import android.text.TextUtils;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public final class RegisterCallback extends ResponseCallback<ResponseData<String>> {
    /**
     * Kept from the request so that the saved credentials match exactly what was registered.
     */
    private final String account, password;
    final LoginViewModel loginViewModel;

    public RegisterCallback(LoginViewModel loginViewModel, String account, String password) {
        this.loginViewModel = loginViewModel;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        loginViewModel.showLoading.setValue(false);
        if (null != responseData) {
            if (responseData.isSuccess()) {
                // The success toast appears only when showRegisterTip is false, and it falls back
                // to a default text when the server message is empty.
                if (!loginViewModel.showRegisterTip) {
                    ToastUtils.showToast(TextUtils.isEmpty(responseData.getMessage()) ? "注册成功" : responseData.getMessage());
                }
                Map<String, Object> values = new HashMap<>();
                values.put("account", account);
                values.put("password", password);
                SpUtils.putValues(SpUtils.getPreferences("yjj_setting"), values);
                loginViewModel.registerSuccess.postValue(true);
            } else {
                ToastUtils.showToast(responseData.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        loginViewModel.showLoading.setValue(false);
        ToastUtils.showToast(msg);
    }
}
