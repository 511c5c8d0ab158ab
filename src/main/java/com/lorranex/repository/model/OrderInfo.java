/*
 * Holds one order's header: buyer, contact and address, price totals, status, the users and
 * company it belongs to, several dates, a QR code string and its line items as a list of Order.
 * Values are only stored and returned. The only logic is in getAddress and getRemarks, which
 * replace null with an empty string so display code can use them directly. Nothing here computes
 * ActualPrice from TotalPrice and DiscountPrice or checks that the items add up.
 */
package com.lorranex.repository.model;

import java.util.List;

public class OrderInfo {

    private long SysNo;
    private int OrderType;
    private long UserSysNo;
    private String UserFullName;
    private String Name;
    private String Phone;
    private String CellPhone;
    private String Address;
    /**
     * All amounts are float, so cent values are approximate. For example, 19.99f is stored as a
     * value close to but not exactly 19.99, and adding many such amounts can drift.
     */
    private float TotalPrice;
    private float DiscountPrice;
    private float ActualPrice;
    private float AlreadyDiscount;
    /**
     * Discount is text, unlike the float amounts around it, so it has to be parsed before any
     * arithmetic.
     */
    private String Discount;
    private String Remarks;
    /**
     * OrderStatus and OrderType are bare int codes; their meanings are not defined in this class.
     */
    private int OrderStatus;
    private long InUserSysNo;
    private long EditUserSysNo;
    private long DistributeSysNo;
    /**
     * IsSuanceDate, InDate, EditDate and InStallDate each have a Str counterpart (IsSuanceDateStr,
     * IsInDateStr, IsEditDateStr, InStallDateStr). The pairs are set independently and never
     * parsed here.
     */
    private String IsSuanceDate;
    private String InDate;
    private String EditDate;
    private long CompanySysNo;
    private String IsSuanceDateStr;
    private String InStallDate;
    private String IsInDateStr;
    private String IsEditDateStr;
    private String QrCode;
    private String InStallDateStr;
    /**
     * Line items of this order. Each Order carries its own OrderInfoSysNo, and nothing here checks
     * it against SysNo. The list stays null until setOrderInfoList is called.
     */
    private List<Order> orderInfoList;

    public long getSysNo() {
        return SysNo;
    }

    public int getOrderType() {
        return OrderType;
    }

    public long getUserSysNo() {
        return UserSysNo;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public String getAddress() {
        // Only this getter and getRemarks turn a null field into "", so after setAddress(null)
        // this returns "" while the field itself still holds null.
        return Address != null ? Address : "";
    }

    public float getTotalPrice() {
        return TotalPrice;
    }

    public float getDiscountPrice() {
        return DiscountPrice;
    }

    public float getActualPrice() {
        return ActualPrice;
    }

    public float getAlreadyDiscount() {
        return AlreadyDiscount;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getRemarks() {
        // Same null-to-empty rule as getAddress; the other String getters, such as getName, return
        // null as is.
        return Remarks != null ? Remarks: "";
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public long getInUserSysNo() {
        return InUserSysNo;
    }

    public long getEditUserSysNo() {
        return EditUserSysNo;
    }

    public long getDistributeSysNo() {
        return DistributeSysNo;
    }

    public String getIsSuanceDate() {
        return IsSuanceDate;
    }

    public String getInDate() {
        return InDate;
    }

    public String getEditDate() {
        return EditDate;
    }

    public long getCompanySysNo() {
        return CompanySysNo;
    }

    public String getIsSuanceDateStr() {
        return IsSuanceDateStr;
    }

    public String getInStallDate() {
        return InStallDate;
    }

    public String getIsInDateStr() {
        return IsInDateStr;
    }

    public String getIsEditDateStr() {
        return IsEditDateStr;
    }

    public String getQrCode() {
        return QrCode;
    }

    public String getInStallDateStr() {
        return InStallDateStr;
    }

    public List<Order> getOrderInfoList() {
        return orderInfoList;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setUserSysNo(long userSysNo) {
        UserSysNo = userSysNo;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    /**
     * Stores the value unchanged, null included; the null is hidden only when read back through
     * getAddress.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setTotalPrice(float totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setActualPrice(float actualPrice) {
        ActualPrice = actualPrice;
    }

    public void setAlreadyDiscount(float alreadyDiscount) {
        AlreadyDiscount = alreadyDiscount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setInUserSysNo(long inUserSysNo) {
        InUserSysNo = inUserSysNo;
    }

    public void setEditUserSysNo(long editUserSysNo) {
        EditUserSysNo = editUserSysNo;
    }

    public void setDistributeSysNo(long distributeSysNo) {
        DistributeSysNo = distributeSysNo;
    }

    public void setIsSuanceDate(String isSuanceDate) {
        IsSuanceDate = isSuanceDate;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public void setCompanySysNo(long companySysNo) {
        CompanySysNo = companySysNo;
    }

    public void setIsSuanceDateStr(String isSuanceDateStr) {
        IsSuanceDateStr = isSuanceDateStr;
    }

    public void setInStallDate(String inStallDate) {
        InStallDate = inStallDate;
    }

    public void setIsInDateStr(String isInDateStr) {
        IsInDateStr = isInDateStr;
    }

    public void setIsEditDateStr(String isEditDateStr) {
        IsEditDateStr = isEditDateStr;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    public void setInStallDateStr(String inStallDateStr) {
        InStallDateStr = inStallDateStr;
    }

    public void setOrderInfoList(List<Order> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

}
