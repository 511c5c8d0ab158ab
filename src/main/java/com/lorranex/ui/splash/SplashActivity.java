/*
 * Runs the launch screen: it first asks for storage permission, then starts config loading in
 * SplashViewModel, shows an update dialog when the ViewModel posts update info, and finally routes
 * to the login screen or MainActivity. Each permission path ends in loadConfig, whether permission
 * is granted, declined or the user returns from system settings. Permission therefore only affects
 * whether the ViewModel can read a stored device ID from external storage. startTime, set in
 * loadConfig, lets scheduleNavigation keep the splash visible for at least three seconds. Request
 * code 1 is shared by the permission request and the settings screen.
 */
package com.lorranex.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lorranex.R;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.SplashBinding;
import com.lorranex.repository.model.UpdateInfo;
import com.lorranex.task.ApkDownloadTask;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.ui.user.UserActivity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity<SplashBinding, SplashViewModel> {
    /** 存储权限 */
    private static final String[] STORAGE_PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /** 开始时间 */
    private long startTime;

    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens the system settings page for this app, where storage permission
        // can be switched on; control comes back through onActivityResult with code 1.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1);
    }

    private void handleUpdateSkipped(UpdateInfo data) {
        // A forced update cannot be skipped: leaving it ends the activity instead of navigating
        // on.
        if (data.isForce()) {
            finish();
            return;
        }
        scheduleNavigation();
    }

    private void downloadUpdate(UpdateInfo data, DialogInterface dialog, int which) {
        // With an APK link the download task takes over and no navigation is scheduled; an empty
        // link falls back to the skip path, which for a forced update finishes the activity.
        if (!TextUtils.isEmpty(data.getApk())) {
            new ApkDownloadTask(this, data.getApk()).execute();
            return;
        }
        handleUpdateSkipped(data);
    }

    private void onPermissionDeclined(DialogInterface dialog, int which) {
        // Declining still loads config; the ViewModel then skips external storage when it looks
        // for the device ID.
        loadConfig();
    }

    /**
     * 显示更新对话框
     *
     * @param data 更新信息
     */
    private void showUpdateDialog(UpdateInfo data) {
        // A null value means no update or a failed check, so navigation proceeds straight away.
        if (data == null) {
            scheduleNavigation();
            return;
        }

        // The dialog cannot be cancelled, so one of the two buttons must choose between
        // downloading and skipping; the negative label reads close-app for forced updates and
        // ignore otherwise.
        new AlertDialog.Builder(this)
                .setTitle("检测到有更新版本")
                .setMessage(TextUtils.isEmpty(data.getMemo()) ? "功能优化" : data.getMemo())
                .setNegativeButton(data.isForce() ? "关闭应用" : "忽略", (dialog, which) -> onUpdateSkipped(data, dialog, which))
                .setPositiveButton("立即升级", (dialog, which) -> downloadUpdate(data, dialog, which))
                .setCancelable(false)
                .create().show();
    }

    private void onUpdateSkipped(UpdateInfo data, DialogInterface dialog, int which) {
        handleUpdateSkipped(data);
    }

    /**
     * 加载配置
     */
    private void loadConfig() {
        // The three-second minimum is measured from here, so time spent in permission dialogs does
        // not count toward it.
        startTime = System.currentTimeMillis();
        viewModel.loadConfigAsync();
    }

    /**
     * 安排导航
     */
    private void scheduleNavigation() {
        long elapsed = System.currentTimeMillis() - startTime;
        // The delay is 3000 minus the elapsed time, floored at 0: after 1200 ms elapsed it waits
        // 1800 ms, and after 4000 ms it navigates at once.
        final long delay = elapsed > 3000 ? 0 : 3000 - elapsed;
        new Handler().postDelayed(this::navigateNext, delay);
    }

    /**
     * 跳转到下一个页面
     */
    private void navigateNext() {
        Intent intent;

        // configReady is true only after the user-info refresh got a reply. The restored session
        // then decides the target: generic builds without a user go to UserActivity, and every
        // other case goes to MainActivity.
        if (viewModel.configReady) {
            if (UserSession.SessionHolder.getInstance().userInfo == null && AppSettings.isGeneric) {
                intent = new Intent(this, UserActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            startActivity(intent);
        } else if (AppSettings.isGeneric) {
            long lastLoginTime = SpUtils.getLoginTime();
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. A login 25 hours old gives 90,000,000
            // ms, which is larger, so the session is cleared and the login screen opens.
            if (System.currentTimeMillis() - lastLoginTime > 24 * 60 * 60 * 1000) {
                UserSession.SessionHolder.getInstance().clearSession();
                UserActivity.start(this);
            } else {
                if (UserSession.SessionHolder.getInstance().userInfo == null && AppSettings.isGeneric) {
                    intent = new Intent(this, UserActivity.class);
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
                startActivity(intent);
            }
        } else {
            long lastLoginTime = SpUtils.getLoginTime();
            // Outside the generic build a stale session is cleared, but the app still opens MainActivity.
            if (System.currentTimeMillis() - lastLoginTime > 24 * 60 * 60 * 1000) {
                UserSession.SessionHolder.getInstance().clearSession();
            }

            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // The splash finishes after starting the next screen, so back navigation does not return
        // to it.
        finish();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initView() {
        // The ViewModel is scoped to this activity and survives configuration changes while the
        // activity lives.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SplashViewModel.class);

        ImageLoader.loadResourceImage(this, R.mipmap.assets_images_splash, binding.ivSplash);

        // The observer runs on the main thread while the activity is started. Every update-check
        // outcome, including null, reaches showUpdateDialog, and that call is what moves the flow
        // on.
        viewModel.updateInfo.observe(this, this::showUpdateDialog);
    }

    @Override
    public final void initData() {
        // Runtime permissions exist from API 23; on older versions, or when both storage
        // permissions are already held, config loads directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppUtils.hasPermissions(this, STORAGE_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
        } else {
            loadConfig();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page reloads config whatever the user changed there.
        if (requestCode == 1) {
            loadConfig();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Any denied entry clears the flag; an empty result array leaves it true and counts as
            // granted.
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                loadConfig();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("权限申请")
                        .setMessage("为提高账户安全，更好的体验应用，请在设置中打开存储权限")
                        .setNegativeButton("取消", (dialog, which) -> onPermissionDeclined(dialog, which))
                        .setPositiveButton("打开设置", (dialog, which) -> openAppSettings(dialog, which))
                        .setCancelable(false).create().show();

            }
        }
    }
}
