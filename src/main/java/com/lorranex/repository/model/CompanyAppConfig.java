/*
 * Keeps one company's app settings as strings. updateData fills them from a list of CompanyConfig
 * name/value entries, and the getters read them back. The background and logo image getters
 * resolve an empty value through the CompanyAppBaseConfig given to the constructor or to
 * setBaseConfig. The color getters such as getMain resolve an empty value through that base's
 * getAppColor(). All other getters return the stored field as it is, which is null until a setter
 * or updateData writes it. The base reference has to be non-null by the time a fallback getter
 * meets an empty field, or the call throws NullPointerException.
 */
package com.lorranex.repository.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Company app settings. Empty image and color values fall back to the base config.
 */
public class CompanyAppConfig {

    /**
     * Settings are held as raw strings, exactly as they arrive from updateData or the setters.
     * Even count-like entries such as DistributorCount and APPValidMachineCount stay unparsed
     * strings here.
     */
    private String AndriodPackageName;
    private String CompanyID;
    private String CompanyBGImg;
    private String CompanyLogo;
    private String CompanyBGImgWithLogo;
    private String AndriodAppName;
    private String AndriodAppIcon;
    private String AndriodAppLastCreatDate;
    private String AndriodAppFileName;
    private String Secondary;
    private String MainFront;
    private String SecondaryFront;
    private String ContentFront;
    private String DescriptionFront;
    private String LoginBGImg;
    private String AndriodVersionName;
    private String AppStyle;
    private String ButtonFront;
    private String AppAdminAccount;
    private String PopupBackground;
    private String ButtonBg;
    private String FocalFront;
    private String DistributorCount;
    private String APPValidMachineCount;
    private String Main;
    private String CardAppMenuEnableGetPhone;
    private String DistributorForceDownloadData;
    private String PageBackground;
    private String Warning;
    private String Compatibility;
    private String V1CompanyID;
    private String AnyUserCanViewProduct;
    private String TutorialStyleImg;
    private String DemoBusinessCardSysNo;
    private String LandscapeImg;

    public String getAndriodPackageName() {
        return AndriodPackageName;
    }

    public void setAndriodPackageName(String AndriodPackageName) {
        this.AndriodPackageName = AndriodPackageName;
    }

    /**
     * CompanyID has no case in updateData, so it changes only through setCompanyID and stays null
     * otherwise.
     */
    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so with CompanyBGImg null or "" the base
     * config's value is returned. With " " (a single space) the field is not empty, and the space
     * itself is returned.
     */
    public String getCompanyBGImg() {
        if (TextUtils.isEmpty(CompanyBGImg)) {
            return baseConfig.getCompanyBGImg();
        }
        return CompanyBGImg;
    }

    public void setCompanyBGImg(String CompanyBGImg) {
        this.CompanyBGImg = CompanyBGImg;
    }

    /**
     * Same fallback as getCompanyBGImg: the stored logo is returned untouched when it has at least
     * one character, and otherwise the base config's logo is used.
     */
    public String getCompanyLogo() {
        if (TextUtils.isEmpty(CompanyLogo)) {
            return baseConfig.getCompanyLogo();
        }
        return CompanyLogo;
    }

    public void setCompanyLogo(String CompanyLogo) {
        this.CompanyLogo = CompanyLogo;
    }

    /**
     * Falls back on the base config's own getCompanyBGImgWithLogo, not on getCompanyBGImg or
     * getCompanyLogo, so the combined image resolves independently of the other two.
     */
    public String getCompanyBGImgWithLogo() {
        if (TextUtils.isEmpty(CompanyBGImgWithLogo)) {
            return baseConfig.getCompanyBGImgWithLogo();
        }
        return CompanyBGImgWithLogo;
    }

    public void setCompanyBGImgWithLogo(String CompanyBGImgWithLogo) {
        this.CompanyBGImgWithLogo = CompanyBGImgWithLogo;
    }

    public String getAndriodAppName() {
        return AndriodAppName;
    }

    public void setAndriodAppName(String AndriodAppName) {
        this.AndriodAppName = AndriodAppName;
    }

    public String getAndriodAppIcon() {
        return AndriodAppIcon;
    }

    public void setAndriodAppIcon(String AndriodAppIcon) {
        this.AndriodAppIcon = AndriodAppIcon;
    }

