/*
 * Holds final, non-null references to the 22 views of the order edit layout, so callers reach them
 * through fields instead of looking them up. FragmentIntentionBindingImpl finds each view by its
 * id and passes it to the protected constructor by position. That parameter order is the only
 * thing deciding which view lands in which field. The fields are written once in the constructor
 * and never reassigned, and no variable or observed state exists.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the order edit (intention) layout. The layout declares no variables.
 */
public abstract class FragmentIntentionBinding extends ViewDataBinding {

    /**
     * Filled from slot 2 of the Impl's table, the view with id et_content.
     */
    @NonNull
    public final android.widget.EditText searchEdit;
    /**
     * Filled from the et_pref view in slot 12. The cast to TextView holds whether that view is a
     * TextView or an EditText, since EditText extends TextView.
     */
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    public final android.widget.RelativeLayout rlRight;
    /**
     * Filled from rv_goods in slot 8, while customerList below comes from rv_user in slot 4.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView customerList;
    @NonNull
    public final android.widget.TextView productCountText;
    /**
     * Filled from tv_deal_price in slot 19, whereas dealPriceText is filled from tv_p_price in
     * slot 18.
     */
    @NonNull
    public final android.widget.TextView actualPriceText;
    @NonNull
    public final android.widget.TextView deleteCustomerButton;
    @NonNull
    public final android.widget.TextView emptyCustomerView;
    @NonNull
    public final android.widget.TextView dealPriceText;
    @NonNull
    public final android.widget.TextView dealPriceLabel;
    @NonNull
    public final android.widget.TextView savedAmountText;
    @NonNull
    public final android.widget.TextView emptyOrderView;
    @NonNull
    public final android.widget.TextView saveButton;
    @NonNull
    public final android.widget.TextView totalDiscountText;
    @NonNull
    public final android.widget.TextView originalPriceText;

    /**
     * The Impl passes views by position, so argument order is the contract. Swapping two
     * parameters of the same type, such as any of the twelve TextViews, still compiles but
     * silently puts the wrong view in a field.
     */
    protected FragmentIntentionBinding(Object _bindingComponent, View _root, EditText searchEdit
        , TextView discountText
        , ImageView shareButton
        , LinearLayout linearLayout
        , LinearLayout ll1
        , LinearLayout ll2
        , SwipeRefreshLayout refreshLayout
        , RelativeLayout bottomBar
        , RelativeLayout rlRight
        , RecyclerView productList
        , RecyclerView customerList
        , TextView productCountText
        , TextView actualPriceText
        , TextView deleteCustomerButton
        , TextView emptyCustomerView
        , TextView dealPriceText
        , TextView dealPriceLabel
        , TextView savedAmountText
        , TextView emptyOrderView
        , TextView saveButton
        , TextView totalDiscountText
        , TextView originalPriceText
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        // Each assignment runs once here; because the fields are final, no later rebind can
        // replace a view.
        this.searchEdit = searchEdit;
        this.discountText = discountText;
        this.shareButton = shareButton;
        this.linearLayout = linearLayout;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.refreshLayout = refreshLayout;
        this.bottomBar = bottomBar;
        this.rlRight = rlRight;
        this.productList = productList;
        this.customerList = customerList;
        this.productCountText = productCountText;
        this.actualPriceText = actualPriceText;
        this.deleteCustomerButton = deleteCustomerButton;
        this.emptyCustomerView = emptyCustomerView;
        this.dealPriceText = dealPriceText;
        this.dealPriceLabel = dealPriceLabel;
        this.savedAmountText = savedAmountText;
        this.emptyOrderView = emptyOrderView;
        this.saveButton = saveButton;
        this.totalDiscountText = totalDiscountText;
        this.originalPriceText = originalPriceText;
    }
}
