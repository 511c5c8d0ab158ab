/*
 * Bundles a common product record with its concrete product data: prices, stock, category, series
 * and style, images, property groups and the list of related Product entries. This lets it be
 * passed between Android components or serialized as one object. Getters and setters only store
 * and return values, and the list setters keep the caller's list rather than a copy. The Parcel
 * constructor and writeToParcel share one fixed sequence of 46 values that covers every field once
 * but does not follow declaration order, so the two must be edited together.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 通用商品与商品
 */
public class ProductModel implements Parcelable, Serializable {

    private long SysNo; // 通用商品编号

    private long ProductCommonSysNo;// 商品编号
    private String ProductCommonName;// 商品名称

    private String ProductName; //产品型号
    private String SKUModel;
    /**
     * The three dimensions and Weight are Strings, so any arithmetic on them needs parsing first,
     * and nothing here checks that they hold numbers.
     */
    private String SizeLength; //长(单位：CM)
    private String SizeWidth; //宽
    private String SizeHeight; //高
    private String Weight; // 重量(单位：Kg)
    private String ProductNote; //备注
    private int ProductStatus;//产品状态
    /**
     * Prices are floats, so amounts are stored in binary floating point; a value such as 0.1 is
     * held only approximately, and sums can drift by small fractions.
     */
    private float CostPrice;//成本价

    private float SalePrice;//销售价
    private float RetailPrice; //零售价
    private float PromotionPrice;
    private String PromotionTitle;
    private String Material; //材质
    /**
     * Kept as a single String; nothing here splits or joins the tags.
     */
    private String ProductTag; //标签(逗号分开)
    private int Priority;


    private int Stock; //库存
    private long MerchantSysNo; //商家编号
    /**
     * ProductID is a String, separate from the numeric SysNo, and nothing here relates the two.
     */
    private String ProductID;
    private int ProductionCycle; //生产周期(天)
    private int ProductType;//产品类型
    /**
     * Both dates are Strings, written and read with writeString, so their format is whatever the
     * caller stored.
     */
    private String DeliveryDate;//延期交货时间
    private String LastReplicationDate;//上次复制时间

    private long CategorySysNo; //类别编号
    private String CategoryCode; //类别代码
    private String CategoryName; //类别名称
    private long BrandSysNo; //品牌编号
    private String Keywords;//关键字
    private long SeriesSysNo;//系列编号
    private long StyleSysNo;//风格编号
    private String SeriesName;//系列名
    private String StyleName;//风格名
    
    
    private String DefaultImage;//默认图片
    
    /**
     * ImageList and ImageMd5List are independent lists, and nothing here keeps their sizes or
     * entries in step. Java serialization ignores the Parcel order and writes fields by name, and
     * it needs every element of these lists to be Serializable too.
     */
    private List<Image> ImageList;
    private List<ImageMd5> ImageMd5List;
    private List<GroupPropertie> GroupProperties;

    private String ProductCommonDefaultImage;
    /**
     * Uses the same Image type as ImageList and is also rebuilt with Image.CREATOR.
     */
    private List<Image> ProductCommonImageList;
    private List<ProductCommonPropertie> ProductCommonProperties;
    private List<Product> ProductList;

    /**
     * An int rather than a boolean, written with writeInt; this class does not fix which values
     * are meaningful.
     */
    private int IsLogin;
    private String SunCode;
    private String LinkUrl;

    /**
     * Leaves every list and String null and every number 0.
     */
    public ProductModel() {
    }

