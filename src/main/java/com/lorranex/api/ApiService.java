/*
 * Declares the server endpoints as a Retrofit interface: each method only describes a request, and
 * the Call it returns does nothing until the caller executes or enqueues it. GET methods carry
 * their arguments as query parameters named by @Query, while POST methods carry a RequestBody that
 * the caller builds beforehand. Paths are relative and are resolved against the base URL of the
 * Retrofit instance that creates this interface. Most replies are wrapped in ResponseData, which
 * ResponseCallback checks for the re-login case. getMenuList, getUsersPermission,
 * getDistributorAllUser, getDictionaryData and getDataDownAppAllInfo return their model unwrapped,
 * so they skip that check.
 */
package com.lorranex.api;

import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.CompanyIsOpenOrder;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.FeedBackMessage;
import com.lorranex.repository.model.KeyValue;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.MessageData;
import com.lorranex.repository.model.MessageDetail;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.repository.model.PermissionState;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Series;
import com.lorranex.repository.model.ShopCount;
import com.lorranex.repository.model.ShoppingGuide;
import com.lorranex.repository.model.Staff;
import com.lorranex.repository.model.UpdateInfo;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.repository.model.UserPermission;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
  /**
   * The menu list comes back without the ResponseData wrapper, so no success flag or message
   * reaches the caller and the re-login check in ResponseCallback does not apply to it.
   */
  @GET("Common/GetMenuList") Call<List<Menu>> getMenuList();

  /**
   * Paged call: pageIndex selects the page and pageSize its length, and the reply wraps the
   * MessageDetail entries of that page in MessageData.
   */
  @GET("Message/GetPushedMessage") Call<ResponseData<MessageData<MessageDetail>>> getPushedMessage(
      @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

  /**
   * Query names are sent exactly as written, so the capitalised Name, StartTime and EndTime keys
   * must keep their case. The times are plain strings, so the caller fixes their format.
   */
  @GET("Order/LoadOrderCustomerList") Call<ResponseData<List<Customer>>> loadOrderCustomerList(
      @Query("type") int type, @Query("userSysNo") long userSysNo, @Query("distributorSysNo") long distributorSysNo,
      @Query("Name") String name, @Query("StartTime") String startTime, @Query("EndTime") String endTime,
      @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

  /**
   * Takes the same type, time-range and paging parameters as loadOrderCustomerList but filters by
   * user only, and yields one OrderInfo rather than a list.
   */
  @GET("Order/GetUserOrderList") Call<ResponseData<OrderInfo>> getUserOrderList(
      @Query("type") int type, @Query("userSysNo") long userSysNo, @Query("StartTime") String startTime,
      @Query("EndTime") String endTime, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

  @GET("Message/MessageView") Call<ResponseData<MessageDetail>> getMessageView(
      @Query("messageSysNo") long messageSysNo);

  /**
   * Changes a record even though it is a GET: sysNo picks the record and commonStatus is sent as
   * the CommonStatus query value.
   */
  @GET("MyProfile/UpdateCompanyUserStatus") Call<ResponseData<String>> updateCompanyUserStatus(
      @Query("sysNo") long sysNo, @Query("CommonStatus") int commonStatus);

  @GET("Order/GetNumberByProductSysNo") Call<ResponseData<ShopCount>> getNumberByProductSysNo(
      @Query("productSysNo") long productSysNo, @Query("userSysNo") long userSysNo);

  /**
   * Every body-taking method receives a single RequestBody. Most also declare the JSON Content-type
   * string, but getDistributorSeries, updateUserInfo and addCompanyUserNew declare none.
   */
  @POST("login/GetFacturersByLogin") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<List<CompanyBaseInfo>>> getFacturersByLogin(@Body RequestBody jsonObject);

  @GET("login/IsExistByLoginName") Call<ResponseData<String>> isExistByLoginName(
      @Query("LoginName") String loginName);

  @GET("MyProfile/LoadUserNew") Call<ResponseData<List<Staff>>> loadUserNew(
      @Query("userFullName") String userFullName, @Query("CommonStatus") int commonStatus,
      @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

  @GET("MyProfile/UpdateUserPassword") Call<ResponseData<String>> updateUserPassword(
      @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

  /**
   * Retrofit turns the boolean into the text true or false, so getUpdate(v, p, false) sends
   * isGeneral=false alongside version and platform.
   */
  @GET("Common/Getupdate") Call<ResponseData<UpdateInfo>> getUpdate(@Query("version") String versionName,
      @Query("platform") String platform, @Query("isGeneral") boolean isGeneral);

  /**
   * findPwd is sent under the lower-case key findpwd as true or false, next to the phone number in
   * userphone.
   */
  @GET("login/getCapcha") Call<ResponseData<String>> getCaptcha(@Query("userphone") String userphone,
      @Query("findpwd") boolean findPwd);

  @GET("login/GetFacturers") Call<ResponseData<List<CompanyBaseInfo>>> getFacturers();

  @GET("MyProfile/QueryFeedback") Call<ResponseData<MessageData<FeedBackMessage>>> queryFeedback(
      @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

  @GET("MyProfile/ResetPassword") Call<ResponseData<String>> resetPassword(@Query("sysNo") long sysNo);

  /**
   * Unlike the other JSON POST methods, this one replies with a bare list, so callers get no
   * success flag or message with the permissions.
   */
  @POST("MyProfile/GetUsersPermission") @Headers("Content-type:application/json;charset=UTF-8")
  Call<List<PermissionState>> getUsersPermission(@Body RequestBody object);

  @GET("MyProfile/InsertFeedback") Call<ResponseData<String>> insertFeedback(
      @Query("description") String description);

  @GET("MyProfile/GetCompanyUser") Call<ResponseData<UserPermission>> getCompanyUser();

  @GET("MyProfile/InsertCompanyUser") Call<ResponseData<String>> insertCompanyUser(
      @Query("userSysNo") long userSysNo);

  @POST("MyProfile/UpdateDistributorUserPermission") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<String>> updateDistributorUserPermission(@Body RequestBody object);

  /**
   * The single Machines string is the only input, and the status comes back as an Integer inside
   * ResponseData.
   */
  @GET("MyProfile/GetUserStatusByUserSysNo") Call<ResponseData<Integer>> getUserStatusByUserSysNo(
      @Query("Machines") String machines);

  /**
   * Takes no parameters and returns a bare list of Staff, outside the ResponseData wrapper.
   */
  @GET("MyProfile/GetDistributorAllUser") Call<List<Staff>> getDistributorAllUser();

  @GET("Order/GetUserListByDistributorSysNo") Call<ResponseData<List<ShoppingGuide>>> getUserListByDistributorSysNo(
      @Query("distributorSysNo") long distributorSysNo);

  @POST("login/Register") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<String>> register(@Body RequestBody requestBody);

  @GET("Message/QueryUnViewdMessageCount") Call<ResponseData<Integer>> queryUnViewedMessageCount();

  @GET("Order/DeleteOrderInfoBySysNo") Call<ResponseData<String>> deleteOrderInfoBySysNo(
      @Query("sysNo") long sysNo);

  @POST("Login/IOSLogin") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<UserInfo>> iosLogin(@Body RequestBody object);

  /**
   * Dictionary entries come back as a bare KeyValue list, with no ResponseData envelope around
   * them.
   */
  @GET("DataDownload/GetDictionaryData") Call<List<KeyValue>> getDictionaryData();

  @GET("Order/DeleteOrderCustomerBySysNo") Call<ResponseData<String>> deleteOrderCustomerBySysNo(
      @Query("userSysNo") long userSysNo);

  @POST("login/UserAuth") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<UserInfo>> userAuth(@Body RequestBody requestBody);

  /**
   * Declares neither a body parameter nor a Content-type header, and the path is requested with
   * the GitDistributorSeries spelling exactly as written.
   */
  @POST("Product/GitDistributorSeries")
  Call<ResponseData<List<Series>>> getDistributorSeries();

  @GET("Order/CreateOrderQrCode")
  Call<ResponseData<String>> createOrderQrCode(@Query("orderSysNo") long orderSysNo);

  /**
   * Returns AppAllInfo directly rather than inside ResponseData, so a failure envelope would not
   * match this return type.
   */
  @POST("DataDownLoad/GetDataDownAppAllInfo") @Headers("Content-type:application/json;charset=UTF-8")
  Call<AppAllInfo> getDataDownAppAllInfo(@Body RequestBody object);

  @GET("Order/GetCompanyIsOpenOrder")
  Call<ResponseData<CompanyIsOpenOrder>> getCompanyIsOpenOrder();

  @POST("Product/InsertDistributorProductMultiple") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<String>> insertDistributorProductMultiple(@Body RequestBody object);

  @POST("Product/DistributorUpdateProductSaleInfo") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<String>> distributorUpdateProductSaleInfo(@Body RequestBody object);

  @POST("MyProfile/UpdateUserInfo")
  Call<ResponseData<String>> updateUserInfo(@Body RequestBody object);

  /**
   * Like updateUserInfo, this relies on the caller's RequestBody to carry the content type.
   */
  @POST("MyProfile/AddCompanyUserNew")
  Call<ResponseData<String>> addCompanyUserNew(@Body RequestBody object);

  @POST("Order/AddOrderCustomer") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<String>> addOrderCustomer(@Body RequestBody object);

  /**
   * The ResponseData here carries a Long instead of the String that most write calls return.
   */
  @POST("Order/AddIntentionOrder") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<Long>> addIntentionOrder(@Body RequestBody object);

  /**
   * Also yields a Long inside ResponseData, the same payload type as addIntentionOrder.
   */
  @POST("Order/UpdateOrderBySysNo") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<Long>> updateOrderBySysNo(@Body RequestBody object);

  @POST("Order/SaveOrderByUserSysNo") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<String>> saveOrderByUserSysNo(@Body RequestBody object);

  @POST("Order/UpdateActualPriceBySysNo") @Headers("Content-type:application/json;charset=UTF-8")
  Call<ResponseData<String>> updateActualPriceBySysNo(@Body RequestBody object);
}
