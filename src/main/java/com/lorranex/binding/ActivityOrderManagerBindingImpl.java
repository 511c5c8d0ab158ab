/*
 * Builds the order manager binding from an inflated root view. The static block fills
 * sViewsWithIds when the class loads, before any constructor runs, so mapBindings always sees the
 * full id-to-slot map. The private constructor casts slots 1 to 10 into the superclass fields,
 * tags the root with this binding and calls invalidateAll. invalidateAll sets a single dirty bit
 * and schedules a pass. executeBindings only clears that bit, so mDirtyFlags alone decides what
 * hasPendingBindings reports. Every access to the flags happens under the instance lock.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorranex.R;
import com.lorranex.weight.ScrollNotViewPager;

/**
 * Binding with no variables. Each pass only clears the dirty state and sets no view property.
 */
public final class ActivityOrderManagerBindingImpl extends ActivityOrderManagerBinding {

    /**
     * Null because no other layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Begins at -1, a non-zero value, so a pending pass is reported even before invalidateAll sets
     * the flags to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityOrderManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Holds 11 slots: index 0 is the root and 1..10 are the ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityOrderManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the value registered for that view's id. For example,
        // et_content is 7, so bindings[7] is the EditText. A type mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, (EditText) bindings[7], (AppCompatImageView) bindings[2], (ImageView) bindings[8], (RelativeLayout) bindings[1], (RelativeLayout) bindings[6], (TabLayout) bindings[3], (AppCompatTextView) bindings[5], (TextView) bindings[9], (AppCompatTextView) bindings[4], (ScrollNotViewPager) bindings[10]);
        // Slot 0 is always the root, which mapBindings places there itself.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so it can be fetched back from that view later.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable needs its own flag.
            this.mDirtyFlags = 1L;
        }

        // Asks the base class to schedule a pass that will call executeBindings.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is ignored and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no outside change can request a pass.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a pass does, so hasPendingBindings then returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Runs once when the class loads. Every value must stay within 1 to 10 to fit the 11-slot
        // array, and each new entry needs a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.rl_title, 1);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.iv_back, 2);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.tabs, 3);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.tv_start_time, 4);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.tv_end_time, 5);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.spinner, 6);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.et_content, 7);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.iv_down, 8);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.tv_search, 9);
        ActivityOrderManagerBindingImpl.sViewsWithIds.put(R.id.viewpager, 10);
    }
}
