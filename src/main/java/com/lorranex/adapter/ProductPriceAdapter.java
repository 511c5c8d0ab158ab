/*
 * Binds each ProductModel's image, name, model code and displayed price into an item_product_price
 * row.
 */
package com.lorranex.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.util.ImageLoader;

/**
 * Products of a series with their price (an individual price over the series' sale price), shown
 * with two decimals as the price dialog pre-fills it.
 */
public final class ProductPriceAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    /**
     * The context used for ImageLoader calls on each row.
     */
    private Context context;

    public ProductPriceAdapter(Context context) {
        super(R.layout.item_product_price);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageLoader.loadImageWithPlaceholders(context, item.getDefaultImage(), helper.getView(R.id.iv_img),
                R.mipmap.pic_loading, R.mipmap.assets_images_product_list_fail);
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_model, item.getSKUModel())
                .setText(R.id.tv_salePrice, String.format("%.2f", item.getPromotionPrice() > 0 ? item.getPromotionPrice() : item.getSalePrice()));
    }
}
