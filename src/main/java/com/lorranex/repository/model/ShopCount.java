/*
 * Holds a single int count, Number, with a getter and setter.
 */
package com.lorranex.repository.model;

public class ShopCount {
    /**
     * Number : 1
     */

    private int Number;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
