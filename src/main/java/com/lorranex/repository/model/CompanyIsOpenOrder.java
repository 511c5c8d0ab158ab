/*
 * Holds an order-open flag as an int, plus a separate text form of it.
 */
package com.lorranex.repository.model;

public class CompanyIsOpenOrder {

    private int IsOpenOrder;
    private String IsOpenOrderStr;

    public int getIsOpenOrder() {
        return IsOpenOrder;
    }

    public void setIsOpenOrder(int IsOpenOrder) {
        this.IsOpenOrder = IsOpenOrder;
    }

    public String getIsOpenOrderStr() {
        return IsOpenOrderStr;
    }

    public void setIsOpenOrderStr(String IsOpenOrderStr) {
        this.IsOpenOrderStr = IsOpenOrderStr;
    }
    /**
     * Only exactly 1 counts as open, so 0, 2 and -1 all give false. IsOpenOrderStr is not
     * consulted.
     */
    public boolean isOpenOrder(){
        return IsOpenOrder==1;
    }
}
