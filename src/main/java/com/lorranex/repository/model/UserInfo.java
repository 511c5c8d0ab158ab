/*
 * Holds the signed-in user's profile, company and distributor ids, login times, tokens, permission
 * lists and several flags. It is Serializable, so a whole object can be written with Java
 * serialization, and every field, lists included, is part of that form. There is no logic: each
 * field has a plain getter and setter, lists are held by reference, and unset values read as null,
 * 0 or false.
 */
package com.lorranex.repository.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-null list and its elements to be Serializable as well; if a
 * Permission or CompanyConfig element is not, writing the object fails with
 * NotSerializableException.
 */
public class UserInfo implements Serializable {

    /**
     * APPCompanyCellphone and APPCompanyName keep their upper-case prefix in their accessors, such
     * as getAPPCompanyName, while AppCompanyID and AppCompanySysNo use the mixed-case form.
     */
    private String APPCompanyCellphone;
    private String APPCompanyName;
    private String AppCompanyID;
    private long AppCompanySysNo;
    private String CellPhone;
    private long DistributorSysNo;
    private String LoginName;
    /**
     * LoginTime and UILoginTime are both Strings; neither is parsed, and neither is kept in step
     * with the other.
     */
    private String LoginTime;
    /**
     * Token and LoginToken are separate fields, and setting one leaves the other unchanged.
     */
    private String Token;
    private String UILoginTime;
    private String UserFullName;
    private long UserSysNo;
    private String DistributoName;
    /**
     * PermissionList and AllPermissionList are two independent lists of the same type, and nothing
     * here fills one from the other.
     */
    private List<Permission> PermissionList;
    private List<CompanyConfig> CompanyConfigList;
    /**
     * The boolean accessors drop the Is prefix, as in isChild, isGuest, isManufactorInstall and
     * isManyMerchantor, with matching setters such as setChild and setGuest.
     */
    private boolean IsChild;
    private boolean IsManufactorInstall;
    private boolean IsManyMerchantor;
    private String LoginToken;
    private boolean IsGuest;
    private List<Permission> AllPermissionList;


    public String getAPPCompanyCellphone() {
        return APPCompanyCellphone;
    }

    public String getAPPCompanyName() {
        return APPCompanyName;
    }

    public List<Permission> getAllPermissionList() {
        return AllPermissionList;
    }

    public String getAppCompanyID() {
        return AppCompanyID;
    }

    public long getAppCompanySysNo() {
        return AppCompanySysNo;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public List<CompanyConfig> getCompanyConfigList() {
        return CompanyConfigList;
    }

    public String getDistributoName() {
        return DistributoName;
    }

    public long getDistributorSysNo() {
        return DistributorSysNo;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getLoginTime() {
        return LoginTime;
    }

    public String getLoginToken() {
        return LoginToken;
    }

    public List<Permission> getPermissionList() {
        return PermissionList;
    }

    public String getToken() {
        return Token;
    }

    public String getUILoginTime() {
        return UILoginTime;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public long getUserSysNo() {
        return UserSysNo;
    }

    public boolean isChild() {
        return IsChild;
    }

    public boolean isGuest() {
        return IsGuest;
    }

    public boolean isManufactorInstall() {
        return IsManufactorInstall;
    }

    public boolean isManyMerchantor() {
        return IsManyMerchantor;
    }

    public void setAPPCompanyCellphone(String APPCompanyCellphone) {
        this.APPCompanyCellphone = APPCompanyCellphone;
    }

    public void setAPPCompanyName(String APPCompanyName) {
        this.APPCompanyName = APPCompanyName;
    }

    public void setAllPermissionList(List<Permission> allPermissionList) {
        AllPermissionList = allPermissionList;
    }

    public void setAppCompanyID(String appCompanyID) {
        AppCompanyID = appCompanyID;
    }

    public void setAppCompanySysNo(long appCompanySysNo) {
        AppCompanySysNo = appCompanySysNo;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public void setChild(boolean child) {
        IsChild = child;
    }

    public void setCompanyConfigList(List<CompanyConfig> companyConfigList) {
        CompanyConfigList = companyConfigList;
    }

    public void setDistributoName(String distributoName) {
        DistributoName = distributoName;
    }

    public void setDistributorSysNo(long distributorSysNo) {
        DistributorSysNo = distributorSysNo;
    }

    public void setGuest(boolean guest) {
        IsGuest = guest;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setLoginTime(String loginTime) {
        LoginTime = loginTime;
    }

    public void setLoginToken(String loginToken) {
        LoginToken = loginToken;
    }

    public void setManufactorInstall(boolean manufactorInstall) {
        IsManufactorInstall = manufactorInstall;
    }

    public void setManyMerchantor(boolean manyMerchantor) {
        IsManyMerchantor = manyMerchantor;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes made through either
     * reference are seen by both.
     */
    public void setPermissionList(List<Permission> permissionList) {
        PermissionList = permissionList;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUILoginTime(String UILoginTime) {
        this.UILoginTime = UILoginTime;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }

    public void setUserSysNo(long userSysNo) {
        UserSysNo = userSysNo;
    }
}
