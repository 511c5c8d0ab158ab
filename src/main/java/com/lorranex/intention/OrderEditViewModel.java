/*
 * Holds the order-edit screen's observable state as public LiveData fields and sends the
 * actual-price update. The callbacks in this package write into these fields directly and post
 * numeric operationStatus codes, which observers use to tell one outcome from another. showLoading
 * comes from BaseViewModel and is set around every request.
 */
package com.lorranex.intention;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

import java.util.List;

/**
 * Order-edit state. operationStatus codes are 1, 2 and 3 from DeleteCustomerCallback,
 * UpdateOrderCallback and SaveOrderCallback, and 4 from updateStatus.
 */
public class OrderEditViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<Customer>> customers = new MutableLiveData<>();
    public MutableLiveData<OrderInfo> orderInfo = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> deletedPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> operationStatus = new MutableLiveData<>();
    public MutableLiveData<Float> amount = new MutableLiveData<>();
    static int pageSize = 20;
    public int total;
    public OrderEditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends updateActualPrice with the amount. On success, modifyStatus true posts
     * operationStatus 4; otherwise amount is stored. A null response only clears the progress
     * flag.
     */
    public final void updateStatus(boolean modifyStatus, long orderSysNo, float amount) {
        // setValue, unlike the callbacks' postValue, must run on the main thread, so updateStatus
        // has to be called from it.
        showLoading.setValue(Boolean.TRUE);
        RequestManager.Holder.getInstance().updateActualPrice(orderSysNo, amount, new ResponseCallback() {
            @Override
            public final void onSuccess(Object object) {
                ResponseData responseData = (ResponseData) object;
                showLoading.setValue(Boolean.FALSE);
                if (responseData == null) {
                    return;
                }
                if (responseData.isSuccess()) {
                    if (modifyStatus) {
                        // Code 4 tells the observer that the status change went through, and
                        // amount is left as it was on this path.
                        operationStatus.postValue(4);
                    } else {
                        // The qualified name reaches the field, because the parameter amount
                        // shadows it.
                        OrderEditViewModel.this.amount.setValue(amount);
                    }
                } else {
                    // A non-success response shows the server message, and neither operationStatus
                    // nor amount changes.
                    ToastUtils.showToast(responseData.getMessage());
                }
            }

            @Override
            public final void onError(String errMsg) {
                showLoading.setValue(Boolean.FALSE);
                // Transport errors show their own text.
                ToastUtils.showToast(errMsg);
            }
        });
    }
}
