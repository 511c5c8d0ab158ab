/*
 * Fills item_vertical_product_solution cards with a solution's default image and name. The image
 * goes through ImageLoader with loading and failure placeholders.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.ProductSolutionModel;
import com.lorranex.util.ImageLoader;

public final class SolutionAdapter extends BaseQuickAdapter<ProductSolutionModel, BaseViewHolder> {
    private Context context;

    public SolutionAdapter(Context context) {
        super(R.layout.item_vertical_product_solution);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSolutionModel data) {
        ImageView image = helper.getView(R.id.iv_img);
        // The path is handed to the loader as stored, without the toHttpUrl conversion other
        // adapters use.
        ImageLoader.loadImageWithPlaceholders(context, data.getDefaultImage(), image, R.mipmap.pic_loading, R.mipmap.assets_images_product_list_fail);
        helper.setText(R.id.tv_name, data.getName());
    }
}
