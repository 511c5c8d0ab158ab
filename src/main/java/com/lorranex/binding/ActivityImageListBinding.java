/*
 * Holds the image list screen's four views as public final fields assigned once by the
 * constructor. Subclasses find the views and pass them in; backgroundImage and leftButton share a
 * type, so swapping those two arguments compiles but puts each image in the other field.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the image list layout. Subclasses resolve them and pass them in this parameter
 * order.
 */
public abstract class ActivityImageListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftButton;
    /**
     * The list view; this class attaches no adapter or layout manager to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView homeText;

    protected ActivityImageListBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView backgroundImage
        , androidx.appcompat.widget.AppCompatImageView leftButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView homeText
        ) {
            // 0 local fields: no observable data is bound in this layout.
            super(_bindingComponent, _root, 0);
        this.backgroundImage = backgroundImage;
        this.leftButton = leftButton;
        this.recyclerView = recyclerView;
        this.homeText = homeText;
    }
}
