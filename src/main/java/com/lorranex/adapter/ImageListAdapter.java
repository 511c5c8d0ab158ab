/*
 * Shows each File's path as an image in an item_image_grid cell, using a loading placeholder and a
 * failure image from ImageLoader.
 */
package com.lorranex.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.File;
import com.lorranex.util.ImageLoader;

import java.util.List;

/**
 * Thumbnail grid of a topic's images.
 */
public final class ImageListAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /**
     * Handed to ImageLoader for every cell and held for the adapter's lifetime.
     */
    private Context context;

    public ImageListAdapter(Context context, List<File> images) {
        // The given list becomes the base class's backing data.
        super(R.layout.item_image_grid, images);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        ImageLoader.loadImageWithPlaceholders(context, item.getPath(), helper.getView(R.id.iv_img),
                R.mipmap.pic_loading, R.mipmap.assets_images_product_list_fail);
    }
}
