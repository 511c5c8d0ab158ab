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

    /**
     * Reloads the page; the pager calls it when the page is shown and on a new search.
     */
    public abstract void onRefresh();
}
