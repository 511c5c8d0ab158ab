/*
 * Exposes the permission layout's views and its single bindable variable, a PermissViewModel.
 * ActivityPermissBindingImpl supplies the mapped views to the protected constructor and implements
 * setViewModel. setViewModel stores the model in the protected viewModel field, which the
 * subclass's executeBindings and text listener both read. The search text field is not exposed
 * here, because the subclass holds it privately.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.ui.user.permission.PermissViewModel;

/**
 * Abstract binding for the permission layout. The concrete subclass maps the views and implements
 * setViewModel.
 */
public abstract class ActivityPermissBinding extends ViewDataBinding {

    /**
     * Written only through setViewModel and read on each binding pass and each text edit. It may
     * be null, in which case the subclass shows null text and drops edits.
     */
    @Bindable
    protected PermissViewModel viewModel;
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    /**
     * Filled from id rv_left (slot 5). rvRight comes from slot 9.
     */
    @NonNull
    public final RecyclerView rvLeft;
    @NonNull
    public final RecyclerView rvRight;
    @NonNull
    public final TextView tvSure;
    /**
     * A plain View from id view, which is slot 6 in the subclass's map.
     */
    @NonNull
    public final View view;

    protected ActivityPermissBinding(Object _bindingComponent, View _root, AppCompatCheckBox checkbox, AppCompatImageView ivBack, LinearLayout llLeft, LinearLayout llRight, RecyclerView rv_left, RecyclerView rv_right, TextView tv_sure, View view) {
        // One observable local field. The dialog binding uses slot 0 for the view model's
        // searchKeyword LiveData.
        super(_bindingComponent, _root, 1);
        this.checkbox = checkbox;
        this.ivBack = ivBack;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.rvLeft = rv_left;
        this.rvRight = rv_right;
        this.tvSure = tv_sure;
        this.view = view;
    }

    /**
     * Implementations must mark the binding dirty so the next pass re-reads data from the new
     * model.
     */
    public abstract void setViewModel(@Nullable PermissViewModel viewModel);
}
