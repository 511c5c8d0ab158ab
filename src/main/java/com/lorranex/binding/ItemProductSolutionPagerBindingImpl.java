/*
 * Creates an ItemProductSolutionPagerBinding from an inflated view. mapBindings fills a two-entry
 * array, and the private constructor casts slot 1 into the pager field and slot 0 into the root
 * before requesting the first pass. All later work is bookkeeping on mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, always under this
 * object's lock.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranex.R;

public final class ItemProductSolutionPagerBindingImpl extends ItemProductSolutionPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array gets the view with this id. Slot 0 is always the root.
    sViewsWithIds.put(R.id.viewpager2, 1);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at all ones, so hasPendingBindings is already true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemProductSolutionPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the pager at 1. The count must exceed every slot number in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemProductSolutionPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another type in slot 1 throws ClassCastException here.
    super(bindingComponent, root, (ViewPager2)bindings[1]
        );
    // Requires the layout's root to be a RelativeLayout.
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's layout tag is cleared once it is mapped, and setRootTag ties the root to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // With no variables, 1 is the only flag. Any nonzero value means a rebind is pending.
        mDirtyFlags = 1L;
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
    // Every id is accepted although nothing is stored, so setting an unknown variable still
    // reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so this only clears the flag. hasPendingBindings then returns false
        // until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observers are registered, so changes never mark the binding dirty.
    return false;
  }
}
