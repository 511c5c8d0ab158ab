package com.lorranex.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lorranex.imageload.ImageLoadListener;

/**
 * Hides hideView when loading ends, whether it succeeded or failed.
 */
final class HideViewListener implements ImageLoadListener<Drawable> {
    final View hideView;

    /**
     * hideView must be non-null; neither callback checks it.
     */
    HideViewListener(View hideView) {
        this.hideView = hideView;
    }

    @Override
    public boolean onResourceReady() {
        hideView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed() {
        hideView.setVisibility(View.GONE);
        return false;
    }
}
