/*
 * Builds the profile menu titles from a stored setting and the session's permission flags, then
 * publishes them through menuItems for InfoActivity to show.
 */
package com.lorranex.ui.user.info;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoViewModel extends BaseViewModel {

    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public MutableLiveData<List<String>> menuItems = new MutableLiveData<>();

    public InfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each optional entry is inserted at index 0, so later checks land higher. With every flag set
     * the order is 员工管理, 权限分配, 切换厂商, 修改密码, 意见反馈; with only canManageUsers it is 员工管理, 修改密码, 意见反馈.
     */
    final void loadMenus() {
        List<String> titles = new ArrayList<>();
        titles.add("修改密码");
        titles.add("意见反馈");
        if (SpUtils.getPreferences("yjj_config").getBoolean("isSwitchCompany", false)) {
            titles.add(0, "切换厂商");
        }
        if (userSession.canManagePermissions) {
            titles.add(0, "权限分配");
        }
        if (userSession.canManageUsers) {
            titles.add(0, "员工管理");
        }
        // postValue works from any thread, so PermissionCallback can call this as well.
        menuItems.postValue(titles);
    }
}
