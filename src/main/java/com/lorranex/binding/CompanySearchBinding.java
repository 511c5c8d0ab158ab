/*
 * Declares the views and the view-model slot for a company search screen. A subclass maps the
 * layout's views and passes them to the constructor, which stores each one in a public final
 * field. Callers supply a SwitchCompanyViewModel through setViewModel, and that triggers a rebind
 * of the search text.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.ui.user.companys.SwitchCompanyViewModel;

public abstract class CompanySearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Written only through setViewModel. The implementation reads it to bind and write back
     * filterText.
     */
    @Bindable
    protected SwitchCompanyViewModel mViewModel;

    /**
     * The order of the view arguments must match the order the subclass passes. Swapping tvEmpty
     * and tvTitle would still compile, because both are TextViews, but the two fields would then
     * point at each other's views.
     */
    protected CompanySearchBinding(Object _bindingComponent, View _root, EditText etSearch
        , AppCompatImageView ivBack
        , RecyclerView recycleView
        , RelativeLayout rlTitle
        , TextView tvEmpty
        , TextView tvTitle
        ) {
        // One observer slot, used by the implementation for viewModel.filterText.
        super(_bindingComponent, _root, 1);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.recycleView = recycleView;
        this.rlTitle = rlTitle;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }
    /**
     * The implementation stores the view model, which may be null, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SwitchCompanyViewModel viewModel);
}
