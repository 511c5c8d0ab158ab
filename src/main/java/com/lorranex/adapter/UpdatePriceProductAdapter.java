/*
 * Lists products in item_update_price_product rows with image, name and sale price, and shows a
 * checkmark for those in the shared selectedProducts list. The owner edits that list and refreshes
 * rows to change the checks.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Products awaiting a price decision; the ones in selectedProducts are checked. The dialog
 * removes decided products, so the adapter works on its own copy of the list.
 */
public final class UpdatePriceProductAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    /**
     * Public and mutable. convert reads it on every bind, so callers must refresh rows after
     * changing it. Membership uses ProductModel.equals.
     */
    public List<ProductModel> selectedProducts = new ArrayList<>();
    private Context context;

    public UpdatePriceProductAdapter(Context context, List<ProductModel> products) {
        // A null products list throws here, because the copy constructor needs a list.
        super(R.layout.item_update_price_product, new ArrayList<>(products));
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageLoader.loadImageWithPlaceholders(context, item.getDefaultImage(), helper.getView(R.id.iv_img),
                R.mipmap.pic_loading, R.mipmap.assets_images_product_list_fail);
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_price, String.format("%.2f", item.getSalePrice()));
        // The checkmark is recomputed on each bind, with a linear scan of selectedProducts.
        helper.getView(R.id.iv_checked).setVisibility(selectedProducts.contains(item) ? View.VISIBLE : View.GONE);
    }
}
