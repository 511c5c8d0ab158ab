package com.lorranex.api;

import com.lorranex.cf.aa;
import com.lorranex.cr.b;
import com.lorranex.cu.a;
import com.lorranex.cu.f;
import com.lorranex.cu.k;
import com.lorranex.cu.o;
import com.lorranex.cu.t;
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

/**
 * Most endpoints wrap their body in ResponseData. getMenuList, getUsersPermission,
 * getDistributorAllUser, getDictionaryData and getDataDownAppAllInfo return the bare type instead,
 * so checks that look for ResponseData skip their results.
 */
public interface ApiService {
  @f(a = "Common/GetMenuList") b<List<Menu>> getMenuList();

  @f(a = "Message/GetPushedMessage") b<ResponseData<MessageData<MessageDetail>>> getPushedMessage(
      @t(a = "pageIndex") int pageIndex, @t(a = "pageSize") int pageSize);

  /**
   * "Name", "StartTime" and "EndTime" start with capitals, while "type", "pageIndex" and
   * "pageSize" do not; keep each string's case as given.
   */
  @f(a = "Order/LoadOrderCustomerList") b<ResponseData<List<Customer>>> loadOrderCustomerList(
      @t(a = "type") int type, @t(a = "userSysNo") long userSysNo, @t(a = "distributorSysNo") long distributorSysNo,
      @t(a = "Name") String Name, @t(a = "StartTime") String StartTime, @t(a = "EndTime") String EndTime,
      @t(a = "pageIndex") int pageIndex, @t(a = "pageSize") int pageSize);

  @f(a = "Order/GetUserOrderList") b<ResponseData<OrderInfo>> getUserOrderList(
      @t(a = "type") int type, @t(a = "userSysNo") long userSysNo, @t(a = "StartTime") String StartTime,
      @t(a = "EndTime") String EndTime, @t(a = "pageIndex") int pageIndex, @t(a = "pageSize") int pageSize);

  @f(a = "Message/MessageView") b<ResponseData<MessageDetail>> getMessageView(
      @t(a = "messageSysNo") long messageSysNo);

  @f(a = "MyProfile/UpdateCompanyUserStatus") b<ResponseData<String>> updateCompanyUserStatus(
      @t(a = "sysNo") long sysNo, @t(a = "CommonStatus") int commonStatus);

  @f(a = "Order/GetNumberByProductSysNo") b<ResponseData<ShopCount>> getNumberByProductSysNo(
      @t(a = "productSysNo") long productSysNo, @t(a = "userSysNo") long userSysNo);

  /**
   * Every body-taking method receives a single aa object. Most also declare the JSON Content-type
   * string, but getDistributorSeries, updateUserInfo and addCompanyUserNew declare none.
   */
  @o(a = "login/GetFacturersByLogin") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<List<CompanyBaseInfo>>> getFacturersByLogin(@a aa jsonObject);

  @f(a = "login/IsExistByLoginName") b<ResponseData<String>> isExistByLoginName(
      @t(a = "LoginName") String LoginName);

  @f(a = "MyProfile/LoadUserNew") b<ResponseData<List<Staff>>> loadUserNew(
      @t(a = "userFullName") String userFullName, @t(a = "CommonStatus") int commonStatus,
      @t(a = "pageIndex") int pageIndex, @t(a = "pageSize") int pageSize);

  @f(a = "MyProfile/UpdateUserPassword") b<ResponseData<String>> updateUserPassword(
      @t(a = "oldPassword") String oldPassword, @t(a = "newPassword") String newPassword);

  /**
   * The Java name versionName is paired with the string "version"; the two do not have to match.
   */
  @f(a = "Common/Getupdate") b<ResponseData<UpdateInfo>> getUpdate(@t(a = "version") String versionName,
      @t(a = "platform") String platform, @t(a = "isGeneral") boolean isGeneral);

  @f(a = "login/getCapcha") b<ResponseData<String>> getCaptcha(@t(a = "userphone") String userphone,
      @t(a = "findpwd") boolean findPwd);

  @f(a = "login/GetFacturers") b<ResponseData<List<CompanyBaseInfo>>> getFacturers();

  @f(a = "MyProfile/QueryFeedback") b<ResponseData<MessageData<FeedBackMessage>>> queryFeedback(
      @t(a = "pageIndex") int pageIndex, @t(a = "pageSize") int pageSize);

  @f(a = "MyProfile/ResetPassword") b<ResponseData<String>> resetPassword(@t(a = "sysNo") long sysNo);

