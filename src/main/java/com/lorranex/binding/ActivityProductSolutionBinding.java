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
    public final androidx.appcompat.widget.AppCompatImageView productImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView topBar;
    @NonNull
    public final android.widget.LinearLayout panelLayout;
    @NonNull
    public final android.widget.LinearLayout footerBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productList;
    @NonNull
    public final android.widget.RelativeLayout displayPanel;
    @NonNull
    public final android.widget.RelativeLayout badgeContainer;
    @NonNull
    public final android.widget.TextView cartBadgeView;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bottomBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sideControls;
    @NonNull
    public final android.widget.TextView pageIndicator;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView originalPriceText;
    @NonNull
    public final android.widget.TextView tvPriceTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView slideControls;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final com.lorranex.weight.HackyViewPager viewPager;

    protected ActivityProductSolutionBinding(Object _bindingComponent, View _root, AppCompatImageView productImage
        , AppCompatImageView topBar
        , LinearLayout panelLayout
        , LinearLayout footerBar
        , RecyclerView productList
        , RelativeLayout displayPanel
        , RelativeLayout badgeContainer
        , TextView cartBadgeView
        , TextView detailText
        , AppCompatTextView bottomBar
        , AppCompatTextView linkButton
        , AppCompatTextView sideControls
        , TextView pageIndicator
        , TextView priceText
        , TextView originalPriceText
        , TextView tvPriceTitle
        , AppCompatTextView slideControls
        , AppCompatTextView shareButton
        , AppCompatTextView nameText
        , HackyViewPager viewPager
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.productImage = productImage;
        this.topBar = topBar;
        this.panelLayout = panelLayout;
        this.footerBar = footerBar;
        this.productList = productList;
        this.displayPanel = displayPanel;
        this.badgeContainer = badgeContainer;
        this.cartBadgeView = cartBadgeView;
        this.detailText = detailText;
        this.bottomBar = bottomBar;
        this.linkButton = linkButton;
        this.sideControls = sideControls;
        this.pageIndicator = pageIndicator;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.tvPriceTitle = tvPriceTitle;
        this.slideControls = slideControls;
        this.shareButton = shareButton;
        this.nameText = nameText;
        this.viewPager = viewPager;
    }
}
