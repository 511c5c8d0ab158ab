/*
 * A plain RecyclerView adapter that pages full-size images from a list of File objects. setImages
 * swaps the list and redraws every page. Each bind shows the progress bar, allows zoom, and hands
 * ImageLoader an HTTP URL built from the file path together with the progress bar and a failure
 * image. Each holder forwards taps to the ControlCallback given at construction.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorranex.R;
import com.lorranex.callback.ControlCallback;
import com.lorranex.repository.model.File;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;

import java.util.List;

/**
 * Pages of zoomable content images, like ImagePagerAdapter but over a topic's files; tapping an
 * image reports onImageTap to the listener.
 */
public final class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoPagerAdapter.PhotoViewHolder> {
    private Context context;
    /**
     * Null until setImages is called; getItemCount and getItem treat null as an empty list.
     */
    private List<File> images;
    /**
     * May be null, because every tap checks it first.
     */
    private ControlCallback listener;

    public PhotoPagerAdapter(Context context, ControlCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setImages(List<File> images) {
        this.images = images;
        // The whole list may change, so every page is redrawn instead of computing item-level
        // changes.
        notifyDataSetChanged();
    }

    /**
     * The file shown at position, or null when there is none.
     */
    public File getItem(int position) {
        return images != null && position >= 0 && position < images.size() ? images.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Returning 0 while images is null means onBindViewHolder is never called in that state.
        return images != null ? images.size() : 0;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the page itself.
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Reset to visible on every bind so a recycled page starts out loading; the bar is handed
        // to ImageLoader below.
        holder.progressBar.setVisibility(View.VISIBLE);
        // Set on each bind because holders are reused; allows zooming to 8 times the fitted size.
        holder.photoView.setMaximumScale(8);
        // images is non-null here because getItemCount returns 0 while it is null. The stored path
        // is turned into an HTTP URL before loading.
        ImageLoader.loadImageWithCacheAndFallback(context, holder.photoView, AppUtils.toHttpUrl(images.get(position).getPath()),
                "", R.mipmap.assets_images_product_detail_fail, holder.progressBar);
    }

    /**
     * Not static, so its click handler reads the adapter's current listener.
     */
    final class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;
        ProgressBar progressBar;

        PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoview);
            progressBar = itemView.findViewById(R.id.progress);
            photoView.setOnClickListener(view -> {
                // The listener is read when the tap happens, so a null callback simply ignores
                // taps.
                if (listener != null) listener.onImageTap();
            });
        }
    }
}
