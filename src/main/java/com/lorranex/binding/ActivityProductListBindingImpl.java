/*
 * Resolves the nine views of the product list layout, with a RelativeLayout root, into the fields
 * of ActivityProductListBinding, and tracks a single pending flag. The public constructor runs
 * mapBindings over 9 slots using the id table from the static block. The private constructor casts
 * each slot and passes them on in the superclass parameter order. invalidateAll sets the flag and
 * requests a pass, and executeBindings, having nothing to bind, only clears it.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;

/**
 * Binding for the product list layout with no variables. It only maps views, and a pass sets
 * nothing.
 */
public final class ActivityProductListBindingImpl extends ActivityProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that mapBindings uses, filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    private ActivityProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in superclass parameter order, not numerically. ivLeft comes from slot
        // 6, ivRight from 8 and tvLoading from 4, each matching the slot its id was given in the
        // static block.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (LinearLayout) bindings[2], (ProgressBar) bindings[3], (RecyclerView) bindings[5], (AppCompatTextView) bindings[7], (TextView) bindings[4]);
        // The field has no initializer, so it starts dirty here. invalidateAll right after
        // replaces the value with 1.
        this.mDirtyFlags = -1L;
        // The root at slot 0 must be a RelativeLayout, or this cast fails.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs after all fields are set, so the scheduled pass finds a complete binding.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are replaced rather than combined, since this one bit is the only
            // state the class keeps.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, even though the layout declares none.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the entire pass. hasPendingBindings then returns false until the next
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    public ActivityProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Holds 9 slots: index 0 is the root RelativeLayout and 1..8 are the ids registered in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, ActivityProductListBindingImpl.sIncludes, ActivityProductListBindingImpl.sViewsWithIds));
    }

    static {
        // No included layouts, so mapBindings resolves only views in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.iv_bg, 1);
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.ll_loading, 2);
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.progress, 3);
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.tv_loading, 4);
        // The recycleview id fills slot 5, which the constructor casts to RecyclerView.
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.recycleview, 5);
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.iv_left, 6);
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.tv_home, 7);
        ActivityProductListBindingImpl.sViewsWithIds.put(R.id.iv_right, 8);
    }

}
