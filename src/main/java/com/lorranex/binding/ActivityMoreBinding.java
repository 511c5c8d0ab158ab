/*
 * Exposes fifteen views of the settings layout as public final fields, so a screen can reach them
 * without looking them up. ActivityMoreBindingImpl finds the views by id, casts them and passes
 * them to the protected constructor. The constructor stores each view in its field once, and the
 * references never change after that. The layout has no variables, so the base class gets zero
 * observer slots and binding never pushes data into these views.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings ("more") layout. The layout declares no variables.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {

    /**
     * Filled from the view with id iv_bg, which is slot 1 in the subclass's id map.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClean;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLsj;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOrder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUpdate;
    @NonNull
    public final android.widget.LinearLayout llClean;
    @NonNull
    public final android.widget.LinearLayout llLsj;
    @NonNull
    public final android.widget.LinearLayout llOrder;
    @NonNull
    public final android.widget.LinearLayout llUpdate;
    @NonNull
    public final android.widget.TextView tvClean;
    /**
     * Filled from the view with id tv_code (slot 15), not from an id that matches the field name.
     */
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.widget.TextView tvLsj;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tvUpdate;

    /**
     * Parameters arrive in field order, which differs from slot order. The subclass must pass each
     * view to its matching parameter, because swapping two views of the same type would still
     * compile.
     */
    protected ActivityMoreBinding(Object _bindingComponent, View _root, AppCompatImageView backgroundImage
        , AppCompatImageView ivClean
        , AppCompatImageView ivLeft
        , AppCompatImageView ivLsj
        , AppCompatImageView ivOrder
        , AppCompatImageView ivUpdate
        , LinearLayout llClean
        , LinearLayout llLsj
        , LinearLayout llOrder
        , LinearLayout llUpdate
        , TextView tvClean
        , TextView versionText
        , TextView tvLsj
        , TextView tvOrder
        , TextView tvUpdate
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.backgroundImage = backgroundImage;
        this.ivClean = ivClean;
        this.ivLeft = ivLeft;
        this.ivLsj = ivLsj;
        this.ivOrder = ivOrder;
        this.ivUpdate = ivUpdate;
        this.llClean = llClean;
        this.llLsj = llLsj;
        this.llOrder = llOrder;
        this.llUpdate = llUpdate;
        this.tvClean = tvClean;
        this.versionText = versionText;
        this.tvLsj = tvLsj;
        this.tvOrder = tvOrder;
        this.tvUpdate = tvUpdate;
    }
}
