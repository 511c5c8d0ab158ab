/*
 * Holds one staff user account as plain fields, each with a getter and a setter and no logic
 * between them. Gender and GenderStr, like CommonStatus and CommonStatusStr, are stored apart, so
 * setting the int never updates its text form. Ids that were never set read as 0 and text fields
 * as null.
 */
package com.lorranex.repository.model;

public class StaffUser {

    private String Address;
    private String CellPhone;
    /**
     * CommonStatusStr is never derived from CommonStatus in this class, so a caller that changes
     * one must set the other itself.
     */
    private int CommonStatus;
    private String CommonStatusStr;
    private long CompanySysNo;
    /**
     * Gender is an int with no range check: any value is stored, and GenderStr must be set
     * separately to match it.
     */
    private int Gender;
    private String GenderStr;
    private String InUserName;
    private long InUserSysNo;
    private String LoginName;
    private String LoginPassword;
    private long SysNo;
    /**
     * Token is stored and returned as given, and nothing here sets it from LoginName or
     * LoginPassword.
     */
    private String Token;
    private String UserFullName;

    public String getAddress() {
        return Address;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public int getCommonStatus() {
        return CommonStatus;
    }

    public String getCommonStatusStr() {
        return CommonStatusStr;
    }

    public long getCompanySysNo() {
        return CompanySysNo;
    }

    public int getGender() {
        return Gender;
    }

    public String getGenderStr() {
        return GenderStr;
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

    public String getLoginPassword() {
        return LoginPassword;
    }

    public long getSysNo() {
        return SysNo;
    }

    public String getToken() {
        return Token;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public void setCommonStatus(int commonStatus) {
        CommonStatus = commonStatus;
    }

    public void setCommonStatusStr(String commonStatusStr) {
        CommonStatusStr = commonStatusStr;
    }

    public void setCompanySysNo(long companySysNo) {
        CompanySysNo = companySysNo;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setGenderStr(String genderStr) {
        GenderStr = genderStr;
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

    public void setLoginPassword(String loginPassword) {
        LoginPassword = loginPassword;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }
}
