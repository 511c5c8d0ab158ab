package com.lorranex.mvvm;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.lorranex.base.BaseFragment;

/**
 * Each page must supply both initView and initData.
 */
public abstract class BaseBindingPage<T extends ViewDataBinding, M extends ViewModel> extends BaseFragment<T, M> {

    public abstract void initView();

    public abstract void initData();
}