    public String getAndriodAppLastCreatDate() {
        return AndriodAppLastCreatDate;
    }

    public void setAndriodAppLastCreatDate(String AndriodAppLastCreatDate) {
        this.AndriodAppLastCreatDate = AndriodAppLastCreatDate;
    }

    public String getAndriodAppFileName() {
        return AndriodAppFileName;
    }

    public void setAndriodAppFileName(String AndriodAppFileName) {
        this.AndriodAppFileName = AndriodAppFileName;
    }

    /**
     * Color fallbacks go one step deeper than the image ones. baseConfig.getAppColor() is called
     * first, and the matching color is read from what it returns, here its getSecondary().
     */
    public String getSecondary() {
        if (TextUtils.isEmpty(Secondary)) {
            return baseConfig.getAppColor().getSecondary();
        }
        return Secondary;
    }

    public void setSecondary(String Secondary) {
        this.Secondary = Secondary;
    }

    /**
     * Returns MainFront when it has a value, else the base color object's getMainFront(). An empty
     * string written by updateData brings the fallback back.
     */
    public String getMainFront() {
        if (TextUtils.isEmpty(MainFront)) {
            return baseConfig.getAppColor().getMainFront();
        }
        return MainFront;
    }

    public void setMainFront(String MainFront) {
        this.MainFront = MainFront;
    }

    public String getSecondaryFront() {
        if (TextUtils.isEmpty(SecondaryFront)) {
            return baseConfig.getAppColor().getSecondaryFront();
        }
        return SecondaryFront;
    }

    public void setSecondaryFront(String SecondaryFront) {
        this.SecondaryFront = SecondaryFront;
    }

    public String getContentFront() {
        if (TextUtils.isEmpty(ContentFront)) {
            return baseConfig.getAppColor().getContentFront();
        }
        return ContentFront;
    }

    public void setContentFront(String ContentFront) {
        this.ContentFront = ContentFront;
    }

    public String getDescriptionFront() {
        if (TextUtils.isEmpty(DescriptionFront)) {
            return baseConfig.getAppColor().getDescriptionFront();
        }
        return DescriptionFront;
    }

    public void setDescriptionFront(String DescriptionFront) {
        this.DescriptionFront = DescriptionFront;
    }

    /**
     * No fallback here: an unset login background image comes back as null, unlike the company
     * background and logo getters.
     */
    public String getLoginBGImg() {
        return LoginBGImg;
    }

    public void setLoginBGImg(String LoginBGImg) {
        this.LoginBGImg = LoginBGImg;
    }

    public String getAndriodVersionName() {
        return AndriodVersionName;
    }

    public void setAndriodVersionName(String AndriodVersionName) {
        this.AndriodVersionName = AndriodVersionName;
    }

    public String getAppStyle() {
        return AppStyle;
    }

    public void setAppStyle(String AppStyle) {
        this.AppStyle = AppStyle;
    }

    /**
     * ButtonFront has no fallback to the base colors, so an unset value is returned as null.
     */
    public String getButtonFront() {
        return ButtonFront;
    }

    public void setButtonFront(String ButtonFront) {
        this.ButtonFront = ButtonFront;
    }

    public String getAppAdminAccount() {
        return AppAdminAccount;
    }

    public void setAppAdminAccount(String AppAdminAccount) {
        this.AppAdminAccount = AppAdminAccount;
    }

    /**
     * The popup background is one of the colors resolved through baseConfig.getAppColor(), while
     * PageBackground is not.
     */
    public String getPopupBackground() {
        if (TextUtils.isEmpty(PopupBackground)) {
            return baseConfig.getAppColor().getPopupBackground();
        }
        return PopupBackground;
    }

    public void setPopupBackground(String PopupBackground) {
        this.PopupBackground = PopupBackground;
    }

    /**
     * Returns ButtonBg directly. An empty or null value is passed through to the caller rather
     * than filled from the base.
     */
    public String getButtonBg() {
        return ButtonBg;
    }

    public void setButtonBg(String ButtonBg) {
        this.ButtonBg = ButtonBg;
    }

    public String getFocalFront() {
        if (TextUtils.isEmpty(FocalFront)) {
            return baseConfig.getAppColor().getFocalFront();
        }
        return FocalFront;
    }

