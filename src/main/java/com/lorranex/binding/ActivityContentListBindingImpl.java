/*
 * Finds the content screen's twelve views by id in one walk of the layout and hands them to the
 * base binding. There is no variable and no observed data, so every binding step only tracks a
 * dirty flag. hasPendingBindings reports true from construction until the first executeBindings
 * clears the flag.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranex.R;
import com.lorranex.weight.webview.X5WebView;

public final class ActivityContentListBindingImpl extends ActivityContentListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so no nested bindings are created.
    sIncludes = null;
    // The private constructor casts by these slot numbers. Renumbering an id here needs the
    // matching cast changed there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.ll_loading, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.tv_loading, 4);
    sViewsWithIds.put(R.id.recycleview, 5);
    sViewsWithIds.put(R.id.viewpager2, 6);
    sViewsWithIds.put(R.id.webview, 7);
    sViewsWithIds.put(R.id.progressbar, 8);
    sViewsWithIds.put(R.id.iv_left, 9);
    sViewsWithIds.put(R.id.tv_home, 10);
    sViewsWithIds.put(R.id.tv_share, 11);
    sViewsWithIds.put(R.id.tv_pagesize, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so the binding counts as pending from the start; the constructor's
   * invalidateAll then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 plus the twelve ids at slots 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, leftImage is
    // slot 9 (iv_left) but is passed second.
    super(bindingComponent, root, (AppCompatImageView)bindings[1]
        , (AppCompatImageView)bindings[9]
        , (LinearLayout)bindings[2]
        , (ProgressBar)bindings[3]
        , (ProgressBar)bindings[8]
        , (RecyclerView)bindings[5]
        , (AppCompatTextView)bindings[10]
        , (TextView)bindings[4]
        , (TextView)bindings[12]
        , (AppCompatTextView)bindings[11]
        , (ViewPager2)bindings[6]
        , (X5WebView)bindings[7]
        );
    // Slot 0 is the root ConstraintLayout, filled by mapBindings from the root's own tag rather
    // than from sViewsWithIds.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Its lookup tag is cleared once binding is done, leaving the tag free for other uses.
    this.rootLayout.setTag(null);
    // Links the root view to this binding, so later lookups on that view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Marks the single flag and schedules a rebind. executeBindings only clears it, since
        // nothing is written to the views.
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
    // Reports every id as accepted, but the value is discarded and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag under the lock; after this, hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }
}
