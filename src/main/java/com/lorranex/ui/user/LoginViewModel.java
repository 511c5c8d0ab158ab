/*
 * Drives the login screen: loadCompanies checks the account, password and agreement box, then
 * either fetches the companies tied to that login or, when AppSettings.isGeneric is false, logs in
 * directly. If exactly one company comes back, selectCompany stores it in UserSession and calls
 * login. If several come back, they are posted to companyList for the view to choose from. login
 * posts the server reply to loginResult; on success it also shuts down the thread pools, caches
 * the company as JSON, saves the credentials and, on first login, writes the device id to a file
 * on a new thread. Captcha requests go through sendCode and report back through codeSent.
 */
package com.lorranex.ui.user;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.R;
import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import retrofit2.Call;
import com.lorranex.config.AppSettings;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.config2.UserSession;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.LogUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 公司登录逻辑处理
 */
public class LoginViewModel extends BaseViewModel {
    /**
     * Two-way form fields: loadCompanies and selectCompany read account and password from here,
     * and sendCode reads phone.
     */
    public MutableLiveData<String> account = new MutableLiveData<>(), password = new MutableLiveData<>(), phone = new MutableLiveData<>(), registerPassword = new MutableLiveData<>(), nickname = new MutableLiveData<>(), captcha = new MutableLiveData<>();
    public MutableLiveData<List<CompanyBaseInfo>> companyList = new MutableLiveData<>();
    public MutableLiveData<ResponseData<UserInfo>> loginResult = new MutableLiveData<>();
    public MutableLiveData<ResponseData<String>> verifyResult = new MutableLiveData<>();
    //验证码是否发送成功
    public MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false), registerSuccess = new MutableLiveData<>(false);
    //是否勾选了用户协议
    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    /**
     * Read by RegisterCallback: only when this is false does a successful registration show a
     * toast.
     */
    public boolean showRegisterTip = true;
    //找回密码模式
    public boolean isResetPassword;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Writes AppSettings.deviceUniqueId as the "deviceId" property into deviceInfo.properties,
     * inside a hidden directory named "." plus the package name. External storage is used only
     * when write permission is granted and the medium is mounted; otherwise the app cache
     * directory is used. Any exception is printed and swallowed, so a failed write never reaches
     * the login flow.
     */
    private void saveDeviceInfo() {
        try {
            File external = null;
            if (AppUtils.hasPermissions(getApplication(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                external = Environment.getExternalStorageDirectory();
            } else {
                external = getApplication().getCacheDir();
            }
            if (external != null) {
                final File dir = new File(external, "." + getApplication().getPackageName());
                // A failed mkdirs is only logged; createNewFile then fails for the missing parent
                // and control lands in the catch block.
                if (!dir.exists() && !dir.mkdirs()) {
                    LogUtils.print("创建文件夹失败：" + dir.getAbsolutePath());
                }
                final File file = new File(dir, "deviceInfo.properties");
                // Starts true so an existing file is simply overwritten; it becomes false only
                // when createNewFile reports it could not create the file, and then nothing is
                // written.
                boolean exists = true;
                if (!file.exists()) {
                    exists = file.createNewFile();
                }
                if (exists) {
                    Properties properties = new Properties();
                    properties.setProperty("deviceId", AppSettings.deviceUniqueId);
                    // Append is false, so the file is replaced and holds only the latest device
                    // id.
                    final FileWriter writer = new FileWriter(file, false);
                    properties.store(writer, null);
                    writer.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty account or password shows a long resource toast and returns without a request.
     * Otherwise showLoading is raised here and cleared in both callbacks.
     */
    public final void login(final String account, final String password) {
        if(TextUtils.isEmpty(account)){
            ToastUtils.showResToast(R.string.input_account_err, Toast.LENGTH_LONG);
            return;
        }
        if(TextUtils.isEmpty(password)){
            ToastUtils.showResToast(R.string.input_pwd_err, Toast.LENGTH_LONG);
            return;
        }
        showLoading.setValue(true);
        RequestManager.Holder.getInstance().login(account, password, new ResponseCallback<ResponseData<UserInfo>>() {
            @Override
            public void onSuccess(ResponseData<UserInfo> responseData) {
                showLoading.setValue(false);
                // A null reply posts nothing to loginResult, so observers see no change.
                if (null != responseData) {
                    if (responseData.isSuccess()) {
                        ThreadPoolManager.Holder.getInstance().shutdownAll();
                        // This is the company selectCompany placed in UserSession; it is saved as
                        // JSON under "CompanyConfig". When none is set, nothing is cached.
                        final CompanyBaseInfo companyInfo = UserSession.SessionHolder.getInstance().getCompanyInfo();
                        if(null != companyInfo){
                            SpUtils.putConfigValue("CompanyConfig", JsonUtils.toJson(companyInfo));
                        }
                        // The device file is written on a separate thread and only on a first
                        // login; its failures never affect the result posted below.
                        if (AppSettings.isFirstLogin) {
                            new Thread(() -> saveDeviceInfo()).start();
                        }
                        //记住密码
                        Map<String, Object> values = new HashMap<>();
                        values.put("account", account);
                        values.put("password", password);
                        SpUtils.putValues(SpUtils.getPreferences("yjj_setting"), values);
                    }else{
                        // A rejected login clears the selected company, so the next attempt does
                        // not reuse it.
                        UserSession.SessionHolder.getInstance().setCompanyInfo(null);
                    }
                    // Posted for both accepted and rejected replies, so the observer has to check
                    // isSuccess itself.
                    loginResult.postValue(responseData);
                }
            }

            @Override
            public void onError(String msg) {
                showLoading.postValue(false);
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Requests a captcha for the current phone value and passes verifyOldPhone through unchanged.
     * codeSent becomes true only on a successful reply; a rejected reply or an error toasts the
     * message. SendCodeCallback calls this with false.
     */
    public final void sendCode(final boolean verifyOldPhone) {
        showLoading.setValue(true);
        RequestManager.Holder.getInstance().getCaptcha(phone.getValue(), verifyOldPhone, new ResponseCallback<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> responseData) {
                showLoading.setValue(false);
                if (null != responseData) {
                    if (responseData.isSuccess()) {
                        ToastUtils.showToast("验证码发送成功");
                        codeSent.postValue(true);
                    } else {
                        ToastUtils.showToast(responseData.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showLoading.setValue(false);
                ToastUtils.showToast(msg);
            }
        });
    }

    public final void loadCompanies() {
        final String account = this.account.getValue();
        final String password = this.password.getValue();
        // Checks run in the order account, password, agreement; the first one that fails shows a
        // long toast and stops the flow.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showResToast(R.string.input_account_err, Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResToast(R.string.input_pwd_err, Toast.LENGTH_LONG);
            return;
        }
        // agreementChecked starts false, so the box must be ticked before any request is made.
        if(!agreementChecked.getValue()){
            final String errMsg = "请勾选用户协议";
            if(!TextUtils.isEmpty(errMsg)){
                ToastUtils.showToastWithDuration(errMsg, Toast.LENGTH_LONG);
            }
            return;
        }
        // Generic builds first ask which companies the login belongs to; all other builds call
        // login straight away with the same values.
        if(AppSettings.isGeneric) {
            showLoading.setValue(true);
            final RequestManager requestManager = RequestManager.Holder.getInstance();
            final ResponseCallback<ResponseData<List<CompanyBaseInfo>>> callback = new ResponseCallback<ResponseData<List<CompanyBaseInfo>>>() {
                @Override
                public void onSuccess(ResponseData<List<CompanyBaseInfo>> response) {
                    showLoading.postValue(false);
                    if (null != response) {
                        if (response.isSuccess()) {
                            final int size = response.getData().size();
                            boolean switchCompany = false;
                            // Example: one company leads to selectCompany, which logs in at once,
                            // and isSwitchCompany is false. Zero companies, or two or more, set
                            // isSwitchCompany to true and leave the choice to the user. In every
                            // case the credentials are saved and the list is posted here, before
                            // the asynchronous login replies.
                            if(size == 1){
                                selectCompany(response.getData().get(0));
                            } else {
                                switchCompany = true;
                            }
                            SpUtils.putConfigValue("isSwitchCompany", switchCompany);
                            Map<String, Object> values = new HashMap<>();
                            values.put("account", account);
                            values.put("password", password);
                            SpUtils.putValues(SpUtils.getPreferences("yjj_setting"), values);
                            companyList.postValue(response.getData());
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showToast(response.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    showLoading.postValue(false);
                    ToastUtils.showToast(msg);
                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("LoginName", account);
            params.put("LoginPassword", password);
            // The request body is built from LoginName and LoginPassword. The call is added to
            // pendingRequests before it is enqueued, the same way AdviceActivity.send tracks its
            // call.
            final Call<ResponseData<List<CompanyBaseInfo>>> call = requestManager.apiService.getFacturersByLogin(RequestManager.toRequestBody(params));
            requestManager.pendingRequests.add(call);
            call.enqueue(callback);
        }else{
            login(account, password);
        }
    }

    /**
     * Ignores null. Otherwise it stores the company in UserSession, where login's success branch
     * reads it back, and logs in with the current form values.
     */
    public final void selectCompany(final CompanyBaseInfo companyInfo){
        if(null != companyInfo) {
            UserSession.SessionHolder.getInstance().setCompanyInfo(companyInfo);
            final String account = this.account.getValue();
            final String password = this.password.getValue();
            login(account, password);
        }
    }
}
