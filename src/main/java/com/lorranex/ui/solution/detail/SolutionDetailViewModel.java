/*
 * Drives the solution detail screen: it fetches a shop count for a product, asks the server
 * whether the company may open orders, creates an order for a customer and then requests that
 * order's QR code. Results reach the view through the shopCount and openOrderState LiveData.
 * openOrderState becomes 1 or 3 when ordering is allowed and 2 once an order ID arrives.
 * openOrderId is written by the order reply and read by addShopCar, so addShopCar belongs after
 * state 2. showLoading is set on the calling thread and cleared from callbacks with postValue.
 */
package com.lorranex.ui.solution.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.CompanyIsOpenOrder;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.ShopCount;
import com.lorranex.util.ToastUtils;

/**
 * 方案详情ViewModel
 * 
 * 业务描述：
 * 该ViewModel负责管理方案详情页的数据状态和业务逻辑，
 * 包括获取门店数量、查询开单权限和管理加载状态等功能。
 * 
 * 功能特性：
 * - 管理方案相关的UI数据状态
 * - 处理门店数量统计
 * - 为View层提供可观察的数据LiveData
 */
public class SolutionDetailViewModel extends BaseViewModel {
    /** 获取订单ID的回调 */
    final class LongResultCallback extends ResponseCallback<ResponseData<Long>> {
        LongResultCallback() {
        }

        @Override
        public void onSuccess(ResponseData<Long> value) {
            // Loading is cleared first so that it ends on every reply, including unsuccessful ones
            // that change no state.
            showLoading.postValue(false);
            if (value != null && value.isSuccess()) {
                // The ID is stored before state 2 is posted, so an observer that reacts to 2 by
                // calling addShopCar reads the new ID rather than the previous one, or 0 if no
                // order has succeeded yet.
                openOrderId = value.getData();
                openOrderState.postValue(2);
            }
        }

        @Override
        public void onError(String error) {
            // A failed request only hides loading; openOrderState and openOrderId keep their
            // previous values and nothing is shown to the user.
            showLoading.postValue(false);
        }
    }

    /** 不处理结果的回调 */
    final class NoopCallback extends ResponseCallback<ResponseData<String>> {
        NoopCallback() {
        }

        @Override
        public void onSuccess(ResponseData<String> value) {
        }

        @Override
        public void onError(String error) {
        }
    }

    /** 门店数量 */
    public MutableLiveData<Integer> shopCount = new MutableLiveData<>();
    /**  打开权限状态 */
    public MutableLiveData<Integer> openOrderState = new MutableLiveData<>();//1、3有权限，2已获取订单ID

    /** 订单ID */
    long openOrderId;
    /** 最近一次请求的ID，用于过滤旧请求的结果 */
    private long requestedProductSysNo;

    /**
     * 构造方法
     *
     * @param application 应用上下文
     */
    public SolutionDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取门店数量
     * 只处理最近一次请求的结果
     *
     * @param productSysNo 商品SysNo
     */
    public final void loadShopCount(long productSysNo) {
            // Records the newest product SysNo so that replies to earlier calls can be recognised and
            // dropped.
            requestedProductSysNo = productSysNo;
        RequestManager.Holder.getInstance().queryShopCount(productSysNo, userSession.getUserSettingValue(), new ResponseCallback<ResponseData<ShopCount>>() {
            @Override
            public void onSuccess(ResponseData<ShopCount> value) {
                // Failed or null replies, and network errors below, leave shopCount at its last
                // value. Example: loadShopCount(5) then loadShopCount(7); if the reply for 5
                // arrives last, 7 differs from 5 and that reply is dropped.
                if (value != null && value.isSuccess()) {
                    // The captured productSysNo is compared with the latest request. A reply for a
                    // superseded product posts nothing.
                    if (requestedProductSysNo == productSysNo) shopCount.postValue(value.getData().getNumber());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 为客户下意向订单，促销价优先；回复经 LongResultCallback 置状态 2
     */
    public final void createOrder(ProductModel product, Customer customer) {
        // setValue must run on the main thread, so createOrder is called from the UI; the callback
        // later clears loading with postValue.
        showLoading.setValue(true);
        // The promotion price wins only when it is above zero: promotion 0 and sale 59.9 gives
        // 59.9, while promotion 49.9 gives 49.9.
        float price = product.getPromotionPrice() > 0 ? product.getPromotionPrice() : product.getSalePrice();
        // Company, distributor and user values come from the shared userSession, so a loaded user
        // must be present before ordering.
        RequestManager.Holder.getInstance().createOrder(userSession.getCompanySysNo(), product.getSysNo(),
                customer.getSysNo(), userSession.userInfo.getDistributorSysNo(), price, new LongResultCallback());
    }

    /**
     * 订单已加入商品后查询订单二维码，结果不处理
     */
    public final void addShopCar() {
        // Sends whatever openOrderId holds, which is 0 before any successful createOrder.
        // NoopCallback discards the reply, so the caller gets no signal of success or failure.
        RequestManager.Holder.getInstance().createOrderQrCode(openOrderId, new NoopCallback());
    }

    /**
     * 查询公司是否开放下单权限
     *
     * @param onlyQuery 为true时有权限状态置为3，否则置为1
     */
    public final void checkOpenOrder(boolean onlyQuery) {
        showLoading.setValue(true);
        RequestManager.Holder.getInstance().queryCompanyOrderOpen(new ResponseCallback<ResponseData<CompanyIsOpenOrder>>() {
            @Override
            public void onSuccess(ResponseData<CompanyIsOpenOrder> value) {
                showLoading.postValue(false);
                // A null reply only hides loading. Otherwise one of three outcomes follows: a
                // state post when ordering is open, a fixed no-permission toast when it is closed,
                // or the server's message when the request was refused.
                if (value != null) {
                    if (value.isSuccess()) {
                        if (value.getData().isOpenOrder()) {
                            if (onlyQuery) {
                                openOrderState.postValue(3);
                            } else openOrderState.postValue(1);
                        } else {
                            ToastUtils.showToast("暂无权限");
                        }
                    } else {
                        ToastUtils.showToast(value.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors show the error text and leave openOrderState unchanged.
                showLoading.postValue(false);
                ToastUtils.showToast(error);
            }
        });
    }
}
