/*
 * Builds the second product detail binding from an inflated root view. The static block fills
 * sViewsWithIds when the class loads. The public constructor calls mapBindings to collect the root
 * and nineteen views into a 20-slot array, and the private constructor casts those slots into the
 * superclass fields in parameter order. The private constructor then tags the root with this
 * binding and calls invalidateAll, which sets one dirty bit and schedules a pass. executeBindings
 * only clears that bit, so a pass changes no view. Every access to mDirtyFlags happens under the
 * instance lock.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorranex.R;

/**
 * Binding for the product detail layout with no variables. It only maps views, and executeBindings
 * sets nothing.
 */
public final class ActivityProductDetail1BindingImpl extends ActivityProductDetail1Binding {

    /**
     * Null because no other layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero from the start, so a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root view from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Takes the root of an already inflated layout. The slot array is built once here and passed
     * on.
     */
    public ActivityProductDetail1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Holds 20 slots: index 0 is the root ConstraintLayout and 1..19 are the ids registered in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityProductDetail1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. Each cast
        // index must equal the value registered for that view's id. For example, viewpager is 1
        // and fl_specs is 6, a ConstraintLayout. A type mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, root, (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[2], (LinearLayout) bindings[12], (LinearLayout) bindings[18], (LinearLayout) bindings[13], (TextView) bindings[17], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[11], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[19], (AppCompatTextView) bindings[9], (TextView) bindings[15], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[7], (View) bindings[8], (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag left on the root by the layout.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so it can be found from that view later.
        this.setRootTag(root);
        // Sets the single flag bit and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit suffices because there is no variable with its own flag.
            this.mDirtyFlags = 1L;
        }

        // Schedules a pass that will call executeBindings.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until a pass has run, and again after each
            // invalidateAll.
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
        // No observable field exists, so this method never asks for a pass.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only work of a pass is clearing the flags.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Runs once when the class loads, so the map is complete before any constructor calls
        // mapBindings. Values 1 to 19 must stay below the array size of 20. Adding a view means
        // raising that size and adding a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.viewpager, 1);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.iv_left, 2);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_home, 3);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_pagesize, 4);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_detail, 5);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.fl_specs, 6);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_specs, 7);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.view, 8);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_rotation, 9);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_share, 10);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_long_pic, 11);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.ll_bottom_view, 12);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.ll_view, 13);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_name, 14);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_series, 15);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_material, 16);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_chara, 17);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.ll_specs, 18);
        ActivityProductDetail1BindingImpl.sViewsWithIds.put(R.id.tv_price, 19);
    }
}
