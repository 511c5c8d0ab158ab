/*
 * Holds typed references to the views of the home layout for a data binding that binds no
 * variables. A subclass finds the views, casts them and passes them to the protected constructor.
 * The constructor stores each one in a public final field, so callers reach views through these
 * fields instead of looking them up by id.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView messageImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView alertImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView updateImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView userImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;

    /**
     * The argument order must match the order the subclass passes them in. Several image views
     * share a type, so swapping two of them still compiles but wires the wrong views.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatImageView backgroundImage
        , androidx.appcompat.widget.AppCompatImageView moreImage
        , androidx.appcompat.widget.AppCompatImageView messageImage
        , androidx.appcompat.widget.AppCompatImageView searchImage
        , androidx.appcompat.widget.AppCompatImageView alertImage
        , androidx.appcompat.widget.AppCompatImageView updateImage
        , androidx.appcompat.widget.AppCompatImageView userImage
        , ProgressBar progressBar
        , android.widget.RelativeLayout relativeLayout
        , androidx.recyclerview.widget.RecyclerView menuList
        ) {
            // 0 local fields: this layout observes no observable objects, so no field-change
            // callbacks arrive.
            super(_bindingComponent, _root, 0);
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.moreImage = moreImage;
        this.messageImage = messageImage;
        this.searchImage = searchImage;
        this.alertImage = alertImage;
        this.updateImage = updateImage;
        this.userImage = userImage;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.menuList = menuList;
    }
}
