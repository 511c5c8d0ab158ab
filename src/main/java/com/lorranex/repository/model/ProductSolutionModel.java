/*
 * Holds one product solution record, with its names, series and style, prices, description, images
 * and products, and lets it pass between Android components as a Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor copy every field in one fixed order,
 * which is the format both sides depend on. The remaining methods are plain accessors that store
 * and return values without checks.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ProductSolutionModel implements Parcelable, Serializable {
    private long SysNo;//方案系统编号
    private String Name;//名称
    private long MerchantSysNo;//商户编号
    private long SeriesSysNo;//产品系列编号
    private String SeriesName;//产品系列名称
    private String StyleSysNo;//风格编号
    private String StyleName;//风格名称
    /**
     * Prices are kept as strings, so any arithmetic on them needs parsing by the caller.
     */
    private String RetailPrice;//方案售价
    private String CostPrice;//成本价格
    private String Description;//配套介绍
    private String DefaultImage;//默认图片
    /**
     * Parcelled as a typed list through ImageMd5.CREATOR, so ImageMd5 must be Parcelable.
     */
    private List<ImageMd5> ImageMd5List;
    private int ProductSolutionStatus;//方案状态
    private int Priority;//排序
    /**
     * Kept as the raw string received; this class does no date parsing.
     */
    private String LastReplicationDate;
    private List<Image> ImageList;//图片列表
    private List<Product> ProductList;//方案产品列表
    private String SunCode;//阳光编码
    /**
     * Stored and parcelled as an int through writeInt and readInt, not as a boolean.
     */
    private int IsDisplay;//是否显示

    public ProductSolutionModel(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering one field on either side shifts every later read. A list that was written as null
     * comes back as null from createTypedArrayList.
     */
    protected ProductSolutionModel(Parcel in) {
        SysNo = in.readLong();
        Name = in.readString();
        MerchantSysNo = in.readLong();
        SeriesSysNo = in.readLong();
        SeriesName = in.readString();
        StyleSysNo = in.readString();
        StyleName = in.readString();
        RetailPrice = in.readString();
        CostPrice = in.readString();
        Description = in.readString();
        DefaultImage = in.readString();
        ImageMd5List = in.createTypedArrayList(ImageMd5.CREATOR);
        ProductSolutionStatus = in.readInt();
        Priority = in.readInt();
        LastReplicationDate = in.readString();
        ImageList = in.createTypedArrayList(Image.CREATOR);
        ProductList = in.createTypedArrayList(Product.CREATOR);
        SunCode = in.readString();
        IsDisplay = in.readInt();
    }

    /**
     * Used by Parcel to rebuild instances from a parcel; newArray supplies typed arrays of the
     * requested size.
     */
    public static final Creator<ProductSolutionModel> CREATOR = new Creator<ProductSolutionModel>() {
        @Override
        public ProductSolutionModel createFromParcel(Parcel in) {
            return new ProductSolutionModel(in);
        }

        @Override
        public ProductSolutionModel[] newArray(int size) {
            return new ProductSolutionModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public String getDefaultImage() {
        return DefaultImage;
    }

    public String getDescription() {
        return Description;
    }

    public List<Image> getImageList() {
        return ImageList;
    }

    public List<ImageMd5> getImageMd5List() {
        return ImageMd5List;
    }

    public int getIsDisplay() {
        return IsDisplay;
    }

    public String getLastReplicationDate() {
        return LastReplicationDate;
    }

    public long getMerchantSysNo() {
        return MerchantSysNo;
    }

    public String getName() {
        return Name;
    }

    public int getPriority() {
        return Priority;
    }

    public List<Product> getProductList() {
        return ProductList;
    }

    public int getProductSolutionStatus() {
        return ProductSolutionStatus;
    }

    public String getRetailPrice() {
        return RetailPrice;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public long getSeriesSysNo() {
        return SeriesSysNo;
    }

    public String getStyleName() {
        return StyleName;
    }

    public String getStyleSysNo() {
        return StyleSysNo;
    }

    public String getSunCode() {
        return SunCode;
    }

    public long getSysNo() {
        return SysNo;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public void setDefaultImage(String defaultImage) {
        DefaultImage = defaultImage;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getImageList and in the next writeToParcel.
     */
    public void setImageList(List<Image> imageList) {
        ImageList = imageList;
    }

    public void setImageMd5List(List<ImageMd5> imageMd5List) {
        ImageMd5List = imageMd5List;
    }

    public void setIsDisplay(int isDisplay) {
        IsDisplay = isDisplay;
    }

    public void setLastReplicationDate(String lastReplicationDate) {
        LastReplicationDate = lastReplicationDate;
    }

    public void setMerchantSysNo(long merchantSysNo) {
        MerchantSysNo = merchantSysNo;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Priority is stored as a plain int; this class never sorts by it.
     */
    public void setPriority(int priority) {
        Priority = priority;
    }

    public void setProductList(List<Product> productList) {
        ProductList = productList;
    }

    public void setProductSolutionStatus(int productSolutionStatus) {
        ProductSolutionStatus = productSolutionStatus;
    }

    public void setRetailPrice(String retailPrice) {
        RetailPrice = retailPrice;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    public void setSeriesSysNo(long seriesSysNo) {
        SeriesSysNo = seriesSysNo;
    }

    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    public void setStyleSysNo(String styleSysNo) {
        StyleSysNo = styleSysNo;
    }

    public void setSunCode(String sunCode) {
        SunCode = sunCode;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    /**
     * Lists go through writeTypedList, so each element is flattened by its own writeToParcel; a
     * null list is written as a marker that the reader turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(SysNo);
        dest.writeString(Name);
        dest.writeLong(MerchantSysNo);
        dest.writeLong(SeriesSysNo);
        dest.writeString(SeriesName);
        dest.writeString(StyleSysNo);
        dest.writeString(StyleName);
        dest.writeString(RetailPrice);
        dest.writeString(CostPrice);
        dest.writeString(Description);
        dest.writeString(DefaultImage);
        dest.writeTypedList(ImageMd5List);
        dest.writeInt(ProductSolutionStatus);
        dest.writeInt(Priority);
        dest.writeString(LastReplicationDate);
        dest.writeTypedList(ImageList);
        dest.writeTypedList(ProductList);
        dest.writeString(SunCode);
        dest.writeInt(IsDisplay);
    }
}
