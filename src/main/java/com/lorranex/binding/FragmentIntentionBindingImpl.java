/*
 * Builds the concrete binding for the order edit layout. The public constructor has mapBindings
 * walk the inflated view tree once, filling a 23-entry array whose slots come from sViewsWithIds.
 * The private constructor then casts those entries into the base class's fields. Afterwards the
 * only mutable state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it. With no variable
 * or observable, setVariable and onFieldChange do no work.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorranex.R;

/**
 * Binding with no variables. It maps 22 views to fields and binds nothing, so the dirty flag only
 * records whether the first pass has run.
 */
public final class FragmentIntentionBindingImpl extends com.lorranex.binding.FragmentIntentionBinding  {

    /**
     * Null, so mapBindings is given no included layouts to build nested bindings for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Static, so the table is built once when the class loads and is only read by every
        // instance afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child slot comes from this table. None is tagged for an expression, so numbering
        // starts at 1 right after the root.
        sViewsWithIds.put(R.id.linearLayout, 1);
        // Slot 2 is cast to EditText and becomes searchEdit; a different view type under this id
        // fails at that cast.
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_user, 4);
        sViewsWithIds.put(R.id.tv_left_empty, 5);
        sViewsWithIds.put(R.id.tv_del, 6);
        sViewsWithIds.put(R.id.rl_right, 7);
        sViewsWithIds.put(R.id.rv_goods, 8);
        sViewsWithIds.put(R.id.tv_right_empty, 9);
        sViewsWithIds.put(R.id.rl_bottom, 10);
        sViewsWithIds.put(R.id.ll_1, 11);
        // Slot 12 feeds discountText as a TextView.
        sViewsWithIds.put(R.id.et_pref, 12);
        sViewsWithIds.put(R.id.tv_pref_price, 13);
        sViewsWithIds.put(R.id.ll_2, 14);
        sViewsWithIds.put(R.id.tv_count, 15);
        sViewsWithIds.put(R.id.tv_total_price, 16);
        sViewsWithIds.put(R.id.tv_p_price_title, 17);
        sViewsWithIds.put(R.id.tv_p_price, 18);
        sViewsWithIds.put(R.id.tv_deal_price, 19);
        sViewsWithIds.put(R.id.tv_total_discount_price, 20);
        sViewsWithIds.put(R.id.tv_save, 21);
        sViewsWithIds.put(R.id.iv_share, 22);
    }
    /**
     * Used only in the constructor to clear its tag; no accessor exposes it.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentIntentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: root at 0 plus slots 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentIntentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow FragmentIntentionBinding's parameter order, not slot order. A view of another
        // type in the layout throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        // The layout root must be a FrameLayout for this cast to hold.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout left on the root, then setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the pass it requests never sees an unassigned
        // view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit stands for one pending pass; clearing it in executeBindings is the whole
                // bind.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id although nothing is stored, so an unknown variable goes undetected.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with 0 observed fields, so there is never a change to report and this
        // always returns false.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view is written; a later invalidateAll
            // starts the cycle again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
