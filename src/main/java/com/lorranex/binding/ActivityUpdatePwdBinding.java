/*
 * Declares the two id-only views of the password update screen and the bindable
 * UpdatePwdViewModel. The implementation binds everything else from the view model.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorranex.ui.user.updatepwd.UpdatePwdViewModel;

/**
 * Views of the password update layout plus the UpdatePwdViewModel bound into it.
 */
public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llLeft;
    /**
     * Set through setViewModel and read by the implementation during each binding pass and click.
     * It may be null.
     */
    @Bindable
    protected UpdatePwdViewModel mViewModel;

    protected ActivityUpdatePwdBinding(Object _bindingComponent, View _root, AppCompatImageView ivHead
        , LinearLayout llLeft
        ) {
        // Reserves four local observer slots for fields that the implementation watches.
        super(_bindingComponent, _root, 4);
        this.ivHead = ivHead;
        this.llLeft = llLeft;
    }
    /**
     * Implemented by ActivityUpdatePwdBindingImpl, which stores the model and marks every
     * LiveData-driven view for refresh.
     */
    public abstract void setViewModel(@Nullable UpdatePwdViewModel viewModel);
}
