/*
 * Carries one customer record: numeric ids, contact details, remarks and paired date fields, each
 * reached through a plain getter and setter with no checks or conversions. It implements
 * Serializable, so instances can be written with Java object serialization. toString renders every
 * field for display or logging. Each date value and its Str form are separate fields, and nothing
 * here derives one from the other.
 */
package com.lorranex.repository.model;

import java.io.Serializable;

public class Customer implements Serializable {

    /**
     * The three ids are primitive longs, so an unset id reads 0, not null.
     */
    private long SysNo;
    private long InUserSysNo;
    private long EditUserSysNo;
    private String Name;
    private String Phone;
    private String Address;
    /**
     * IsSuanceDate and IsSuanceDateStr, like the InStall, In and Edit date pairs, are set
     * independently. Changing the raw date leaves its Str twin unchanged.
     */
    private String IsSuanceDate;
    private String IsSuanceDateStr;
    private String InStallDate;
    private String InStallDateStr;
    private String Remarks;
    /**
     * Unlike the long ids above, CompanySysNo is kept as a String, so comparing it with a numeric
     * id takes a conversion by the caller.
     */
    private String CompanySysNo;
    /**
     * InDateStrs is its own field, distinct from InDateStr further down, and each has its own
     * getter and setter.
     */
    private String InDateStrs;
    private String InUserName;
    private String InDate;
    private String InDateStr;
    private String EditUserName;
    private String EditDate;
    private String EditDateStr;

    public long getSysNo() {
        return SysNo;
    }

    public void setSysNo(long SysNo) {
        this.SysNo = SysNo;
    }

    public long getInUserSysNo() {
        return InUserSysNo;
    }

    public void setInUserSysNo(long InUserSysNo) {
        this.InUserSysNo = InUserSysNo;
    }

    public long getEditUserSysNo() {
        return EditUserSysNo;
    }

    public void setEditUserSysNo(long EditUserSysNo) {
        this.EditUserSysNo = EditUserSysNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getIsSuanceDate() {
        return IsSuanceDate;
    }

    public void setIsSuanceDate(String IsSuanceDate) {
        this.IsSuanceDate = IsSuanceDate;
    }

    public String getIsSuanceDateStr() {
        return IsSuanceDateStr;
    }

    public void setIsSuanceDateStr(String IsSuanceDateStr) {
        this.IsSuanceDateStr = IsSuanceDateStr;
    }

    public String getInStallDate() {
        return InStallDate;
    }

    public void setInStallDate(String InStallDate) {
        this.InStallDate = InStallDate;
    }

    public String getInStallDateStr() {
        return InStallDateStr;
    }

    public void setInStallDateStr(String InStallDateStr) {
        this.InStallDateStr = InStallDateStr;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getCompanySysNo() {
        return CompanySysNo;
    }

    public void setCompanySysNo(String CompanySysNo) {
        this.CompanySysNo = CompanySysNo;
    }

    public String getInDateStrs() {
        return InDateStrs;
    }

    public void setInDateStrs(String InDateStrs) {
        this.InDateStrs = InDateStrs;
    }

    public String getInUserName() {
        return InUserName;
    }

    public void setInUserName(String InUserName) {
        this.InUserName = InUserName;
    }

    public String getInDate() {
        return InDate;
    }

    public void setInDate(String InDate) {
        this.InDate = InDate;
    }

    public String getInDateStr() {
        return InDateStr;
    }

    public void setInDateStr(String InDateStr) {
        this.InDateStr = InDateStr;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public void setEditUserName(String EditUserName) {
        this.EditUserName = EditUserName;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String EditDate) {
        this.EditDate = EditDate;
    }

    public String getEditDateStr() {
        return EditDateStr;
    }

    public void setEditDateStr(String EditDateStr) {
        this.EditDateStr = EditDateStr;
    }

    /**
     * Every field is printed in declaration order. Longs appear bare and strings inside single
     * quotes, so a missing name prints as Name='null'. Example: SysNo 7 with nothing else set
     * starts Customer{SysNo=7, InUserSysNo=0, EditUserSysNo=0, Name='null'. Phone and Address are
     * included in full, so the result carries them wherever it is logged.
     */
    @Override
    public String toString() {
        return "Customer{" +
                "SysNo=" + SysNo +
                ", InUserSysNo=" + InUserSysNo +
                ", EditUserSysNo=" + EditUserSysNo +
                ", Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Address='" + Address + '\'' +
                ", IsSuanceDate='" + IsSuanceDate + '\'' +
                ", IsSuanceDateStr='" + IsSuanceDateStr + '\'' +
                ", InStallDate='" + InStallDate + '\'' +
                ", InStallDateStr='" + InStallDateStr + '\'' +
                ", Remarks='" + Remarks + '\'' +
                ", CompanySysNo='" + CompanySysNo + '\'' +
                ", InDateStrs='" + InDateStrs + '\'' +
                ", InUserName='" + InUserName + '\'' +
                ", InDate='" + InDate + '\'' +
                ", InDateStr='" + InDateStr + '\'' +
                ", EditUserName='" + EditUserName + '\'' +
                ", EditDate='" + EditDate + '\'' +
                ", EditDateStr='" + EditDateStr + '\'' +
                '}';
    }
}
