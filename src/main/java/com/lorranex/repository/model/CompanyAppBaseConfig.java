/*
 * Holds a company's app branding: logo and background image strings, the company's string ID and
 * numeric SysNo, a style string and a nested AppColor scheme. It has only accessors and toString,
 * with no checks.
 */
package com.lorranex.repository.model;

public class CompanyAppBaseConfig {
    private String CompanyLogo;
    private String CompanyBGImgWithLogo;
    private String CompanyID;
    /**
     * CompanySysNo is a primitive long, so it reads 0 until set, while the string fields and
     * AppColor read null.
     */
    private long CompanySysNo;
    private String CompanyBGImg;
    private String AppStyle;
    /**
     * The field shares its name with its type. The accessors spell the type out in full, which
     * names the same AppColor class.
     */
    private AppColor AppColor;

    public com.lorranex.repository.model.AppColor getAppColor() {
        return AppColor;
    }

    public String getAppStyle() {
        return AppStyle;
    }

    public String getCompanyBGImg() {
        return CompanyBGImg;
    }

    public String getCompanyBGImgWithLogo() {
        return CompanyBGImgWithLogo;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public long getCompanySysNo() {
        return CompanySysNo;
    }

    public void setAppColor(com.lorranex.repository.model.AppColor AppColor) {
        this.AppColor = AppColor;
    }

    public void setAppStyle(String AppStyle) {
        this.AppStyle = AppStyle;
    }

    public void setCompanyBGImg(String CompanyBGImg) {
        this.CompanyBGImg = CompanyBGImg;
    }

    public void setCompanyBGImgWithLogo(String CompanyBGImgWithLogo) {
        this.CompanyBGImgWithLogo = CompanyBGImgWithLogo;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public void setCompanyLogo(String CompanyLogo) {
        this.CompanyLogo = CompanyLogo;
    }

    public void setCompanySysNo(long CompanySysNo) {
        this.CompanySysNo = CompanySysNo;
    }

    @Override
    public String toString() {
        // AppColor is appended through its own toString, so its eight fields appear nested inside
        // these braces, and a null color prints as null.
        return "CompanyAppBaseConfig{" +
                "CompanyLogo='" + CompanyLogo + '\'' +
                ", CompanyBGImgWithLogo='" + CompanyBGImgWithLogo + '\'' +
                ", CompanyID='" + CompanyID + '\'' +
                ", CompanySysNo=" + CompanySysNo +
                ", CompanyBGImg='" + CompanyBGImg + '\'' +
                ", AppStyle='" + AppStyle + '\'' +
                ", AppColor=" + AppColor +
                '}';
    }
}
