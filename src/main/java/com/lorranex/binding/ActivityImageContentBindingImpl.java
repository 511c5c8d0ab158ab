/*
 * Builds the image content binding from an inflated tree: mapBindings fills six slots by view id,
 * and the private constructor casts slots 1 to 5 into ActivityImageContentBinding's fields and
 * keeps slot 0 as the root ConstraintLayout. The layout has no variables, so the only state is
 * dirtyFlags, which invalidateAll sets and executeBindings clears under this object's lock while
 * hasPendingBindings reads it.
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

public final class ActivityImageContentBindingImpl extends ActivityImageContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from the super call's parameter order: the page size text is slot 5
        // but third in the call. Keep each slot paired with its cast.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.viewpager2, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
        sViewsWithIds.put(R.id.tv_pagesize, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityImageContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root in slot 0 plus five tagged views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private ActivityImageContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace for one slot: iv_left is slot 3, is cast to AppCompatImageView and goes second,
        // becoming leftButton.
        super(bindingComponent, root,
            (androidx.appcompat.widget.AppCompatImageView) bindings[1],
            (androidx.appcompat.widget.AppCompatImageView) bindings[3],
            (android.widget.TextView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[4],
            (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root layout. setRootTag then stores this binding
        // on the inflated root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must stay last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag is set under the lock before requestRebind schedules executeBindings, so a
        // check in between sees the binding as pending.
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

        // There are no variables, so any id returns true and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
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
