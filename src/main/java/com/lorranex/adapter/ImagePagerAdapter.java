/*
 * Shows one zoomable image per page from a list of Image entries. onCreateViewHolder inflates
 * item_image, and each ImageViewHolder finds its PhotoView and progress bar and sends clicks to
 * the shared listener. onBindViewHolder shows the progress bar, sets an 8x zoom limit and hands
 * the full URL, the thumbnail URL, the failure resource and the bar to ImageLoader. setImages
 * swaps the list and rebinds every page.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorranex.R;
import com.lorranex.callback.ControlCallback;
import com.lorranex.repository.model.Image;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;

import java.util.List;

/**
 * Pages of zoomable images; tapping an image reports onImageTap to the listener.
 */
public final class ImagePagerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Public and may be null; getItemCount then reports 0 pages instead of failing.
     */
    public List<Image> images;
    private ControlCallback listener;

    public ImagePagerAdapter(Context context, ControlCallback listener, List<Image> images) {
        this.context = context;
        this.listener = listener;
        this.images = images;
    }

    /**
     * Keeps the given list reference and calls notifyDataSetChanged, so every page is rebound
     * against the new list.
     */
    public void setImages(List<Image> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an ImageViewHolder whatever viewType
        // is.
        final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Image data = images.get(position);
        // Holders are recycled between pages, so the bar is made visible on every bind before the
        // loader is given it for the new image.
        imageViewHolder.progressBar.setVisibility(View.VISIBLE);
        Log.e("kpd", "============" + data.getPath());
        // Lets the user zoom up to eight times the fitted size.
        imageViewHolder.photoView.setMaximumScale(8);
        // The full image URL is loaded, with the thumbnail URL built from the same path behind it
        // and a failure image resource.
        ImageLoader.loadImageWithCacheAndFallback(context, imageViewHolder.photoView, AppUtils.toHttpUrl(data.getPath()),
                AppUtils.getThumbnailUrl(data.getPath()), R.mipmap.assets_images_product_detail_fail,
                imageViewHolder.progressBar);
    }

    /**
     * Not static, so a click can read the adapter's listener field.
     */
    final class ImageViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;
        ProgressBar progressBar;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoview);
            progressBar = itemView.findViewById(R.id.progress);
            photoView.setOnClickListener(this::onPhotoClick);
        }

        private void onPhotoClick(View view) {
            // With no listener a tap does nothing.
            if (listener != null) listener.onImageTap();
        }
    }
}
