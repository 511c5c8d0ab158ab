package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorranex.R;

/**
 * Two-way binds etSearch to filterText of SwitchCompanyViewModel. LiveData changes refresh the field,
 * and typing writes back.
 */
public final class CompanySearchBindingImpl extends CompanySearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.recycleview, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the edited search text back into viewModel.filterText
    private androidx.databinding.InverseBindingListener mViewModelSearchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            com.lorranex.ui.user.companys.SwitchCompanyViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelFilterText = null;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel.filterText != null
            boolean mViewModelFilterTextJavaLangObjectNull = false;
            // With no view model or no filterText LiveData, the typed text is not stored anywhere.
            mViewModelJavaLangObjectNull = (viewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                mViewModelFilterText = viewModel.filterText;
                mViewModelFilterTextJavaLangObjectNull = (mViewModelFilterText) != (null);
                if (mViewModelFilterTextJavaLangObjectNull) {
                    mViewModelFilterText.setValue(textString);
                }
            }
        }
    };

    public CompanySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, etSearch at 1 through its expression, and the ids 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompanySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on the bound views once they have been mapped.
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 2 marks a full invalidation. Only it installs the text watcher, and the 0x7
                // mask makes it refresh the text as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.lorranex.ui.user.companys.SwitchCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.lorranex.ui.user.companys.SwitchCompanyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 makes the next pass read filterText from the new view model and re-register the
            // observer, without adding another watcher.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches the id setVariable routes to setViewModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the filterText LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterText(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterText(int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a change during the pass
            // sets bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mViewModelFilterTextGetValue = null;
        com.lorranex.ui.user.companys.SwitchCompanyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelFilterText = null;

        // Any flag within 0x7 re-reads filterText. Example: a filterText change leaves 0x1, and 0x1 &
        // 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read mViewModel.filterText
                    if (viewModel != null) {
                        mViewModelFilterText = viewModel.filterText;
                    }
                // Registering null releases the observer held on an earlier view model's filterText.
                updateLiveDataRegistration(0, mViewModelFilterText);

                if (mViewModelFilterText != null) {
                    // read mViewModel.filterText.getValue()
                    mViewModelFilterTextGetValue = mViewModelFilterText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter skips text that already matches, so the value written back by the
            // inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mViewModelFilterTextGetValue);
        }
        // Reached only after invalidateAll, so the watcher is added once.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mViewModelSearchTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
