/*
 * Plain data holder for one product property row. It holds the property's name and value, its type
 * and input settings, the ids linking it to a product, a common product, a category property and a
 * property value, and who created and last edited it. Each field has a getter and setter without
 * checks, so the object only keeps whatever values are assigned.
 */
package com.lorranex.repository.model;

public class PropertyDisplay {
    /**
     * SysNo : 0
     * PropertyName :
     * PropertyValue :
     * IsMustInput : 0
     * PropertyType : 0
     * ValueSetMode : 0
     * ProductSysNo : 0
     * ProductCommonSysNo : 0
     * CategoryPropertySysNo : 0
     * ProductCommonPropertySysNo : 0
     * PropertyValueSysNo : 0
     * IsGroupProperty : 0
     * InUserSysNo : 0
     * InUserName :
     * InDate :
     * EditUserSysNo : 0
     * EditUserName :
     * EditDate :
     * InDateStr :
     * EditDateStr :
     */

    private long SysNo;
    /**
     * Field names keep the capitalized spelling of the keys in the sample above; a mapper that
     * binds by field name needs that spelling kept when fields are renamed.
     */
    private String PropertyName;
    private String PropertyValue;
    /**
     * Kept as an int, as the sample's 0 shows, rather than as a boolean.
     */
    private int IsMustInput;
    private int PropertyType;
    private int ValueSetMode;
    /**
     * Id fields are longs, so values beyond the int range still fit.
     */
    private long ProductSysNo;
    private long ProductCommonSysNo;
    private long CategoryPropertySysNo;
    private long ProductCommonPropertySysNo;
    private long PropertyValueSysNo;
    /**
     * Also an int in the sample, like IsMustInput.
     */
    private int IsGroupProperty;
    private long InUserSysNo;
    private String InUserName;
    /**
     * Dates are strings, and each has a separate Str twin; nothing in the class converts between
     * InDate and InDateStr or between EditDate and EditDateStr.
     */
    private String InDate;
    private long EditUserSysNo;
    private String EditUserName;
    private String EditDate;
    private String InDateStr;
    private String EditDateStr;

    /**
     * Getters and setters below are in alphabetical order rather than field order, and each one
     * only reads or writes its field.
     */
    public long getCategoryPropertySysNo() {
        return CategoryPropertySysNo;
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

    public int getIsGroupProperty() {
        return IsGroupProperty;
    }

    public int getIsMustInput() {
        return IsMustInput;
    }

    public long getProductCommonPropertySysNo() {
        return ProductCommonPropertySysNo;
    }

    public long getProductCommonSysNo() {
        return ProductCommonSysNo;
    }

    public long getProductSysNo() {
        return ProductSysNo;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public int getPropertyType() {
        return PropertyType;
    }

    public String getPropertyValue() {
        return PropertyValue;
    }

    public long getPropertyValueSysNo() {
        return PropertyValueSysNo;
    }

    public long getSysNo() {
        return SysNo;
    }

    public int getValueSetMode() {
        return ValueSetMode;
    }

    public void setCategoryPropertySysNo(long categoryPropertySysNo) {
        CategoryPropertySysNo = categoryPropertySysNo;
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

    public void setIsGroupProperty(int isGroupProperty) {
        IsGroupProperty = isGroupProperty;
    }

    public void setIsMustInput(int isMustInput) {
        IsMustInput = isMustInput;
    }

    public void setProductCommonPropertySysNo(long productCommonPropertySysNo) {
        ProductCommonPropertySysNo = productCommonPropertySysNo;
    }

    public void setProductCommonSysNo(long productCommonSysNo) {
        ProductCommonSysNo = productCommonSysNo;
    }

    public void setProductSysNo(long productSysNo) {
        ProductSysNo = productSysNo;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public void setPropertyType(int propertyType) {
        PropertyType = propertyType;
    }

    public void setPropertyValue(String propertyValue) {
        PropertyValue = propertyValue;
    }

    public void setPropertyValueSysNo(long propertyValueSysNo) {
        PropertyValueSysNo = propertyValueSysNo;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setValueSetMode(int valueSetMode) {
        ValueSetMode = valueSetMode;
    }
}
