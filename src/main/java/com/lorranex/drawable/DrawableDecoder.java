/*
 * Decodes a source by casting it to Drawable and passing it to WrappedDrawableResource.create;
 * handles returns true for every source and option set, so this decoder never declines input.
 */
package com.lorranex.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Override
    @Nullable
    public final Resource decode(@NonNull Object obj, int width, int height, @NonNull Options options) {
        return WrappedDrawableResource.create((Drawable) obj);
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull Options options) {
        return true;
    }
}
