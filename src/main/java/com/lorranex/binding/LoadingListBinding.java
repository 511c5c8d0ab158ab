/*
 * Exposes a loading list screen's seven views as public final fields and also hands the same view
 * objects to ActivityProductSolutionListBinding. Code typed against either class therefore reaches
 * the same views. Java requires the superclass call to run first, and each argument is stored only
 * after it.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ActivityProductSolutionListBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final android.widget.LinearLayout llLoading;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHome;
    @NonNull
    public final android.widget.TextView tvLoading;

    /**
     * ivBg and ivLeft are both AppCompatImageView, so swapping them would compile but cross the
     * two images in this class and in its superclass.
     */
    protected LoadingListBinding(Object _bindingComponent, View _root, AppCompatImageView ivBg
        , AppCompatImageView ivLeft
        , LinearLayout llLoading
        , ProgressBar progress
        , RecyclerView recycleView
        , AppCompatTextView tvHome
        , TextView tvLoading
        ) {
        // The same views under the names ProductSolutionListActivity reads.
        super(_bindingComponent, _root, ivBg, ivLeft, llLoading, progress, recycleView, tvHome, tvLoading);
        this.ivBg = ivBg;
        this.ivLeft = ivLeft;
        this.llLoading = llLoading;
        this.progress = progress;
        this.recycleView = recycleView;
        this.tvHome = tvHome;
        this.tvLoading = tvLoading;
    }
}
