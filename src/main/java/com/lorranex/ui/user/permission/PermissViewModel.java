/*
 * Fetches all staff, sorts them newest first on a worker thread and caches them in allStaff before
 * posting them to staffList. search filters that cache by full name or login name on a background
 * thread. Only one filter runs at a time, and the latest keyword is run again afterwards if it
 * changed meanwhile. loadPermissions and submitPermissions collect the ids of selected staff, send
 * a request and turn showLoading on and off around it.
 */
package com.lorranex.ui.user.permission;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.PermissionState;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Staff;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissViewModel extends BaseViewModel {

    public MutableLiveData<String> searchKeyword = new MutableLiveData<>();
    public MutableLiveData<List<Staff>> staffList = new MutableLiveData<>();
    public MutableLiveData<List<PermissionState>> permissionList = new MutableLiveData<>();
    /**
     * The full sorted staff list. It stays null until the first load, and searches are ignored
     * until then.
     */
    private List<Staff> allStaff;
    /**
     * This is true while a filter thread runs. A search made during that time only records its
     * keyword in latestKey.
     */
    private volatile boolean filtering;
    /** The keyword of the latest search, run again when it came in during a filter. */
    private volatile String latestKey;

    public PermissViewModel(@NonNull Application application) {
        super(application);
    }

    void getStaffData() {
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback staffCallback = new ResponseCallback() {

            @Override
            public void onSuccess(Object o) {
                final List<Staff> result = (List<Staff>) o;
                // Sorting runs off the callback thread. setAllStaff therefore publishes with
                // postValue.
                new Thread(() -> setAllStaff(result)).start();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        };
        Call<List<Staff>> call = requestManager.apiService.getDistributorAllUser();
        // The call is also recorded in the shared pendingRequests collection of RequestManager
        // before it is queued.
        requestManager.pendingRequests.add(call);
        call.enqueue(staffCallback);
    }

    public final void search(final String searchKey) {
        latestKey = searchKey;
        // Example: while "ab" is being filtered, a search for "abc" stores latestKey="abc" and
        // returns here. When the "ab" filter ends, the keys differ, so search("abc") runs next.
        if (filtering || allStaff == null || allStaff.size() == 0) {
            return;
        }
        filtering = true;
        new Thread(() -> filterStaff(searchKey)).start();
    }

    public final void loadPermissions(List<Staff> data) {
        // If no staff member is selected, the list stays empty and the query is still sent with no
        // ids.
        List<Long> userIds = new ArrayList<>();
        if (data != null) {
            for (Staff staff : data) {
                if (staff.isSelected()) {
                    userIds.add(staff.getUserSysNo());
                }
            }
        }

        // setValue must run on the main thread, where the click handlers call this method. The
        // callbacks switch showLoading off with postValue.
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback queryCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                List<PermissionState> result = (List<PermissionState>) o;
                showLoading.postValue(false);
                permissionList.postValue(result);
            }

            @Override
            public void onError(String msg) {
                showLoading.postValue(false);
                ToastUtils.showToast(msg);
            }
        };
        Call<List<PermissionState>> call = requestManager.apiService.getUsersPermission(RequestManager.toRequestBody(userIds));
        requestManager.pendingRequests.add(call);
        call.enqueue(queryCallback);
    }

    void submitPermissions(List<Staff> data, List<PermissionState> permissions) {
        List<Long> userIds = new ArrayList<>();
        if (data != null) {
            for (Staff staff : data) {
                if (staff.isSelected()) {
                    userIds.add(staff.getUserSysNo());
                }
            }
        }
        // Submission needs at least one selected staff member. Permissions, however, may all be
        // unchecked, which sends an empty permission list.
        if (userIds.size() == 0) {
            ToastUtils.showToast("请选择人员");
            return;
        }
        List<Long> permissionIds = new ArrayList<>();
        if (permissions != null) {
            for (PermissionState permission : permissions) {
                if (permission.isHasPermission()) {
                    permissionIds.add(permission.getPermissionSysNo());
                }
            }
        }

        // This request is built from the same selected ids that the check above requires.
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        ResponseCallback submitCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                ResponseData result = (ResponseData) o;
                showLoading.postValue(false);
                if (!TextUtils.isEmpty(result.getMessage())) {
                    ToastUtils.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                showLoading.postValue(false);
                ToastUtils.showToast(msg);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("UserSysNos", userIds);
        params.put("PermessionList", permissionIds);
        Call<ResponseData<String>> call = requestManager.apiService.updateDistributorUserPermission(RequestManager.toRequestBody(params));
        requestManager.pendingRequests.add(call);
        call.enqueue(submitCallback);
    }

    private void setAllStaff(List<Staff> staffList) {
        // The sort is skipped for null, empty or single-item lists. The comparator reverses the
        // string order of getInDateStr, so "b" comes before "a". A null list is still cached and
        // posted.
        if (staffList != null && staffList.size() > 1) {
            Collections.sort(staffList, (Staff o1, Staff o2) -> o2.getInDateStr().compareTo(o1.getInDateStr()));
        }
        this.allStaff = staffList;
        this.staffList.postValue(this.allStaff);
    }

    private void filterStaff(String keyword) {
        List<Staff> matchedList = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword restores the full list as a new list that holds the same Staff
            // objects.
            matchedList.addAll(allStaff);
        } else {
            for (Staff staff : allStaff) {
                // String.contains is case-sensitive. A staff member matches on either name or
                // login name.
                if (staff.getUserFullName().contains(keyword) || staff.getLoginName().contains(keyword)) {
                    matchedList.add(staff);
                }
            }
        }
        // The flag is cleared before the latestKey check, so that the search started below is not
        // rejected as if a filter were still running.
        filtering = false;
        staffList.postValue(matchedList);
        // TextUtils.equals treats two null keys as equal, so a null keyword is not run a second
        // time.
        if (!TextUtils.equals(latestKey, keyword)) {
            search(latestKey);
        }
    }
}
