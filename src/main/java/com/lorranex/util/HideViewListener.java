/*
 * Glide listener that hides a given view once an image request ends, whether the drawable loaded
 * or the load failed.
 */
package com.lorranex.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class HideViewListener implements RequestListener<Drawable> {
    final View hideView;

    HideViewListener(View hideView) {
        this.hideView = hideView;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideView.setVisibility(View.GONE);
        // Returning false lets Glide go on to put the drawable, or on failure the error drawable,
        // into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideView.setVisibility(View.GONE);
        return false;
    }
}
