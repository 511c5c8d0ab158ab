/*
 * Turns an inflated customer layout into a binding: mapBindings fills a ten-slot array by view id,
 * the private constructor casts nine slots into the base class's fields and keeps slot 0 as the
 * root RelativeLayout. The layout binds no variables, so the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under this object's lock while hasPendingBindings
 * reads it.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;

public final class ActivityCustomerBindingImpl extends ActivityCustomerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout binds no included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor casts by these slot numbers, so they must stay in step with it. Slot 0 is
    // the root RelativeLayout.
    sViewsWithIds.put(R.id.rl_top, 1);
    sViewsWithIds.put(R.id.tv_add, 2);
    sViewsWithIds.put(R.id.et_content, 3);
    sViewsWithIds.put(R.id.ll_title, 4);
    sViewsWithIds.put(R.id.recycleview, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.rl_bottom, 7);
    sViewsWithIds.put(R.id.tv_cancel, 8);
    sViewsWithIds.put(R.id.btn_sure, 9);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending as soon as it is initialised; the
   * constructor's invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityCustomerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters are in base constructor order. For example, sureButton is slot 9 (btn_sure) but
    // comes first.
    super(bindingComponent, root, (Button)bindings[9]
        , (EditText)bindings[3]
        , (LinearLayout)bindings[4]
        , (ProgressBar)bindings[6]
        , (RecyclerView)bindings[5]
        , (RelativeLayout)bindings[7]
        , (RelativeLayout)bindings[1]
        , (TextView)bindings[2]
        , (TextView)bindings[8]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag mapBindings read on the root view; setRootTag then stores this binding
    // on root so it can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last step, so the first rebind is scheduled only after every field is assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Single flag: any nonzero value means a rebind is pending.
        mDirtyFlags = 1L;
    }
    // Called after the lock is released; the flag is already set, so hasPendingBindings reports
    // true while the rebind waits.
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
    // The layout has no variables, so any id is answered true and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag. No view is written here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }
}