    public void setFocalFront(String FocalFront) {
        this.FocalFront = FocalFront;
    }

    public String getDistributorCount() {
        return DistributorCount;
    }

    public void setDistributorCount(String DistributorCount) {
        this.DistributorCount = DistributorCount;
    }

    public String getAPPValidMachineCount() {
        return APPValidMachineCount;
    }

    public void setAPPValidMachineCount(String APPValidMachineCount) {
        this.APPValidMachineCount = APPValidMachineCount;
    }

    /**
     * Example: after updateData sees Main="abc" this returns "abc". After a later entry Main="" it
     * returns baseConfig.getAppColor().getMain() instead.
     */
    public String getMain() {
        if (TextUtils.isEmpty(Main)) {
            return baseConfig.getAppColor().getMain();
        }
        return Main;
    }

    public void setMain(String Main) {
        this.Main = Main;
    }

    public String getCardAppMenuEnableGetPhone() {
        return CardAppMenuEnableGetPhone;
    }

    public void setCardAppMenuEnableGetPhone(String CardAppMenuEnableGetPhone) {
        this.CardAppMenuEnableGetPhone = CardAppMenuEnableGetPhone;
    }

    public String getDistributorForceDownloadData() {
        return DistributorForceDownloadData;
    }

    public void setDistributorForceDownloadData(String DistributorForceDownloadData) {
        this.DistributorForceDownloadData = DistributorForceDownloadData;
    }

    /**
     * PageBackground has no fallback and returns null until it is set.
     */
    public String getPageBackground() {
        return PageBackground;
    }

    public void setPageBackground(String PageBackground) {
        this.PageBackground = PageBackground;
    }

    /**
     * This is a primitive id, so it reads 0 rather than null until setCompanySysNo is called.
     * updateData never writes it.
     */
    private long companySysNo;

    public long getCompanySysNo() {
        return companySysNo;
    }

    public void setCompanySysNo(long companySysNo) {
        this.companySysNo = companySysNo;
    }

    public String getWarning() {
        return Warning;
    }

    public void setWarning(String Warning) {
        this.Warning = Warning;
    }

    public String getCompatibility() {
        return Compatibility;
    }

    public void setCompatibility(String Compatibility) {
        this.Compatibility = Compatibility;
    }

    public String getV1CompanyID() {
        return V1CompanyID;
    }

    public void setV1CompanyID(String V1CompanyID) {
        this.V1CompanyID = V1CompanyID;
    }

    public String getAnyUserCanViewProduct() {
        return AnyUserCanViewProduct;
    }

    public void setAnyUserCanViewProduct(String AnyUserCanViewProduct) {
        this.AnyUserCanViewProduct = AnyUserCanViewProduct;
    }

    public String getTutorialStyleImg() {
        return TutorialStyleImg;
    }

    public void setTutorialStyleImg(String TutorialStyleImg) {
        this.TutorialStyleImg = TutorialStyleImg;
    }

    public String getDemoBusinessCardSysNo() {
        return DemoBusinessCardSysNo;
    }

    public void setDemoBusinessCardSysNo(String DemoBusinessCardSysNo) {
        this.DemoBusinessCardSysNo = DemoBusinessCardSysNo;
    }

    public String getLandscapeImg() {
        return LandscapeImg;
    }

    public void setLandscapeImg(String LandscapeImg) {
        this.LandscapeImg = LandscapeImg;
    }

