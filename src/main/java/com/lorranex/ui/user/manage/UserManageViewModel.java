/*
 * Sends the staff-management requests through the shared RequestManager instance and reports back
 * through LiveData that the activity observes. Each request method sets showLoading, builds a
 * ResponseCallback, adds the Retrofit Call to pendingRequests and enqueues it; register instead
 * hands its callback to RequestManager.addCompanyUser. The callbacks clear loading with postValue
 * and show the server message or error as a toast. On success they post an actionResult code: 0
 * for a status change, 1 for an edit, 2 for an added or bound user, and none for a password reset.
 * getStaffList answers with staffList or loadError.
 */
package com.lorranex.ui.user.manage;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import retrofit2.Call;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Staff;
import com.lorranex.repository.model.StaffUser;
import com.lorranex.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 用户管理
 */
public class UserManageViewModel extends BaseViewModel {
    /**
     * Pages of staff posted by getStaffList; the activity replaces or appends rows depending on
     * its own page index.
     */
    public MutableLiveData<List<Staff>> staffList = new MutableLiveData<>();
    /**
     * Starts false and is set false before each list request; true is posted after a failed call
     * or a reply that is null or not successful.
     */
    public MutableLiveData<Boolean> loadError = new MutableLiveData<>(false);
    /**
     * Codes the activity switches on: 0 status change, 1 edit saved, 2 user added or bound, 3 menu
     * action finished through DismissDialogCallback.
     */
    public MutableLiveData<Integer> actionResult = new MutableLiveData<>();
    /**
     * nickName, cellPhone, remark and loginName hold the add-form input; the activity reads them
     * on submit and sets them to null when the panel closes.
     */
    public MutableLiveData<String> nickName = new MutableLiveData<>();
    public MutableLiveData<String> cellPhone = new MutableLiveData<>();
    public MutableLiveData<String> remark = new MutableLiveData<>();
    public MutableLiveData<String> loginName = new MutableLiveData<>();
    public MutableLiveData<String> extraText = new MutableLiveData<>();
    /**
     * A non-null value makes the activity ask whether to bind that user.
     */
    public MutableLiveData<StaffUser> selectedUser = new MutableLiveData<>();

    public UserManageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 切换员工状态（启用/禁用）。
     *
     * @param sysNo  员工系统编号
     * @param status 目标状态（1:启用, -1:禁用）
     */
    public void changeStatus(long sysNo, int status) {
        // setValue must run on the main thread, so these methods are called from UI handlers,
        // while the callbacks use postValue.
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ResponseData response = (ResponseData) result;
                showLoading.postValue(false);
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showToast(response.getMessage());
                }
                if (response.isSuccess()) {
                    // Code 0 matches no panel in the activity; it only triggers a reload from page
                    // 0.
                    UserManageViewModel.this.actionResult.postValue(0);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLoading.postValue(false);
                ToastUtils.showToast(errorMessage);
            }
        };
        // status is the target value: -1 disables and 1 enables.
        Call<ResponseData<String>> call = requestManager.apiService.updateCompanyUserStatus(sysNo, status);
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    /**
     * 分页获取人员列表。
     *
     * @param keyword      搜索关键词
     * @param actionFilter 状态筛选条件
     * @param pageIndex    页码，0 表示首页
     */
    public void getStaffList(String keyword, int actionFilter, int pageIndex) {
        // Only the first page shows the loading indicator; later pages rely on the list footer.
        if (pageIndex == 0) {
            showLoading.setValue(true);
        }
        loadError.setValue(false);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        // A null keyword is sent as an empty string.
        String searchKey = TextUtils.isEmpty(keyword) ? "" : keyword;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ResponseData response = (ResponseData) result;
                showLoading.postValue(false);
                // A null reply or one flagged unsuccessful falls through to loadError, which the
                // activity uses to roll back the page.
                if (response != null && response.isSuccess()) {
                    staffList.postValue((List<Staff>) response.getData());
                    return;
                }
                loadError.postValue(true);
            }

            @Override
            public void onError(String errorMessage) {
                showLoading.postValue(false);
                loadError.postValue(true);
            }
        };
        // The page size of 20 must stay equal to the 20 the activity compares against to detect
        // the last page.
        Call<ResponseData<List<Staff>>> call = requestManager.apiService.loadUserNew(searchKey, actionFilter, pageIndex, 20);
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    /**
     * 将人员密码重置为默认密码。
     *
     * @param userSysNo 用户系统编号
     */
    public void resetPassword(long userSysNo) {
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ResponseData response = (ResponseData) result;
                showLoading.postValue(false);
                // Only a message toast follows a reset; no list reload is requested.
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLoading.postValue(false);
                ToastUtils.showToast(errorMessage);
            }
        };
        Call<ResponseData<String>> call = requestManager.apiService.resetPassword(userSysNo);
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    /**
     * 修改人员姓名和手机号。
     *
     * @param userSysNo 用户系统编号
     * @param fullName  姓名
     * @param cellPhone 手机号
     */
    public void updateStaffInfo(long userSysNo, String fullName, String cellPhone) {
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ResponseData response = (ResponseData) result;
                showLoading.postValue(false);
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showToast(response.getMessage());
                }
                if (response.isSuccess()) {
                    actionResult.postValue(1);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLoading.postValue(false);
                ToastUtils.showToast(errorMessage);
            }
        };
        // The address keys are put in the map as null next to the edited name and phone.
        Map<String, Object> params = new HashMap<>();
        params.put("UserSysNo", userSysNo);
        params.put("UserFullName", fullName);
        params.put("CellPhone", cellPhone);
        params.put("ProvinceName", null);
        params.put("CityName", null);
        params.put("DistrictName", null);
        params.put("Address", null);
        Call<ResponseData<String>> call = requestManager.apiService.updateUserInfo(RequestManager.toRequestBody(params));
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    /**
     * 添加人员。
     *
     * @param nickName  昵称
     * @param cellPhone 手机号
     * @param remark    备注
     * @param loginName 登录账号
     */
    public void register(String nickName, String cellPhone, String remark, String loginName) {
        showLoading.setValue(true);
        // Here the request is built inside RequestManager.addCompanyUser, which takes the login
        // name first.
        RequestManager.Holder.getInstance().addCompanyUser(loginName, nickName, cellPhone, remark, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ResponseData response = (ResponseData) result;
                showLoading.postValue(false);
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showToast(response.getMessage());
                }
                if (response.isSuccess()) {
                    actionResult.postValue(2);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLoading.postValue(false);
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * 绑定人员。
     *
     * @param sysNo 用户系统编号
     */
    public void onBindUser(long sysNo) {
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ResponseData response = (ResponseData) result;
                showLoading.postValue(false);
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showToast(response.getMessage());
                }
                if (response.isSuccess()) {
                    // A bind posts the same code 2 as register, so the activity closes the add
                    // panel and reloads.
                    actionResult.postValue(2);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLoading.postValue(false);
                ToastUtils.showToast(errorMessage);
            }
        };
        Call<ResponseData<String>> call = requestManager.apiService.insertCompanyUser(sysNo);
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

}
