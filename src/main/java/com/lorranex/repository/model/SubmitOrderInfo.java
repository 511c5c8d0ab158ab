/*
 * Carries an order submission: a discount, prices, the editing user and a list of Order items.
 * Both constructors fill EditDate from the current clock, so a time stamp is present even if the
 * caller never sets one. After that, getters and setters read and replace fields with no checks.
 */
package com.lorranex.repository.model;

import com.lorranex.util.AppUtils;

import java.util.Date;
import java.util.List;

public class SubmitOrderInfo {

    /**
     * Discount is text while AlreadyDiscount, TotalPrice and DiscountPrice are floats, and nothing
     * converts between them or checks that the prices agree.
     */
    private String Discount;
    private float AlreadyDiscount;
    private long SysNo;
    private String EditDate;
    /**
     * Prices are floats, so amounts with cents may not be held exactly; for example, 0.1f is
     * stored as the nearest binary value, not exactly 0.1.
     */
    private float TotalPrice;
    private float DiscountPrice;
    private long EditUserSysNo;
    private List<Order> orderInfolist;

    /**
     * EditDate is stamped when the object is built, not when it is sent. An object built early
     * carries the earlier time unless setEditDate overrides it. The text format is whatever
     * AppUtils.formatDate produces.
     */
    public SubmitOrderInfo() {
        EditDate = AppUtils.formatDate(new Date(System.currentTimeMillis()));
    }

    /**
     * Has no EditDate parameter: the stamp comes from the clock at construction, as in the
     * no-argument constructor, and only setEditDate can replace it.
     */
    public SubmitOrderInfo(String discount, float alreadyDiscount, long sysNo, float totalPrice, float discountPrice, long editUserSysNo, List<Order> orderInfolist) {
        Discount = discount;
        AlreadyDiscount = alreadyDiscount;
        SysNo = sysNo;
        EditDate = AppUtils.formatDate(new Date(System.currentTimeMillis()));
        TotalPrice = totalPrice;
        DiscountPrice = discountPrice;
        EditUserSysNo = editUserSysNo;
        // Stores the caller's list reference, not a copy, so later changes to that list show
        // through getOrderInfolist, and a null list stays null.
        this.orderInfolist = orderInfolist;
    }

    public float getAlreadyDiscount() {
        return AlreadyDiscount;
    }

    public String getDiscount() {
        return Discount;
    }

    public float getDiscountPrice() {
        return DiscountPrice;
    }

    public String getEditDate() {
        return EditDate;
    }

    public long getEditUserSysNo() {
        return EditUserSysNo;
    }

    public List<Order> getOrderInfolist() {
        return orderInfolist;
    }

    public long getSysNo() {
        return SysNo;
    }

    public float getTotalPrice() {
        return TotalPrice;
    }

    public void setAlreadyDiscount(float alreadyDiscount) {
        AlreadyDiscount = alreadyDiscount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setDiscountPrice(float discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public void setEditUserSysNo(long editUserSysNo) {
        EditUserSysNo = editUserSysNo;
    }

    public void setOrderInfolist(List<Order> orderInfolist) {
        this.orderInfolist = orderInfolist;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setTotalPrice(float totalPrice) {
        TotalPrice = totalPrice;
    }
}
