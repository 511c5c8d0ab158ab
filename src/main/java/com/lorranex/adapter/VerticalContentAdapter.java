/*
 * One adapter serves two item kinds by checking each Serializable's runtime type. AppContentModel
 * rows get image, title and a download state. File rows get image and name only. Any other
 * Serializable binds neither image nor text, so a recycled view keeps its old contents, but both
 * download indicators are still hidden.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.AppContentModel;
import com.lorranex.repository.model.File;
import com.lorranex.util.ImageLoader;

import java.io.Serializable;

/**
 * Content grid of topics (AppContentModel) or of one topic's images (File). A file or video
 * topic (types 2 and 3) has a download button, replaced by a spinner while it downloads.
 */
public final class VerticalContentAdapter extends BaseQuickAdapter<Serializable, BaseViewHolder> {
    private Context context;

    public VerticalContentAdapter(Context context) {
        super(R.layout.item_vertical_content);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Serializable item) {
        // Looked up once and shared by both branches below.
        ImageView image = helper.getView(R.id.iv_img);
        // Image rows never expose the download button: its click handler casts to AppContentModel.
        boolean download = false;
        boolean downloading = false;
        if (item instanceof AppContentModel) {
            AppContentModel content = (AppContentModel) item;
            ImageLoader.loadImageWithPlaceholders(context, content.getDefaultImage(), image, R.mipmap.pic_loading, R.mipmap.assets_images_product_list_fail);
            helper.setText(R.id.tv_name, content.getTitle());
            // Only types 2 and 3 can download; for example, type 1 never shows the button.
            download = content.getTopicContentType() == 2 || content.getTopicContentType() == 3;
            // Read from the model on each bind, so the owner must refresh the row when the
            // download state changes.
            downloading = content.isDownloading();
        } else if (item instanceof File) {
            File file = (File) item;
            ImageLoader.loadImageWithPlaceholders(context, file.getPath(), image, R.mipmap.pic_loading, R.mipmap.assets_images_product_list_fail);
            helper.setText(R.id.tv_name, file.getName());
        }
        // Visible only when the row is downloadable and not busy. For example, type 2 with
        // isDownloading true shows the spinner and no button.
        helper.getView(R.id.iv_download).setVisibility(download && !downloading ? View.VISIBLE : View.GONE);
        // The spinner follows isDownloading alone, even for topic types other than 2 and 3.
        helper.getView(R.id.progress).setVisibility(downloading ? View.VISIBLE : View.GONE);
    }
}
