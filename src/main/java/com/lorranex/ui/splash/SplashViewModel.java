/*
 * Prepares app state on a background thread before the splash screen moves on. loadLocalConfig
 * recovers a device ID from a properties file or generates one. It also restores the user session,
 * company info and permissions from stored preferences and sets the generic flag from the bundled
 * raw config. When a stored user exists, it refreshes that user from the server. The refresh
 * reply, the refresh error and the no-user branch each end in fetchUpdateInfo, whose reply is
 * posted to updateInfo (null on failure) and serves as the activity's signal to continue.
 */
package com.lorranex.ui.splash;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lorranex.R;
import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import retrofit2.Call;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyAppBaseConfig;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.Permission;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UpdateInfo;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.util.DeviceUtils;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * 启动页面ViewModel
 * 
 * 业务描述：
 * 该ViewModel负责管理启动页面的数据状态和业务逻辑，
 * 包括加载本地配置、获取设备信息、检查版本更新和管理配置状态等功能。
 * 
 * 功能特性：
 * - 加载本地配置文件
 * - 获取和管理设备唯一标识
 * - 检查应用版本更新
 * - 管理公司配置信息
 */
public class SplashViewModel extends BaseViewModel {
    /** 版本更新信息，无更新或请求失败时为null */
    public MutableLiveData<UpdateInfo> updateInfo = new MutableLiveData<>();
    /** 配置就绪标志 */
    public boolean configReady;

    /**
     * 构造方法
     *
     * @param application 应用上下文
     */
    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /** 读取本地化配置 */
    private void loadLocalConfig(int configResId) {
        try {
            // External storage is tried first, and only when read permission is held and the
            // medium is mounted; the app cache directory is the second source.
            if (AppUtils.hasPermissions(getApplication(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                readDeviceIdFrom(Environment.getExternalStorageDirectory());
            }
            if (TextUtils.isEmpty(AppSettings.deviceUniqueId)) readDeviceIdFrom(getApplication().getCacheDir());
            // isFirstLogin is set false only when an ID was read from a file; otherwise a fresh ID
            // comes from DeviceUtils.
            if (TextUtils.isEmpty(AppSettings.deviceUniqueId)) {
                AppSettings.deviceUniqueId = DeviceUtils.getDeviceId(getApplication());
            } else {
                AppSettings.isFirstLogin = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the lookup falls back to a generated ID and leaves isFirstLogin
            // untouched.
            AppSettings.deviceUniqueId = DeviceUtils.getDeviceId(getApplication());
        }
        // Without a bundled config the app is treated as generic.
        boolean isGeneric = true;
        final CompanyAppBaseConfig baseConfig = AppUtils.readConfigFromRaw(getApplication(), configResId);
        if (baseConfig != null) {
            UserSession userSession = UserSession.SessionHolder.getInstance();
            userSession.companyBaseConfig = baseConfig;
            // User and company info are restored from JSON stored in the yjj_config preferences.
            userSession.userInfo = JsonUtils.fromJson(SpUtils.getPreferences("yjj_config").getString("userInfo", ""), UserInfo.class);
            userSession.companyInfo = JsonUtils.fromJson(SpUtils.getPreferences("yjj_config").getString("CompanyConfig", ""), CompanyBaseInfo.class);
            if (userSession.userInfo != null) {
                userSession.getAppConfig().updateData(userSession.userInfo.getCompanyConfigList());
                String storedPermissions = SpUtils.getPreferences("yjj_config").getString("userPermissions", "");
                // Separately stored permissions take priority; when none are stored, the list
                // carried inside the user info is used.
                userSession.setPermissions(!TextUtils.isEmpty(storedPermissions) ? JsonUtils.fromJsonType(storedPermissions, new TypeToken<ArrayList<Permission>>() {
                }.getType()) : userSession.userInfo.getPermissionList());
            }
            isGeneric = AppUtils.isGenericCompanyId(baseConfig.getCompanyID());
        }
        AppSettings.isGeneric = isGeneric;
        // This userSession is the inherited field, not the local declared inside the if block.
        // With no restored user, configReady stays false and the update check runs at once.
        if (userSession.userInfo != null) {
            RequestManager.Holder.getInstance().refreshUserInfo(new ResponseCallback<ResponseData<UserInfo>>() {
                @Override
                public void onSuccess(ResponseData<UserInfo> value) {
                    // configReady is set before any session clearing, so it is true even when the
                    // server returns no user; the activity then routes on the cleared session.
                    configReady = true;
                    if (value != null) {
                        if (value.isSuccess()) {
                            if (value.getData() == null) userSession.clearSession();
                        } else {
                            ToastUtils.showToast(value.getMessage());
                            userSession.clearSession();
                        }
                    }
                    fetchUpdateInfo();
                }

                @Override
                public void onError(String error) {
                    // A network error marks config as not ready, so the activity falls back to its
                    // login-age check.
                    configReady = false;
                    fetchUpdateInfo();
                }
            });
        } else {
            fetchUpdateInfo();
        }
    }

    /**
     * 从指定目录下的deviceInfo.properties中读取设备ID
     *
     * @param baseDir 目录
     */
    private void readDeviceIdFrom(File baseDir) {
        if (baseDir != null) {
            try {
                InputStream fis;
                Properties properties;
                // The ID lives in a hidden directory, named after the package with a dot prefix,
                // inside the given base directory.
                File deviceDir = new File(baseDir, "." + getApplication().getPackageName());
                if (deviceDir.exists()) {
                    File propertiesFile = new File(deviceDir, "deviceInfo.properties");
                    if (propertiesFile.exists()) {
                        fis = new FileInputStream(propertiesFile);
                        properties = new Properties();
                        try {
                            // The stream is closed in finally even when load fails; the outer
                            // catch then swallows the error and the ID keeps its previous value.
                            properties.load(fis);
                        } finally {
                            fis.close();
                        }
                        // A file without a deviceId key yields null, which the caller treats as
                        // empty and moves on to the next source.
                        AppSettings.deviceUniqueId = properties.getProperty("deviceId");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查版本更新
     */
    private void fetchUpdateInfo() {
        RequestManager requestManager = RequestManager.Holder.getInstance();
        boolean isGeneric = AppSettings.isGeneric;
        ResponseCallback<ResponseData<UpdateInfo>> callback = new ResponseCallback<ResponseData<UpdateInfo>>() {
            @Override
            public void onSuccess(ResponseData<UpdateInfo> value) {
                if (value != null && value.isSuccess()) {
                    // postValue is needed because this runs off the main thread; a null posted on
                    // failure still tells the activity to continue.
                    updateInfo.postValue(value.getData());
                } else updateInfo.postValue(null);
            }

            @Override
            public void onError(String error) {
                updateInfo.postValue(null);
            }
        };
        // The generic flag is sent with the request, so this must run after loadLocalConfig
        // assigns AppSettings.isGeneric.
        Call<ResponseData<UpdateInfo>> call = requestManager.apiService.getUpdate("2.5.3.0", "0", isGeneric);
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    /**
     * 在子线程中加载配置
     */
    public final void loadConfigAsync() {
        // Each call starts a new thread, keeping file reads and the config parse off the main
        // thread.
        new Thread(() -> loadLocalConfig(R.raw.config)).start();
    }
}
