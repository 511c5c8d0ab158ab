/*
 * Base for Glide resources that hold one drawable. get hands out a new drawable from the constant
 * state when there is one, else the held drawable itself. initialize prepares the bitmap of a
 * BitmapDrawable, or the first frame of a GifDrawable, for drawing ahead of time.
 */
package com.lorranex.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Initializable, Resource {
    protected final T drawable;

    /**
     * Null is rejected here, so get() and initialize() can dereference the drawable.
     */
    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable, "Argument must not be null");
    }

    @Override
    @NonNull
    public final Object get() {
        T t = this.drawable;
        Drawable.ConstantState constantState = t.getConstantState();
        // A drawable without constant state can't be copied, so the held instance is returned and
        // shared by every caller.
        return constantState == null ? t : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof GifDrawable) {
            ((GifDrawable) t).getFirstFrame().prepareToDraw();
        }
    }
}
