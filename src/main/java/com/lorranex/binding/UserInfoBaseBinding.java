/*
 * Declares the view fields and the viewModel variable for the user info binding. A subclass
 * supplies the views in constructor order and implements setViewModel, the only way to change the
 * variable. The constructor copies each view into a public final field and tells the base binding
 * how many observable slots to track.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorranex.ui.user.info.InfoViewModel;

/**
 * Views of the user info layout plus one bindable variable, viewModel. The two name texts are the
 * only views that receive data.
 */
public abstract class UserInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headImage;
    @NonNull
    public final android.widget.RelativeLayout firstRow;
    @NonNull
    public final android.widget.RelativeLayout secondRow;
    @NonNull
    public final android.widget.RelativeLayout titleRow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;
    /**
     * Receives viewModel.userInfo's full name as is, while loginNameText receives the login name
     * after formatting.
     */
    @NonNull
    public final android.widget.TextView fullNameText;
    @NonNull
    public final android.widget.TextView loginNameText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Assigned only through setViewModel. A subclass flags it dirty and schedules a rebind.
     */
    @Bindable
    protected InfoViewModel mViewModel;

    /**
     * Callers must pass views in this exact parameter order. Several share a type, so a mismatch
     * would compile and silently send data to the wrong text.
     */
    protected UserInfoBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView backgroundImage
        , androidx.appcompat.widget.AppCompatImageView headImage
        , android.widget.RelativeLayout firstRow
        , android.widget.RelativeLayout secondRow
        , android.widget.RelativeLayout titleRow
        , androidx.recyclerview.widget.RecyclerView menuList
        , android.widget.TextView fullNameText
        , android.widget.TextView loginNameText
        , android.widget.TextView titleText
        ) {
            // 1 local field: slot 0 is the LiveData viewModel.userInfo that the subclass observes
            // while binding.
            super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.headImage = headImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.titleRow = titleRow;
        this.menuList = menuList;
        this.fullNameText = fullNameText;
        this.loginNameText = loginNameText;
        this.titleText = titleText;
    }
    /**
     * Implementations must store the value in mViewModel and request a rebind. Null is allowed and
     * makes the subclass stop observing userInfo on the next pass.
     */
    public abstract void setViewModel(@Nullable InfoViewModel viewModel);

}
