/*
 * Builds the message list binding from an inflated tree: mapBindings fills ten slots by view id,
 * and the private constructor casts slots 1 to 9 into ActivityMessageBinding's fields and keeps
 * slot 0 as the root ConstraintLayout. dirtyFlags is the only mutable state: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each under
 * this object's lock.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorranex.R;

/**
 * Binds the message list layout. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public final class ActivityMessageBindingImpl extends ActivityMessageBinding {
    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so nine views need
     * an array of 10.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.ll_left, 2);
        viewIds.put(R.id.iv_left, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.refreshLayout, 5);
        viewIds.put(R.id.recycleview, 6);
        viewIds.put(R.id.ll_right, 7);
        viewIds.put(R.id.tv_time, 8);
        viewIds.put(R.id.tv_content, 9);
    }

    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs mapBindings before the private constructor, so every final field is set from one
        // filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match viewIds. For example, tv_title is slot 4 and is passed last. A
        // mismatch hands the wrong view to a field or throws ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read on the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Last, so the first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty. requestRebind schedules executeBindings,
            // which resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; with no variables no view is written, so an early or repeated
            // call has no effect beyond that.
            this.dirtyFlags = 0;
        }
    }
}
