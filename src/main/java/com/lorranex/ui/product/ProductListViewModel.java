/*
 * Filters the app's cached product list on background threads and publishes it as product groups
 * for the list screen. The activity fills the input LiveData from its launch extras. loadProducts
 * then posts whether app data exists, and loadMenuProducts picks a route. A selected menu gives a
 * series, category or tag filter. With no menu, the full keyword, style, series, category and tag
 * pipeline runs. Every route groups products by productCommonSysNo, and publishGroups sorts them
 * and posts the result to assemblesResult.
 */
package com.lorranex.ui.product;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ProductModelAssemble;
import com.lorranex.repository.model.Tag;
import com.lorranex.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProductListViewModel extends BaseViewModel {

    /**
     * These filter inputs are set from intent extras before loading, and null means the matching
     * filter is not applied.
     */
    public          MutableLiveData<Menu>                   selectedMenu    = new MutableLiveData<>();
    public          MutableLiveData<String>                 searchKeyword   = new MutableLiveData<>();
    public          MutableLiveData<List<Tag>>              styleTags       = new MutableLiveData<>();
    public          MutableLiveData<List<Tag>>              seriesTags      = new MutableLiveData<>();
    public          MutableLiveData<List<Tag>>              categoryTags    = new MutableLiveData<>();
    public          MutableLiveData<List<Tag>>              productTags     = new MutableLiveData<>();
    /**
     * Posted from a worker thread; true only when getAppAllInfo returned non-null.
     */
    public          MutableLiveData<Boolean>                hasProducts     = new MutableLiveData<>();
    /**
     * applyFilters posts null when nothing matches, while the menu routes post an empty list.
     */
    public          MutableLiveData<List<ProductModelAssemble>> assemblesResult = new MutableLiveData<>();

    public ProductListViewModel(@NonNull Application application) {
        super(application);
    }

    public final void loadProducts() {
        new Thread(this::checkHasProducts).start();
    }

    private void checkHasProducts() {
        AppAllInfo allInfo = this.getAppAllInfo();
        hasProducts.postValue(allInfo != null);
    }

    /**
     * Unlike the menu routes, this path does not toggle showLoading.
     */
    private void loadAll() {
        new Thread(this::applyFilters).start();
    }

    // 依次按关键字、风格、系列、分类、标签筛选，无结果时发布 null
    private void applyFilters() {
        // All inputs are read once at the start, so later changes do not affect a run already in
        // progress.
        String search = searchKeyword.getValue();
        List<Tag> styles = styleTags.getValue();
        List<Tag> series = seriesTags.getValue();
        List<Tag> categories = categoryTags.getValue();
        List<Tag> tags = productTags.getValue();
        AppAllInfo allInfo = this.getAppAllInfo();
        if (allInfo != null) {
            int matched;
            List<ProductModel> models = allInfo.getProductModelList();
            if (models != null && models.size() != 0) {
                List<ProductModel> filtered = new ArrayList<>();
                for (ProductModel model : models) {
                    // Every later stage works only on products that pass isProductAvailable.
                    if (!isProductAvailable(model)) continue;
                    filtered.add(model);
                }
                if (filtered.size() != 0) {
                    List<ProductModel> nameFiltered = new ArrayList<>();
                    if (!TextUtils.isEmpty(search)) {
                        for (ProductModel model : filtered) {
                            // The keyword is a case-insensitive substring match on the name or the
                            // SKU model; for example, search "Oak" keeps a product named "oak
                            // table".
                            if (!model.getProductName().toLowerCase().contains(search.toLowerCase()) && !model.getSKUModel().toLowerCase().contains(search.toLowerCase()))
                                continue;
                            nameFiltered.add(model);
                        }
                    } else {
                        nameFiltered.addAll(filtered);
                    }
                    if (nameFiltered.size() != 0) {
                        List<ProductModel> styleFiltered = new ArrayList<>();
                        // A null or empty tag list skips this stage by copying every product
                        // through.
                        if (styles != null && styles.size() > 0) {
                            for (ProductModel product : nameFiltered) {
                                matched = 0;
                                for (Tag tag : styles) {
                                    // The style filter is an OR: a product is kept when its style
                                    // sysNo equals the sysNo of any selected style.
                                    if (tag.getSysNo() != product.getStyleSysNo()) continue;
                                    matched = 1;
                                    break;
                                }
                                if (matched == 0) continue;
                                styleFiltered.add(product);
                            }
                        } else {
                            styleFiltered.addAll(nameFiltered);
                        }
                        if (styleFiltered.size() != 0) {
                            List<ProductModel> seriesFiltered = new ArrayList<>();
                            if (series != null && series.size() > 0) {
                                for (ProductModel product : styleFiltered) {
                                    matched = 0;
                                    for (Tag tag : series) {
                                        if (tag.getSysNo() != product.getSeriesSysNo()) continue;
                                        matched = 1;
                                        break;
                                    }
                                    if (matched == 0) continue;
                                    seriesFiltered.add(product);
                                }
                            } else {
                                seriesFiltered.addAll(styleFiltered);
                            }
                            if (seriesFiltered.size() != 0) {
                                List<ProductModel> categoryFiltered = new ArrayList<>();
                                if (categories != null && categories.size() > 0) {
                                    for (ProductModel product : seriesFiltered) {
                                        matched = 0;
                                        for (Tag tag : categories) {
                                            // The category match is by prefix, so a product with
                                            // code "0102" is kept when a selected category has
                                            // code "01".
                                            if (!product.getCategoryCode().startsWith(tag.getCode())) continue;
                                            matched = 1;
                                            break;
                                        }
                                        if (matched == 0) continue;
                                        categoryFiltered.add(product);
                                    }
                                } else {
                                    categoryFiltered.addAll(seriesFiltered);
                                }
                                if (categoryFiltered.size() != 0) {
                                    List<ProductModel> tagFiltered = new ArrayList<>();
                                    if (tags != null && tags.size() > 0) {
                                        for (ProductModel model : categoryFiltered) {
                                            int index;
                                            // When tags are selected, products with no tag string
                                            // are dropped.
                                            if (TextUtils.isEmpty(model.getProductTag())) continue;
                                            String[] tagNames = model.getProductTag().split(",");
                                            if (tagNames.length <= 0) continue;
                                            // Once set to 1, tagMatched stays 1 for later tags, so
                                            // a product with "red,large" is kept if any selected
                                            // tag is named "large".
                                            int tagMatched = 0;
                                            Iterator<Tag> iterator = tags.iterator();
                                            while (iterator.hasNext()) {
                                                Tag tag = iterator.next();
                                                int tagCount = tagNames.length;
                                                index = 0;
                                                while (index < tagCount) {
                                                    String tagName = tagNames[index];
                                                    if (tag.getName().equals(tagName)) {
                                                        tagMatched = 1;
                                                        break;
                                                    }
                                                    ++index;
                                                }
                                            }
                                            if (tagMatched == 0) continue;
                                            tagFiltered.add(model);
                                        }
                                    } else {
                                        tagFiltered.addAll(categoryFiltered);
                                    }
                                    if (tagFiltered.size() != 0) {
                                        LongSparseArray<List<ProductModel>> groups = new LongSparseArray<>();
                                        for (ProductModel product : tagFiltered) {
                                            // Only this route keeps products by productStatus 10;
                                            // the menu routes do not check status.
                                            if (product.getProductStatus() != 10) continue;
                                            // Products that share a productCommonSysNo form one
                                            // group, which is shown as one grid item.
                                            List<ProductModel> group = groups.get(product.getProductCommonSysNo());
                                            if (group == null) {
                                                List<ProductModel> newGroup = new ArrayList<>();
                                                newGroup.add(product);
                                                groups.put(product.getProductCommonSysNo(), newGroup);
                                                continue;
                                            }
                                            group.add(product);
                                        }
                                        publishGroups(groups);
                                        // The return skips the null post below, which is reached
                                        // only when some stage leaves nothing.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when app data is missing, the product list is empty, or any filter stage ends
        // with no products.
        assemblesResult.postValue(null);
    }

    /**
     * The series filter wins, then the category, then the tag. For example, a series of 0 and a
     * category of "12" loads by category "12".
     */
    public final void loadMenuProducts() {
        Menu menu = selectedMenu.getValue();
        if (menu != null) {
            long seriesSysNo   = Long.valueOf(menu.getCategorySysParams().getSeriesSysNo());
            String categorySysNo = menu.getCategorySysParams().getCategorySysNo();
            String tag         = menu.getCategorySysParams().getTag();
            if (seriesSysNo != 0L) {
                this.loadBySeries(seriesSysNo);
            } else if (!"0".equals(categorySysNo)) {
                this.loadByCategory(categorySysNo);
            } else {
                this.loadByTag(tag);
            }
        } else {
            this.loadAll();
        }
    }

    /**
     * showLoading uses setValue, so this must run on the main thread; the worker clears the flag
     * with postValue once the groups are published.
     */
    private void loadBySeries(long seriesSysNo) {
        showLoading.setValue(true);
        new Thread(() -> loadProductsBySeries(seriesSysNo)).start();
    }

    private void loadByCategory(String categorySysNo) {
        showLoading.setValue(true);
        new Thread(() -> filterByCategory(categorySysNo)).start();
    }

    private void loadByTag(String tag) {
        showLoading.setValue(true);
        new Thread(() -> filterByTag(tag)).start();
    }

    /**
     * The series sysNo must match exactly; an empty result still publishes an empty list.
     */
    private void loadProductsBySeries(long seriesSysNo) {
        LongSparseArray<List<ProductModel>> groups = new LongSparseArray<>();
        AppAllInfo allInfo = this.getAppAllInfo();
        if (allInfo != null) {
            List<ProductModel> models = allInfo.getProductModelList();
            if (models != null && models.size() > 0) {
                for (ProductModel product : models) {
                    if (!isProductAvailable(product) || seriesSysNo != product.getSeriesSysNo()) continue;
                    List<ProductModel> group = groups.get(product.getProductCommonSysNo());
                    if (group == null) {
                        List<ProductModel> list = new ArrayList<>();
                        list.add(product);
                        groups.put(product.getProductCommonSysNo(), list);
                        continue;
                    }
                    group.add(product);
                }
            }
        }
        publishGroups(groups);
        showLoading.postValue(false);
    }

    /**
     * Unlike applyFilters' prefix match, here the category code must equal categorySysNo exactly.
     */
    private void filterByCategory(String categorySysNo) {
        LongSparseArray<List<ProductModel>> groups = new LongSparseArray<>();
        AppAllInfo allInfo = this.getAppAllInfo();
        if (allInfo != null) {
            List<ProductModel> models = allInfo.getProductModelList();
            if (models != null && models.size() > 0) {
                for (ProductModel product : models) {
                    if (!isProductAvailable(product) || !categorySysNo.equals(product.getCategoryCode())) continue;
                    List<ProductModel> group = groups.get(product.getProductCommonSysNo());
                    if (group == null) {
                        List<ProductModel> list = new ArrayList<>();
                        list.add(product);
                        groups.put(product.getProductCommonSysNo(), list);
                        continue;
                    }
                    group.add(product);
                }
            }
        }
        publishGroups(groups);
        showLoading.postValue(false);
    }

    /**
     * The product's comma-separated tags are compared exactly. The break after adding means a
     * product is added at most once, even if the tag appears twice.
     */
    private void filterByTag(String tag) {
        LongSparseArray<List<ProductModel>> groups = new LongSparseArray<>();
        AppAllInfo allInfo = this.getAppAllInfo();
        if (allInfo != null) {
            List<ProductModel> models = allInfo.getProductModelList();
            if (models != null && models.size() > 0) {
                for (ProductModel product : models) {
                    int i;
                    if (!isProductAvailable(product) || TextUtils.isEmpty(product.getProductTag())) continue;
                    String[] tags = product.getProductTag().split(",");
                    if (tags.length <= 0) continue;
                    int n = tags.length;
                    for (i = 0; i < n; ++i) {
                        String productTag = tags[i];
                        if (!tag.equals(productTag)) continue;
                        List<ProductModel> list = groups.get(product.getProductCommonSysNo());
                        if (list == null) {
                            list = new ArrayList<>();
                            list.add(product);
                            groups.put(product.getProductCommonSysNo(), list);
                            break;
                        }
                        list.add(product);
                        break;
                    }
                }
            }
        }
        publishGroups(groups);
        showLoading.postValue(false);
    }

    /**
     * Builds one ProductModelAssemble per group. Empty input yields an empty list, never null.
     */
    private void publishGroups(LongSparseArray<List<ProductModel>> groups) {
        int i;
        List<ProductModelAssemble> list = new ArrayList<>();
        if (groups.size() > 0) {
            Log.e("kpd", "sortProduct==================" + groups.size());
            i = 0;
            while (i < groups.size()) {
                // 根据priority进行排序
                List<ProductModel> group = groups.valueAt(i);
                // Sorts each group by descending priority, so priorities 3, 7, 5 become 7, 5, 3.
                Collections.sort(group, (o1, o2) -> o2.getPriority() - o1.getPriority());
                ProductModelAssemble assemble = new ProductModelAssemble(group);
                list.add(assemble);
                ++i;
            }
        }
        LogUtils.print("-----------------" + list.size());
        // Groups with a default image come first; a single group needs no reordering.
        if (list.size() > 1) {
            // 有默认图的组合排在前面，各自按priority排序
            List<ProductModelAssemble> withImage = new ArrayList<>();
            List<ProductModelAssemble> withoutImage = new ArrayList<>();
            for (ProductModelAssemble assemble : list) {
                if (!TextUtils.isEmpty(assemble.getProductCommonDefaultImage())) {
                    withImage.add(assemble);
                    continue;
                }
                withoutImage.add(assemble);
            }
            if (withImage.size() > 1) {
                // After the per-group sort, index 0 holds a group's highest priority, so groups
                // are ranked by their top model.
                Collections.sort(withImage, (o1, o2) -> o2.getProductModels().get(0).getPriority() - o1.getProductModels().get(0).getPriority());
            }
            if (withoutImage.size() > 1) {
                Collections.sort(withoutImage, (o1, o2) -> o2.getProductModels().get(0).getPriority() - o1.getProductModels().get(0).getPriority());
            }
            list = new ArrayList<>();
            list.addAll(withImage);
            list.addAll(withoutImage);
        }
        // postValue is used because every caller runs on a worker thread.
        assemblesResult.postValue(list);
    }

}
