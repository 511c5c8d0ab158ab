/*
 * Plain data holder for one shopping guide user account. It holds login name and password, full
 * name and phone, user and store status, login and activity fields, and the ids and names that
 * link the user to a company, merchant, distributor and store. The getters and setters only store
 * and return values, with no checks.
 */
package com.lorranex.repository.model;

public class ShoppingGuide {


    /**
     * UserSysNo :
     * LoginName :
     * LoginPassword :
     * UserFullName :
     * UserStatus :
     * CompanyUserSysNo :
     * MerchantSysNo :
     * CellPhone :
     * UserStatusStr :
     * Machines :
     * LastDays :
     * TotalAccount :
     * IsChild :
     * DistributorBriefName :
     * DistributorSysNo :
     * DistributorName :
     * StoreSysNo :
     * DistributorStatus :
     * DistributorStatusStr :
     * LastLoginTime :
     * LastLoginTimeStr :
     */

    private long UserSysNo;

    /**
     * Id fields are longs; the sample above lists each key with no value.
     */
    private long MerchantSysNo;
    /**
     * Numeric status kept as an int beside its display string UserStatusStr; the two are set
     * separately, and the class never keeps them in step.
     */
    private int UserStatus;//用户状态
    private long CompanyUserSysNo;
    private long StoreSysNo;
    /**
     * Same pairing as UserStatus: an int status next to DistributorStatusStr, each set on its own.
     */
    private int DistributorStatus;//店铺状态

    /**
     * Text fields; LastDays and Machines are strings as well, so any numeric use of them needs
     * parsing.
     */
    private String LoginName;
    private String LoginPassword;
    private String UserFullName;
    private String CellPhone;
    private String UserStatusStr;
    private String Machines;
    private String LastDays;
    private String DistributorBriefName;
    private long DistributorSysNo;
    private String DistributorName;
    private String DistributorStatusStr;
    /**
     * LastLoginTime and LastLoginTimeStr are two separate strings, and neither one is derived from
     * the other.
     */
    private String LastLoginTime;
    private String LastLoginTimeStr;

    private int TotalAccount;
    /**
     * A boolean whose accessors drop the Is prefix, so they are named isChild and setChild.
     */
    private boolean IsChild;

    /**
     * Accessors are in alphabetical order rather than field order.
     */
    public String getCellPhone() {
        return CellPhone;
    }

    public long getCompanyUserSysNo() {
        return CompanyUserSysNo;
    }

    public String getDistributorBriefName() {
        return DistributorBriefName;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public int getDistributorStatus() {
        return DistributorStatus;
    }

    public String getDistributorStatusStr() {
        return DistributorStatusStr;
    }

    public long getDistributorSysNo() {
        return DistributorSysNo;
    }

    public String getLastDays() {
        return LastDays;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public String getLastLoginTimeStr() {
        return LastLoginTimeStr;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getLoginPassword() {
        return LoginPassword;
    }

    public String getMachines() {
        return Machines;
    }

    public long getMerchantSysNo() {
        return MerchantSysNo;
    }

    public long getStoreSysNo() {
        return StoreSysNo;
    }

    public int getTotalAccount() {
        return TotalAccount;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public long getUserSysNo() {
        return UserSysNo;
    }

    public boolean isChild() {
        return IsChild;
    }

    /**
     * Setter parameters share the field names, so this. is needed to assign the field rather than
     * the parameter itself.
     */
    public void setCellPhone(String CellPhone) {
        this.CellPhone = CellPhone;
    }

    /**
     * Here the parameter is named Child, so the plain assignment reaches IsChild without this.
     */
    public void setChild(boolean Child) {
        IsChild = Child;
    }

    public void setCompanyUserSysNo(long CompanyUserSysNo) {
        this.CompanyUserSysNo = CompanyUserSysNo;
    }

    public void setDistributorBriefName(String DistributorBriefName) {
        this.DistributorBriefName = DistributorBriefName;
    }

    public void setDistributorName(String DistributorName) {
        this.DistributorName = DistributorName;
    }

    public void setDistributorStatus(int DistributorStatus) {
        this.DistributorStatus = DistributorStatus;
    }

    public void setDistributorStatusStr(String DistributorStatusStr) {
        this.DistributorStatusStr = DistributorStatusStr;
    }

    public void setDistributorSysNo(long DistributorSysNo) {
        this.DistributorSysNo = DistributorSysNo;
    }

    public void setLastDays(String LastDays) {
        this.LastDays = LastDays;
    }

    public void setLastLoginTime(String LastLoginTime) {
        this.LastLoginTime = LastLoginTime;
    }

    public void setLastLoginTimeStr(String LastLoginTimeStr) {
        this.LastLoginTimeStr = LastLoginTimeStr;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public void setLoginPassword(String LoginPassword) {
        this.LoginPassword = LoginPassword;
    }

    public void setMachines(String Machines) {
        this.Machines = Machines;
    }

    public void setMerchantSysNo(long MerchantSysNo) {
        this.MerchantSysNo = MerchantSysNo;
    }

    public void setStoreSysNo(long StoreSysNo) {
        this.StoreSysNo = StoreSysNo;
    }

    public void setTotalAccount(int TotalAccount) {
        this.TotalAccount = TotalAccount;
    }

    public void setUserFullName(String UserFullName) {
        this.UserFullName = UserFullName;
    }

    public void setUserStatus(int UserStatus) {
        this.UserStatus = UserStatus;
    }

    public void setUserStatusStr(String UserStatusStr) {
        this.UserStatusStr = UserStatusStr;
    }

    public void setUserSysNo(long UserSysNo) {
        this.UserSysNo = UserSysNo;
    }
}
