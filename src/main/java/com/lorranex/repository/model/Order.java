/*
 * Describes one line of an order: the product, its model, quantity, three prices, remarks, default
 * image and a list of display properties. It only stores what its setters are given, and OrderInfo
 * holds a list of these as its orderInfoList.
 */
package com.lorranex.repository.model;

import java.util.List;

public class Order {

    private long OrderInfoSysNo;
    private String SKUModel;
    private long ProductSysNo;
    private String ProductName;
    private int Number;
    /**
     * Prices are float, so values like 0.1 are stored only approximately, and sums of several
     * prices can drift by small amounts. Nothing here relates the retail, sale and promotion
     * prices.
     */
    private float RetailPrice;
    private float SalePrice;
    private float PromotionPrice;
    private String Remarks;
    private String DefaultImage;
    /**
     * The field shares its name with its element type PropertyDisplay; Java resolves the type
     * position to the class and the getter and setter to the field. It stays null until
     * setPropertyDisplay is called.
     */
    private List<PropertyDisplay> PropertyDisplay;

    public long getOrderInfoSysNo() {
        return OrderInfoSysNo;
    }

    public String getSKUModel() {
        return SKUModel;
    }

    public long getProductSysNo() {
        return ProductSysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public int getNumber() {
        return Number;
    }

    public float getRetailPrice() {
        return RetailPrice;
    }

    public float getSalePrice() {
        return SalePrice;
    }

    public float getPromotionPrice() {
        return PromotionPrice;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getDefaultImage() {
        return DefaultImage;
    }

    public List<PropertyDisplay> getPropertyDisplay() {
        return PropertyDisplay;
    }

    public void setOrderInfoSysNo(long orderInfoSysNo) {
        OrderInfoSysNo = orderInfoSysNo;
    }

    public void setSKUModel(String SKUModel) {
        this.SKUModel = SKUModel;
    }

    public void setProductSysNo(long productSysNo) {
        ProductSysNo = productSysNo;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setRetailPrice(float retailPrice) {
        RetailPrice = retailPrice;
    }

    public void setSalePrice(float salePrice) {
        SalePrice = salePrice;
    }

    public void setPromotionPrice(float promotionPrice) {
        PromotionPrice = promotionPrice;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setDefaultImage(String defaultImage) {
        DefaultImage = defaultImage;
    }

    public void setPropertyDisplay(List<PropertyDisplay> propertyDisplay) {
        PropertyDisplay = propertyDisplay;
    }
}
