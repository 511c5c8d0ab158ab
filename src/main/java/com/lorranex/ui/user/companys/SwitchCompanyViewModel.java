/*
 * Loads the company list from the server, gives each company a pinyin form of its name, sorts by
 * that form on a worker thread, and publishes the result through companiesLiveData. The filter
 * results go out through the same LiveData. companyList keeps the full sorted list for
 * filterCompanies, so filtering does nothing until a load has stored it. switchCompany puts the
 * chosen company into the shared user session, refreshes the user info and reports through
 * switchResult; a failure response or network error puts the previous company back. Worker threads
 * publish with postValue.
 */
package com.lorranex.ui.user.companys;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.R;
import com.lorranex.base.BaseViewModel;
import retrofit2.Call;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.PinyinUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwitchCompanyViewModel extends BaseViewModel {
    /**
     * Text from the search field; the activity observes it and calls filterCompanies with each
     * value.
     */
    public MutableLiveData<String> filterText = new MutableLiveData<>();
    /**
     * Carries both the full sorted list and filtered subsets; null means loading failed.
     */
    public MutableLiveData<List<CompanyBaseInfo>> companiesLiveData = new MutableLiveData<>();
    /**
     * True after a successful switch, false when the session was cleared.
     */
    public MutableLiveData<Boolean> switchResult = new MutableLiveData<>();
    /**
     * Full sorted list from the last load. It is written on the sorting thread and read by filter
     * threads.
     */
    private List<CompanyBaseInfo> companyList;
    /**
     * True while a filter thread runs. Filter text that arrives during that time starts no thread;
     * the run filters again once it ends if latestText changed.
     */
    private volatile boolean filtering;
    /**
     * Newest filter text. A finished filter run compares it with the text it used to decide
     * whether to run again.
     */
    private volatile String latestText;

    public SwitchCompanyViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCompanies() {
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback<ResponseData<List<CompanyBaseInfo>>> callback = new ResponseCallback<ResponseData<List<CompanyBaseInfo>>>() {
            @Override
            public void onSuccess(ResponseData<List<CompanyBaseInfo>> response) {
                showLoading.postValue(false);
                if (response != null) {
                    if (response.isSuccess()) {
                        List<CompanyBaseInfo> companies = response.getData();
                        if (companies != null) {
                            // Pinyin conversion and sorting run on a new thread, and the list is
                            // posted when they finish. A successful response with null data
                            // returns without posting, so the loading indicator hides but the grid
                            // stays as it was.
                            new Thread(() -> sortAndPublish(companies)).start();
                        }
                        return;
                    }
                    // A failed response shows its message. Both a failed and a null response then
                    // post null, which makes the activity show its empty label.
                    ToastUtils.showToast(response.getMessage());
                }
                companiesLiveData.postValue(null);
            }

            @Override
            public void onError(String msg) {
                showLoading.postValue(false);
                companiesLiveData.postValue(null);
                ToastUtils.showToast(msg);
            }
        };
        // Keep the call so it can be cancelled with the other pending requests
        Call<ResponseData<List<CompanyBaseInfo>>> call = requestManager.apiService.getFacturers();
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    public void switchCompany(CompanyBaseInfo company) {
        if (company != null && userSession.userInfo != null) {
            // Switching is refused with a toast while the session reports that it is loading.
            if (userSession.isLoading.getValue()) {
                ToastUtils.showResToast(R.string.home_loading_data, 0);
                return;
            }
            Log.e("kpd", "==============切换厂商：" + company.getAuthID());
            // The new company is set before refreshUserInfo, so the session already holds it while
            // the request runs. previousCompany lets the failure paths put the old one back.
            previousCompany = userSession.getCompanyInfo();
            userSession.setCompanyInfo(company);
            showLoading.setValue(true);
            RequestManager.Holder.getInstance().refreshUserInfo(new ResponseCallback<ResponseData<UserInfo>>() {
                @Override
                public void onSuccess(ResponseData<UserInfo> response) {
                    showLoading.postValue(false);
                    if (response != null) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // On success the worker pools are shut down and the chosen company
                                // is saved as JSON under the CompanyConfig key, then true is
                                // reported.
                                ThreadPoolManager.Holder.getInstance().shutdownAll();
                                SpUtils.putConfigValue("CompanyConfig", JsonUtils.toJson(company));
                                switchResult.postValue(true);
                            } else {
                                // Success without user data clears the session and reports false,
                                // which makes the activity call MainActivity.startForRefresh.
                                userSession.clearSession();
                                switchResult.postValue(false);
                            }
                        } else {
                            ToastUtils.showToast(response.getMessage());
                            // A failure response keeps the session but restores the old company.
                            // switchResult is not posted, so the screen stays open.
                            userSession.setCompanyInfo(previousCompany);
                        }
                    } else {
                        // A null response is treated like missing data: the session is cleared and
                        // false is reported.
                        userSession.clearSession();
                        switchResult.postValue(false);
                    }
                }

                @Override
                public void onError(String msg) {
                    showLoading.postValue(false);
                    userSession.setCompanyInfo(previousCompany);
                    ToastUtils.showToast(msg);
                }
            });
        }
    }

    /**
     * Each company gets its pinyin name in nameStr before sorting, because both compareByName and
     * the filter read nameStr. The sort is in place, so the response's own list is the one stored
     * and posted.
     */
    private void sortAndPublish(List<CompanyBaseInfo> list) {
        for (CompanyBaseInfo baseInfo : list) {
            baseInfo.setNameStr(PinyinUtils.toPinyin(baseInfo.getName()));
        }
        Collections.sort(list, SwitchCompanyViewModel::compareByName);
        companyList = list;
        companiesLiveData.postValue(list);
    }

    private static int compareByName(CompanyBaseInfo o1, CompanyBaseInfo o2) {
        // Plain String.compareTo on the pinyin strings, so the order is by char code and
        // case-sensitive; for example "B" (66) sorts before "a" (97).
        return o1.getNameStr().compareTo(o2.getNameStr());
    }

    /**
     * At most one filter thread is started here at a time. The text is always recorded, but a
     * thread starts only when none is running and a non-empty list has been loaded.
     */
    public void filterCompanies(String text) {
        latestText = text;
        if (!filtering) {
            if (companyList == null || companyList.size() == 0) {
                return;
            }
            filtering = true;
            new Thread(() -> applyFilter(text)).start();
        }
    }

    private void applyFilter(String filterText) {
        List<CompanyBaseInfo> filterList = new ArrayList<>();
        // Empty text copies the whole list into a new list.
        if (TextUtils.isEmpty(filterText)) {
            filterList.addAll(companyList);
        } else {
            for (CompanyBaseInfo info : companyList) {
                // Matches case-insensitively on the name, its pinyin form or the sysNo as text;
                // for example, the text "12" matches sysNo 3120.
                if (info.getName().toLowerCase().contains(filterText.toLowerCase())
                        || info.getNameStr().toLowerCase().contains(filterText.toLowerCase())
                        || String.valueOf(info.getSysNo()).toLowerCase().contains(filterText.toLowerCase())) {
                    filterList.add(info);
                }
            }
        }
        // The flag is cleared before posting and re-checking, so the call below can start a new
        // thread.
        filtering = false;
        companiesLiveData.postValue(filterList);
        // If the text changed while this run worked, filtering runs again with the newest text;
        // unchanged text ends the chain.
        if (!TextUtils.equals(latestText, filterText)) {
            filterCompanies(latestText);
        }
    }

    /**
     * The company that was in the session before the current switch; switchCompany sets it and the
     * failure paths restore it.
     */
    CompanyBaseInfo previousCompany;
}
