/*
 * Holds the menu list screen's five views as public final fields set once by the constructor.
 * Subclasses resolve the views and pass them in parameter order; recyclerView and menuList are
 * both RecyclerView, and backgroundImage and leftButton are both AppCompatImageView, so swapping
 * either pair compiles but binds the wrong view.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the menu list layout, with two separate lists: recyclerView and menuList.
 */
public abstract class ActivityMenuListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView homeText;

    protected ActivityMenuListBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView backgroundImage
        , androidx.appcompat.widget.AppCompatImageView leftButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView menuList
        , androidx.appcompat.widget.AppCompatTextView homeText
        ) {
            // 0 local fields: nothing in this layout is observed.
            super(_bindingComponent, _root, 0);
        // Assigned only here; the fields are final, so no view is replaced later.
        this.backgroundImage = backgroundImage;
        this.leftButton = leftButton;
        this.recyclerView = recyclerView;
        this.menuList = menuList;
        this.homeText = homeText;
    }
}
