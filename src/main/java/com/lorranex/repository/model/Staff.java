/*
 * Holds one staff record as a flat set of private fields, each read and written only through its
 * own getter and setter, with no checks, conversions or derived values. Nothing ties fields
 * together, so the caller must set each related pair: changing CommonStatus leaves CommonStatusStr
 * as it was, and the same holds for InDate and InDateStr and for EditDate and EditDateStr. Until a
 * setter runs, numeric ids read as 0, flags as false and text fields as null.
 */
package com.lorranex.repository.model;

public class Staff {

    /**
     * SysNo is a long, so a record whose id was never set reports 0, not null, and a caller cannot
     * tell that apart from an id that is actually 0.
     */
    private long SysNo;
    private String LoginName;
    private String UserFullName;
    private String CellPhone;
    private String Address;
    /**
     * CommonStatusStr is not computed from CommonStatus, so a caller that changes one must set the
     * other to keep them in step.
     */
    private int CommonStatus;
    private String CommonStatusStr;
    private int CompanyStatus;
    private long InUserSysNo;
    /**
     * The three boolean fields carry an Is prefix that their accessors drop: isSelected and
     * setSelected here, isChild and setChild, isManufactorInstall and setManufactorInstall.
     */
    private boolean IsSelected;
    private String InUserName;
    /**
     * InDate and EditDate are held as plain Strings beside their Str counterparts, and nothing
     * parses them, so any text passed in is kept exactly as given.
     */
    private String InDate;
    private String InDateStr;
    private long EditUserSysNo;
    private String EditUserName;
    private String EditDate;
    private String EditDateStr;
    private long CompanySysNo;
    private boolean IsManufactorInstall;
    private boolean IsChild;

    /**
     * AreaSysNo, MerchantSysNo and DistributorSysNo are Strings, unlike the long ids above, so
     * they can be null or non-numeric and compare as text rather than as numbers.
     */
    private String AreaSysNo;
    private String ProvinceName;
    private String CityName;
    private String DistrictName;
    private String Phone;
    private String CompanyName;
    private String CompanyType;
    private String MerchantSysNo;
    private String DistributorSysNo;
    /**
     * DistributorStatus is a String while CompanyStatus is an int, and the two are never compared
     * or converted here.
     */
    private String DistributorStatus;
    /**
     * StoreSysNo and UserSysNo are longs that read as 0 when no setter has run.
     */
    private long StoreSysNo;
    private long UserSysNo;


    public String getAddress() {
        return Address;
    }

    public String getAreaSysNo() {
        return AreaSysNo;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public String getCityName() {
        return CityName;
    }

    public int getCommonStatus() {
        return CommonStatus;
    }

    public String getCommonStatusStr() {
        return CommonStatusStr;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public int getCompanyStatus() {
        return CompanyStatus;
    }

    public long getCompanySysNo() {
        return CompanySysNo;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public String getDistributorStatus() {
        return DistributorStatus;
    }

    public String getDistributorSysNo() {
        return DistributorSysNo;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getEditDate() {
        return EditDate;
    }

    public String getEditDateStr() {
        return EditDateStr;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public long getEditUserSysNo() {
        return EditUserSysNo;
    }

    public String getInDate() {
        return InDate;
    }

    public String getInDateStr() {
        return InDateStr;
    }

    public String getInUserName() {
        return InUserName;
    }

    public long getInUserSysNo() {
        return InUserSysNo;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getMerchantSysNo() {
        return MerchantSysNo;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public long getStoreSysNo() {
        return StoreSysNo;
    }

    public long getSysNo() {
        return SysNo;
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

    public boolean isManufactorInstall() {
        return IsManufactorInstall;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAreaSysNo(String areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public void setChild(boolean child) {
        IsChild = child;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setCommonStatus(int commonStatus) {
        CommonStatus = commonStatus;
    }

    public void setCommonStatusStr(String commonStatusStr) {
        CommonStatusStr = commonStatusStr;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCompanyStatus(int companyStatus) {
        CompanyStatus = companyStatus;
    }

    public void setCompanySysNo(long companySysNo) {
        CompanySysNo = companySysNo;
    }

    public void setCompanyType(String companyType) {
        CompanyType = companyType;
    }

    public void setDistributorStatus(String distributorStatus) {
        DistributorStatus = distributorStatus;
    }

    public void setDistributorSysNo(String distributorSysNo) {
        DistributorSysNo = distributorSysNo;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public void setEditDateStr(String editDateStr) {
        EditDateStr = editDateStr;
    }

    public void setEditUserName(String editUserName) {
        EditUserName = editUserName;
    }

    public void setEditUserSysNo(long editUserSysNo) {
        EditUserSysNo = editUserSysNo;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public void setInDateStr(String inDateStr) {
        InDateStr = inDateStr;
    }

    public void setInUserName(String inUserName) {
        InUserName = inUserName;
    }

    public void setInUserSysNo(long inUserSysNo) {
        InUserSysNo = inUserSysNo;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setManufactorInstall(boolean manufactorInstall) {
        IsManufactorInstall = manufactorInstall;
    }

    public void setMerchantSysNo(String merchantSysNo) {
        MerchantSysNo = merchantSysNo;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public void setStoreSysNo(long storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    /**
     * Accepts any long, including 0 and negative values, because no range check is made.
     */
    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }

    public void setUserSysNo(long userSysNo) {
        UserSysNo = userSysNo;
    }
}
