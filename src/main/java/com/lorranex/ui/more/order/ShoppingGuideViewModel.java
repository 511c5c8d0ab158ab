/*
 * Loads the distributor's user list once and caches it with two extra entries, one for the current
 * user and one for everyone. Filtered copies are published by name through shoppingGuideList. A
 * search before the first load triggers the load and filters once the list arrives; later searches
 * filter the cache. Keyword filtering runs on a new thread, and its result is dropped if a newer
 * keyword was set in the meantime.
 */
package com.lorranex.ui.more.order;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config2.UserSession;
import retrofit2.Call;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.ShoppingGuide;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingGuideViewModel extends BaseViewModel {


    public MutableLiveData<List<ShoppingGuide>> shoppingGuideList = new MutableLiveData<>();

    /**
     * Null until the first successful load; after that, searches filter this list instead of
     * calling the server.
     */
    private List<ShoppingGuide> shoppingGuides;
    /**
     * The keywords of the latest filter; an older filter that ends later posts nothing.
     */
    private volatile String latestKeywords;

    public ShoppingGuideViewModel(@NonNull Application application) {
        super(application);
    }

    public final void loadShoppingGuides(String keywords) {
        // A null keyword is a silent preload: no loading indicator is shown and no list is
        // published.
        if (keywords != null) {
            showLoading.setValue(true);
        }
        RequestManager requestManager = RequestManager.Holder.getInstance();
        long distributorSysNo = userSession.userInfo.getDistributorSysNo();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                ResponseData<List<ShoppingGuide>> responseData = (ResponseData<List<ShoppingGuide>>) response;
                showLoading.postValue(false);
                if (responseData != null) {
                    if (responseData.isSuccess()) {
                        shoppingGuides = responseData.getData();
                        if (shoppingGuides == null) {
                            shoppingGuides = new ArrayList<>();
                        }
                        // Two entries go at the front of the list: the current user at index 0 and
                        // "所有" with -1 at index 1, so both appear first in the popup.
                        ShoppingGuide myself = new ShoppingGuide();
                        myself.setUserFullName("自己");
                        myself.setUserSysNo(UserSession.SessionHolder.getInstance().userInfo.getUserSysNo());
                        shoppingGuides.add(0, myself);
                        ShoppingGuide all = new ShoppingGuide();
                        all.setUserFullName("所有");
                        all.setUserSysNo(-1L);
                        shoppingGuides.add(1, all);
                        if (keywords != null) {
                            applyGuideFilter(keywords);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                showLoading.postValue(false);
                ToastUtils.showToast(message);
            }
        };
        Call<ResponseData<List<ShoppingGuide>>> call = requestManager.apiService.getUserListByDistributorSysNo(distributorSysNo);
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    public final void searchShoppingGuides(String keywords) {
        if (shoppingGuides == null) {
            loadShoppingGuides(keywords);
        } else {
            applyGuideFilter(keywords);
        }
    }

    /**
     * 根据关键词过滤用户
     *
     * @param keywords 关键词
     */
    private void applyGuideFilter(String keywords) {
        latestKeywords = keywords;
        if (TextUtils.isEmpty(keywords)) {
            // An empty keyword publishes the whole cached list at once, on the calling thread.
            shoppingGuideList.setValue(shoppingGuides);
        } else {
            new Thread(() -> {
                filterGuidesByName(keywords);
            }).start();
        }
    }

    private void filterGuidesByName(String keywords) {
        List<ShoppingGuide> guides = new ArrayList<>();
        for (ShoppingGuide guide : shoppingGuides) {
            // A plain, case-sensitive substring match on the full name; the two added entries are
            // matched like the rest.
            if (guide.getUserFullName().contains(keywords)) {
                guides.add(guide);
            }
        }
        // Example: a search for "A" is followed quickly by one for "AB". If the "A" thread
        // finishes last, latestKeywords is already "AB", so the "A" result is dropped.
        if (keywords.equals(latestKeywords)) {
            shoppingGuideList.postValue(guides);
        }
    }

}
