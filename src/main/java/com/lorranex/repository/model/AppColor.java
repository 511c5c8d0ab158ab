/*
 * Holds eight color values of an app theme as plain strings, read and written through matching
 * accessors with no parsing or checks. CompanyAppBaseConfig carries one as its nested color
 * scheme.
 */
package com.lorranex.repository.model;

/**
 * Does not implement Serializable, so Java object serialization rejects an instance of it.
 */
public class AppColor {
    /**
     * Every field reads null until its setter runs, and no field is derived from another.
     */
    private String Secondary;
    private String FocalFront; //焦点色
    private String PopupBackground; //弹窗背景色
    private String ContentFront; //正文文字色
    private String DescriptionFront; //辅助文字色
    private String SecondaryFront;
    private String Main;
    private String MainFront;

    public String getContentFront() {
        return ContentFront;
    }

    public String getDescriptionFront() {
        return DescriptionFront;
    }

    public String getFocalFront() {
        return FocalFront;
    }

    public String getMain() {
        return Main;
    }

    public String getMainFront() {
        return MainFront;
    }

    public String getPopupBackground() {
        return PopupBackground;
    }

    public String getSecondary() {
        return Secondary;
    }

    public String getSecondaryFront() {
        return SecondaryFront;
    }

    public void setContentFront(String ContentFront) {
        this.ContentFront = ContentFront;
    }

    public void setDescriptionFront(String DescriptionFront) {
        this.DescriptionFront = DescriptionFront;
    }

    public void setFocalFront(String FocalFront) {
        this.FocalFront = FocalFront;
    }

    public void setMain(String Main) {
        this.Main = Main;
    }

    public void setMainFront(String MainFront) {
        this.MainFront = MainFront;
    }

    public void setPopupBackground(String PopupBackground) {
        this.PopupBackground = PopupBackground;
    }

    public void setSecondary(String Secondary) {
        this.Secondary = Secondary;
    }

    public void setSecondaryFront(String SecondaryFront) {
        this.SecondaryFront = SecondaryFront;
    }

    @Override
    public String toString() {
        // Lists all eight fields; a field never set prints as the text null.
        return "AppColor{" +
                "Secondary='" + Secondary + '\'' +
                ", FocalFront='" + FocalFront + '\'' +
                ", PopupBackground='" + PopupBackground + '\'' +
                ", ContentFront='" + ContentFront + '\'' +
                ", DescriptionFront='" + DescriptionFront + '\'' +
                ", SecondaryFront='" + SecondaryFront + '\'' +
                ", Main='" + Main + '\'' +
                ", MainFront='" + MainFront + '\'' +
                '}';
    }
}