  @o(a = "MyProfile/GetUsersPermission") @k(a = "Content-type:application/json;charset=UTF-8")
  b<List<PermissionState>> getUsersPermission(@a aa object);

  @f(a = "MyProfile/InsertFeedback") b<ResponseData<String>> insertFeedback(
      @t(a = "description") String description);

  @f(a = "MyProfile/GetCompanyUser") b<ResponseData<UserPermission>> getCompanyUser();

  @f(a = "MyProfile/InsertCompanyUser") b<ResponseData<String>> insertCompanyUser(
      @t(a = "userSysNo") long userSysNo);

  @o(a = "MyProfile/UpdateDistributorUserPermission") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<String>> updateDistributorUserPermission(@a aa object);

  /**
   * The method name mentions a user sys no, yet the only value passed is the "Machines" string.
   */
  @f(a = "MyProfile/GetUserStatusByUserSysNo") b<ResponseData<Integer>> getUserStatusByUserSysNo(
      @t(a = "Machines") String Machines);

  @f(a = "MyProfile/GetDistributorAllUser") b<List<Staff>> getDistributorAllUser();

  @f(a = "Order/GetUserListByDistributorSysNo") b<ResponseData<List<ShoppingGuide>>> getUserListByDistributorSysNo(
      @t(a = "distributorSysNo") long distributorSysNo);

  @o(a = "login/Register") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<String>> register(@a aa requestBody);

  @f(a = "Message/QueryUnViewdMessageCount") b<ResponseData<Integer>> queryUnViewedMessageCount();

  @f(a = "Order/DeleteOrderInfoBySysNo") b<ResponseData<String>> deleteOrderInfoBySysNo(
      @t(a = "sysNo") long sysNo);

  /**
   * Path segments differ in case across methods ("Login/" here, "login/" elsewhere;
   * "DataDownLoad/" and "DataDownload/"), so copy each path with its exact spelling.
   */
  @o(a = "Login/IOSLogin") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<UserInfo>> iosLogin(@a aa object);

  @f(a = "DataDownload/GetDictionaryData") b<List<KeyValue>> getDictionaryData();

  /**
   * The method name refers to an order customer, but its single argument is labelled "userSysNo".
   */
  @f(a = "Order/DeleteOrderCustomerBySysNo") b<ResponseData<String>> deleteOrderCustomerBySysNo(
      @t(a = "userSysNo") long userSysNo);

  @o(a = "login/UserAuth") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<UserInfo>> userAuth(@a aa requestBody);

  @o(a = "Product/GitDistributorSeries")
  b<ResponseData<List<Series>>> getDistributorSeries();

  @f(a = "Order/CreateOrderQrCode")
  b<ResponseData<String>> createOrderQrCode(@t(a = "orderSysNo") long orderSysNo);

  @o(a = "DataDownLoad/GetDataDownAppAllInfo") @k(a = "Content-type:application/json;charset=UTF-8")
  b<AppAllInfo> getDataDownAppAllInfo(@a aa object);

  @f(a = "Order/GetCompanyIsOpenOrder")
  b<ResponseData<CompanyIsOpenOrder>> getCompanyIsOpenOrder();

  @o(a = "Product/InsertDistributorProductMultiple") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<String>> insertDistributorProductMultiple(@a aa object);

  @o(a = "Product/DistributorUpdateProductSaleInfo") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<String>> distributorUpdateProductSaleInfo(@a aa object);

  @o(a = "MyProfile/UpdateUserInfo")
  b<ResponseData<String>> updateUserInfo(@a aa object);

  @o(a = "MyProfile/AddCompanyUserNew")
  b<ResponseData<String>> addCompanyUserNew(@a aa object);

  @o(a = "Order/AddOrderCustomer") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<String>> addOrderCustomer(@a aa object);

  /**
   * This method and updateOrderBySysNo carry a Long in ResponseData; the other order writes carry
   * a String.
   */
  @o(a = "Order/AddIntentionOrder") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<Long>> addIntentionOrder(@a aa object);

  @o(a = "Order/UpdateOrderBySysNo") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<Long>> updateOrderBySysNo(@a aa object);

  @o(a = "Order/SaveOrderByUserSysNo") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<String>> saveOrderByUserSysNo(@a aa object);

  @o(a = "Order/UpdateActualPriceBySysNo") @k(a = "Content-type:application/json;charset=UTF-8")
  b<ResponseData<String>> updateActualPriceBySysNo(@a aa object);
}