    /**
     * Reads back the 46 values in exactly the order writeToParcel writes them, because the Parcel
     * holds only positions and no field names. For example, swapping the reads of CostPrice and
     * SalePrice would still run but would silently exchange the two prices, since both are floats.
     * Misplacing a String or a list would shift every later read onto the wrong bytes.
     */
    protected ProductModel(Parcel in) {
        SysNo = in.readLong();
        ProductCommonSysNo = in.readLong();
        ProductCommonName = in.readString();
        ProductName = in.readString();
        SKUModel = in.readString();
        SizeLength = in.readString();
        SizeWidth = in.readString();
        SizeHeight = in.readString();
        Weight = in.readString();
        ProductNote = in.readString();
        // DefaultImage is read right after ProductNote, not where it is declared, because this
        // sequence mirrors writeToParcel rather than the field list.
        DefaultImage = in.readString();
        // A list written as null is read back as null, and an empty list as an empty ArrayList, so
        // callers of the list getters must handle null.
        ImageMd5List = in.createTypedArrayList(ImageMd5.CREATOR);
        ProductStatus = in.readInt();
        CostPrice = in.readFloat();
        SalePrice = in.readFloat();
        RetailPrice = in.readFloat();
        PromotionPrice = in.readFloat();
        PromotionTitle = in.readString();
        Material = in.readString();
        ProductTag = in.readString();
        Stock = in.readInt();
        MerchantSysNo = in.readLong();
        // Priority is read after MerchantSysNo, matching the position it is written in, even
        // though it is declared earlier next to the prices.
        Priority = in.readInt();
        ProductID = in.readString();
        ProductionCycle = in.readInt();
        ProductType = in.readInt();
        DeliveryDate = in.readString();
        LastReplicationDate = in.readString();
        ImageList = in.createTypedArrayList(Image.CREATOR);
        GroupProperties = in.createTypedArrayList(GroupPropertie.CREATOR);
        // CategorySysNo and CategoryCode are read here, while CategoryName comes later after
        // StyleSysNo, again following the write order.
        CategorySysNo = in.readLong();
        CategoryCode = in.readString();
        BrandSysNo = in.readLong();
        Keywords = in.readString();
        ProductCommonDefaultImage = in.readString();
        SeriesSysNo = in.readLong();
        StyleSysNo = in.readLong();
        CategoryName = in.readString();
        StyleName = in.readString();
        SeriesName = in.readString();
        // Each typed list uses its element type's CREATOR; using a creator for the wrong type
        // would decode the bytes as the wrong class.
        ProductCommonImageList = in.createTypedArrayList(Image.CREATOR);
        ProductCommonProperties = in.createTypedArrayList(ProductCommonPropertie.CREATOR);
        ProductList = in.createTypedArrayList(Product.CREATOR);
        // These three values close the sequence. A new field added at the end of both methods
        // leaves every earlier position unchanged.
        IsLogin = in.readInt();
        SunCode = in.readString();
        LinkUrl = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * both single objects and arrays.
     */
    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        // Returns an array of the requested size filled with nulls, which is used when a Parcel
        // holds an array of these objects.
        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };

