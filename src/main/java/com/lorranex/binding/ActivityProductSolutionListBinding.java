/*
 * Holds the seven views of a list screen with a loading panel as public final fields. A subclass
 * passes the resolved views to the protected constructor, which only stores them.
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
 * Views of the product solution list layout, under the names its activity reads.
 * LoadingListBinding holds the same views under its own names.
 */
public abstract class ActivityProductSolutionListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivProduct;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final android.widget.LinearLayout layoutLoading;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHome;
    @NonNull
    public final android.widget.TextView tvLoading;

    /**
     * Views are taken in this parameter order, and each field is assigned once. Reordering the
     * parameters changes which argument lands in which field for every caller.
     */
    protected ActivityProductSolutionListBinding(Object _bindingComponent, View _root, AppCompatImageView ivProduct
        , AppCompatImageView ivLeft
        , LinearLayout layoutLoading
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , AppCompatTextView tvHome
        , TextView tvLoading
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.ivProduct = ivProduct;
        this.ivLeft = ivLeft;
        this.layoutLoading = layoutLoading;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvHome = tvHome;
        this.tvLoading = tvLoading;
    }
}
