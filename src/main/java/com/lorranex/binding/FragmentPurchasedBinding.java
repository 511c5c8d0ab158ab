/*
 * Holds typed references to the views of one layout, so callers reach them as fields instead of
 * looking them up by id. FragmentPurchasedBindingImpl finds the views, casts them and passes them
 * to the constructor in its parameter order. The constructor only stores them, so each field is
 * set once and never changes. With no variables and no observed fields, every text and list must
 * be written into these views by whoever holds the binding.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the purchased-order detail layout. The layout declares no variables.
 */
public abstract class FragmentPurchasedBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Holds the view with id et_content.
     */
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    /**
     * Holds the view with id ll_1.
     */
    @NonNull
    public final android.widget.LinearLayout ll1;
    /**
     * Holds the view with id ll_2.
     */
    @NonNull
    public final android.widget.LinearLayout ll2;
    /**
     * Holds the view with id ll_top.
     */
    @NonNull
    public final android.widget.LinearLayout orderHeaderLayout;
    /**
     * Holds the view with id refreshLayout.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the view with id rl_bottom.
     */
    @NonNull
    public final android.widget.RelativeLayout orderFooterLayout;
    /**
     * Holds the view with id rv_goods.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productRecycler;
    /**
     * Holds the view with id rv_user.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView customerRecycler;
    @NonNull
    public final android.widget.TextView accountText;
    /**
     * Holds the view with id tv_count.
     */
    @NonNull
    public final android.widget.TextView productCountText;
    /**
     * Holds the view with id tv_deal_price.
     */
    @NonNull
    public final android.widget.TextView actualPriceText;
    /**
     * Holds the view with id tv_left_empty.
     */
    @NonNull
    public final android.widget.TextView customerEmptyView;
    /**
     * Holds the view with id tv_name.
     */
    @NonNull
    public final android.widget.TextView salesmanText;
    /**
     * Holds the view with id tv_order.
     */
    @NonNull
    public final android.widget.TextView orderNumberText;
    /**
     * Holds the view with id tv_p_price.
     */
    @NonNull
    public final android.widget.TextView discountPriceText;
    /**
     * Holds the view with id tv_p_price_title.
     */
    @NonNull
    public final android.widget.TextView discountPriceLabel;
    /**
     * Holds the view with id tv_pref.
     */
    @NonNull
    public final android.widget.TextView discountText;
    /**
     * Holds the view with id tv_pref_price.
     */
    @NonNull
    public final android.widget.TextView discountAmountText;
    /**
     * Holds the view with id tv_right_empty.
     */
    @NonNull
    public final android.widget.TextView orderEmptyView;
    /**
     * Holds the view with id tv_share. It is a TextView, so click handling is set on it like on
     * any view.
     */
    @NonNull
    public final android.widget.TextView shareButton;
    /**
     * Holds the view with id tv_time.
     */
    @NonNull
    public final android.widget.TextView orderTimeText;
    /**
     * Holds the view with id tv_total_discount_price.
     */
    @NonNull
    public final android.widget.TextView totalDiscountText;
    /**
     * Holds the view with id tv_total_price.
     */
    @NonNull
    public final android.widget.TextView totalPriceText;

    /**
     * Argument order must match the casts in FragmentPurchasedBindingImpl exactly. Fifteen
     * neighbouring TextViews share a type, so a swapped pair still compiles but fills the wrong
     * fields.
     */
    protected FragmentPurchasedBinding(Object _bindingComponent, View _root, CardView cardView
        , EditText searchEdit
        , LinearLayout linearLayout
        , LinearLayout ll1
        , LinearLayout ll2
        , LinearLayout orderHeaderLayout
        , SwipeRefreshLayout swipeRefresh
        , RelativeLayout orderFooterLayout
        , RecyclerView productRecycler
        , RecyclerView customerRecycler
        , TextView accountText
        , TextView productCountText
        , TextView actualPriceText
        , TextView customerEmptyView
        , TextView salesmanText
        , TextView orderNumberText
        , TextView discountPriceText
        , TextView discountPriceLabel
        , TextView discountText
        , TextView discountAmountText
        , TextView orderEmptyView
        , TextView shareButton
        , TextView orderTimeText
        , TextView totalDiscountText
        , TextView totalPriceText
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.searchEdit = searchEdit;
        this.linearLayout = linearLayout;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.orderHeaderLayout = orderHeaderLayout;
        this.swipeRefresh = swipeRefresh;
        this.orderFooterLayout = orderFooterLayout;
        this.productRecycler = productRecycler;
        this.customerRecycler = customerRecycler;
        this.accountText = accountText;
        this.productCountText = productCountText;
        this.actualPriceText = actualPriceText;
        this.customerEmptyView = customerEmptyView;
        this.salesmanText = salesmanText;
        this.orderNumberText = orderNumberText;
        this.discountPriceText = discountPriceText;
        this.discountPriceLabel = discountPriceLabel;
        this.discountText = discountText;
        this.discountAmountText = discountAmountText;
        this.orderEmptyView = orderEmptyView;
        this.shareButton = shareButton;
        this.orderTimeText = orderTimeText;
        this.totalDiscountText = totalDiscountText;
        this.totalPriceText = totalPriceText;
    }
}