    public long getBrandSysNo() {
        return BrandSysNo;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public long getCategorySysNo() {
        return CategorySysNo;
    }

    public float getCostPrice() {
        return CostPrice;
    }

    public String getDefaultImage() {
        return DefaultImage;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public List<GroupPropertie> getGroupProperties() {
        return GroupProperties;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<Image> getImageList() {
        return ImageList;
    }

    public List<ImageMd5> getImageMd5List() {
        return ImageMd5List;
    }

    public int getIsLogin() {
        return IsLogin;
    }

    public String getKeywords() {
        return Keywords;
    }

    public String getLastReplicationDate() {
        return LastReplicationDate;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getMaterial() {
        return Material;
    }

    public long getMerchantSysNo() {
        return MerchantSysNo;
    }

    public int getPriority() {
        return Priority;
    }

    public String getProductCommonDefaultImage() {
        return ProductCommonDefaultImage;
    }

    public List<Image> getProductCommonImageList() {
        return ProductCommonImageList;
    }

    public String getProductCommonName() {
        return ProductCommonName;
    }

    public List<ProductCommonPropertie> getProductCommonProperties() {
        return ProductCommonProperties;
    }

    public long getProductCommonSysNo() {
        return ProductCommonSysNo;
    }

    public String getProductID() {
        return ProductID;
    }

    public List<Product> getProductList() {
        return ProductList;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductNote() {
        return ProductNote;
    }

    public int getProductStatus() {
        return ProductStatus;
    }

    public String getProductTag() {
        return ProductTag;
    }

    public int getProductType() {
        return ProductType;
    }

    public int getProductionCycle() {
        return ProductionCycle;
    }

    public float getPromotionPrice() {
        return PromotionPrice;
    }

    public String getPromotionTitle() {
        return PromotionTitle;
    }

    public float getRetailPrice() {
        return RetailPrice;
    }

    public String getSKUModel() {
        return SKUModel;
    }

    public float getSalePrice() {
        return SalePrice;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public long getSeriesSysNo() {
        return SeriesSysNo;
    }

    public String getSizeHeight() {
        return SizeHeight;
    }

    public String getSizeLength() {
        return SizeLength;
    }

    public String getSizeWidth() {
        return SizeWidth;
    }

    public int getStock() {
        return Stock;
    }

    public String getStyleName() {
        return StyleName;
    }

    public long getStyleSysNo() {
        return StyleSysNo;
    }

    public String getSunCode() {
        return SunCode;
    }

    public long getSysNo() {
        return SysNo;
    }

    public String getWeight() {
        return Weight;
    }

    public void setBrandSysNo(long brandSysNo) {
        this.BrandSysNo = brandSysNo;
    }

    public void setCategoryCode(String categoryCode) {
        this.CategoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }

    public void setCategorySysNo(long categorySysNo) {
        this.CategorySysNo = categorySysNo;
    }

    public void setCostPrice(float costPrice) {
        this.CostPrice = costPrice;
    }

    public void setDefaultImage(String defaultImage) {
        this.DefaultImage = defaultImage;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.DeliveryDate = deliveryDate;
    }

    public void setGroupProperties(List<GroupPropertie> groupProperties) {
        this.GroupProperties = groupProperties;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show up here and in
     * the next writeToParcel.
     */
    public void setImageList(List<Image> imageList) {
        this.ImageList = imageList;
    }

    public void setImageMd5List(List<ImageMd5> imageMd5List) {
        this.ImageMd5List = imageMd5List;
    }

    public void setIsLogin(int isLogin) {
        this.IsLogin = isLogin;
    }

    public void setKeywords(String keywords) {
        this.Keywords = keywords;
    }

    public void setLastReplicationDate(String lastReplicationDate) {
        this.LastReplicationDate = lastReplicationDate;
    }

    public void setLinkUrl(String linkUrl) {
        this.LinkUrl = linkUrl;
    }

    public void setMaterial(String material) {
        this.Material = material;
    }

    public void setMerchantSysNo(long merchantSysNo) {
        this.MerchantSysNo = merchantSysNo;
    }

    public void setPriority(int priority) {
        this.Priority = priority;
    }

    public void setProductCommonDefaultImage(String productCommonDefaultImage) {
        this.ProductCommonDefaultImage = productCommonDefaultImage;
    }

    public void setProductCommonImageList(List<Image> productCommonImageList) {
        this.ProductCommonImageList = productCommonImageList;
    }

    public void setProductCommonName(String productCommonName) {
        this.ProductCommonName = productCommonName;
    }

    public void setProductCommonProperties(List<ProductCommonPropertie> productCommonProperties) {
        this.ProductCommonProperties = productCommonProperties;
    }

    public void setProductCommonSysNo(long productCommonSysNo) {
        this.ProductCommonSysNo = productCommonSysNo;
    }

    public void setProductID(String productID) {
        this.ProductID = productID;
    }

    public void setProductList(List<Product> productList) {
        this.ProductList = productList;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public void setProductNote(String productNote) {
        this.ProductNote = productNote;
    }

    public void setProductStatus(int productStatus) {
        this.ProductStatus = productStatus;
    }

    public void setProductTag(String productTag) {
        this.ProductTag = productTag;
    }

    public void setProductType(int productType) {
        this.ProductType = productType;
    }

    public void setProductionCycle(int productionCycle) {
        this.ProductionCycle = productionCycle;
    }

    public void setPromotionPrice(float promotionPrice) {
        this.PromotionPrice = promotionPrice;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.PromotionTitle = promotionTitle;
    }

    public void setRetailPrice(float retailPrice) {
        this.RetailPrice = retailPrice;
    }

    public void setSKUModel(String SKUModel) {
        this.SKUModel = SKUModel;
    }

    public void setSalePrice(float salePrice) {
        this.SalePrice = salePrice;
    }

    public void setSeriesName(String seriesName) {
        this.SeriesName = seriesName;
    }

    public void setSeriesSysNo(long seriesSysNo) {
        this.SeriesSysNo = seriesSysNo;
    }

    public void setSizeHeight(String sizeHeight) {
        this.SizeHeight = sizeHeight;
    }

    public void setSizeLength(String sizeLength) {
        this.SizeLength = sizeLength;
    }

    public void setSizeWidth(String sizeWidth) {
        this.SizeWidth = sizeWidth;
    }

    public void setStock(int stock) {
        this.Stock = stock;
    }

    public void setStyleName(String styleName) {
        this.StyleName = styleName;
    }

    public void setStyleSysNo(long styleSysNo) {
        this.StyleSysNo = styleSysNo;
    }

    public void setSunCode(String sunCode) {
        this.SunCode = sunCode;
    }

    public void setSysNo(long sysNo) {
        this.SysNo = sysNo;
    }

    public void setWeight(String weight) {
        this.Weight = weight;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field exactly once, in the order the Parcel constructor reads them, and
        // does not use flags. No names or separators are written, so the reader relies only on
        // this order.
        dest.writeLong(SysNo);
        dest.writeLong(ProductCommonSysNo);
        dest.writeString(ProductCommonName);
        dest.writeString(ProductName);
        dest.writeString(SKUModel);
        dest.writeString(SizeLength);
        dest.writeString(SizeWidth);
        dest.writeString(SizeHeight);
        dest.writeString(Weight);
        dest.writeString(ProductNote);
        dest.writeString(DefaultImage);
        // writeTypedList writes the element count, or -1 for a null list, and then writes each
        // element through its own writeToParcel.
        dest.writeTypedList(ImageMd5List);
        dest.writeInt(ProductStatus);
        dest.writeFloat(CostPrice);
        dest.writeFloat(SalePrice);
        dest.writeFloat(RetailPrice);
        dest.writeFloat(PromotionPrice);
        dest.writeString(PromotionTitle);
        dest.writeString(Material);
        dest.writeString(ProductTag);
        dest.writeInt(Stock);
        dest.writeLong(MerchantSysNo);
        dest.writeInt(Priority);
        dest.writeString(ProductID);
        dest.writeInt(ProductionCycle);
        dest.writeInt(ProductType);
        dest.writeString(DeliveryDate);
        dest.writeString(LastReplicationDate);
        dest.writeTypedList(ImageList);
        dest.writeTypedList(GroupProperties);
        dest.writeLong(CategorySysNo);
        dest.writeString(CategoryCode);
        dest.writeLong(BrandSysNo);
        dest.writeString(Keywords);
        dest.writeString(ProductCommonDefaultImage);
        dest.writeLong(SeriesSysNo);
        dest.writeLong(StyleSysNo);
        dest.writeString(CategoryName);
        dest.writeString(StyleName);
        dest.writeString(SeriesName);
        dest.writeTypedList(ProductCommonImageList);
        dest.writeTypedList(ProductCommonProperties);
        dest.writeTypedList(ProductList);
        dest.writeInt(IsLogin);
        dest.writeString(SunCode);
        // LinkUrl is written last here and must stay the last value read in the constructor as
        // well.
        dest.writeString(LinkUrl);
    }
}
