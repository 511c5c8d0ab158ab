/*
 * Base fragment that inflates the subclass layout through data binding in onCreateView, runs the
 * subclass hooks in a fixed order and returns the binding root as the fragment view.
 */
package com.lorranex.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorranex.dialog.LoadingObserver;

public abstract class BaseFragment<T extends ViewDataBinding,M extends ViewModel> extends Fragment {

    public T binding;
    public M viewModel;

    protected MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Pages that set up their views and observers apart override these; they run before initView.
     */
    protected void initViews() {
    }

    protected void observeData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        binding.setLifecycleOwner(this);
        // Tied to the view lifecycle, this observer is dropped when the view is destroyed and
        // added again each time the view is recreated.
        stateLiveData.observe(getViewLifecycleOwner(), new LoadingObserver(getActivity()));
        initViews();
        observeData();
        initView();
        initData();
        return  binding.getRoot();
    }

}
