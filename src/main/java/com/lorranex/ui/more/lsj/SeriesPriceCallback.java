/*
 * Links two server steps of a series price change. This callback handles the reply to the first
 * request and, when it succeeds, calls submitSeriesPriceRatio with the stored series, ratio text
 * and product list.
 */
package com.lorranex.ui.more.lsj;

import com.lorranex.callback2.ResponseCallback;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Series;
import com.lorranex.util.ToastUtils;

import java.util.List;

/**
 * 更新零售价格 回调
 */
public final class SeriesPriceCallback extends ResponseCallback {

    private final ProductPriceViewModel viewModel;
    private final Series series;
    private final String ratioText;
    /**
     * Passed on unchanged as the promoted product list of submitSeriesPriceRatio.
     */
    private final List products;

    public SeriesPriceCallback(ProductPriceViewModel viewModel, Series series, String ratioText, List products) {
        this.viewModel = viewModel;
        this.series = series;
        this.ratioText = ratioText;
        this.products = products;
    }

    @Override
    public void onSuccess(Object response) {
        ResponseData responseData = (ResponseData) response;
        viewModel.showLoading.postValue(false);
        // The series ratio is submitted only after this first request succeeds. A failed
        // response stops the chain with the server's message.
        if (responseData != null) {
            if (responseData.isSuccess()) {
                //更新成功后提交系列价格系数
                viewModel.submitSeriesPriceRatio(series, ratioText, products);
            } else {
                ToastUtils.showToast(responseData.getMessage());
            }
        }
    }

    /**
     * A transport error clears the loading state and shows the message; the ratio is not
     * submitted.
     */
    @Override
    public void onError(String message) {
        viewModel.showLoading.postValue(false);
        ToastUtils.showToast(message);
    }
}
