package com.lorranex.ui.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 首页 ViewModel（管理菜单数据）
 */
public class MainViewModel extends BaseViewModel {
    // 首页菜单列表
    public MutableLiveData<List<Menu>> menuList = new MutableLiveData<>();

    // 缓存的菜单数据
    public MutableLiveData<List<Menu>> cachedMenus = new MutableLiveData<>();

    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);

    public MutableLiveData<List<String>> tabNames = new MutableLiveData<>();

    // 加载状态
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MutableLiveData<Integer> loginStatus = new MutableLiveData<>(-1);

    // 错误信息
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    int resumeCount = 0;
    volatile boolean countRequested;
    private volatile boolean unreadLoading;
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Persists only when at least one of the product, content or solution lists is non-empty;
     * otherwise stored info is kept as it is. New data is merged into the stored copy with
     * updateData and that copy is saved.
     */
    private void saveAppInfo(AppAllInfo appAllInfo){
        AppAllInfo oldInfo=loadAppAllInfo();
        if (appAllInfo!=null&&((appAllInfo.getProductModelList()!=null&&appAllInfo.getProductModelList().size()>0)||(appAllInfo.getAppContentModelList()!=null&&appAllInfo.getAppContentModelList().size()>0)||(appAllInfo.getProductSolutionModelList()!=null&&appAllInfo.getProductSolutionModelList().size()>0))){
            AppAllInfo info = appAllInfo;
            if (oldInfo != null) {
                oldInfo.updateData(info);
                info=oldInfo;
            }
            SpUtils.saveAppAllInfo(JsonUtils.toJson(info));

        }

        // The loading flags are cleared whether or not anything was saved, so a null or empty
        // response still ends loading.
        userSession.isLoading.postValue(Boolean.FALSE);
        loading.postValue(false);
        showLoading.postValue(false);
    }
    /**
     * Flags are raised before the fetch thread starts. postValue is used because these methods run
     * off the main thread.
     */
    private void startLoading(){
        userSession.isLoading.postValue(Boolean.TRUE);
        loading.postValue(true);
        new Thread(this::fetchAppInfo).start();
    }
    private void fetchAppInfo() {
        RequestManager.Holder.getInstance().syncAppData(loadAppAllInfo(), new ResponseCallback() {
            @Override
            public final void onSuccess(Object result) {
                // Serializing and writing the info runs on its own thread, off the thread that
                // delivers the callback.
                new Thread(() -> saveAppInfo((AppAllInfo) result)).start();

            }
            @Override
            public final void onError(String error) {
                errorMessage.postValue(error);
                loading.postValue(false);
                showLoading.postValue(false);
                userSession.isLoading.postValue(false);
            }
        });
    }

    public final void loadMenus() {
        new Thread(this::loadCachedMenus).start();
    }

    /**
     * Runs on a background thread. A missing or empty cache skips straight to the network. Cached
     * and fetched menus go to separate LiveData, so observers can tell them apart.
     */
    private void loadCachedMenus() {
        // 尝试从SharedPreferences加载缓存菜单
        String savedMenu = SpUtils.getMenus();
        if (!TextUtils.isEmpty(savedMenu)) {
            // The anonymous subclass keeps the generic List<Menu> type, which a plain class
            // literal would erase.
            Type menuListType = new TypeToken<List<Menu>>() {
            }.getType();
            List<Menu> cached = JsonUtils.fromJsonType(savedMenu, menuListType);
            cachedMenus.postValue(cached);
        }
        fetchMenus();
    }

    public final void fetchMenus() {
            RequestManager.Holder.getInstance().queryMenus(new ResponseCallback() {
                @Override
                public final void onSuccess(Object result) {
                    List<Menu> fetched = (List<Menu>) result;
                    menuList.postValue(fetched);
                }

                @Override
                public final void onError(String error) {
                    errorMessage.postValue(error);
                }
            });
    }
    public final void refresh(){
        startLoading();
    }

    /**
     * A call made while a request is pending returns at once. The flag is cleared on both success
     * and error. An unsuccessful response leaves unreadCount unchanged.
     */
    public final void fetchUnreadCount() {
        if (unreadLoading) return;
        unreadLoading = true;
        RequestManager.Holder.getInstance().queryUnreadMessageCount(new ResponseCallback() {
            @Override
            public final void onSuccess(Object result) {
                ResponseData<Integer> data = (ResponseData<Integer>) result;
                if (data != null && data.isSuccess()) {
                    unreadCount.postValue(data.getData());
                }
                unreadLoading = false;
            }

            @Override
            public final void onError(String error) {
                unreadLoading = false;
            }
        });
    }

}
