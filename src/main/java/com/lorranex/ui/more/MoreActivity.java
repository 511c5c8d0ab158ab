/*
 * Runs the "more" screen and ties its buttons to a MoreViewModel, whose LiveData it observes.
 * updateData cancels pending requests, reloads permissions and asks RequestManager to sync app
 * data. When the sync ends, updateRequested turns true, and its observer starts a
 * CollectImagesTask with this activity as the StringsCallback. A non-empty URL list leads through
 * a prompt, plus a Wi-Fi check or a second confirmation, to a DownloadProgress dialog. While that
 * dialog reports downloading, the back button is blocked; isCollectingImages keeps a second
 * collection from starting while one runs.
 */
package com.lorranex.ui.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.lorranex.R;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityMoreBinding;
import com.lorranex.callback.StringsCallback;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config2.UserSession;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.task.CollectImagesTask;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.ui.more.lsj.LsjManagerActivity;
import com.lorranex.ui.more.order.OrderManagerActivity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;
import com.lorranex.weight.DownloadProgress;

import java.util.List;

public class MoreActivity extends BaseActivity<ActivityMoreBinding, MoreViewModel> implements StringsCallback {


    /**
     * Created anew for each download, so it stays null until the first download; onBackPressed
     * reads its downloading flag.
     */
    private DownloadProgress downloadDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    /**
     * Clears the loading state and the collecting flag first, so a later update can start another
     * collection. A null or empty list means nothing needs downloading, and only a completion
     * toast is shown. Otherwise any earlier prompt still showing is dismissed before alertDialog
     * is replaced, so only one prompt is tracked.
     */
    @Override
    public void onStringsReceived(List<String> urls) {
        stateLiveData.postValue(false);
        isCollectingImages = false;
        if (urls != null && urls.size() > 0) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("离线数据更新提示")
                    .setMessage("为了提高用户体验建议提前下载离线资源，确定是否下载？")
                    .setNegativeButton("暂不", MoreActivity::onLaterClick)
                    .setPositiveButton("立刻下载", (dialog, which) -> checkWifiAndSync(urls, dialog, which));
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            ToastUtils.showToast("更新完成");
        }
    }

    @Override
    public void initView() {
        // The application-aware factory is needed because MoreViewModel takes an Application in
        // its constructor; bindTo hands it this activity's stateLiveData.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MoreViewModel.class);
        viewModel.bindTo(stateLiveData);
        // The background image path comes from the session's app config and is turned into an HTTP
        // URL before loading.
        ImageLoader.loadImage(this, AppUtils.toHttpUrl(UserSession.SessionHolder.getInstance().getAppConfig().getCompanyBGImg()), this.binding.backgroundImage);
    }


    /**
     * Both buttons go to the view model, which clears on a worker thread and then sets
     * cleanFinished; the observer in initData reacts to that.
     */
    public void cleanCache(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("选择需要删除的数据，删除数据后将重新下载数据")
                .setPositiveButton("删除数据", (dialog, which) -> onDeleteDataClick(dialog, which))
                .setNegativeButton("删除图片", (dialog, which) -> onDeleteImagesClick(dialog, which));
        builder.create().show();
    }

    private void onDeleteImagesClick(DialogInterface dialog, int which) {
        viewModel.deleteImages();
    }

    private void onDeleteDataClick(DialogInterface dialog, int which) {
        viewModel.deleteData();
    }



    @Override
    public void initData() {
        this.binding.versionText.setText("版本号：2.5.3.0");

        // After either clean-up, MainActivity is opened with the "refresh" extra set to true, and
        // this screen closes.
        viewModel.cleanFinished.observe(this, finished -> {
            if (finished) {
                ToastUtils.showToast("清理完成");
                Intent intent = new Intent(MoreActivity.this, MainActivity.class);
                intent.putExtra("refresh", true);
                startActivity(intent);
                finish();
            }
        });

        // The initial false value, and the reset in updateData, are ignored. A true value arrives
        // after a sync, whether it succeeded or failed. The guard stops a second task while one is
        // running.
        viewModel.updateRequested.observe(this, requested -> {
            if(requested) {
                if (isCollectingImages) return;
                stateLiveData.postValue(true);
                CollectImagesTask task = new CollectImagesTask(viewModel.getAppAllInfo(), MoreActivity.this);
                isCollectingImages = true;
                task.execute();
            }
        });

        // loadPermissions also starts loadOrderStatus, so orderInfoLoaded is false until the
        // order-status query succeeds.
        viewModel.loadPermissions();
    }

    /**
     * Holds only the offline-download prompt, so a newer prompt can dismiss an older one.
     */
    private AlertDialog alertDialog;

    /**
     * Needs a logged-in user with either the product-edit or the purchase-price permission.
     * Pending requests are cancelled before the manager screen opens.
     */
    public void openLsjManage(View view) {
        if (UserSession.SessionHolder.getInstance().userInfo != null) {
            if (UserSession.SessionHolder.getInstance().canEditProducts || UserSession.SessionHolder.getInstance().canViewPurchasePrice) {
                RequestManager.Holder.getInstance().cancelAll(); // 取消其他所有请求
                startActivity(new Intent(this, LsjManagerActivity.class));
            } else {
                ToastUtils.showToast("您没有查看权限，请与门店负责人联系");
            }
        } else {
            ToastUtils.showToast("请先登录");
        }
    }

    /**
     * If the order status has not loaded yet, a tap only starts the query, and the user must tap
     * again once it succeeds.
     */
    public void openOrderManage(View view) {
        if (UserSession.SessionHolder.getInstance().userInfo != null) {
            if (viewModel.orderInfoLoaded) {
                if (viewModel.isOpenOrder) {
                    startActivity(new Intent(this, OrderManagerActivity.class));
                } else {
                    ToastUtils.showToast("暂无权限");
                }
            } else {
                viewModel.loadOrderStatus();
            }
        } else {
            ToastUtils.showToast("请先登录");
        }
    }

    /**
     * updateRequested is reset to false so the observer sees a fresh true when the sync ends. On
     * success, saveAppInfo runs on a new thread. On error, image collection still starts.
     */
    public void updateData(View view) {
        RequestManager.Holder.getInstance().cancelAll(); // 取消其他所有请求
        viewModel.loadPermissions();
        viewModel.updateRequested.postValue(false);
        viewModel.showLoading.postValue(true);
        RequestManager.Holder.getInstance().syncAppData(viewModel.getAppAllInfo(), new ResponseCallback<AppAllInfo>() {
            @Override
            public void onSuccess(AppAllInfo data) {
                new Thread(() -> viewModel.saveAppInfo(data)).start();
            }

            @Override
            public void onError(String message) {
                viewModel.showLoading.postValue(false);
                viewModel.updateRequested.postValue(true);
            }
        });
    }

    /**
     * Buttons dismiss the dialog themselves, so the later choice needs no work.
     */
    private static void onLaterClick(DialogInterface dialog, int which) {

    }

    private void showDownloadDialog(List<String> urls) {
        downloadDialog = new DownloadProgress(this, urls);
        downloadDialog.start();
    }

    /**
     * On Wi-Fi the download starts at once. Otherwise a non-cancelable dialog asks before
     * downloading over the current network.
     */
    private void checkWifiAndSync(List<String> urls, DialogInterface dialog, int which) {

        if (AppUtils.isWifiConnected(this)) {
            // 显示下载进度弹框
            showDownloadDialog(urls);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("数据更新提示")
                .setMessage("当前未处于WIFI状态，是否马上同步离线数据？")
                .setPositiveButton("马上同步", (syncDialog, syncWhich) -> onSyncNowClick(urls, syncDialog, syncWhich))
                .setNegativeButton("稍后同步", MoreActivity::dismissDialog)
                .setCancelable(false)
                .create()
                .show();
    }

    private void onSyncNowClick(List<String> urls, DialogInterface dialog, int which) {
        showDownloadDialog(urls);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {

    }

    /**
     * Back is ignored only while a download dialog reports it is downloading.
     */
    @Override
    public void onBackPressed() {
        if (downloadDialog != null) {
            if (downloadDialog.downloading) {
                return;
            }
        }
        super.onBackPressed();

    }

}
