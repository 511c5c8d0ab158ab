/*
 * Receives the user's permission list. On a successful response with data, it stores the list in
 * the session, saves it as JSON under the "userPermissions" config key, and rebuilds the menu from
 * the updated session.
 */
package com.lorranex.ui.user.info;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserPermission;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;

final class PermissionCallback extends ResponseCallback {

    final InfoViewModel viewModel;
    PermissionCallback(InfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object o) {
        ResponseData res = (ResponseData) o;
        if (res.isSuccess() && res.getData() != null) {
            viewModel.userSession.setPermissions(((UserPermission) res.getData()).getSysPermissionList());
            SpUtils.putConfigValue("userPermissions", JsonUtils.toJson(((UserPermission) res.getData()).getSysPermissionList()));
            viewModel.loadMenus();
        }
    }

    /**
     * Failures change nothing, so the menu stays as it was first built.
     */
    @Override
    public final void onError(String msg) {
        // 请求失败时不做处理
    }
}
