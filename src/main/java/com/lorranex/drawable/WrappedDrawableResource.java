/*
 * Adapts an existing Drawable into a DrawableResource. create returns null for a null drawable, so
 * callers must check the result.
 */
package com.lorranex.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable handed in by the caller; this resource does not own it, so recycle leaves it alone.
 */
final class WrappedDrawableResource extends DrawableResource<Drawable> {

    @Nullable
    static WrappedDrawableResource create(@Nullable Drawable drawable) {
        return drawable != null ? new WrappedDrawableResource(drawable) : null;
    }

    private WrappedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates bytes as width × height × 4. A drawable without an intrinsic size reports -1,
        // so -1 × 100 × 4 = -400, and the floor of 1 keeps the size positive.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
