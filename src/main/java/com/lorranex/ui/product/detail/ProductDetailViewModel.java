/*
 * Loads the shop count for a product and checks whether the company allows orders, publishing
 * results through LiveData that the screen observes. Both requests go through the shared
 * RequestManager instance. checkOpenOrder raises showLoading at once, and each of its callbacks
 * lowers it with postValue. orderState carries integer codes: 1 or 3 from checkOpenOrder, and 2
 * from OrderStateCallback, which also fills orderId. createOrderCallback and orderStateCallback
 * hand out callbacks bound to this instance.
 */
package com.lorranex.ui.product.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyIsOpenOrder;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.ShopCount;
import com.lorranex.util.ToastUtils;

public class ProductDetailViewModel extends BaseViewModel {
    public MutableLiveData<Integer> shopCount = new MutableLiveData<>();
    public MutableLiveData<Integer> orderState = new MutableLiveData<>();
    /**
     * Package-private so OrderStateCallback can write it; it is set only when an order reply
     * succeeds.
     */
    long orderId;
    private long productSysNo;


    public ProductDetailViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Records productSysNo before the request. A late response for an earlier product then fails the check
     * in onSuccess and is dropped. The count is delivered with postValue, so the callback may run
     * off the main thread.
     */
    public final void loadShopCount(final long productSysNo) {
        this.productSysNo = productSysNo;
        RequestManager.Holder.getInstance().queryShopCount(productSysNo, userSession.getUserSettingValue(), new ResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                ResponseData data = (ResponseData) obj;
                if (data != null && data.isSuccess()) {
                    // ignore results for a product that is no longer the current one
                    if (ProductDetailViewModel.this.productSysNo == productSysNo) {
                        shopCount.postValue(((ShopCount) data.getData()).getNumber());
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public final void checkOpenOrder(final boolean edit) {
        // setValue must run on the main thread, so checkOpenOrder is a main-thread call; the
        // callbacks below use postValue because it works from any thread.
        showLoading.setValue(true);
        RequestManager.Holder.getInstance().queryCompanyOrderOpen(new ResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                ResponseData info = (ResponseData) obj;
                showLoading.postValue(false);
                // A null reply only clears the loading flag, with no toast and no state change.
                if (info != null) {

                    if (info.isSuccess()) {
                        // The payload must be a CompanyIsOpenOrder; when ordering is off, a fixed
                        // toast is shown and orderState is left as it was.
                        if (((CompanyIsOpenOrder) info.getData()).isOpenOrder()) {
                            // With ordering open, edit true posts 3 and edit false posts 1.
                            if (edit) {
                                orderState.postValue(3);
                            } else {
                                orderState.postValue(1);
                            }

                        } else {
                            ToastUtils.showToast("暂无权限");
                        }
                    } else {
                        // An unsuccessful reply shows the server's own message.
                        ToastUtils.showToast(info.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                showLoading.postValue(false);
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Builds a new OrderStateCallback on each call, so each request writes its result into this
     * same view model.
     */
    ResponseCallback createOrderCallback() {
        return new OrderStateCallback(this);
    }

    /**
     * The returned callback ignores the reply, so showLoading and orderState stay as they are.
     */
    ResponseCallback orderStateCallback() {
        return new NoOpResponseCallback(this);
    }
}
