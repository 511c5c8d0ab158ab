/*
 * Declares the views the advice layout exposes (input field, back icon, list, bottom bar and send
 * text) plus the AdviceViewModel variable that the layout binds. The subclass passes the views in
 * once, and they never change afterwards. The view model changes only through setViewModel.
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

import com.lorranex.ui.user.advice.AdviceViewModel;

/**
 * Abstract binding for the advice layout. A concrete subclass maps the views and implements
 * setViewModel.
 */
public abstract class ActivityAdviceBinding extends ViewDataBinding {

    @Bindable
    protected AdviceViewModel viewModel;
    /**
     * Every view field is final and non-null, assigned once from the subclass constructor.
     */
    @NonNull
    public final EditText etInput;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView tvSend;

    /**
     * The parameter order is a contract with the subclass, which casts each mapped slot to the
     * type at that position.
     */
    protected ActivityAdviceBinding(Object _bindingComponent, View _root, EditText etInput, AppCompatImageView ivBack, RecyclerView recyclerView, RelativeLayout rlBottom, TextView tvSend) {
        // The 1 reserves one observable local field. That is the slot a subclass uses to watch
        // LiveData from the view model.
        super(_bindingComponent, _root, 1);
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
        this.tvSend = tvSend;
    }

    /**
     * This is the only entry point for the view model. Implementations must flag the binding dirty
     * and request a rebind.
     */
    public abstract void setViewModel(@Nullable AdviceViewModel viewModel);

}
