/*
 * Exposes twenty-three views of the product detail layout as public final fields: two images,
 * linear and relative containers, text views and a HackyViewPager. A concrete subclass must locate
 * these views and pass them to the protected constructor. The constructor copies each view into
 * the field of the same name and gives the base class zero observer slots, because the layout has
 * no variables. After construction the references stay fixed for the life of the binding.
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

import com.lorranex.weight.HackyViewPager;

/**
 * Views of the product detail layout. The layout declares no variables.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {

    /**
     * ivBackground and ivBack are both AppCompatImageView, so mixing up their arguments would
     * still compile.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llBottomPanel;
    @NonNull
    public final android.widget.LinearLayout llSpecs;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    /**
     * A RelativeLayout, unlike the LinearLayout llSpecs. The parameter type requires a
     * RelativeLayout here, and the same holds for rlSpecs.
     */
    @NonNull
    public final android.widget.RelativeLayout rlShop;
    @NonNull
    public final android.widget.RelativeLayout rlSpecs;
    @NonNull
    public final android.widget.TextView tvAddshop;
    @NonNull
    public final android.widget.TextView tvNote;
    /**
     * tvDetail, tvHome, tvLink, tvLongPic, tvRotation, tvShare and tvSpecs require
     * AppCompatTextView. The other text fields accept any TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLongPic;
    @NonNull
    public final android.widget.TextView tvMaterial;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPosition;
    /**
     * tvPrice and tvRetailPrice are adjacent plain TextView parameters, so swapping their
     * arguments would still compile.
     */
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvRetailPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRotation;
    @NonNull
    public final android.widget.TextView tvSeries;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSpecs;
    /**
     * Typed as HackyViewPager. This is the last constructor parameter.
     */
    @NonNull
    public final com.lorranex.weight.HackyViewPager viewPager;

    /**
     * Assigns each parameter to the field of the same name, in declaration order. Nothing is
     * checked, so the subclass alone decides which view each field holds.
     */
    protected ActivityProductDetailBinding(Object _bindingComponent, View _root, AppCompatImageView ivBackground
        , AppCompatImageView ivBack
        , LinearLayout llBottomPanel
        , LinearLayout llSpecs
        , LinearLayout llDetail
        , RelativeLayout rlShop
        , RelativeLayout rlSpecs
        , TextView tvAddshop
        , TextView tvNote
        , AppCompatTextView tvDetail
        , AppCompatTextView tvHome
        , AppCompatTextView tvLink
        , AppCompatTextView tvLongPic
        , TextView tvMaterial
        , TextView tvName
        , TextView tvPosition
        , TextView tvPrice
        , TextView tvRetailPrice
        , AppCompatTextView tvRotation
        , TextView tvSeries
        , AppCompatTextView tvShare
        , AppCompatTextView tvSpecs
        , HackyViewPager viewPager
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        // Every assignment runs after the base constructor, which already has the root and the
        // zero observer count.
        this.ivBackground = ivBackground;
        this.ivBack = ivBack;
        this.llBottomPanel = llBottomPanel;
        this.llSpecs = llSpecs;
        this.llDetail = llDetail;
        this.rlShop = rlShop;
        this.rlSpecs = rlSpecs;
        this.tvAddshop = tvAddshop;
        this.tvNote = tvNote;
        this.tvDetail = tvDetail;
        this.tvHome = tvHome;
        this.tvLink = tvLink;
        this.tvLongPic = tvLongPic;
        this.tvMaterial = tvMaterial;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.tvPrice = tvPrice;
        this.tvRetailPrice = tvRetailPrice;
        this.tvRotation = tvRotation;
        this.tvSeries = tvSeries;
        this.tvShare = tvShare;
        this.tvSpecs = tvSpecs;
        this.viewPager = viewPager;
    }
}
