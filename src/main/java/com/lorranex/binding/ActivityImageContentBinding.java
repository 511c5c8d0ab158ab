/*
 * Holds the image content screen's five views as public final fields, set once by the constructor
 * from views a subclass resolves. backgroundImage and leftButton are both AppCompatImageView, so
 * swapping those two arguments compiles but binds each image to the other field.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the image content layout. Subclasses resolve them and pass them in this parameter order.
 */
public abstract class ActivityImageContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftButton;
    @NonNull
    public final android.widget.TextView pageSizeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected ActivityImageContentBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView backgroundImage
        , androidx.appcompat.widget.AppCompatImageView leftButton
        , android.widget.TextView pageSizeText
        , androidx.appcompat.widget.AppCompatTextView shareText
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
            // 0 local fields: nothing here is observed, so no change listeners are ever
            // registered.
            super(_bindingComponent, _root, 0);
        // Each field is assigned exactly once here; callers read them directly after construction.
        this.backgroundImage = backgroundImage;
        this.leftButton = leftButton;
        this.pageSizeText = pageSizeText;
        this.shareText = shareText;
        this.viewPager = viewPager;
    }
}
