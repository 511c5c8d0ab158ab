/*
 * Requests customer pages for the logged-in user and publishes each page through customers. The
 * server's total count is kept in recordsTotal for the activity's end-of-paging check.
 */
package com.lorranex.ui.user.customer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerViewModel extends BaseViewModel {
    /**
     * Updated only by successful responses; failures leave the previous total in place.
     */
    public int recordsTotal;
    public MutableLiveData<List<Customer>> customers = new MutableLiveData<>();
    /**
     * Rows requested per page.
     */
    private static int PAGE_SIZE = 20;

    public CustomerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Needs userSession.userInfo to be set. Requests page pageIndex at 20 rows per page. A null or
     * failed response posts an empty page, so the activity ends its loading; only onError shows a
     * toast.
     */
    public void loadPage(int pageIndex, String keyword) {
        // Only the keyword and the page index vary between calls; the user and distributor sysNo
        // are taken from the session.
        RequestManager.Holder.getInstance().queryCustomers(0, userSession.userInfo.getUserSysNo(),
                userSession.userInfo.getDistributorSysNo(), keyword, "",
                "", pageIndex, PAGE_SIZE, new ResponseCallback<ResponseData<List<Customer>>>() {
                    @Override
                    public void onSuccess(ResponseData<List<Customer>> data) {
                        if (data != null && data.isSuccess()){
                            recordsTotal = data.getRecordsTotal();
                            // The page list is posted as it came in the response.
                            customers.postValue(data.getData());
                        } else {
                            customers.postValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                        customers.postValue(new ArrayList<>());
                    }
                });
    }
}
