/*
 * Exposes the twenty views of a product solution screen as public final fields. A subclass
 * resolves each view and passes it to the protected constructor, which stores the views and
 * reserves no observer slots. Several field names differ from the layout ids that fill them, as
 * the casts in the implementation show.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.weight.HackyViewPager;

/**
 * Views of the product solution layout. The layout declares no variables.
 */
public abstract class ActivityProductSolutionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    /**
     * Filled from the ll_content view, which is slot 12 in the implementation.
     */
    @NonNull
    public final android.widget.LinearLayout panelLayout;
    @NonNull
    public final android.widget.LinearLayout llContentView;
    /**
     * Filled from the recycleview id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productList;
    /**
     * Filled from rl_price, slot 14.
     */
    @NonNull
    public final android.widget.RelativeLayout rlPrice;
    @NonNull
    public final android.widget.RelativeLayout rlShop;
    @NonNull
    public final android.widget.TextView tvAddshop;
    /**
     * Filled from tv_detail.
     */
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHome;
    /**
     * Filled from tv_link.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLongPic;
    /**
     * Filled from tv_pagesize.
     */
    @NonNull
    public final android.widget.TextView pageIndicator;
    /**
     * Filled from tv_price.
     */
    @NonNull
    public final android.widget.TextView priceText;
    /**
     * Filled from tv_price_1.
     */
    @NonNull
    public final android.widget.TextView originalPriceText;
    @NonNull
    public final android.widget.TextView tvPriceTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRotation;
    /**
     * Filled from tv_share.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareButton;
    /**
     * Filled from tv_title, slot 13.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    /**
     * Filled from the viewpager id, slot 2.
     */
    @NonNull
    public final com.lorranex.weight.HackyViewPager viewPager;

    /**
     * Callers must pass views in this parameter order. ActivityProductSolutionBindingImpl does so
     * with slot indices such as 12 for panelLayout and 2 for viewPager, so changing the order here
     * means changing those indices too.
     */
    protected ActivityProductSolutionBinding(Object _bindingComponent, View _root, AppCompatImageView ivBg
        , AppCompatImageView ivLeft
        , LinearLayout panelLayout
        , LinearLayout llContentView
        , RecyclerView productList
        , RelativeLayout rlPrice
        , RelativeLayout rlShop
        , TextView tvAddshop
        , TextView detailText
        , AppCompatTextView tvHome
        , AppCompatTextView linkButton
        , AppCompatTextView tvLongPic
        , TextView pageIndicator
        , TextView priceText
        , TextView originalPriceText
        , TextView tvPriceTitle
        , AppCompatTextView tvRotation
        , AppCompatTextView shareButton
        , AppCompatTextView nameText
        , HackyViewPager viewPager
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.ivBg = ivBg;
        this.ivLeft = ivLeft;
        this.panelLayout = panelLayout;
        this.llContentView = llContentView;
        this.productList = productList;
        this.rlPrice = rlPrice;
        this.rlShop = rlShop;
        this.tvAddshop = tvAddshop;
        this.detailText = detailText;
        this.tvHome = tvHome;
        this.linkButton = linkButton;
        this.tvLongPic = tvLongPic;
        this.pageIndicator = pageIndicator;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.tvPriceTitle = tvPriceTitle;
        this.tvRotation = tvRotation;
        this.shareButton = shareButton;
        this.nameText = nameText;
        this.viewPager = viewPager;
    }
}
