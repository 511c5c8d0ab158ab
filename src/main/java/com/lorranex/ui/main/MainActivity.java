/*
 * Runs the home screen: a horizontal row of menus over a configurable background, buttons for
 * user, search, more, messages and refresh, and an unread-count badge. MainViewModel's LiveData
 * drives it. Menu lists are laid out and their images preloaded, and tab names start an offline
 * data download after a Wi-Fi check. When loading ends, an image collection starts and its result
 * is offered through onStringsReceived, and a login status of 0 clears the session. applyAppConfig
 * is the shared reload path, called on first load, after login loss, after the user screen returns
 * and on refresh or company-switch intents. The flags menuPreparing and isCollectingImages keep
 * menu clicks and collections from overlapping running background tasks.
 */
package com.lorranex.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.MainMenuAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.HomeBaseBinding;
import retrofit2.Call;
import com.lorranex.callback.CompletionCallback;
import com.lorranex.callback.StringsCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorranex.network.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.task.CollectImagesTask;
import com.lorranex.task.PreloadImagesTask;
import com.lorranex.ui.content.ContentListActivity;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.ui.menu.MenuListActivity;
import com.lorranex.ui.message.MessageActivity;
import com.lorranex.ui.more.MoreActivity;
import com.lorranex.ui.product.ProductListActivity;
import com.lorranex.ui.search.SearchActivity;
import com.lorranex.ui.solution.ProductSolutionListActivity;
import com.lorranex.ui.user.UserActivity;
import com.lorranex.ui.user.info.InfoActivity;
import com.lorranex.util.AppManager;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.LogUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;
import com.lorranex.weight.DownloadProgress;
import com.lorranex.weight.SpacingDecoration;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity<HomeBaseBinding, MainViewModel>
        implements StringsCallback, CompletionCallback, CancelAdapt {
    private QBadgeView badgeView;
    private MainMenuAdapter menuAdapter;
    /**
     * Set when a password-update intent opens the user screen, so its result triggers a reload
     * even without RESULT_OK.
     */
    private boolean pendingPasswordUpdate;
    /**
     * Holds the latest download dialog; while it reports downloading, back presses are ignored.
     */
    private DownloadProgress downloadDialog;
    /**
     * Kept so the previous spacing can be removed before new spacing is added.
     */
    private SpacingDecoration spacingDecoration;
    private OnItemClickListener itemClickListener = this::onMenuItemClick;
    /**
     * True while menu images are preloading; volatile so that writes made on any thread are
     * visible where menu clicks read it.
     */
    private volatile boolean menuPreparing;

    public static void startForRefresh(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("refresh", true);
        context.startActivity(starter);
    }

    public static void startForPasswordUpdate(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("isUpdatePwd", true);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initView() {
        // The view model comes from an AndroidViewModelFactory and is bound to stateLiveData
        // before initData observes it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MainViewModel.class);
        viewModel.bindTo(stateLiveData);

        // For a 1000-pixel-tall screen, the menu row's top margin becomes 307 pixels.
        int height = getResources().getDisplayMetrics().heightPixels;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.menuList.getLayoutParams();
        // menu row sits at a fixed fraction of the screen height
        layoutParams.topMargin = (int) (height * 0.30769232F);
        binding.menuList.setLayoutParams(layoutParams);

        menuAdapter = new MainMenuAdapter(this);
        menuAdapter.setOnItemClickListener(itemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.menuList.setLayoutManager(linearLayoutManager);
        binding.menuList.setAdapter(menuAdapter);
        // Without a network only a warning dialog is shown; nothing else is skipped here.
        if (!AppUtils.isNetworkAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("当前网络未连接，为了更好的体验，请连接网络")
                    .setPositiveButton("关闭", MainActivity::dismissDialog);
            builder.create().show();
        }
    }

    @Override
    public final void initData() {
        // Cached menus are only laid out, while freshly loaded menus are also preloaded; both go
        // through updateMenuLayout.
        viewModel.cachedMenus.observe(this, this::updateMenuLayout);
        viewModel.menuList.observe(this, this::preloadMenus);
        viewModel.unreadCount.observe(this, this::updateBadge);
        viewModel.tabNames.observe(this, this::checkSyncData);
        viewModel.loading.observe(this,this::handleLoading);
        viewModel.loginStatus.observe(this, this::handleLoginStatus);
        viewModel.errorMessage.observe(this, MainActivity::showMessage);
        applyAppConfig();
    }

    @Override
    public final void onStringsReceived(List<String> result) {
        // Cleared before the empty check, so a later sync can start a new collection even when
        // this one found nothing.
        isCollectingImages = false;
        if (result == null || result.size() <= 0) return;
        // Only one offer dialog is kept; an earlier one that is still showing is dismissed first.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("离线数据更新提示")
                .setMessage("为了提高用户体验建议提前下载离线资源，确定是否下载？")
                .setNegativeButton("暂不", MainActivity::onSkipClick)
                .setPositiveButton("立刻下载", (dialog, which) -> checkWifiAndSync(result, dialog, which));
        // Touching outside does not close it; "not now" does nothing, and "download now" goes
        // through the Wi-Fi check.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public final void onComplete() {
        // Clears the flag preloadMenus set; until then DispatchMenu clicks are refused.
        menuPreparing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // from the second resume on, the count is requested once unless already requested
        if (viewModel.userSession.userInfo != null && !viewModel.countRequested) {
            // The first resume while logged in moves resumeCount to 1 and requests nothing. The
            // second moves it to 2 and sends the request, after which countRequested stops any
            // further counting.
            viewModel.resumeCount++;
            if (viewModel.resumeCount > 1) {
                viewModel.countRequested = true;
                RequestManager requestManager = RequestManager.Holder.getInstance();
                UnreadCountCallback callback = new UnreadCountCallback(viewModel);
                Call<ResponseData<Integer>> call = requestManager.apiService.queryUnViewedMessageCount();
                requestManager.pendingRequests.add(call);
                call.enqueue(callback);
            }
        }
    }

    //更新菜单布局
    private void updateMenuLayout(List<Menu> menus) {
        // Uses the window's visible display frame, which leaves out areas such as system bars.
        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int width = rect.width();
        int margin = 0, padding = 0;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.menuList.getLayoutParams();
        // Example with six or more menus and a 100 dp item of 200 px: a width of 2000 gives total
        // 1200 and leftover 800 > 400, so the margin is 200 on each side and padding is
        // (2000-1200-400)/12 = 33. With a width of 1500 the leftover 300 is not above 400, so the
        // margin is 150 and padding stays 0.
        if (menus != null && menus.size() >= 6) {
            int total = AppUtils.dp2px(this, 100f) * 6;
            int item = AppUtils.dp2px(this, 100f);
            // If the screen is not wider than six items, the width and margins are left as they
            // were and padding stays 0.
            if (width > total) {
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                if (width - total > item * 2) {
                    margin = item;
                    padding = (width - total - margin * 2) / 12;
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                } else {
                    margin = (width - total) / 2;
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                }
            }
        } else {
            // With fewer than six menus, or none, the row wraps its items and gets no spacing.
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        binding.menuList.setLayoutParams(layoutParams);
        // Item decorations accumulate on a RecyclerView, so without this removal each call would
        // stack another spacing on top.
        if (spacingDecoration != null)
            binding.menuList.removeItemDecoration(spacingDecoration);
        spacingDecoration = new SpacingDecoration(padding);
        binding.menuList.addItemDecoration(spacingDecoration);
        menuAdapter.setMenus(menus);
    }

    private void preloadMenus(List<Menu> originMenus) {
        updateMenuLayout(originMenus);
        menuPreparing = true;
        // menuPreparing stays true until onComplete clears it; the task gets this activity as its
        // callback.
        new PreloadImagesTask(originMenus, this).execute();
    }

    private void applyAppConfig() {
        // Resets both task flags and empties the menu row before refetching, so old menus are not
        // shown or clicked during the reload.
        isCollectingImages = false;
        menuPreparing = false;
        menuAdapter.setMenus(null);
        String url = UserSession.SessionHolder.getInstance().getAppConfig().getCompanyBGImgWithLogo();
        ImageLoader.loadLowPriorityImage(this, AppUtils.toHttpUrl(url),
                binding.backgroundImage, R.mipmap.assets_images_main);
        // The alert image is shown only while no user is logged in.
        if (UserSession.SessionHolder.getInstance().userInfo != null)
            binding.alertImage.setVisibility(View.GONE);
        else binding.alertImage.setVisibility(View.VISIBLE);
        // The five icons and the progress bar all take the config's main colour.
        setImageTint(binding.updateImage, UserSession.SessionHolder.getInstance().getAppConfig().getMain());
        setImageTint(binding.messageImage, UserSession.SessionHolder.getInstance().getAppConfig().getMain());
        setImageTint(binding.userImage, UserSession.SessionHolder.getInstance().getAppConfig().getMain());
        setImageTint(binding.searchImage, UserSession.SessionHolder.getInstance().getAppConfig().getMain());
        setImageTint(binding.moreImage, UserSession.SessionHolder.getInstance().getAppConfig().getMain());
        setProgressTint(binding.progressBar, UserSession.SessionHolder.getInstance().getAppConfig().getMain());
        viewModel.fetchMenus();
        viewModel.fetchUnreadCount();
        viewModel.refresh();
    }

    private void handleLoading(Boolean loading) {
        // The sync has ended when the bar it showed goes; the synced data's images are then
        // collected and offered through onStringsReceived, one collection at a time.
        boolean synced = !loading && binding.progressBar.getVisibility() == View.VISIBLE;
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // synced is read before the bar changes. Loading true and then false hides the bar and
        // starts one CollectImagesTask, while a false that arrives after the bar is already gone
        // starts nothing.
        if (synced && !isCollectingImages) {
            isCollectingImages = true;
            new CollectImagesTask(viewModel.getAppAllInfo(), this).execute();
        }
    }

    private void handleLoginStatus(Integer status) {
        // Only status 0 clears the session. The generic build then opens the user screen instead of
        // reloading.
        if (status == 0) {
            UserSession.SessionHolder.getInstance().clearSession();
            if (AppSettings.isGeneric) openUserScreen();
            else applyAppConfig();
        }
    }

    private void updateBadge(Integer count) {
        // The badge is created once, anchored at the top end of relativeLayout; later counts only
        // change its number.
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            badgeView.bindTarget(binding.relativeLayout)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0f, 0f, true)
                    .setShowShadow(false)
                    .setBadgeTextSize(8, true);
        }
        badgeView.setBadgeNumber(count);
    }

    private static void showMessage(String errorMessage) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(errorMessage))
            ToastUtils.showToast(errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the user screen's request code and 1002 the message screen's.
        if (requestCode == 1001) {
            // A password-update round trip reloads even when the user screen returns without
            // RESULT_OK; the flag is cleared after every 1001 result.
            if (resultCode == RESULT_OK || pendingPasswordUpdate) {
                applyAppConfig();
            }
            pendingPasswordUpdate = false;
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            viewModel.fetchUnreadCount();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // A password update is checked first, so it wins over the refresh and company-switch
        // extras.
        if (intent.getBooleanExtra("isUpdatePwd", false)) {
            pendingPasswordUpdate = true;
            startActivityForResult(new Intent(this, UserActivity.class), 1001);
        } else if (intent.getBooleanExtra("switchCompany", false) || intent.getBooleanExtra("refresh", false)) {
            applyAppConfig();
        }
    }

    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // While the download dialog is downloading, back presses do nothing at all.
        if (downloadDialog != null && downloadDialog.downloading)
            return;
        long time = System.currentTimeMillis();
        // Exit needs two presses within 2000 ms: a first press at 10000 shows the toast, a second
        // at 11500 exits, while one at 12500 only toasts again. Because lastBackPressTime starts
        // at 0, the first press always only shows the toast.
        if (time - lastBackPressTime > 2000) {
            ToastUtils.showToast("再按一次退出程序");
            lastBackPressTime = time;
        } else {
            AppManager.finishAllActivities();
            AppManager.exitApp();
        }
    }

    //处理菜单点击
    private void onMenuItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Menu menu = (Menu) baseQuickAdapter.getItem(position);
        LogUtils.print("menuType:" + menu.getLinkCode());
        // Menus are routed by link code, and any unknown code opens the content list. Product720
        // opens the H5 screen without its share button.
        if ("Product720".equals(menu.getLinkCode())) {
            H5Activity.startWithoutShare(MainActivity.this, menu);
        } else if ("DispatchMenu".equals(menu.getLinkCode())) {
            // DispatchMenu waits until menu images are preloaded and the IO thread pool has no
            // active task.
            if (menuPreparing || ThreadPoolManager.Holder.getInstance().getIoPool().getActiveCount() > 0) {
                ToastUtils.showToast("正在准备菜单数据，请稍后");
                return;
            }
            MenuListActivity.start(MainActivity.this, menu);
        } else if ("ProductList".equals(menu.getLinkCode())) {
            ProductListActivity.start(MainActivity.this, menu);
        } else if ("ProductSolutionList".equals(menu.getLinkCode())) {
            ProductSolutionListActivity.start(MainActivity.this, menu);
        } else {
            ContentListActivity.start(MainActivity.this, menu);
        }
    }

    private AlertDialog alertDialog;

    private void checkSyncData(List<String> tabNames) {
        // Null or empty tab names start nothing.
        if (tabNames == null || tabNames.size() <= 0)
            return;
        // On Wi-Fi the download starts at once; otherwise a dialog asks first.
        if (AppUtils.isWifiConnected(this)) {
            startDownload(tabNames);
        } else {
            showWifiWarningDialog(tabNames);
        }
    }

    /**
     * Applies the same Wi-Fi check to the download accepted in the offer dialog from
     * onStringsReceived.
     */
    private void checkWifiAndSync(List<String> result, DialogInterface dialog, int which) {
        if (AppUtils.isWifiConnected(this)) {
            startDownload(result);
        } else {
            showWifiWarningDialog(result);
        }
    }

    private static void onSkipClick(DialogInterface dialog, int which) {
    }

    private void showWifiWarningDialog(List<String> result) {
        // This warning cannot be cancelled, so the user must pick sync now or later; later does
        // nothing.
        new AlertDialog.Builder(this)
                .setTitle("数据更新提示")
                .setMessage("当前未处于WIFI状态，是否马上同步离线数据？")
                .setPositiveButton("马上同步", (dialog, which) -> onSyncNowClick(result, dialog, which))
                .setNegativeButton("稍后同步", MainActivity::onLaterClick)
                .setCancelable(false)
                .create()
                .show();
    }

    private void onSyncNowClick(List<String> result, DialogInterface dialog, int which) {
        startDownload(result);
    }

    private void startDownload(List<String> result) {
        // Each download gets a new DownloadProgress, replacing the reference that onBackPressed
        // checks.
        downloadDialog = new DownloadProgress(this, result);
        downloadDialog.start();
    }

    private static void onLaterClick(DialogInterface dialog, int which) {
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void openUser(View view) {
        openUserScreen();
    }

    private void openUserScreen() {
        // A logged-in user goes to the info screen.
        if (UserSession.SessionHolder.getInstance().userInfo != null)
            startActivity(new Intent(this, InfoActivity.class));
        else {
            // The generic build replaces the home screen. Otherwise the result comes back as 1001 and
            // triggers a reload.
            if (AppSettings.isGeneric) {
                startActivity(new Intent(this, UserActivity.class));
                finish();
            } else {
                startActivityForResult(new Intent(this, UserActivity.class), 1001);
            }
        }
    }

    public void openSearch(View view) {
        startActivity(new Intent(this, SearchActivity.class));
    }

    public void openMore(View view) {
        startActivity(new Intent(this, MoreActivity.class));
    }

    public void openMessage(View view) {
        // Comes back as 1002, which refetches the unread count on RESULT_OK.
        startActivityForResult(new Intent(this, MessageActivity.class), 1002);
    }

    private long lastRefreshTime = 0;

    public void update(View view) {
        long currentTime = System.currentTimeMillis();
        // Taps within 2000 ms of the last accepted one are refused: with taps at 5000 and 6500 the
        // second shows a toast, and one at 7100 refreshes. Pending requests are cancelled first,
        // and refreshData runs 300 ms later on this thread's looper.
        if (currentTime - lastRefreshTime > 2000) {
            lastRefreshTime = currentTime;
            RequestManager.Holder.getInstance().cancelAll();
            new Handler().postDelayed(this::refreshData, 300);
        } else {
            ToastUtils.showToast("点击太频繁，请稍后重试");
        }
    }

    private void refreshData() {
        viewModel.loadMenus();
        // User permissions are queried only when logged in; menus, unread count and refresh always
        // run.
        if (viewModel.userSession.userInfo != null)
            RequestManager.Holder.getInstance().queryUserPermission(new UserPermissionCallback(viewModel));
        viewModel.fetchUnreadCount();
        viewModel.refresh();
    }
}
