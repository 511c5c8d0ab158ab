/*
 * Shared view model state: a loading flag that screens can forward into their own LiveData, a
 * lazily loaded AppAllInfo parsed from JSON in default preferences, and a check of whether a
 * product may be used, given its status and the user session.
 */
package com.lorranex.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.config2.UserSession;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;

public class BaseViewModel extends AndroidViewModel {

    /**
     * The screen's progress: true shows the loading dialog, false hides it (see bindTo).
     */
    public MutableLiveData<Boolean> showLoading = new MutableLiveData<>(Boolean.FALSE);
    private AppAllInfo appAllInfo;
    public UserSession userSession = UserSession.SessionHolder.getInstance();
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the appAllInfo preference, parses it and caches the result; a missing key is read as
     * an empty string.
     */
    protected final AppAllInfo loadAppAllInfo() {
        String appAllInfoStr;
        synchronized (this) {
            appAllInfoStr = SpUtils.getDefaultPreferences()
                    .getString("appAllInfo", "");
        }
        appAllInfo = JsonUtils.fromJson(appAllInfoStr, AppAllInfo.class);
        return appAllInfo;
    }

    public final AppAllInfo getAppAllInfo() {
        // The field is read once into a local, so the null check and the returned value agree.
        // While it stays null, each call reloads from preferences.
        AppAllInfo appInfo = this.appAllInfo;
        return appInfo == null ? loadAppAllInfo() : appInfo;
    }

    /**
     * 将source的值转发给传入的liveData
     */
    public final void bindTo(MutableLiveData<Boolean> liveData) {
        // observeForever is never removed here, and each call adds another forwarder. postValue
        // delivers on the main thread, whatever thread set showLoading.
        showLoading.observeForever(liveData::postValue);
    }

    protected final boolean isProductAvailable(ProductModel product) {
        // Any status other than 10 rejects the product without looking at isLogin. Example: status
        // 10, isLogin 2 and a logged-in child account give false.
        boolean allowToUse = product.getProductStatus() == 10;
        // isLogin: 0 无需登录，1 需登录，2 需登录且非子账号
        if (allowToUse) {
            switch (product.getIsLogin()) {
                case 0:
                    break;
                case 1:
                    allowToUse = userSession.userInfo != null;
                    break;
                case 2:
                    allowToUse = userSession.userInfo != null && !userSession.userInfo.isChild();
                    break;
                // Any isLogin value outside 0 to 2 denies use.
                default:
                    allowToUse = false;
                    break;
            }
        }
        return allowToUse;
    }
}
