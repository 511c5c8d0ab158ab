/*
 * Builds the lsj manager binding from an inflated tree: mapBindings fills seven slots by view id,
 * and the private constructor casts slots 1 to 6 into ActivityLsjManagerBinding's fields and keeps
 * slot 0 as the root ConstraintLayout. With no variables, dirtyFlags is the only state;
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under this object's lock.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorranex.R;

public final class ActivityLsjManagerBindingImpl extends ActivityLsjManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout. Slots 1 to 6 follow the super call's parameter order here,
        // unlike in the other bindings.
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.rb_left, 3);
        sViewsWithIds.put(R.id.rb_right, 4);
        sViewsWithIds.put(R.id.recycleview, 5);
        sViewsWithIds.put(R.id.recycleview_product, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityLsjManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private ActivityLsjManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are both RecyclerView, so swapping them still runs but puts each list in
        // the other's field.
        super(bindingComponent, root,
            (androidx.appcompat.widget.AppCompatImageView) bindings[1],
            (android.widget.RadioGroup) bindings[2],
            (androidx.appcompat.widget.AppCompatRadioButton) bindings[3],
            (androidx.appcompat.widget.AppCompatRadioButton) bindings[4],
            (androidx.recyclerview.widget.RecyclerView) bindings[5],
            (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so a check before the rebind runs sees the binding as
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // No variables exist; any id is answered true and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        // Only clears the flag; no view is written, so an early or repeated call has no further
        // effect.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
