/*
 * Singleton front end to the Retrofit ApiService. Each public request method builds the call's
 * parameters or JSON body, adds the resulting Call to the shared pendingRequests list, then
 * enqueues it so Retrofit delivers the outcome asynchronously to the caller's ResponseCallback.
 * login and refreshUserInfo route their response through wrapLoginCallback, which stores the
 * returned user in config storage and in UserSession before the caller is told. The request
 * methods never take calls off the list; removeRequest drops one and cancelAll drops them all.
 */
package com.lorranex.network;

import android.os.Build;
import android.util.Log;

import com.lorranex.App;
import com.lorranex.api.ApiService;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.client.ApiServiceFactory;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.CompanyIsOpenOrder;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.FeedBackMessage;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.MessageData;
import com.lorranex.repository.model.MessageDetail;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.ShopCount;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.repository.model.UserPermission;
import com.lorranex.util.DeviceUtils;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class RequestManager {

    /**
     * Shared by every request method; Vector synchronizes each single add, remove and clear, so
     * calls from different threads can add and remove safely one at a time.
     */
    public Vector<Call<?>> pendingRequests;

    public ApiService apiService;

    private RequestManager() {
        apiService = ApiServiceFactory.getApiService();
        // The field has no initializer, so this check always passes and the singleton gets its one
        // list here; cancelAll only clears it, never replaces it.
        if (pendingRequests == null)
            pendingRequests = new Vector<>();
    }

    public static final class Holder {
        /**
         * Created when Holder is first initialised, on the first getInstance call, so only one
         * instance and one pending list exist.
         */
        private static final RequestManager instance = new RequestManager();

        public static RequestManager getInstance() {
            return instance;
        }
    }

    /**
     * Serializes any object through JsonUtils and labels the body as JSON with a UTF-8 charset,
     * which OkHttp also uses to encode the string.
     */
    public static RequestBody toRequestBody(Object params) {
        return RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), JsonUtils.toJson(params));
    }

    /**
     * Reads the static AppSettings values at call time, so deviceUniqueId and isFirstLogin must be
     * set before login or refreshUserInfo runs. Every value is a string: for example, isFirstLogin
     * true gives "1" and a tablet gives "true" through String.valueOf.
     */
    private static Map<String, String> buildDeviceInfo() {
        Map<String, String> deviceInfo = new HashMap<>();
        // If deviceUniqueId was never assigned, a null value goes into the map; HashMap accepts
        // it.
        deviceInfo.put("DeviceUniqueID", AppSettings.deviceUniqueId);

        //FirstLogin   //是否第一次登入
        deviceInfo.put("IsfFirstLogin", AppSettings.isFirstLogin ? "1" : "0");

        //build  设备类型
        deviceInfo.put("DeviceModel", Build.MODEL);

        //制造商
        deviceInfo.put("DeviceManufacturer", Build.MANUFACTURER);

        //操作系统Name
        deviceInfo.put("DeviceSystemName", "Android");

        //是否是平板
        deviceInfo.put("DeviceIsTable", String.valueOf(DeviceUtils.isTablet(App.getContext())));
        return deviceInfo;
    }

    /**
     * Decorates the caller's callback: the caller's onSuccess and onError run only after this
     * wrapper has handled the response.
     */
    private ResponseCallback<ResponseData<UserInfo>> wrapLoginCallback(
            ResponseCallback<ResponseData<UserInfo>> callback) {
        return new ResponseCallback<ResponseData<UserInfo>>() {
            @Override
            public final void onSuccess(ResponseData<UserInfo> response) {
                // Session and storage change only for a successful response that carries a user;
                // any other response still reaches the caller's onSuccess untouched, so callers
                // must check isSuccess themselves.
                if (response != null && response.isSuccess()) {
                    UserInfo userInfo = response.getData();
                    if (userInfo != null) {
                        // Keeps a JSON copy of the user plus the login time in epoch milliseconds
                        // in config storage.
                        SpUtils.putConfigValue("userInfo", JsonUtils.toJson(userInfo));
                        SpUtils.putConfigValue("loginTime", System.currentTimeMillis());

                        final UserSession userSession = UserSession.SessionHolder.getInstance();
                        // The session is updated, with user, company config and permissions,
                        // before callback.onSuccess, so the caller already sees the new state.
                        userSession.userInfo = userInfo;

                        userSession.getAppConfig().updateData(userInfo.getCompanyConfigList());

                        userSession.setPermissions(userInfo.getPermissionList());
                    }
                }
                // Called on every success path, including a null or failed response.
                callback.onSuccess(response);
            }

            @Override
            public final void onError(String errorMsg) {
                // Errors pass straight through and leave session and storage unchanged.
                callback.onError(errorMsg);
            }
        };
    }


    /**
     * Calls cancel() on each request whose isCanceled() is false, then empties the list whatever the outcome.
     * Requests added while this loop runs can break the iteration.
     */
    public final void cancelAll() {
        Log.e("kpd", "正在执行的请求个数：-----------------" + pendingRequests.size());
        // An empty list returns early, skipping the loop and the clear.
        if (pendingRequests.size() <= 0)
            return;
        for (Call<?> request : pendingRequests) {
            if (!request.isCanceled())
                request.cancel();
        }
        pendingRequests.clear();
    }

    //Query list
    public final void queryCustomers(int type, long userSysNo, long distributorSysNo, String name,
                                     String startTime, String endTime, int pageIndex, int pageSize, ResponseCallback<ResponseData<List<Customer>>> callback) {
        Call<ResponseData<List<Customer>>> apiCall = apiService.loadOrderCustomerList(type, userSysNo, distributorSysNo,
                name, startTime, endTime, pageIndex, pageSize);
        // Added before enqueue(callback) runs, so cancelAll can reach it. Nothing here removes it;
        // removal goes through removeRequest.
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void queryOrderInfo(int type, long userSysNo, String startTime,
                                     String endTime, ResponseCallback<ResponseData<OrderInfo>> callback) {
        Call<ResponseData<OrderInfo>> apiCall =
                apiService.getUserOrderList(type, userSysNo, startTime, endTime, 0, 20);
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void queryMessages(int pageIndex, ResponseCallback<ResponseData<MessageData<MessageDetail>>> callback) {
        Call<ResponseData<MessageData<MessageDetail>>> apiCall =
                apiService.getPushedMessage(pageIndex, 10);
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void updateActualPrice(long orderSysNo, float actualPrice, ResponseCallback<ResponseData<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The map keys are sent exactly as written, as the JSON body's field names.
        map.put("OrderSysNo", orderSysNo);
        map.put("actualPrice", actualPrice);
        Call<ResponseData<String>> apiCall = apiService.updateActualPriceBySysNo(RequestManager.toRequestBody(map));
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    //创建订单
    public final void createOrder(long companySysNo, long productSysNo, long userSysNo, long distributeSysNo,
                                  float retailPrice, ResponseCallback<ResponseData<Long>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("CompanySysNo", companySysNo);

        // Discount, DiscountPrice, OrderStatus, OrderType and TotalPrice are constants; only
        // company, product, user, distributor and retail price come from the arguments.
        map.put("Discount", 100);

        map.put("DiscountPrice", 0F);

        map.put("DistributeSysNo", distributeSysNo);

        map.put("OrderStatus", 0);

        map.put("OrderType", 1);

        map.put("ProductSysNo", productSysNo);

        map.put("RetailPrice", retailPrice);

        map.put("TotalPrice", 0F);

        map.put("UserSysNo", userSysNo);

        // The success payload is a Long.
        Call<ResponseData<Long>> apiCall = apiService.addIntentionOrder(toRequestBody(map));
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void queryShopCount(long productSysNo, long userSysNo, ResponseCallback<ResponseData<ShopCount>> callback) {
        Call<ResponseData<ShopCount>> apiCall = apiService.getNumberByProductSysNo(productSysNo, userSysNo);
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }


    public final void createOrderQrCode(long sysNo, ResponseCallback<ResponseData<String>> callback) {
        Call<ResponseData<String>> apiCall = apiService.createOrderQrCode(sysNo);
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }


    //登录
    public final void login(String loginName, String loginPassword, ResponseCallback<ResponseData<UserInfo>> callback) {
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("LoginName", loginName);
        requestBodyMap.put("LoginPassword", loginPassword);
        // The device map is nested under Devicesinfo, so it is serialized as an inner object of
        // the login body.
        requestBodyMap.put("Devicesinfo", buildDeviceInfo());
        Call<ResponseData<UserInfo>> apiCall = apiService.iosLogin(toRequestBody(requestBodyMap));
        pendingRequests.add(apiCall);
        // Wrapped so that a successful login updates storage and UserSession before the caller's
        // callback runs.
        apiCall.enqueue(wrapLoginCallback(callback));
    }

    //注册
    public final void addCompanyUser(String loginPassword, String userFullName, String cellPhone,
                                     String address, ResponseCallback<ResponseData<String>> callback) {
        Map<String, Object> requestBodyMap = new HashMap<>();
        //登录密码
        requestBodyMap.put("LoginPassword", loginPassword);
        //真实姓名
        requestBodyMap.put("UserFullName", userFullName);
        //手机号
        requestBodyMap.put("CellPhone", cellPhone);
        //省
        requestBodyMap.put("ProvinceName", null);
        //市
        requestBodyMap.put("CityName", null);
        //区
        requestBodyMap.put("DistrictName", null);
        //公司地址
        requestBodyMap.put("Address", address);

        Call<ResponseData<String>> apiCall = apiService.addCompanyUserNew(toRequestBody(requestBodyMap));
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);

    }


    //获取验证码
    public final void getCaptcha(String cellPhone, boolean findPwd, ResponseCallback<ResponseData<String>> callback) {
        // findPwd is passed through unchanged to the captcha endpoint.
        Call<ResponseData<String>> apiCall = apiService.getCaptcha(cellPhone, findPwd);
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    //反馈信息
    public final void queryFeedBacks(int pageIndex, ResponseCallback<ResponseData<MessageData<FeedBackMessage>>> callback) {
        Call<ResponseData<MessageData<FeedBackMessage>>> apiCall =
                apiService.queryFeedback(pageIndex, 10);
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void queryMenus(ResponseCallback<List<Menu>> callback) {
        // The response is a bare List<Menu> rather than a ResponseData wrapper, so the callback's
        // type differs from the other queries.
        Call<List<Menu>> apiCall = apiService.getMenuList();
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }


    public final void queryUserPermission(ResponseCallback<ResponseData<UserPermission>> callback) {
        Call<ResponseData<UserPermission>> apiCall = apiService.getCompanyUser();
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void queryUnreadMessageCount(ResponseCallback<ResponseData<Integer>> callback) {
        Call<ResponseData<Integer>> apiCall = apiService.queryUnViewedMessageCount();
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void queryCompanyOrderOpen(ResponseCallback<ResponseData<CompanyIsOpenOrder>> callback) {
        Call<ResponseData<CompanyIsOpenOrder>> apiCall = apiService.getCompanyIsOpenOrder();
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void syncAppData(AppAllInfo info, ResponseCallback<AppAllInfo> callback) {
        Map<String, Object> data = new HashMap<>();
        // With a previous AppAllInfo, the body carries its last replication times and last sys
        // numbers for products, app content and product solutions. Without one, the same six keys
        // are sent, each with an empty string.
        if (info != null) {
            data.put("ProductStartTime", info.getProductLastReplicationDateStr());
            data.put("AppContentTime", info.getAppContentLastReplicationDateStr());
            data.put("ProductLastSysNo", info.getProductLastSysNo());
            data.put("AppContentLastSysNo", info.getAppContentLastSysNo());
            data.put("ProductSolutionLastSysNo", info.getProductSolutionLastSysNo());
            data.put("ProductSolutionTime", info.getProductSolutionLastReplicationDateStr());
        } else {
            data.put("ProductStartTime", "");
            data.put("AppContentTime", "");
            data.put("ProductLastSysNo", "");
            data.put("AppContentLastSysNo", "");
            data.put("ProductSolutionLastSysNo", "");
            data.put("ProductSolutionTime", "");
        }

        // The response is a bare AppAllInfo rather than a ResponseData wrapper.
        Call<AppAllInfo> apiCall = apiService.getDataDownAppAllInfo(RequestManager.toRequestBody(data));
        pendingRequests.add(apiCall);
        apiCall.enqueue(callback);
    }

    public final void removeRequest(Call<?> apiCall) {
        // An empty list returns early.
        if (pendingRequests.size() <= 0)
            return;
        // Vector.remove removes the first element equal to the call and does nothing if the call
        // is absent, so removing a call twice is harmless.
        pendingRequests.remove(apiCall);
    }


    public final void refreshUserInfo(ResponseCallback<ResponseData<UserInfo>> callback) {
        // The body carries only the device map, with no credentials. Because the same wrapper is
        // used, a successful refresh overwrites the stored user and loginTime just as login does.
        Call<ResponseData<UserInfo>> apiCall = apiService.userAuth(toRequestBody(buildDeviceInfo()));
        pendingRequests.add(apiCall);
        apiCall.enqueue(wrapLoginCallback(callback));
    }


}
