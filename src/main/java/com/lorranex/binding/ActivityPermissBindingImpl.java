/*
 * Connects the permission screen's search field to the view model's searchKeyword LiveData in both
 * directions. setViewModel, LiveData changes reported through onFieldChange, and invalidateAll
 * each set a bit in mDirtyFlags and request a pass. executeBindings snapshots those bits, observes
 * the current searchKeyword in local slot 0 and writes its value into the EditText. On a full
 * rebind it also attaches a text watcher. Each edit fires mEditTextListener, which copies the text
 * back into searchKeyword. The resulting LiveData change can set bit 1 and cause one more pass
 * that writes the same text.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;
import com.lorranex.ui.user.permission.PermissViewModel;

/**
 * Binds searchKeyword both ways to the EditText at bindings[1]. A LiveData change rewrites the
 * text, and typing writes back into the LiveData.
 */
public final class ActivityPermissBindingImpl extends ActivityPermissBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The search EditText from slot 1. This class holds it privately because the base class has no
     * field for it.
     */
    @NonNull
    private final EditText editText;
    /**
     * Bit 1 means the searchKeyword value changed, bit 2 means the view model was replaced, and
     * bit 4 means a full rebind. The starting value of -1 makes every bit read as set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and reused each time the watcher is attached.
     */
    private InverseBindingListener mEditTextListener;

    public ActivityPermissBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Holds 10 slots. Slot 0 is the root and 2..9 are the ids in the static block. Slot 1, the
        // EditText, has no id entry and is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPermissBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is left out of this call because this class keeps the EditText itself instead of
        // passing it to the base class.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[4], (AppCompatImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (RecyclerView) bindings[5], (RecyclerView) bindings[9], (TextView) bindings[8], (View) bindings[6]);
        // Two-way binding: pushes the edited text back into the view model's keyword
        this.mEditTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the current text. If the view model or its searchKeyword is null, the edit
                // is dropped.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityPermissBindingImpl.this.editText);
                PermissViewModel viewModel = ActivityPermissBindingImpl.this.viewModel;
                boolean viewModelIsNotNul = viewModel != null;
                if (viewModelIsNotNul) {
                    MutableLiveData<String> viewModelSearchKeyword = viewModel.searchKeyword;
                    boolean viewModelSearchKeywordIsNotNul = viewModelSearchKeyword != null;
                    if (viewModelSearchKeywordIsNotNul) {
                        viewModelSearchKeyword.setValue(callbackArg_0);
                    }
                }

            }
        };
        // Reset to -1 here, and invalidateAll right after replaces it with 4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The listener reads this field only when the user edits text, so assigning it after the
        // listener is created is enough.
        this.editText = (EditText) bindings[1];
        // Clears the binding tag that mapBindings used to find this view.
        this.editText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        switch (variableId) {
            // Variable id 1 is viewModel. Any other id returns false to show it was not handled.
            case 1:
                // A variable of the wrong type throws ClassCastException at this cast.
                this.setViewModel((PermissViewModel) variable);
                break;
            default:
                returnValue = false;
        }

        return returnValue;
    }

    @Override
    public final void setViewModel(@Nullable PermissViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the view model as replaced. The next pass re-registers searchKeyword
            // from the new model.
            this.mDirtyFlags |= 2L;
        }

        // Notifies observers of this binding that property 1, viewModel, changed.
        this.notifyPropertyChanged(1);
        // Schedules the pass that acts on bit 2.
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // The assignment drops any pending bits 1 and 2. This is harmless, because bit 4 alone
        // passes every mask in executeBindings.
        synchronized (this) {
            // Bit 4 means full rebind. The 7 masks in executeBindings include it, so the text is
            // set and the watcher attached.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any of the three bits counts as a pending pass.
            return mDirtyFlags != 0L;
        }
    }

    private final boolean setViewModelTextDirty(int fieldId) {
        // Field id 0 is a change of the whole LiveData value. Bit 1 makes the next pass re-read
        // searchKeyword.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the searchKeyword LiveData that executeBindings registers. A true
                // result makes the base class request a pass.
                return this.setViewModelTextDirty(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Stays null unless a mask matches, and also when the model, its LiveData or the
        // LiveData's value is null.
        String value = null;
        long dirtyFlag;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives mid-pass sets bits again
            // and triggers another pass instead of being lost.
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after invalidateAll and setViewModel the flags are 4|2 = 6. Because 6 & 7 is
        // non-zero, the keyword is read and shown. Because 6 & 4 is non-zero, the watcher is
        // attached. A later keyword change sets only bit 1, which refreshes the text but skips the
        // watcher.
        PermissViewModel viewModel = this.viewModel;
        // 7 = 1|2|4, so any dirty reason refreshes the keyword. With a null view model or
        // LiveData, slot 0 is unregistered and the text becomes null.
        if ((7L & dirtyFlag) != 0L) {
            MutableLiveData<String> searchKeyword = viewModel != null ? viewModel.searchKeyword : null;
            // Moves observation to the current LiveData, so one from a replaced view model no
            // longer triggers rebinds.
            this.updateLiveDataRegistration(0, searchKeyword);
            value = searchKeyword != null ? searchKeyword.getValue() : null;
        }

        if ((7L & dirtyFlag) != 0L) {
            // A null value leaves the field empty.
            TextViewBindingAdapter.setText(editText, value);
        }

        if ((dirtyFlag & 4L) != 0L) {
            // Attached only when bit 4 is set, not on every keyword or view model change.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, mEditTextListener);
        }
    }

    static {
        // Slot 1 is absent because the EditText is located through its binding tag. Values must
        // stay within 2 to 9 to fit the 10-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.rv_left, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.ll_right, 7);
        sViewsWithIds.put(R.id.tv_sure, 8);
        sViewsWithIds.put(R.id.rv_right, 9);
    }
}