    // Copies each named config value into the matching field; unknown names are ignored.
    public void updateData(List<CompanyConfig> companyConfigList) {
        // A null or empty list leaves every field as it was. Fields whose names are absent from a
        // non-empty list also keep their earlier values, because nothing here clears a field.
        if (companyConfigList == null || companyConfigList.size() <= 0) {
            return;
        }
        // Entries are applied in list order, so with duplicates the last one wins. For example,
        // [Main="a", Main=""] leaves Main as "", and getMain then falls back to the base color.
        for (CompanyConfig companyConfig : companyConfigList) {
            // The String switch compares names with equals, so matching is case-sensitive and
            // "main" is ignored. A null element or a null name throws NullPointerException, and
            // entries applied before it stay applied.
            switch (companyConfig.getName()) {
                case "AndriodPackageName":
                    setAndriodPackageName(companyConfig.getValue());
                    break;
                case "CompanyBGImg":
                    setCompanyBGImg(companyConfig.getValue());
                    break;
                case "CompanyLogo":
                    setCompanyLogo(companyConfig.getValue());
                    break;
                case "CompanyBGImgWithLogo":
                    setCompanyBGImgWithLogo(companyConfig.getValue());
                    break;
                case "AndriodAppName":
                    setAndriodAppName(companyConfig.getValue());
                    break;
                case "AndriodAppIcon":
                    setAndriodAppIcon(companyConfig.getValue());
                    break;
                case "AndriodAppLastCreatDate":
                    setAndriodAppLastCreatDate(companyConfig.getValue());
                    break;
                case "AndriodAppFileName":
                    setAndriodAppFileName(companyConfig.getValue());
                    break;
                case "Secondary":
                    setSecondary(companyConfig.getValue());
                    break;
                case "MainFront":
                    setMainFront(companyConfig.getValue());
                    break;
                case "SecondaryFront":
                    setSecondaryFront(companyConfig.getValue());
                    break;
                case "ContentFront":
                    setContentFront(companyConfig.getValue());
                    break;
                case "DescriptionFront":
                    setDescriptionFront(companyConfig.getValue());
                    break;
                case "LoginBGImg":
                    setLoginBGImg(companyConfig.getValue());
                    break;
                case "AndriodVersionName":
                    setAndriodVersionName(companyConfig.getValue());
                    break;
                case "AppStyle":
                    setAppStyle(companyConfig.getValue());
                    break;
                case "ButtonFront":
                    setButtonFront(companyConfig.getValue());
                    break;
                case "AppAdminAccount":
                    setAppAdminAccount(companyConfig.getValue());
                    break;
                case "ButtonBg":
                    setButtonBg(companyConfig.getValue());
                    break;
                case "FocalFront":
                    setFocalFront(companyConfig.getValue());
                    break;
                case "DistributorCount":
                    setDistributorCount(companyConfig.getValue());
                    break;

                case "APPValidMachineCount":
                    setAPPValidMachineCount(companyConfig.getValue());
                    break;

                case "PopupBackground":
                    setPopupBackground(companyConfig.getValue());
                    break;

                case "Main":
                    setMain(companyConfig.getValue());
                    break;

                case "CardAppMenuEnableGetPhone":
                    setCardAppMenuEnableGetPhone(companyConfig.getValue());
                    break;

                case "DistributorForceDownloadData":
                    setDistributorForceDownloadData(companyConfig.getValue());
                    break;

                case "PageBackground":
                    setPageBackground(companyConfig.getValue());
                    break;
                case "Warning":
                    setWarning(companyConfig.getValue());
                    break;
                case "Compatibility":
                    setCompatibility(companyConfig.getValue());
                    break;
                case "V1CompanyID":
                    setV1CompanyID(companyConfig.getValue());
                    break;
                case "AnyUserCanViewProduct":
                    setAnyUserCanViewProduct(companyConfig.getValue());
                    break;
                case "TutorialStyleImg":
                    setTutorialStyleImg(companyConfig.getValue());
                    break;
                case "DemoBusinessCardSysNo":
                    setDemoBusinessCardSysNo(companyConfig.getValue());
                    break;

                case "LandscapeImg":
                    setLandscapeImg(companyConfig.getValue());
                    break;
            }
        }
    }
    /**
     * Shared source for fallback values. The fallback getters dereference it whenever their own
     * field is empty, so it must be non-null by then.
     */
    private CompanyAppBaseConfig baseConfig;



    /**
     * Stores the given reference itself, so later changes made to that base object show up in
     * every fallback getter. Null is accepted here and fails only once a fallback is needed.
     */
    public CompanyAppConfig(CompanyAppBaseConfig companyAppBaseConfig)
    {
        baseConfig = companyAppBaseConfig;
    }

    public CompanyAppBaseConfig getBaseConfig() {
        return baseConfig;
    }

    /**
     * Replacing the base changes what empty fields resolve to, without touching any value already
     * stored in this object.
     */
    public void setBaseConfig(CompanyAppBaseConfig baseConfig) {
        this.baseConfig = baseConfig;
    }
}
