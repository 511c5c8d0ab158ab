/*
 * Holds one permission record as plain fields behind getters and setters, with no logic of its
 * own. Nothing is checked, parsed or derived, so each getter returns exactly what the last setter
 * stored. A field that was never set reads as null for the String fields and 0 for the int fields.
 * It implements Serializable but not Parcelable, so Java serialization is its only built-in way to
 * be passed on.
 */
package com.lorranex.repository.model;

import java.io.Serializable;

public class Permission implements Serializable {
    private String ApplicationID;
    /**
     * The int status and its String form in CommonStatusStr are set separately, and nothing here
     * keeps them in agreement, so a caller that changes one must also change the other.
     */
    private int CommonStatus;
    private String CommonStatusStr;
    /**
     * Dates are kept as Strings, each in a raw and a Str variant; nothing here parses, formats or
     * compares them, so their format is whatever the caller stored.
     */
    private String EditDate;
    private String EditDateStr;
    private String EditUserName;
    /**
     * The user SysNo fields are Strings, while FunctionSysNo, MenuSysNo and SysNo are ints, so a
     * value copied between them needs an explicit conversion.
     */
    private String EditUserSysNo;
    private String FunctionSysCode;
    private int FunctionSysNo;
    private String InDate;
    private String InDateStr;
    private String InUserName;
    private String InUserSysNo;
    private String Memo;
    private String MenuSysCode;
    private int MenuSysNo;
    private String PermissionKey;
    private String PermissionName;
    private int SysNo;

    public String getApplicationID() {
        return ApplicationID;
    }

    public int getCommonStatus() {
        return CommonStatus;
    }

    public String getCommonStatusStr() {
        return CommonStatusStr;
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

    public String getEditUserSysNo() {
        return EditUserSysNo;
    }

    public String getFunctionSysCode() {
        return FunctionSysCode;
    }

    public int getFunctionSysNo() {
        return FunctionSysNo;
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

    public String getInUserSysNo() {
        return InUserSysNo;
    }

    public String getMemo() {
        return Memo;
    }

    public String getMenuSysCode() {
        return MenuSysCode;
    }

    public int getMenuSysNo() {
        return MenuSysNo;
    }

    public String getPermissionKey() {
        return PermissionKey;
    }

    public String getPermissionName() {
        return PermissionName;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setApplicationID(String ApplicationID) {
        // The parameter has the same name as the field, so the this. qualifier is what makes the
        // assignment reach the field. Without it the parameter would be assigned to itself and the
        // field would stay unchanged.
        this.ApplicationID = ApplicationID;
    }

    public void setCommonStatus(int CommonStatus) {
        this.CommonStatus = CommonStatus;
    }

    public void setCommonStatusStr(String CommonStatusStr) {
        this.CommonStatusStr = CommonStatusStr;
    }

    public void setEditDate(String EditDate) {
        this.EditDate = EditDate;
    }

    public void setEditDateStr(String EditDateStr) {
        this.EditDateStr = EditDateStr;
    }

    public void setEditUserName(String EditUserName) {
        this.EditUserName = EditUserName;
    }

    public void setEditUserSysNo(String EditUserSysNo) {
        this.EditUserSysNo = EditUserSysNo;
    }

    public void setFunctionSysCode(String FunctionSysCode) {
        this.FunctionSysCode = FunctionSysCode;
    }

    public void setFunctionSysNo(int FunctionSysNo) {
        this.FunctionSysNo = FunctionSysNo;
    }

    public void setInDate(String InDate) {
        this.InDate = InDate;
    }

    public void setInDateStr(String InDateStr) {
        this.InDateStr = InDateStr;
    }

    public void setInUserName(String InUserName) {
        this.InUserName = InUserName;
    }

    public void setInUserSysNo(String InUserSysNo) {
        this.InUserSysNo = InUserSysNo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setMenuSysCode(String MenuSysCode) {
        this.MenuSysCode = MenuSysCode;
    }

    public void setMenuSysNo(int MenuSysNo) {
        this.MenuSysNo = MenuSysNo;
    }

    public void setPermissionKey(String PermissionKey) {
        this.PermissionKey = PermissionKey;
    }

    public void setPermissionName(String PermissionName) {
        this.PermissionName = PermissionName;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }
}
