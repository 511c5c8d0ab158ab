package com.lorranex.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.i;
import com.bumptech.glide.load.k;
import com.lorranex.resource.Resource;

public final class DrawableDecoder implements k {
    @Override
    @Nullable
    public final Resource a(@NonNull Object obj, int width, int height, @NonNull i options) {
        // Assumes obj is a Drawable; any other type throws ClassCastException.
        return WrappedDrawableResource.create((Drawable) obj);
    }

    @Override
    public final boolean a(@NonNull Object obj, @NonNull i options) {
        // Accepts every input whatever the options.
        return true;
    }
}
