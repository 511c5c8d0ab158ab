/*
 * Holds the LiveData that the password screen binds to: the user's info, the old, new and
 * confirmed password fields, and updateSuccess, which UpdatePasswordCallback sets and
 * UpdatePwdActivity observes.
 */
package com.lorranex.ui.user.updatepwd;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.repository.model.UserInfo;

public class UpdatePwdViewModel extends BaseViewModel {

    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public MutableLiveData<String> oldPassword = new MutableLiveData<>();
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();

    /**
     * This stays unset until a successful response posts true.
     */
    public MutableLiveData<Boolean> updateSuccess = new MutableLiveData<>();

    public UpdatePwdViewModel(@NonNull Application application) {
        super(application);
    }
}
