/*
 * Merges a list of product models into one view that can be shown and passed between Android
 * components. The list constructor runs formatDataPerModel once. That pass groups each model's
 * group properties by name into params and keeps every distinct name in tags. It also reorders
 * each model's images by group (Product, then Installation, then RealView), appends them to
 * images, and picks one default image. formatDataByPriority builds the same params and tags, but
 * it sorts each image group by priority across all models. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.lorranex.util.PinyinUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductModelAssemble implements Parcelable, Serializable {
    /**
     * Source models, set by the list constructor or setProductModels; null after the no-arg
     * constructor.
     */
    private List<ProductModel> productModels;
    /**
     * Group properties keyed by property name, each list holding the distinct properties seen
     * under that name across all models in first-seen order. It stays null after the no-arg
     * constructor until setParams is called, and writeToParcel calls params.size(), so it must be
     * set before parcelling.
     */
    private Map<String,List<GroupPropertie>> params;
    /**
     * Distinct property names, added in step with new keys of params and sorted by pinyin only
     * after every model has been read.
     */
    private List<String> tags = new ArrayList<>();
    private List<Image> images = new ArrayList<>();
    /**
     * Takes the first non-empty value found: a model's own default image, or else the path of the
     * first image with a non-empty path. Example: model A has no default and images with paths ""
     * and "a.jpg", and model B has default "b.jpg". The result is "a.jpg", because A is read first
     * and the field is never overwritten once set.
     */
    private String productCommonDefaultImage;

    public ProductModelAssemble(){

    }

    /**
     * productModels must be non-null because formatDataPerModel walks it at once. Each model's
     * image list is replaced as a side effect.
     */
    public ProductModelAssemble(List<ProductModel> productModels) {
        this.productModels = productModels;
        params = new HashMap<>();
        formatDataPerModel();
    }

    /**
     * Collects images from all models into three shared lists, so the result is ordered by group
     * and then by priority across models, and each model's own image list is left untouched.
     */
    private void formatDataByPriority() {
        //先将model进行整理，将图片按priority整理排序，将其他参数进行分类整理
        List<Image> productImages = new ArrayList<>();
        List<Image> installationImages = new ArrayList<>();
        List<Image> realViewImages = new ArrayList<>();
        for (ProductModel productModel:productModels) {
            Log.e("kpd","--------------=========="+productModel.getPriority());
            if(TextUtils.isEmpty(productCommonDefaultImage)){
                productCommonDefaultImage = productModel.getProductCommonDefaultImage();
            }

            List<GroupPropertie> groupProperties = productModel.getGroupProperties();
            if (groupProperties!=null&&groupProperties.size()>0) {
                for (GroupPropertie p:groupProperties) {
                    String key = p.getName();
                    if(!tags.contains(key)){
                        tags.add(key);
                    }
                    // Duplicate check relies on GroupPropertie's equals, so an equal property from
                    // two models is stored once; a name seen for the first time gets a fresh
                    // one-element list.
                    List<GroupPropertie> values = params.get(key);
                    if (values==null) {
                        values = new ArrayList<>();
                        values.add(p);
                        params.put(key,values);
                    } else {
                        if(!values.contains(p)){
                            values.add(p);
                        }
                    }
                }

            }
            List<Image> modelImages = productModel.getImageList();
            if (modelImages!=null&&modelImages.size()>0){
                for (Image image:modelImages) {
                    if(TextUtils.isEmpty(productCommonDefaultImage)&&!TextUtils.isEmpty(image.getPath())){
                        productCommonDefaultImage = image.getPath();
                    }

                    // getGroupID must not be null, since switching on a null String throws
                    // NullPointerException; images with any other group ID are left out of the
                    // result.
                    switch (image.getGroupID()){
                        case "Product":
                            productImages.add(image);
                            break;
                        case "Installation":
                            installationImages.add(image);
                            break;
                        case "RealView":
                            realViewImages.add(image);
                            break;

                    }
                }
            }


        }
        // Ascending by priority, e.g. priorities 3, 1, 2 become 1, 2, 3; a group of zero or one
        // image needs no sort.
        if (productImages.size()>1){
            Collections.sort(productImages, (o1, o2) -> o1.getPriority()-o2.getPriority());
        }
        if (installationImages.size()>1){
            Collections.sort(installationImages, (o1, o2) -> o1.getPriority()-o2.getPriority());
        }
        if (realViewImages.size()>1){
            Collections.sort(realViewImages,(o1,o2)->o1.getPriority()-o2.getPriority());
        }

        // Fixes the group order of the combined list: all Product images, then Installation, then
        // RealView.
        images.addAll(productImages);
        images.addAll(installationImages);
        images.addAll(realViewImages);

        Collections.sort(tags,(o1,o2)-> PinyinUtils.toPinyin(o1).compareTo(PinyinUtils.toPinyin(o2)));

    }

    private void formatDataPerModel() {
        for (ProductModel productModel:productModels) {
            if(TextUtils.isEmpty(productCommonDefaultImage)){
                productCommonDefaultImage = productModel.getProductCommonDefaultImage();
            }

            List<GroupPropertie> groupProperties = productModel.getGroupProperties();
            if (groupProperties!=null&&groupProperties.size()>0) {
                for (GroupPropertie p:groupProperties) {
                    String key = p.getName();
                    if(!tags.contains(key)){
                        tags.add(key);
                    }
                    List<GroupPropertie> values = params.get(key);
                    if (values==null) {
                        values = new ArrayList<>();
                        values.add(p);
                        params.put(key,values);
                    } else {
                        if(!values.contains(p)){
                            values.add(p);
                        }
                    }
                }

            }

            // Built fresh for each model so its list holds only its own images; within each group
            // the model's original order is kept, with no priority sort.
            List<Image> modifiedImages = new ArrayList<>();

            List<Image> productImages = new ArrayList<>();
            List<Image> installationImages = new ArrayList<>();
            List<Image> realViewImages = new ArrayList<>();
            List<Image> modelImages = productModel.getImageList();
            if (modelImages!=null&&modelImages.size()>0){
                for (Image image:modelImages) {
                    if(TextUtils.isEmpty(productCommonDefaultImage)&&!TextUtils.isEmpty(image.getPath())){
                        productCommonDefaultImage = image.getPath();
                    }

                    switch (image.getGroupID()){
                        case "Product":
                            productImages.add(image);
                            break;
                        case "Installation":
                            installationImages.add(image);
                            break;
                        case "RealView":
                            realViewImages.add(image);
                            break;

                    }
                }
            }
            modifiedImages.addAll(productImages);
            modifiedImages.addAll(installationImages);
            modifiedImages.addAll(realViewImages);
            // Replaces the model's list, so anyone holding the model now sees the grouped order,
            // and images from unrecognised groups are gone from it.
            productModel.setImageList(modifiedImages);

            // The combined list is each model's grouped list in model order, e.g. model A [P1, R1]
            // then model B [P2] gives [P1, R1, P2].
            images.addAll(modifiedImages);

        }
        // Orders tags by PinyinUtils.toPinyin, which must not return null for any tag.
        Collections.sort(tags,(o1,o2)-> PinyinUtils.toPinyin(o1).compareTo(PinyinUtils.toPinyin(o2)));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Image> getImages() {
        return images;
    }

    public Map<String, List<GroupPropertie>> getParams() {
        return params;
    }

    public String getProductCommonDefaultImage() {
        return productCommonDefaultImage;
    }

    public List<ProductModel> getProductModels() {
        return productModels;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setParams(Map<String, List<GroupPropertie>> params) {
        this.params = params;
    }

    public void setProductCommonDefaultImage(String productCommonDefaultImage) {
        this.productCommonDefaultImage = productCommonDefaultImage;
    }

    public void setProductModels(List<ProductModel> productModels) {
        this.productModels = productModels;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads productModels, the
        // params count followed by key/list pairs, tags, images and then the default image, in
        // exactly this order.
        dest.writeTypedList(productModels);
        dest.writeInt(params.size());
        Iterator<Map.Entry<String, List<GroupPropertie>>> it = params.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<String, List<GroupPropertie>> entry = it.next();
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
        dest.writeStringList(tags);
        dest.writeTypedList(images);
        dest.writeString(productCommonDefaultImage);
    }

    /**
     * Rebuilds params from the count written first; it is a new HashMap, so its iteration order
     * need not match the sender's.
     */
    protected ProductModelAssemble(Parcel in){
        productModels = in.createTypedArrayList(ProductModel.CREATOR);
        int size = in.readInt();
        params = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            List<GroupPropertie> groups = in.createTypedArrayList(GroupPropertie.CREATOR);
            params.put(key,groups);
        }
        tags = in.createStringArrayList();
        images = in.createTypedArrayList(Image.CREATOR);
        productCommonDefaultImage = in.readString();
    }

    public static final Creator<ProductModelAssemble> CREATOR = new Creator<ProductModelAssemble>() {
        @Override
        public ProductModelAssemble createFromParcel(Parcel in) {
            return new ProductModelAssemble(in);
        }

        @Override
        public ProductModelAssemble[] newArray(int size) {
            return new ProductModelAssemble[size];
        }
    };
}
