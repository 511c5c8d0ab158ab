/*
 * Holds typed references to the search layout's views together with the SearchViewModel bound into
 * them. An implementing class finds the views and passes them to the constructor, which only
 * stores them. The references stay fixed for the binding's lifetime. That class must also
 * implement setViewModel. mViewModel is protected so that class's bind pass can read the model
 * when it fills the views.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorranex.ui.search.SearchViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views of the search layout plus the SearchViewModel bound into it; searchEdit is two-way
 * bound to the view model's keyword.
 */
public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout categoryFlow;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout historyFlow;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout seriesFlow;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout styleFlow;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout productTagFlow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    @NonNull
    public final android.widget.LinearLayout categoryLayout;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    public final android.widget.LinearLayout seriesLayout;
    @NonNull
    public final android.widget.LinearLayout styleLayout;
    @NonNull
    public final android.widget.LinearLayout productTagLayout;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvHistroy;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvSeries;
    @NonNull
    public final android.widget.TextView tvStyle;
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * Argument order must match the implementing class's casts. Five TagFlowLayouts, five
     * LinearLayouts and five TextViews sit side by side, so a swap among them compiles but
     * silently fills the wrong field.
     */
    protected SearchBinding(Object _bindingComponent, View _root, EditText searchEdit
        , TagFlowLayout categoryFlow
        , TagFlowLayout historyFlow
        , TagFlowLayout seriesFlow
        , TagFlowLayout styleFlow
        , TagFlowLayout productTagFlow
        , AppCompatImageView backgroundImage
        , AppCompatImageView ivLeft
        , AppCompatImageView ivSearch
        , LinearLayout categoryLayout
        , LinearLayout historyLayout
        , LinearLayout seriesLayout
        , LinearLayout styleLayout
        , LinearLayout productTagLayout
        , RelativeLayout rlTitle
        , TextView tvCategory
        , TextView tvHistroy
        , TextView tvSearch
        , TextView tvSeries
        , TextView tvStyle
        ) {
        // One observer slot, used by the implementation for viewModel.keyword.
        super(_bindingComponent, _root, 1);
        this.searchEdit = searchEdit;
        this.categoryFlow = categoryFlow;
        this.historyFlow = historyFlow;
        this.seriesFlow = seriesFlow;
        this.styleFlow = styleFlow;
        this.productTagFlow = productTagFlow;
        this.backgroundImage = backgroundImage;
        this.ivLeft = ivLeft;
        this.ivSearch = ivSearch;
        this.categoryLayout = categoryLayout;
        this.historyLayout = historyLayout;
        this.seriesLayout = seriesLayout;
        this.styleLayout = styleLayout;
        this.productTagLayout = productTagLayout;
        this.rlTitle = rlTitle;
        this.tvCategory = tvCategory;
        this.tvHistroy = tvHistroy;
        this.tvSearch = tvSearch;
        this.tvSeries = tvSeries;
        this.tvStyle = tvStyle;
    }

    /**
     * Callers change the model through this method, not the protected field. The annotation allows
     * null.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
