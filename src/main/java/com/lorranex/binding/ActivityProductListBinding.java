/*
 * Holds the eight views of a product list screen as public final fields, so activity code can use
 * them directly. A concrete subclass resolves the views and passes them to the protected
 * constructor, which only stores them.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a layout that shows a loading indicator and a RecyclerView. It declares no bindable
 * variable.
 */
public abstract class ActivityProductListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivLeft;
    @NonNull
    public final AppCompatImageView ivRight;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvHome;
    @NonNull
    public final TextView tvLoading;

    /**
     * Parameters arrive in this fixed order, and ActivityProductListBindingImpl passes its mapped
     * slots in exactly this order. Reordering them here without changing that call would assign
     * views to the wrong fields.
     */
    protected ActivityProductListBinding(Object _bindingComponent, View _root, AppCompatImageView iv_bg, AppCompatImageView iv_left, AppCompatImageView iv_right, LinearLayout ll_loading, ProgressBar progress, RecyclerView recycleview, AppCompatTextView tv_home, TextView tv_loading) {
        // Zero observable local fields, because no view here is driven by data.
        super(_bindingComponent, _root, 0);
        this.ivBg = iv_bg;
        this.ivLeft = iv_left;
        this.ivRight = iv_right;
        this.llLoading = ll_loading;
        this.progress = progress;
        // The field is recyclerView, but the layout id is recycleview.
        this.recyclerView = recycleview;
        this.tvHome = tv_home;
        this.tvLoading = tv_loading;
    }

}
