/*
 * Process-wide holder of the logged-in user's state: user info, the current company, permission
 * flags and cached config. The single instance comes from SessionHolder. setPermissions turns the
 * server's permission list into boolean flags that callers read directly. The id getters fall back
 * from the chosen company to the user's own company and then to the base config. clearSession
 * cancels network work and wipes this state.
 */
package com.lorranex.config2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.lorranex.config.ThreadPoolManager;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyAppBaseConfig;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.Permission;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.util.SpUtils;

import java.util.List;

public final class UserSession {

    /**
     * Holder idiom: the JVM creates instance when SessionHolder is first initialized, which is
     * thread-safe without explicit locking.
     */
    public static final class SessionHolder {
        @SuppressLint("StaticFieldLeak")
        private static final UserSession instance = new UserSession();

        public static UserSession getInstance() {
            return instance;
        }
    }

    private UserSession() {
    }

    /**
     * A public field set by callers. Because the singleton holds this Context statically, the
     * StaticFieldLeak warning is suppressed above.
     */
    public Context context;

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);

    /*
     *--------------------用户信息相关查询-----------
     * */

    public UserInfo userInfo;

    /**
     * The field is volatile and its setter and getter are synchronized, so a company switch made
     * on one thread is seen by readers on other threads.
     */
    public volatile CompanyBaseInfo companyInfo;

    //用户当前在公司的权限
    public boolean canManageUsers;
    public boolean canViewProducts;
    public boolean canManagePermissions;
    public boolean canSharePictures;
    public boolean canEditProducts;
    public boolean canViewPurchasePrice;

    // 用户偏好设置缓存
    public long settingCache;

    /**
     * Used as the last fallback in the id getters and as the input that getAppConfig builds from.
     * clearSession keeps it.
     */
    public CompanyAppBaseConfig companyBaseConfig;
    private List<Permission> permissions;
    private CompanyAppConfig appConfig;


    private List<CompanyBaseInfo> companyInfoList;

    /**
     * Reads the per-user value once from the "yjj_setting" preferences, keyed by the user's sysNo,
     * and caches it. Zero means not loaded, so a stored 0 is re-read on every call. With no
     * userInfo the result stays 0.
     */
    public final long getUserSettingValue() {
        if (settingCache == 0) {
            if (userInfo != null) {
                final String key = String.valueOf(userInfo.getUserSysNo());
                settingCache = SpUtils.getPreferences("yjj_setting").getLong(key, 0);
            }
        }
        return settingCache;
    }

    public final synchronized void setCompanyInfo(CompanyBaseInfo info) {
        companyInfo = info;
    }

    /**
     * Every flag is reset first, so the new list fully replaces the old grants. A null or empty
     * list leaves all flags false, which clearSession relies on. Unknown keys are ignored and
     * duplicate keys are harmless. Example: [APP_UserManager, APP_PurchasePrice] sets only
     * canManageUsers and canViewPurchasePrice.
     */
    public final void setPermissions(List<Permission> list) {
        permissions = list;

        canManageUsers = false;
        canViewProducts = false;
        canManagePermissions = false;
        canSharePictures = false;
        canEditProducts = false;
        canViewPurchasePrice = false;

        if (list != null && list.size() > 0) {
            for (Permission permission : list) {
                // A permission key must be non-null, because a switch on a null String throws
                // NullPointerException.
                switch (permission.getPermissionKey()) {
                    case "APP_UserManager":
                        canManageUsers = true;
                        break;
                    case "APP_ViewProductManager":
                        canViewProducts = true;
                        break;
                    case "APP_UserPermissionManager":
                        canManagePermissions = true;
                        break;
                    case "APP_ShareProductPicture":
                        canSharePictures = true;
                        break;
                    case "APP_EditProductManager":
                        canEditProducts = true;
                        break;
                    case "APP_PurchasePrice":
                        canViewPurchasePrice = true;
                        break;
                }
            }
        }
    }

    /**
     * 获取当前登录公司的 ID
     * @return authID 或 appCompanyID 或 companyID
     */
    public final synchronized String getAuthId() {
        // Prefers the chosen company, then the user's own company, then the base config. When none
        // is loaded, the fixed GUID string below is returned instead of null.
        if (companyInfo != null) {
            return companyInfo.getAuthID();
        } else if (userInfo != null) {
            return userInfo.getAppCompanyID();
        } else if (companyBaseConfig != null) {
            return companyBaseConfig.getCompanyID();
        }
        return "00000000-0000-0000-0000-000000000000";
    }

    /**
     * 获取当前登录公司的 sysNo
     * @return 企业sysNo
     */
    public final synchronized long getCompanySysNo() {
        // Same fallback order as getAuthId, ending in 0 when nothing is loaded.
        if (companyInfo != null) {
            return companyInfo.getSysNo();
        } else if (userInfo != null) {
            return userInfo.getAppCompanySysNo();
        } else if (companyBaseConfig != null) {
            return companyBaseConfig.getCompanySysNo();
        }
        return 0;
    }

    public final synchronized long getUserSysNo() {
        if (userInfo != null) {
            return userInfo.getUserSysNo();
        }
        return 0;
    }

    /**
     * Returns an empty string rather than null when no user is set, so callers can use the result
     * without a null check.
     */
    public final synchronized String getToken() {
        if (userInfo != null) {
            return userInfo.getToken();
        }
        return "";
    }

    /*
     * --------------------用户信息相关操作-----------
     * */

    public final void clearSession() {
        // 取消所有的网络请求
        RequestManager.Holder.getInstance().cancelAll();
        ThreadPoolManager.Holder.getInstance().shutdownAll();

        // Only the "yjj_config" store is cleared. The "yjj_setting" store read by
        // getUserSettingValue is untouched, and only its in-memory cache is reset below.
        SpUtils.getPreferences("yjj_config").edit().clear().apply();

        // Dropped so the next getAppConfig call rebuilds it from companyBaseConfig.
        appConfig = null;

        userInfo = null;
        companyInfo = null;
        companyInfoList = null;
        // Passing null clears both the stored list and all six flags.
        setPermissions(null);

        settingCache = 0;
    }

    /**
     * Built lazily and cached. It never returns null, because a new config is constructed whenever
     * none is cached.
     */
    public final CompanyAppConfig getAppConfig() {
        if (appConfig == null) {
            appConfig = new CompanyAppConfig(companyBaseConfig);
        }
        return appConfig;
    }

    public final synchronized CompanyBaseInfo getCompanyInfo() {
        return companyInfo;
    }
}
