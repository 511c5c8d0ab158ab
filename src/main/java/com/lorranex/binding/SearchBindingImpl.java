/*
 * Connects a search layout's views to a SearchViewModel and keeps searchEdit and keyword in step.
 * The constructor maps the views into slots, hands them to the superclass and calls invalidateAll,
 * so the first executeBindings pass reads keyword and attaches the text watcher. setViewModel and
 * keyword changes only raise dirty bits and request a rebind. executeBindings takes and clears
 * those bits under the lock, moves the LiveData observer and writes the value into searchEdit.
 * Typing runs the inverse listener, which writes the text back through setValue.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorranex.R;

/**
 * Two-way binds searchEdit to viewModel.keyword. A new LiveData value updates the field, and typing
 * writes back into the LiveData.
 */
public final class SearchBindingImpl extends SearchBinding  {

    /**
     * Null here means mapBindings maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each view id is mapped to its slot in the array that mapBindings returns, and the private
     * constructor casts the views at exactly these indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // searchEdit occupies slot 1 and has no entry here because it carries a binding expression.
        // The listed ids start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.iv_left, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.ll_history, 7);
        sViewsWithIds.put(R.id.tv_histroy, 8);
        sViewsWithIds.put(R.id.fl_history, 9);
        sViewsWithIds.put(R.id.ll_style, 10);
        sViewsWithIds.put(R.id.tv_style, 11);
        sViewsWithIds.put(R.id.fl_style, 12);
        sViewsWithIds.put(R.id.ll_series, 13);
        sViewsWithIds.put(R.id.tv_series, 14);
        sViewsWithIds.put(R.id.fl_series, 15);
        sViewsWithIds.put(R.id.ll_category, 16);
        sViewsWithIds.put(R.id.tv_category, 17);
        sViewsWithIds.put(R.id.fl_category, 18);
        sViewsWithIds.put(R.id.ll_tag, 19);
        sViewsWithIds.put(R.id.fl_tag, 20);
    }
    /**
     * The root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the edited search text back into viewModel.keyword
    private androidx.databinding.InverseBindingListener mViewModelSearchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text of searchEdit as a String at the moment the watcher fires.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            com.lorranex.ui.search.SearchViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // Without a view model or a keyword LiveData, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelKeyword = viewModel.keyword;
                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {
                    // The observer then raises flag 0x1, and the rebind writes the same string
                    // back. TextViewBindingAdapter.setText skips text whose contents are
                    // unchanged, so this does not loop.
                    viewModelKeyword.setValue(textString);
                }
            }
        }
    };

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, searchEdit at 1 and the ids 2 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at its slot, or construction throws ClassCastException.
     * For example, bindings[18] is fl_category and is passed second, as a TagFlowLayout.
     */
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[18]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[9]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[15]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[12]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // searchEdit's tag is cleared once it has been mapped, as the root's is.
        this.searchEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass both reads keyword and attaches the watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending bits. This loses nothing, because 0x4
                // alone passes the 0x7 test and re-reads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new instance reports pending bindings until its
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (1 == variableId) {
            setViewModel((com.lorranex.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.lorranex.ui.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass read keyword from the new view model and move the
            // observer, and it leaves the text watcher in place.
            mDirtyFlags |= 0x2L;
        }
        // Notifies anything observing this binding's viewModel property, id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the keyword LiveData registered in executeBindings, and other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordGetValue = null;
        com.lorranex.ui.search.SearchViewModel viewModel = mViewModel;

        // For example, after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2, so keyword
        // is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.keyword
            if (viewModel != null) {
                viewModelKeyword = viewModel.keyword;
            }
            // When the view model or keyword is null, this passes null, which drops the observer
            // held on the earlier LiveData.
            updateLiveDataRegistration(0, viewModelKeyword);

            if (viewModelKeyword != null) {
                // read viewModel.keyword.getValue()
                viewModelKeywordGetValue = viewModelKeyword.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value leaves the field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelKeywordGetValue);
        }
        // Only flag 0x4, which invalidateAll sets, attaches the watcher, so setViewModel and
        // keyword changes do not add a second one.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mViewModelSearchTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
