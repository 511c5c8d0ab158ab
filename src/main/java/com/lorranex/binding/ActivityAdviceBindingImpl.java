/*
 * Keeps etInput and AdviceViewModel.content in step both ways. Changes arrive as dirty bits:
 * setViewModel sets one, an update of the observed LiveData sets another, and invalidateAll sets
 * the full bit; each then asks for a rebind. executeBindings takes and clears the bits under the
 * lock, re-registers the content LiveData and copies its value into the field. On a full pass it
 * also installs the text watcher, whose listener writes edits back into content.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorranex.R;

/**
 * Binds AdviceViewModel.content two-way to etInput. Bit 0 is content, bit 1 the view model and
 * bit 2 a full invalidation.
 */
public final class ActivityAdviceBindingImpl extends ActivityAdviceBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) and slot 1 (etInput) are found by tag, slots 2–5 by id. The array
        // size 6 passed below must exceed slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycleview, 2);
        sViewsWithIds.put(R.id.rl_bottom, 3);
        sViewsWithIds.put(R.id.tv_send, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    
    public ActivityAdviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-slot array by tag and by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the ActivityAdviceBinding constructor, since each slot is cast to
        // that parameter's type.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tag only served to locate the view; clearing it gives it back to the app.
        this.etInput.setTag(null);
        // Slot 0 is the root, found by its own tag rather than through sViewsWithIds.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root, so later lookups for that view return it instead of
        // binding again.
        setRootTag(root);
        // Schedules the first full pass, so the field gets its text and watcher even before any
        // view model is set.
        invalidateAll();
    }

    /**
     * Sets only bit 2 (0x4), which lies inside the 0x7 mask, so content is read and the watcher is
     * installed.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are replaced.
                // Nothing is lost, because 0x4 alone already selects every step.
                mDirtyFlags = 0x4L;
        }
        // Defers executeBindings instead of running it now, so several changes in a row collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags takes.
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
        // Only variable id 1 is accepted; the unchecked cast throws for a value of the wrong type.
        if (1 == variableId) {
            setViewModel((com.lorranex.ui.user.advice.AdviceViewModel) variable);
        }
        else {
            // Ids other than 1 report false, telling the caller the variable was not handled here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.lorranex.ui.user.advice.AdviceViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass re-reads content from the new model
            // and moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the view model's property id, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content LiveData registered in executeBindings, the only slot
        // reserved by the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting 0x1 and returning true makes
        // the base class request a rebind; any other id is ignored.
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
        // Copying and zeroing in one locked step means a change that lands during the pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The null defaults mean that with no view model the field gets null text and no LiveData
        // stays registered.
        java.lang.String viewModelContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        com.lorranex.ui.user.advice.AdviceViewModel viewModel = this.viewModel;

        // 0x7 = content | viewModel | full. With a single field, reading and setting the text
        // share the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null view model, content stays null and the steps below clear both the
                // registration and the text.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Runs even with null, so the old view model's LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelContent);


                // getValue is null until the LiveData is first set, so the field then shows empty.
                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentGetValue = viewModelContent.getValue();
                }
        }
        // setText skips unchanged contents, which ends the loop from the content listener back to
        // the EditText.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelContentGetValue);
        }
        // Installed only on full invalidation. The listener reads the current view model when it
        // fires, so setViewModel does not reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mContentListener);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener mContentListener = new InverseBindingListener() {
        // Writes etInput's text into viewModel.content after each edit. The edit is dropped when
        // the view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            //         is viewModel.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
            // viewModel
            com.lorranex.ui.user.advice.AdviceViewModel viewModel = ActivityAdviceBindingImpl.this.viewModel;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;



            // The text is read before the checks, but it is only written when both the view model
            // and its LiveData exist.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Trace: typing "hi" sets content to "hi". The LiveData then notifies field 0,
                    // bit 0x1 schedules a pass, and that pass calls setText with "hi", which is
                    // skipped because the text is already "hi".
                    viewModelContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
