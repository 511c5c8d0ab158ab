/*
 * Exposes nineteen views of the second product detail layout as public final fields.
 * ActivityProductDetail1BindingImpl finds the views by id, casts each slot and calls the protected
 * constructor. The constructor copies every view into its field once, and the fields never change
 * afterward. The layout has no variables, so the base class gets zero observer slots and binding
 * never writes to these views.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the second product detail layout. The layout declares no variables.
 */
public abstract class ActivityProductDetail1Binding extends ViewDataBinding {

    /**
     * Holds a ConstraintLayout from id fl_specs, which is slot 6. The subclass casts that slot to
     * this exact type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flSpecs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final android.widget.LinearLayout llBottomView;
    @NonNull
    public final android.widget.LinearLayout llSpecs;
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    public final android.widget.TextView tvChara;
    /**
     * Typed as AppCompatTextView, while tvName and tvPrice are plain TextView. The view with id
     * tv_detail must be an AppCompatTextView for the subclass's cast to succeed.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLongPic;
    @NonNull
    public final android.widget.TextView tvMaterial;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPagesize;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRotation;
    @NonNull
    public final android.widget.TextView tvSeries;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSpecs;
    /**
     * A plain View from id view, which is slot 8.
     */
    @NonNull
    public final android.view.View view;
    /**
     * Filled from slot 1, the first entry in the subclass's id map.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * Parameters follow field order, not slot order. The subclass passes all nineteen views to
     * match, and swapping two views of the same type would still compile.
     */
    protected ActivityProductDetail1Binding(Object _bindingComponent, View _root, ConstraintLayout flSpecs
        , AppCompatImageView ivLeft
        , LinearLayout llBottomView
        , LinearLayout llSpecs
        , LinearLayout llView
        , TextView tvChara
        , AppCompatTextView tvDetail
        , AppCompatTextView tvHome
        , AppCompatTextView tvLongPic
        , TextView tvMaterial
        , TextView tvName
        , TextView tvPagesize
        , TextView tvPrice
        , AppCompatTextView tvRotation
        , TextView tvSeries
        , AppCompatTextView tvShare
        , AppCompatTextView tvSpecs
        , View view
        , ViewPager viewpager
        ) {
        // Zero local observer slots, because nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.flSpecs = flSpecs;
        this.ivLeft = ivLeft;
        this.llBottomView = llBottomView;
        this.llSpecs = llSpecs;
        this.llView = llView;
        this.tvChara = tvChara;
        this.tvDetail = tvDetail;
        this.tvHome = tvHome;
        this.tvLongPic = tvLongPic;
        this.tvMaterial = tvMaterial;
        this.tvName = tvName;
        this.tvPagesize = tvPagesize;
        this.tvPrice = tvPrice;
        this.tvRotation = tvRotation;
        this.tvSeries = tvSeries;
        this.tvShare = tvShare;
        this.tvSpecs = tvSpecs;
        this.view = view;
        this.viewpager = viewpager;
    }
}
