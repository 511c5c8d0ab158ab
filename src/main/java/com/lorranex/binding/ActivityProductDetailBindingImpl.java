/*
 * Connects the views of a product detail layout, rooted in a RelativeLayout, to the fields of
 * ActivityProductDetailBinding. Because there are no variables or expressions, the only state it
 * keeps is a pending-pass flag. The public constructor has mapBindings resolve 24 slots using the
 * id table built in the static block. The private constructor casts each slot to its field type,
 * hands them to the superclass and then clears the root tag. invalidateAll marks the flag and
 * requests a pass, and executeBindings only clears it again.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorranex.R;
import com.lorranex.weight.HackyViewPager;

/**
 * Binding for the shop variant of the product detail layout. The root is a RelativeLayout and
 * there are no variables.
 */
public final class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The static block fills it once, when
     * the class is initialized, so it is ready before any constructor reads it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * it to a single bit at the end of construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * The view from slot 0. Holding it lets the constructor clear the root's layout tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Holds 24 slots: index 0 is the root and 1..23 are the registered ids. These include
        // tv_link, rl_shop, tv_price_1 and tv_addshop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Each cast index must match the static
        // block. For example, iv_bg is 1, the pager at 2 is a HackyViewPager, and tv_addshop is
        // 23. A wrong type throws ClassCastException during construction.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (LinearLayout) bindings[13], (LinearLayout) bindings[19], (LinearLayout) bindings[14], (RelativeLayout) bindings[20], (RelativeLayout) bindings[6], (TextView) bindings[23], (TextView) bindings[18], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[21], (TextView) bindings[22], (AppCompatTextView) bindings[8], (TextView) bindings[16], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (HackyViewPager) bindings[2]);
        // Slot 0 is always the root, so this cast requires the inflated root to be a
        // RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag left on the root by the layout.
        this.rootLayout.setTag(null);
        // Ties the root view back to this binding instance, so the data binding library can find
        // this binding from the root.
        this.setRootTag(root);
        // Called last, after every field is assigned, so the pass it schedules never sees a
        // half-built binding.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flag writes and reads share the instance lock, so a pass that clears the flags and a
        // call that sets them cannot interleave.
        synchronized (this) {
            // One bit suffices because no variable needs its own flag.
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock. requestRebind only schedules a pass, and that pass later calls
        // executeBindings, which takes the same lock.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is ignored and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observable field, so no change can be reported and no rebind is
        // ever triggered from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only work of a pass is clearing the flags, so hasPendingBindings becomes false.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Slot numbers here must match the indices the constructor casts. For example, rl_shop at
        // 20 and rl_specs at 6 are both cast to RelativeLayout. A cast slot with no registered id
        // receives null from mapBindings.
        sViewsWithIds = new SparseIntArray();
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.iv_bg, 1);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.viewpager, 2);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.iv_left, 3);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_home, 4);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_detail, 5);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.rl_specs, 6);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_specs, 7);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_rotation, 8);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_share, 9);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_long_pic, 10);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_link, 11);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_pagesize, 12);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.ll_bottom_view, 13);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.ll_view, 14);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_name, 15);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_series, 16);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_material, 17);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_chara, 18);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.ll_specs, 19);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.rl_shop, 20);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_price, 21);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_price_1, 22);
        ActivityProductDetailBindingImpl.sViewsWithIds.put(R.id.tv_addshop, 23);
    }
}
