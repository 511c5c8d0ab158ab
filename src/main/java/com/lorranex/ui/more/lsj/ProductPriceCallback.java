/*
 * Handles the reply to a request that sets one product's promotion price. On success it applies
 * the price to the given product object, tells observers through the view model, and writes the
 * price into the locally cached product data on a background thread. On error it shows the
 * message.
 */
package com.lorranex.ui.more.lsj;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

/**
 * 更新产品精品价格回调
 */
final class ProductPriceCallback extends ResponseCallback {

    private final ProductPriceViewModel viewModel;
    private final ProductModel product;
    private final float price;

    ProductPriceCallback(ProductPriceViewModel viewModel, ProductModel product, float price) {
        this.viewModel = viewModel;
        this.product = product;
        this.price = price;
    }


    @Override
    public void onSuccess(Object response) {
        ResponseData<String> responseData = (ResponseData<String>) response;
        viewModel.showLoading.postValue(false);
        // A response that is not successful only clears the loading state; nothing is updated and
        // no message is shown.
        if (responseData.isSuccess()) {
            product.setPromotionPrice(price);
            viewModel.promotionPriceUpdated.postValue(true);
            ProductPriceViewModel.updatePromotionPriceAsync(viewModel, product.getSysNo(), price);
        }
    }

    @Override
    public void onError(String message) {
        viewModel.showLoading.postValue(false);
        ToastUtils.showToast(message);
    }
}
