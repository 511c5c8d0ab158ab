/*
 * Holds the state and worker-thread jobs behind the more screen: order-status flags, permission
 * loading, merging synced app data into stored data, and two cache clean-ups. Results reach the
 * activity through LiveData. saveAppInfo finishes by setting showLoading false and updateRequested
 * true, and each clean-up finishes with cleanFinished true. deleteData and deleteImages use
 * setValue, so they must be called on the main thread; they move the disk work to a new thread
 * that reports back with postValue.
 */
package com.lorranex.ui.more;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.lorranex.R;
import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.CompanyIsOpenOrder;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserPermission;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.LogUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.io.File;

public class MoreViewModel extends BaseViewModel {

    /**
     * Meaningful only once orderInfoLoaded is true; it stays false when a successful response
     * carries no data.
     */
    public boolean isOpenOrder;
    public boolean orderInfoLoaded;//是否已经查询的订单信息

    public MutableLiveData<Boolean> cleanFinished = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateRequested = new MutableLiveData<>(false);
    public MoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Saves only when the incoming data has at least one non-empty list among products, contents
     * and solutions. If stored data exists, the incoming data is merged into it through updateData
     * and the merged object is saved; otherwise the incoming object is saved as is. For example, a
     * response holding only two content items is merged into the stored info, while a response
     * whose three lists are all null or empty saves nothing. Either way, loading ends and
     * updateRequested turns true.
     */
    void saveAppInfo(AppAllInfo appAllInfo) {
        AppAllInfo storedInfo = getAppAllInfo();
        if (appAllInfo != null && ((appAllInfo.getProductModelList() != null && appAllInfo.getProductModelList().size() > 0) || (appAllInfo.getAppContentModelList() != null && appAllInfo.getAppContentModelList().size() > 0) || (appAllInfo.getProductSolutionModelList() != null && appAllInfo.getProductSolutionModelList().size() > 0))) {
            AppAllInfo data = appAllInfo;
            if (storedInfo != null) {
                storedInfo.updateData(appAllInfo);
                data = storedInfo;
            }
            SpUtils.saveAppAllInfo(JsonUtils.toJson(data));
        }
        showLoading.postValue(false);
        updateRequested.postValue(true);
    }

    /**
     * Works depth-first, deleting children before their directory, because a directory still
     * holding entries cannot be deleted. Failed deletes are logged and the walk goes on. A null
     * listFiles result skips the children but still tries the directory.
     */
    private void deleteRecursively(File file) {
        if (file == null) return;
        try {
            if (!file.isDirectory()) {
                if(!file.delete()) {
                    LogUtils.print("---------删除失败："+file.getAbsolutePath());
                }
                return;
            }
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) deleteRecursively(f);
            }
            if(!file.delete()) {
                LogUtils.print("---------删除失败："+file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Meant for a worker thread, since Glide's clearDiskCache must not run on the main thread. The
     * whole cache directory from AppUtils is removed, including the directory itself.
     */
    private void clearImageFiles() {
        Glide.get(getApplication()).clearDiskCache();
        File cacheDir = AppUtils.getCacheDir(getApplication());
        deleteRecursively(cacheDir);
        showLoading.postValue(false);
        cleanFinished.postValue(true);
    }

    /**
     * Removes the stored synced data under the "appAllInfo" preference key, together with Glide's
     * disk cache.
     */
    private void clearAppInfoCache(){
        Glide.get(getApplication()).clearDiskCache();
        SpUtils.getDefaultPreferences().edit().remove("appAllInfo").apply();
        showLoading.postValue(false);
        cleanFinished.postValue(true);
    }

    /**
     * Only a successful response with data updates the session permissions and saves them as JSON
     * under "userPermissions"; errors are ignored. The order-status query starts at once, without
     * waiting for permissions.
     */
    public void loadPermissions() {
        RequestManager.Holder.getInstance().queryUserPermission(new ResponseCallback<ResponseData<UserPermission>>() {
            @Override
            public void onSuccess(ResponseData<UserPermission> data) {
                if (data.isSuccess() && data.getData() != null) {
                    userSession.setPermissions(data.getData().getSysPermissionList());
                    SpUtils.putConfigValue("userPermissions", JsonUtils.toJson(data.getData().getSysPermissionList()));
                }
            }

            @Override
            public void onError(String message) {
            }
        });
        loadOrderStatus();
    }


    /**
     * Resets orderInfoLoaded before each query so a stale true does not survive. An unsuccessful
     * or null response leaves it false with no message; only onError shows a toast.
     */
    public void loadOrderStatus() {
        orderInfoLoaded = false;
        RequestManager.Holder.getInstance().queryCompanyOrderOpen(new ResponseCallback<ResponseData<CompanyIsOpenOrder>>() {
            @Override
            public void onSuccess(ResponseData<CompanyIsOpenOrder> data) {
                if (data != null && data.isSuccess()) {
                    orderInfoLoaded = true;
                    CompanyIsOpenOrder openOrder = data.getData();
                    isOpenOrder = openOrder != null && openOrder.isOpenOrder();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
            }
        });
    }


    /**
     * Refused with a toast while the session reports that data is loading. The memory cache is
     * cleared on the calling thread, and the rest is done on a new thread.
     */
    void deleteData() {
        if (userSession.isLoading.getValue()) {
            ToastUtils.showResToast(R.string.home_loading_data, Toast.LENGTH_SHORT);
            return;
        }
        showLoading.setValue(true);
        RequestManager.Holder.getInstance().cancelAll(); // 取消所有请求
        Glide.get(getApplication()).clearMemory();
        new Thread(this::clearAppInfoCache).start();
    }

    /**
     * Unlike deleteData, this also shuts down the shared thread pools before the files are
     * deleted, and it does not check the loading state.
     */
    public void deleteImages() {
        RequestManager.Holder.getInstance().cancelAll();
        ThreadPoolManager.Holder.getInstance().shutdownAll();
        showLoading.setValue(true);
        Glide.get(getApplication()).clearMemory(); // 释放内存
        new Thread(this::clearImageFiles).start();
    }

}
