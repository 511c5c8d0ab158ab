/*
 * Holds three cached collections (product, product-solution and app-content models), each with its
 * own last replication date, that date's Str form and a last SysNo, and merges a newer snapshot
 * into them. updateData is the one method with logic. It creates any null list, then for each
 * category whose incoming list is non-empty it copies that category's markers and upserts the
 * models by SysNo. The three categories never touch each other, so a snapshot carrying only one
 * list leaves the other two lists and their markers unchanged.
 */
package com.lorranex.repository.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppAllInfo implements Serializable {
    /**
     * Each category keeps a raw date and a Str form as two independent strings. Nothing here
     * derives one from the other, and updateData overwrites both together from the same snapshot.
     */
    private String ProductLastReplicationDate;
    private String ProductLastReplicationDateStr;

    private String ProductSolutionLastReplicationDate;
    private String ProductSolutionLastReplicationDateStr;

    private String AppContentLastReplicationDate;
    private String AppContentLastReplicationDateStr;

    /**
     * These ints read 0 until a setter or updateData assigns them. updateData takes the incoming
     * value as is, even when it is lower than the current one.
     */
    private int ProductLastSysNo;
    private int ProductSolutionLastSysNo;
    private int AppContentLastSysNo;

    /**
     * The lists start null and stay null until a setter or updateData runs, so any read before
     * that must handle null.
     */
    private List<ProductModel> ProductModelList;
    private List<ProductSolutionModel> ProductSolutionModelList;
    private List<AppContentModel> AppContentModelList;

    public String getProductLastReplicationDate() {
        return ProductLastReplicationDate;
    }

    public String getProductLastReplicationDateStr() {
        return ProductLastReplicationDateStr;
    }

    public String getProductSolutionLastReplicationDate() {
        return ProductSolutionLastReplicationDate;
    }

    public String getProductSolutionLastReplicationDateStr() {
        return ProductSolutionLastReplicationDateStr;
    }

    public String getAppContentLastReplicationDate() {
        return AppContentLastReplicationDate;
    }

    public String getAppContentLastReplicationDateStr() {
        return AppContentLastReplicationDateStr;
    }

    public int getProductLastSysNo() {
        return ProductLastSysNo;
    }

    public int getProductSolutionLastSysNo() {
        return ProductSolutionLastSysNo;
    }

    public int getAppContentLastSysNo() {
        return AppContentLastSysNo;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this object's state
     * directly.
     */
    public List<ProductModel> getProductModelList() {
        return ProductModelList;
    }

    public List<ProductSolutionModel> getProductSolutionModelList() {
        return ProductSolutionModelList;
    }

    public List<AppContentModel> getAppContentModelList() {
        return AppContentModelList;
    }

    public void setProductLastReplicationDate(String ProductLastReplicationDate) {
        this.ProductLastReplicationDate = ProductLastReplicationDate;
    }

    public void setProductLastReplicationDateStr(String ProductLastReplicationDateStr) {
        this.ProductLastReplicationDateStr = ProductLastReplicationDateStr;
    }

    public void setProductSolutionLastReplicationDate(String ProductSolutionLastReplicationDate) {
        this.ProductSolutionLastReplicationDate = ProductSolutionLastReplicationDate;
    }

    public void setProductSolutionLastReplicationDateStr(String ProductSolutionLastReplicationDateStr) {
        this.ProductSolutionLastReplicationDateStr = ProductSolutionLastReplicationDateStr;
    }

    public void setAppContentLastReplicationDate(String AppContentLastReplicationDate) {
        this.AppContentLastReplicationDate = AppContentLastReplicationDate;
    }

    public void setAppContentLastReplicationDateStr(String AppContentLastReplicationDateStr) {
        this.AppContentLastReplicationDateStr = AppContentLastReplicationDateStr;
    }

    public void setProductLastSysNo(int ProductLastSysNo) {
        this.ProductLastSysNo = ProductLastSysNo;
    }

    public void setProductSolutionLastSysNo(int ProductSolutionLastSysNo) {
        this.ProductSolutionLastSysNo = ProductSolutionLastSysNo;
    }

    public void setAppContentLastSysNo(int AppContentLastSysNo) {
        this.AppContentLastSysNo = AppContentLastSysNo;
    }

    /**
     * Stores the given list reference as is. A later updateData adds to and removes from that same
     * list, so the caller's list changes too.
     */
    public void setProductModelList(List<ProductModel> ProductModelList) {
        this.ProductModelList = ProductModelList;
    }

    public void setProductSolutionModelList(List<ProductSolutionModel> ProductSolutionModelList) {
        this.ProductSolutionModelList = ProductSolutionModelList;
    }

    public void setAppContentModelList(List<AppContentModel> AppContentModelList) {
        this.AppContentModelList = AppContentModelList;
    }

    @Override
    public String toString() {
        // Prints the markers only; the three model lists are left out of the text.
        return "AppAllInfo{" +
                "ProductLastReplicationDate='" + ProductLastReplicationDate + '\'' +
                ", ProductLastReplicationDateStr='" + ProductLastReplicationDateStr + '\'' +
                ", ProductSolutionLastReplicationDate='" + ProductSolutionLastReplicationDate + '\'' +
                ", ProductSolutionLastReplicationDateStr='" + ProductSolutionLastReplicationDateStr + '\'' +
                ", AppContentLastReplicationDate='" + AppContentLastReplicationDate + '\'' +
                ", AppContentLastReplicationDateStr='" + AppContentLastReplicationDateStr + '\'' +
                ", ProductLastSysNo=" + ProductLastSysNo +
                ", ProductSolutionLastSysNo=" + ProductSolutionLastSysNo +
                ", AppContentLastSysNo=" + AppContentLastSysNo +
                '}';
    }

    /**
     * Merges another snapshot into this one in place. The argument must not be null, since its
     * getters are called at once; its lists may be null or empty, which skips that category.
     * Example with product SysNos [5, 7, 9] held and [7, 11] incoming: 7 is found at index 1,
     * removed, and the new 7 is inserted at 1. 11 is not found, so the scan ends with index 3 and
     * 11 is appended, giving [5, 7', 9, 11].
     */
    public void updateData(AppAllInfo appAllInfo) {
        // Creates missing lists first so the merge below can call size, add and remove without
        // null checks.
        if (ProductModelList == null) {
            ProductModelList = new ArrayList<>();
        }
        if (ProductSolutionModelList == null) {
            ProductSolutionModelList = new ArrayList<>();
        }
        if (AppContentModelList == null) {
            AppContentModelList = new ArrayList<>();
        }

        if (appAllInfo.getProductModelList() != null && appAllInfo.getProductModelList().size() > 0) {
            // The markers are replaced only when the snapshot has at least one product, so an
            // empty or null list leaves the old sync position in place.
            ProductLastSysNo = appAllInfo.getProductLastSysNo();
            ProductLastReplicationDate = appAllInfo.getProductLastReplicationDate();
            ProductLastReplicationDateStr = appAllInfo.getProductLastReplicationDateStr();
            // With nothing held yet there is nothing to match, so the else branch appends the
            // whole incoming list.
            if (ProductModelList.size() > 0) {
                for (ProductModel productModel : appAllInfo.getProductModelList()) {
                    // index counts how many held entries were passed before a match. If none
                    // matches, it ends equal to the list size.
                    int index = 0;
                    for (ProductModel selfProductModel : ProductModelList) {
                        if (productModel.getSysNo() == selfProductModel.getSysNo()) {
                            // Breaking right after the remove stops the for-each from advancing
                            // its iterator over a list it just changed, which can throw
                            // ConcurrentModificationException.
                            ProductModelList.remove(selfProductModel);
                            break;
                        }
                        index++;
                    }
                    // Puts the incoming model where the old one was, keeping the order, while a
                    // model with a new SysNo lands at the end. If the incoming list has the same
                    // SysNo twice, the result is one entry holding the later model.
                    ProductModelList.add(index, productModel);
                }
            } else {
                // Unlike the matching path, this appends every incoming model even when two share
                // a SysNo.
                ProductModelList.addAll(appAllInfo.getProductModelList());
            }
        }
        // Same steps as for products, applied to the solution list and its own markers.
        if (appAllInfo.getProductSolutionModelList() != null && appAllInfo.getProductSolutionModelList().size() > 0) {
            ProductSolutionLastSysNo = appAllInfo.getProductSolutionLastSysNo();
            ProductSolutionLastReplicationDate = appAllInfo.getProductSolutionLastReplicationDate();
            ProductSolutionLastReplicationDateStr = appAllInfo.getProductSolutionLastReplicationDateStr();
            if (ProductSolutionModelList.size() > 0) {
                for (ProductSolutionModel solutionModel : appAllInfo.getProductSolutionModelList()) {
                    int index = 0;
                    for (ProductSolutionModel selfSolutionModel : ProductSolutionModelList) {
                        if (solutionModel.getSysNo() == selfSolutionModel.getSysNo()) {
                            ProductSolutionModelList.remove(selfSolutionModel);
                            break;
                        }
                        index++;
                    }
                    ProductSolutionModelList.add(index, solutionModel);
                }
            } else {
                ProductSolutionModelList.addAll(appAllInfo.getProductSolutionModelList());
            }
        }
        // Same steps again for app content, matched on the long SysNo of AppContentModel.
        if (appAllInfo.getAppContentModelList() != null && appAllInfo.getAppContentModelList().size() > 0) {
            AppContentLastSysNo = appAllInfo.getAppContentLastSysNo();
            AppContentLastReplicationDate = appAllInfo.getAppContentLastReplicationDate();
            AppContentLastReplicationDateStr = appAllInfo.getAppContentLastReplicationDateStr();
            if (AppContentModelList.size() > 0) {
                for (AppContentModel contentModel : appAllInfo.getAppContentModelList()) {
                    int index = 0;
                    for (AppContentModel selfContentModel : AppContentModelList) {
                        if (contentModel.getSysNo() == selfContentModel.getSysNo()) {
                            AppContentModelList.remove(selfContentModel);
                            break;
                        }
                        index++;
                    }
                    AppContentModelList.add(index, contentModel);
                }
            } else {
                AppContentModelList.addAll(appAllInfo.getAppContentModelList());
            }
        }
    }
}
