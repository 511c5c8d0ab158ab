/*
 * Holds the splash layout's single image view and declares no binding variables, so it asks the
 * base class for zero observer slots.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSplash;

    protected SplashBinding(Object _bindingComponent, View _root, AppCompatImageView ivSplash
        ) {
        super(_bindingComponent, _root, 0);
        this.ivSplash = ivSplash;
    }
}
