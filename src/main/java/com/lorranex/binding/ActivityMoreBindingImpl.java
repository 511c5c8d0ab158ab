/*
 * Builds the settings binding from an inflated root view. mapBindings walks the view tree and puts
 * each view whose id appears in viewIds at that slot, with the root at slot 0. The private
 * constructor then casts the slots into the superclass fields. It also tags the root with this
 * binding and calls invalidateAll, which sets the dirty flag and schedules a pass. executeBindings
 * only resets the flag to zero, so hasPendingBindings is true from construction until the first
 * pass and again after each invalidateAll. Every read and write of the flag happens under the
 * instance lock.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorranex.R;

/**
 * Binds the settings layout. Like the message list binding, it has no variables, and a rebind only
 * clears the dirty flag.
 */
public final class ActivityMoreBindingImpl extends ActivityMoreBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is the root, and fifteen views take slots 1 to 15, so the array needs 16 entries.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.iv_left, 2);
        viewIds.put(R.id.ll_order, 3);
        viewIds.put(R.id.iv_order, 4);
        viewIds.put(R.id.tv_order, 5);
        viewIds.put(R.id.ll_lsj, 6);
        viewIds.put(R.id.iv_lsj, 7);
        viewIds.put(R.id.tv_lsj, 8);
        viewIds.put(R.id.ll_update, 9);
        viewIds.put(R.id.iv_update, 10);
        viewIds.put(R.id.tv_update, 11);
        viewIds.put(R.id.ll_clean, 12);
        viewIds.put(R.id.iv_clean, 13);
        viewIds.put(R.id.tv_clean, 14);
        viewIds.put(R.id.tv_code, 15);
    }

    /**
     * Starts at -1, a non-zero value, so hasPendingBindings already reports true before
     * invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array built here goes straight to the private constructor, which indexes it
        // directly. Any slot number of 16 or more in viewIds would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }

    private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, slot
        // 13 (iv_clean) is passed second and slot 15 (tv_code) is passed twelfth. Reordering
        // viewIds means updating these indices too.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[9], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // A non-zero value keeps hasPendingBindings true until executeBindings runs.
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks the base class to schedule a pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no outside change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass sets no view property. Clearing the flag is the whole pass, so
        // hasPendingBindings returns false afterward.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
