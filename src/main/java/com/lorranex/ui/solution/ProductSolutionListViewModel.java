/*
 * Builds the ordered list of active product solutions for one series from cached app info,
 * together with the best product models for each solution, and publishes both through LiveData.
 * checkHasDataAsync posts on a new thread whether app info exists. loadByMenu sets showLoading
 * true on the calling thread, parses the menu's series number and runs loadSolutions on a new
 * thread. That thread posts the sorted solutions, then a map from solution sysNo to product
 * models, then sets showLoading to false.
 */
package com.lorranex.ui.solution;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.util.AppUtils;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.Product;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ProductModelArray;
import com.lorranex.repository.model.ProductSolutionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSolutionListViewModel extends BaseViewModel {
    /**
     * Solutions with a default image come first, each group in descending priority.
     */
    public MutableLiveData<List<ProductSolutionModel>> productSolutions = new MutableLiveData<>();
    /**
     * Wraps a map from solution sysNo to its chosen product models.
     */
    public MutableLiveData<ProductModelArray> productModels = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasData = new MutableLiveData<>();

    public ProductSolutionListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sorts in descending priority: for priorities 5 and 2 it returns 2 - 5 = -3, so the
     * priority-5 model comes first.
     */
    private static int compareProductPriority(ProductModel item1, ProductModel item2) {
        return item2.getPriority() - item1.getPriority();
    }

    private static int compareSolutionPriority(ProductSolutionModel item1, ProductSolutionModel item2) {
        return item2.getPriority() - item1.getPriority();
    }

    /**
     * A series number of 0 selects solutions from every series; only solutions whose status is 1
     * are kept.
     */
    private void loadSolutions(long seriesSysNo) {
        final var list = new ArrayList<ProductSolutionModel>();
        final var productModelMap = new HashMap<Long, List<ProductModel>>();
        final var appAllInfo = getAppAllInfo();
        if (appAllInfo != null) {
            final var productSolutions = appAllInfo.getProductSolutionModelList();
            final var productModels = appAllInfo.getProductModelList();
            if (productSolutions != null && productSolutions.size() > 0) {
                for (var item : productSolutions) {
                    if ((seriesSysNo == item.getSeriesSysNo() || seriesSysNo == 0) && item.getProductSolutionStatus() == 1) {
                        list.add(item);
                        if (item.getProductList() != null && item.getProductList().size() > 0) {
                            if (productModels != null && productModels.size() > 0) {
                                // Collect the matching product models of each solution
                                final var productList = new ArrayList<ProductModel>();
                                for (var productId : item.getProductList()) {
                                    // For each product id, keeps the available model with the same
                                    // sysNo and the highest priority; because the comparison is
                                    // strict, the earlier model wins a tie.
                                    ProductModel bestProductModel = null;
                                    // Match the product with the highest priority in the current solution
                                    for (var productModel : productModels) {
                                        if (isProductAvailable(productModel)) {
                                            if (productId.getSysNo() == productModel.getSysNo()) {
                                                if (bestProductModel == null) {
                                                    bestProductModel = productModel;
                                                } else if (productModel.getPriority() > bestProductModel.getPriority()) {
                                                    bestProductModel = productModel;
                                                }
                                            }
                                        }
                                    }
                                    // Product ids with no available matching model are skipped, so
                                    // a solution's model list can be shorter than its product
                                    // list.
                                    if (bestProductModel != null) {
                                        productList.add(bestProductModel);
                                    }
                                }
                                if (productList.size() > 1) {
                                    Collections.sort(productList, (item1, item2) -> compareProductPriority(item1, item2));
                                }
                                // Only solutions that have products, when the model list is
                                // non-empty, get a map entry; the others have no key in the map.
                                productModelMap.put(item.getSysNo(), productList);
                            }
                        }
                    }
                }
            }
        }
        // An empty or single-item list needs no ordering and is posted as it is.
        if (list.size() > 1) {
            // Solutions with a default image come first, the rest after them
            final var newList = new ArrayList<ProductSolutionModel>();
            final var withImage = new ArrayList<ProductSolutionModel>();
            final var withoutImage = new ArrayList<ProductSolutionModel>();
            for (var item : list) {
                // TextUtils.isEmpty treats both null and "" as having no image.
                if (TextUtils.isEmpty(item.getDefaultImage())) {
                    withoutImage.add(item);
                } else {
                    withImage.add(item);
                }
            }
            if (withImage.size() > 1) {
                // Sort the solution which has picture
                Collections.sort(withImage, (item1, item2) -> compareSolutionPriorityForImage(item1, item2));
            }
            if (withoutImage.size() > 1) {
                // Sort the solution which has no picture
                Collections.sort(withoutImage, (item1, item2) -> compareSolutionPriority(item1, item2));
            }
            // A solution with an image always comes before one without, whatever their priorities:
            // priority 1 with an image is placed ahead of priority 9 without.
            newList.addAll(withImage);
            newList.addAll(withoutImage);
            // postValue is used because this runs on a worker thread.
            productSolutions.postValue(newList);
        } else {
            productSolutions.postValue(list);
        }
        // Posted after the solutions, so a solutions observer can run before this value has
        // changed.
        this.productModels.postValue(new ProductModelArray(productModelMap));
        // Cleared only after both results are posted.
        showLoading.postValue(false);
    }

    /**
     * Same descending-priority order as compareSolutionPriority, applied to the group with images.
     */
    private static int compareSolutionPriorityForImage(ProductSolutionModel item1, ProductSolutionModel item2) {
        return item2.getPriority() - item1.getPriority();
    }

    /**
     * Posts true only when cached app info exists; it runs on the thread started by
     * checkHasDataAsync.
     */
    private void checkHasData() {
        final var appAllInfo = getAppAllInfo();
        hasData.postValue(appAllInfo != null);
    }

    public final void loadByMenu(Menu menu) {
        // setValue must run on the main thread, so loadByMenu must be called from the main thread.
        showLoading.setValue(true);
        final var seriesSysNo = AppUtils.parseNumber(menu.getCategorySysParams().getSeriesSysNo());
        // Each call starts its own thread; if calls overlap, the results posted last are the ones
        // that remain.
        new Thread(() -> {
            loadSolutions(seriesSysNo);
        }).start();
    }

    public final void checkHasDataAsync() {
        new Thread(() -> {
            checkHasData();
        }).start();
    }
}
