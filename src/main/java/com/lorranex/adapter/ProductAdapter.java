/*
 * Fills item_vertical_product cards with the assemble's shared image (loading and failure
 * placeholders), the first model's common name and the first of that model's comma-separated tags.
 * A missing tag hides the tag view.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ProductModelAssemble;
import com.lorranex.util.ImageLoader;

public final class ProductAdapter extends BaseQuickAdapter<ProductModelAssemble, BaseViewHolder> {
    private Context context;

    public ProductAdapter(Context context) {
        super(R.layout.item_vertical_product);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModelAssemble assemble) {
        // Name and tag come from the first model only, so the assemble must hold at least one
        // model or get(0) throws.
        ProductModel data = assemble.getProductModels().get(0);
        ImageView image = helper.getView(R.id.iv_img);
        ImageLoader.loadImageWithPlaceholders(context, assemble.getProductCommonDefaultImage(), image, R.mipmap.pic_loading, R.mipmap.assets_images_product_list_fail);
        helper.setText(R.id.tv_name, data.getProductCommonName());
        TextView tvTag = helper.getView(R.id.tv_tag);
        // Null and empty tags both count as none here.
        if (TextUtils.isEmpty(data.getProductTag())) {
            tvTag.setVisibility(View.GONE);
        } else {
            // Only the first comma-separated tag is shown: "New,Hot" displays "New".
            String[] tags = data.getProductTag().split(",");
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tags[0]);
        }
    }
}
