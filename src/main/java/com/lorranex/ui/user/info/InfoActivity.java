/*
 * Shows the profile screen: the session's user info, the company background and logo, and a
 * vertical menu whose entries come from InfoViewModel. The menu is built first from the current
 * session flags and the stored switch-company setting. It is built again when PermissionCallback
 * receives the user's permissions from the server. Tapping an entry opens the matching screen, and
 * logout asks for confirmation before it clears cached menus and the session and restarts the main
 * screen.
 */
package com.lorranex.ui.user.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.UserPermissionAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.UserInfoBaseBinding;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorranex.network.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.ui.user.advice.AdviceActivity;
import com.lorranex.ui.user.companys.SwitchCompanyActivity;
import com.lorranex.ui.user.manage.UserManageActivity;
import com.lorranex.ui.user.permission.PermissActivity;
import com.lorranex.ui.user.updatepwd.UpdatePwdActivity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.util.List;

public class InfoActivity extends BaseActivity<UserInfoBaseBinding, InfoViewModel> {

    private UserPermissionAdapter menuAdapter;
    /**
     * Matches the tapped entry's label as exact text against the five known titles; any other
     * label leaves intent null and nothing opens.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            String menu = menuAdapter.getItem(position);
            Intent intent = null;
            switch (menu) {
                case "员工管理":
                    intent = new Intent(InfoActivity.this, UserManageActivity.class);
                    break;
                case "权限分配":
                    intent = new Intent(InfoActivity.this, PermissActivity.class);
                    break;
                case "切换厂商":
                    intent = new Intent(InfoActivity.this, SwitchCompanyActivity.class);
                    break;
                case "修改密码":
                    intent = new Intent(InfoActivity.this, UpdatePwdActivity.class);
                    break;
                case "意见反馈":
                    intent = new Intent(InfoActivity.this, AdviceActivity.class);
                    break;
            }
            if (null != intent) {
                startActivity(intent);
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(InfoViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);
        // The user info is copied from the session once, when the view is created.
        viewModel.userInfo.setValue(UserSession.SessionHolder.getInstance().userInfo);

        menuAdapter = new UserPermissionAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.menuList.setLayoutManager(linearLayoutManager);
        binding.menuList.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(itemClickListener);
        CompanyAppConfig appConfig = UserSession.SessionHolder.getInstance().getAppConfig();
        // Both image URLs come from the company app config held in the session and pass through
        // AppUtils.toHttpUrl before loading.
        ImageLoader.loadLowPriorityImage(this, AppUtils.toHttpUrl(appConfig.getCompanyBGImg()), binding.backgroundImage, R.mipmap.assets_images_login);
        ImageLoader.loadRoundImage(this, AppUtils.toHttpUrl(appConfig.getCompanyLogo()), binding.headImage);
    }

    @Override
    public final void initData() {
        // The menu is shown once from the current session state; the permission request that
        // follows may post a rebuilt list to this same observer.
        viewModel.menuItems.observe(this, this::showMenus);
        viewModel.loadMenus();
        RequestManager.Holder.getInstance().queryUserPermission(new PermissionCallback(viewModel));
    }

    private void showMenus(List<String> menus) {
        // setList replaces the adapter's data instead of appending to it, so a rebuilt menu does
        // not stack on the old one.
        menuAdapter.setList(menus);
    }

    public void logout(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
        .setMessage("确认退出登录并重新登录吗？")
        .setPositiveButton("确定", this::confirmLogout)
        .setNegativeButton("取消", InfoActivity::dismissDialog);
        builder.create().show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Logout is refused while the session reports it is still loading data; a toast explains,
        // and the session is left as it is.
        if (UserSession.SessionHolder.getInstance().isLoading.getValue()) {
            ToastUtils.showResToast(R.string.home_loading_data, 0);
            return;
        }
        // Cached menus are cleared together with the session before MainActivity is restarted for
        // a refresh.
        SpUtils.clearMenus();
        UserSession.SessionHolder.getInstance().clearSession();
        MainActivity.startForRefresh(this);
    }

}
