package com.lorranex.ui.main;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserPermission;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;

/**
 * Stores the user's permission list in the session and in config under "userPermissions". An
 * unsuccessful response, null data or an error changes nothing.
 */
final class UserPermissionCallback extends ResponseCallback {
    final MainViewModel viewModel;

    UserPermissionCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result) {
        @SuppressWarnings("unchecked")
        ResponseData<UserPermission> responseData = (ResponseData<UserPermission>) result;
        if (responseData != null && responseData.isSuccess()) {
            UserPermission permission = responseData.getData();
            if (permission != null) {
                viewModel.userSession.setPermissions(permission.getSysPermissionList());
                SpUtils.putConfigValue("userPermissions",JsonUtils.toJson(permission.getSysPermissionList()));
            }
        }
    }

    @Override
    public final void onError(String error) {
    }
}
