/*
 * Builds a FragmentPurchasedBinding from an inflated view. The public constructor asks mapBindings
 * for a 26-entry array, and the private one casts the entries into the base class's fields before
 * marking the binding dirty. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each reads or writes it only under this object's lock. Since setVariable
 * and onFieldChange never set the flag, only invalidateAll can make a pass pending.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorranex.R;

/**
 * Binding with no variables. It maps 25 views to fields and binds no expressions, so the dirty
 * flag only records whether the first pass has run.
 */
public final class FragmentPurchasedBindingImpl extends com.lorranex.binding.FragmentPurchasedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 25 index the bindings array. Changing a slot here means changing the
        // matching cast below.
        sViewsWithIds.put(R.id.linearLayout, 1);
        // et_content in slot 2 is cast to EditText and passed second, becoming searchEdit.
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_user, 4);
        sViewsWithIds.put(R.id.tv_left_empty, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.tv_order, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_account, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.rv_goods, 13);
        sViewsWithIds.put(R.id.tv_right_empty, 14);
        sViewsWithIds.put(R.id.rl_bottom, 15);
        sViewsWithIds.put(R.id.ll_1, 16);
        sViewsWithIds.put(R.id.tv_pref, 17);
        sViewsWithIds.put(R.id.tv_pref_price, 18);
        sViewsWithIds.put(R.id.ll_2, 19);
        sViewsWithIds.put(R.id.tv_count, 20);
        sViewsWithIds.put(R.id.tv_total_price, 21);
        sViewsWithIds.put(R.id.tv_p_price_title, 22);
        sViewsWithIds.put(R.id.tv_p_price, 23);
        // Example: tv_deal_price takes slot 24, and bindings[24] is the thirteenth constructor
        // argument, so it lands in actualPriceText.
        sViewsWithIds.put(R.id.tv_deal_price, 24);
        sViewsWithIds.put(R.id.tv_total_discount_price, 25);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentPurchasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: root at 0 plus slots 1 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPurchasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow FragmentPurchasedBinding's parameter order, not slot order. A view of another
        // type in the layout throws ClassCastException when the binding is built.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            );
        // The layout root must be a FrameLayout for this cast to hold.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done, so only the tag setRootTag writes next
        // remains tied to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at all ones. This call narrows it to the single bit 1 and requests
        // the first pass.
        invalidateAll();
    }

    /**
     * The flag is written under the lock, and requestRebind is called only after the lock is
     * released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id although it stores nothing, so a caller cannot detect an unknown
     * variable here.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class passes zero observer slots, so no field change ever marks this binding
        // dirty.
        return false;
    }
    /**
     * Only clears the flag; there are no expressions to evaluate.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
