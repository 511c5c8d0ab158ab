/*
 * Fills item_product_tag chips with each model's SKU model and picks the selected or normal
 * background by comparing selectedPosition with the row's layout position.
 */
package com.lorranex.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.ProductModel;

public final class ProductTagAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    public int selectedPosition = 0;

    public ProductTagAdapter() {
        super(R.layout.item_product_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel data) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tv = helper.getView(R.id.tv_tag);
        // The background is chosen on every bind, so recycled chips never keep another row's
        // highlight.
        tv.setBackgroundResource(selectedPosition == layoutPosition ? R.drawable.shape_product_tag_selected : R.drawable.shape_product_tag_normal);
        tv.setText(data.getSKUModel());
    }

    /**
     * Rebinds every chip because both the old and the new selected rows must be restyled.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
