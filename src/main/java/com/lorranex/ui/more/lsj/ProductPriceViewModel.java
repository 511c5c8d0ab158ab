/*
 * Backs a price management screen. It loads the distributor's series list from the server, builds
 * product lists from the locally cached app data and publishes them through LiveData; a list can
 * cover all series, one series or a keyword search. It also changes series price ratios: it first
 * collects the series' products that carry a promotion price, submits the ratio at once if there
 * are none, and otherwise posts them so the screen can call submitSeriesPriceRatio. After the
 * server accepts a ratio, the cached prices are recomputed and saved, and the series list is
 * reloaded. List building and cache writes run on new threads and post their results.
 */
package com.lorranex.ui.more.lsj;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.R;
import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import retrofit2.Call;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Series;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPriceViewModel extends BaseViewModel{

    public MutableLiveData<Boolean> productListShown = new MutableLiveData<>();
    /**
     * Filled by SeriesListCallback. loadAllProducts reads it to group products by series, so that
     * view stays empty until the series have loaded.
     */
    public MutableLiveData<List<Series>> seriesList = new MutableLiveData<>();
    public MutableLiveData<List<ProductModel>> productList = new MutableLiveData<>();
    /**
     * Set to true after the server accepts a single product's promotion price (see
     * ProductPriceCallback).
     */
    public MutableLiveData<Boolean> promotionPriceUpdated = new MutableLiveData<>();
    /**
     * Set to true after the server accepts a series ratio.
     */
    public MutableLiveData<Boolean> seriesPriceUpdated = new MutableLiveData<>();

    //当前系列下销售精品列表
    public MutableLiveData<List<ProductModel>> promotedProductList = new MutableLiveData<>();

    public ProductPriceViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * 加载系列列表
     */
    public final void loadSeries() {
        // setValue needs the main thread, so loadSeries must be called there; the callback posts
        // false when the reply arrives.
        showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        SeriesListCallback callback = new SeriesListCallback();
        Call<ResponseData<List<Series>>> call = requestManager.apiService.getDistributorSeries();
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    /**
     * 点击搜索
     * @param keyword 关键字
     */
    public final void onKeywordChanged(String keyword) {
        // A null or empty keyword falls back to the full list grouped by series; otherwise the
        // cache is searched off the main thread.
        if (!TextUtils.isEmpty(keyword)) {
            //搜索
            new Thread(() -> {
                filterProductsByKeyword(keyword);
            }).start();
        } else {
            //所有
            loadAllProductsAsync();
        }
    }

    /**
     * 根据关键字搜索
     * @param keyword 关键字
     */
    private void filterProductsByKeyword(String keyword) {
        // Matches plain, case-sensitive substrings in the product name, SKU model or series name.
        // Results keep cache order and are not sorted, and a missing cache yields an empty list.
        List<ProductModel> filteredProducts = new ArrayList<>();
        AppAllInfo appAllInfo = getAppAllInfo();
        if (appAllInfo != null) {
            List<ProductModel> products = appAllInfo.getProductModelList();
            if (products != null && products.size() > 0) {
                for (ProductModel product : products) {
                    if (isProductAvailable(product)) {
                        if (product.getProductName().contains(keyword)
                                || product.getSKUModel().contains(keyword)
                                || product.getSeriesName().contains(keyword)) {
                            filteredProducts.add(product);
                        }
                    }
                }
            }
        }
        productList.postValue(filteredProducts);
    }

    /**
     * 点击系列
     * @param series 系列
     */
    public final void onSeriesSelected(Series series) {
        // A null series means no filter is chosen, so the products of every series are shown.
        if (series == null) {
            loadAllProductsAsync();
        } else {
            new Thread(() -> {
                filterProductsBySeries(series);
            }).start();
        }
    }

    /**
     * 加载所有产品信息
     */
    private void loadAllProductsAsync() {
        new Thread(() -> {
            loadAllProducts();
        }).start();
    }

    /**
     * 加载所有产品
     */
    private void loadAllProducts() {
        // Products are grouped in the order of the loaded series list, and each group is sorted by
        // priority, highest first. Products whose series is not in the list are left out. Example:
        // series A then B, with A's products at priority 3 and 7, gives A7, A3, then B's products.
        List<Series> allSeries = seriesList.getValue();
        List<ProductModel> allProducts = new ArrayList<>();
        if (allSeries != null && allSeries.size() > 0) {
            AppAllInfo appAllInfo = getAppAllInfo();
            if (appAllInfo != null) {
                List<ProductModel> productModelList = appAllInfo.getProductModelList();
                if (productModelList != null && productModelList.size() > 0) {
                    for (Series series : allSeries) {
                        List<ProductModel> seriesProducts = new ArrayList<>();
                        long productSeriesSysNo = series.getProductSeriesSysNo();
                        for (ProductModel product : productModelList) {
                            if (isProductAvailable(product) && productSeriesSysNo == product.getSeriesSysNo()) {
                                seriesProducts.add(product);
                            }
                        }
                        if (seriesProducts.size() > 1) {
                            Collections.sort(seriesProducts, (o1, o2) -> o2.getPriority() - o1.getPriority());
                        }
                        allProducts.addAll(seriesProducts);
                    }
                }
            }
        }
        productList.postValue(allProducts);
    }

    /**
     * 按照系列筛选产品
     * @param series 系列
     */
    private void filterProductsBySeries(Series series) {
        long seriesSysNo = series.getProductSeriesSysNo();
        List<ProductModel> allProducts = new ArrayList<>();
        AppAllInfo appAllInfo = getAppAllInfo();
        if (appAllInfo != null) {
            List<ProductModel> productModelList = appAllInfo.getProductModelList();
            if (productModelList != null && productModelList.size() > 0) {
                for (ProductModel product : productModelList) {
                    if (isProductAvailable(product) && seriesSysNo == product.getSeriesSysNo()) {
                        allProducts.add(product);
                    }
                }
            }
        }

        // Same descending priority order as loadAllProducts, but for one series only.
        if (allProducts.size() > 1) {
            Collections.sort(allProducts, (o1, o2) -> o2.getPriority() - o1.getPriority());
        }
        productList.postValue(allProducts);
    }

    /**
     * 更新系列的零售价
     * @param seriesPriceRatio 系列价格系数
     * @param series 系列
     */
    public final void applySeriesPriceRatio(Series series, String seriesPriceRatio) {
        // Refuses while the user session is still loading data and shows a resource message
        // instead.
        if (userSession.isLoading.getValue()) {
            ToastUtils.showResToast(R.string.home_loading_data, Toast.LENGTH_SHORT);
            return;
        }
        try {
            // Text that does not parse as a float lands in the catch block, which shows the format
            // hint; nothing is sent.
            float ratio = Float.valueOf(seriesPriceRatio);
            new Thread(() -> {
                loadPromotedProducts(series, ratio);
            }).start();
        } catch (Exception e) {
            ToastUtils.showToast("价格系数为最多保留2位小数的数字");
        }
    }

    /**
     * 加载系列下销售精品
     * @param series 系列
     * @param ratio 新价格系数
     */
    private void loadPromotedProducts(Series series, float ratio) {
        // Collects the series' available products that have a positive promotion price. They are
        // sorted by priority ascending, the opposite of the product list views.
        List<ProductModel> promotionProducts = new ArrayList<>();
        long seriesSysNo = series.getProductSeriesSysNo();
        AppAllInfo appAllInfo = getAppAllInfo();
        if (appAllInfo != null) {
            List<ProductModel> allProducts = appAllInfo.getProductModelList();
            if (allProducts != null && allProducts.size() > 0) {
                for (ProductModel product : allProducts) {
                    if (isProductAvailable(product) && seriesSysNo == product.getSeriesSysNo()
                            && product.getPromotionPrice() > 0) {
                        promotionProducts.add(product);
                    }
                }
            }
        }
        if (promotionProducts.size() > 0) {
            if (promotionProducts.size() > 1) {
                Collections.sort(promotionProducts, (o1, o2) -> o1.getPriority() - o2.getPriority());
            }
            // The screen observes this list, so submission waits until the screen calls
            // submitSeriesPriceRatio with the chosen products.
            promotedProductList.postValue(promotionProducts);
        } else {
            //当前系列下没有销售精品时直接提交
            submitSeriesPriceRatio(series, String.valueOf(ratio), null);
        }
    }

    /**
     * 更新系列的零售价
     * @param ratioText 新价格系数
     * @param series 系列
     * @param promotionProducts 系列下销售精品
     */
    public final void submitSeriesPriceRatio(Series series, String ratioText, List<ProductModel> promotionProducts) {
        // The check is repeated because this method is also called directly by the screen and from
        // SeriesPriceCallback.
        if (userSession.isLoading.getValue()) {
            ToastUtils.showResToast(R.string.home_loading_data, Toast.LENGTH_SHORT);
            return;
        }
        try {
            float seriesPriceRatio = Float.valueOf(ratioText);
            showLoading.postValue(true);
            RequestManager requestManager = RequestManager.Holder.getInstance();
            long productSeriesSysNo = series.getProductSeriesSysNo();
            // On success the cached prices are recomputed on a new thread while the series list
            // reloads and observers are notified. The captured seriesPriceRatio is the parsed
            // float, not the text.
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    ResponseData<String> responseData = (ResponseData<String>) response;
                    showLoading.postValue(false);
                    if (responseData.isSuccess()) {
                        new Thread(() -> {
                            updateSalePrices(series.getProductSeriesSysNo(),
                                    promotionProducts, seriesPriceRatio);
                        }).start();
                        loadSeries();
                        seriesPriceUpdated.postValue(true);
                    }
                }

                @Override
                public void onError(String message) {
                    showLoading.postValue(false);
                    ToastUtils.showToast(message);
                }
            };
            Map<String, Object> params = new HashMap<>();
            // The request body carries the ratio under "Multiple" and the series number under
            // "ProductSeriesSysNo".
            params.put("Multiple", seriesPriceRatio);
            params.put("ProductSeriesSysNo", productSeriesSysNo);
            Call<ResponseData<String>> call =
                    requestManager.apiService.insertDistributorProductMultiple(RequestManager.toRequestBody(params));
            requestManager.pendingRequests.add(call);
            call.enqueue(callback);
        } catch (Exception e) {
            ToastUtils.showToast("价格系数为最多保留2位小数的数字");
        }
    }

    /**
     * 更新非精选产品价格
     * @param seriesSysNo 系列SysNo
     * @param promotedProducts 系列下销售精品
     * @param seriesPriceRatio 新价格系数
     */
    private void updateSalePrices(long seriesSysNo, List<ProductModel> promotedProducts, float seriesPriceRatio) {
        // Rewrites cached prices for every available product in the series except the promoted
        // ones. A product counts as promoted only if an entry in promotedProducts has the same
        // series, status 10 and the same SysNo; a null or empty list promotes nothing.
        AppAllInfo appAllInfo = getAppAllInfo();
        if (appAllInfo != null) {
            List<ProductModel> allProducts = appAllInfo.getProductModelList();
            if (allProducts != null && allProducts.size() > 0) {
                for (ProductModel product : allProducts) {
                    if (isProductAvailable(product) && seriesSysNo == product.getSeriesSysNo()) {
                        //判断是否是精品
                        boolean isPromotedProduct = false;
                        if (promotedProducts != null && promotedProducts.size() > 0) {
                            for (ProductModel promoted : promotedProducts) {
                                if (seriesSysNo == promoted.getSeriesSysNo()
                                        && promoted.getProductStatus() == 10
                                        && product.getSysNo() == promoted.getSysNo()) {
                                    isPromotedProduct = true;
                                    break;
                                }
                            }
                        }
                        if (!isPromotedProduct) {
                            // Non-promoted products lose their promotion price. The sale price
                            // becomes cost times ratio, for example a cost of 200 with ratio 1.5
                            // gives 300; with a ratio of 0 the retail price is used instead.
                            product.setPromotionPrice(0F);
                            //价格系数为0时使用零售价
                            product.setSalePrice(seriesPriceRatio == 0 ? product.getRetailPrice()
                                    : product.getCostPrice() * seriesPriceRatio);
                        }
                    }
                }
            }
            // The whole cached data is serialized to JSON and saved, even when no product changed.
            SpUtils.saveAppAllInfo(JsonUtils.toJson(appAllInfo));
        }
    }

    /**
     * 在后台线程中更新本地缓存的精品价格
     */
    static void updatePromotionPriceAsync(ProductPriceViewModel viewModel, long sysNo, float promotionPrice) {
        // Gives ProductPriceCallback, a separate class, a way to reach the private update method
        // of a given view model; the write runs on a new thread.
        new Thread(() -> viewModel.updatePromotionPrice(sysNo, promotionPrice)).start();
    }

    /**
     * 更新本地缓存中产品的精品价格
     */
    private void updatePromotionPrice(long sysNo, float promotionPrice) {
        // Sets the promotion price on each available cached product with this SysNo. It then saves
        // the whole cache as JSON, whether or not a product matched.
        AppAllInfo appAllInfo = getAppAllInfo();
        if (appAllInfo != null) {
            List<ProductModel> productModelList = appAllInfo.getProductModelList();
            if (productModelList != null && productModelList.size() > 0) {
                for (ProductModel product : productModelList) {
                    if (isProductAvailable(product)) {
                        if (sysNo == product.getSysNo()) {
                            product.setPromotionPrice(promotionPrice);
                        }
                    }
                }
            }
            SpUtils.saveAppAllInfo(JsonUtils.toJson(appAllInfo));
        }
    }

    /**
     * The given price becomes the product's promotion price once the server confirms it; see
     * ProductPriceCallback.
     */
    ResponseCallback<ResponseData<String>> createSalePriceCallback(ProductModel product, float salePrice) {
        return new ProductPriceCallback(this, product, salePrice);
    }

    /**
     * As an inner class it posts to this view model's seriesList and showLoading. A response that
     * is not successful keeps the old list and shows nothing.
     */
    final class SeriesListCallback extends ResponseCallback {

        @Override
        public void onSuccess(Object response) {
            ResponseData<List<Series>> responseData = (ResponseData<List<Series>>) response;
            showLoading.postValue(false);
            if (responseData.isSuccess()) {
                seriesList.postValue(responseData.getData());
            }
        }

        @Override
        public void onError(String message) {
            showLoading.postValue(false);
            ToastUtils.showToast(message);
        }
    }

}
