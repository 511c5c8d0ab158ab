/*
 * Keeps ten views of the order manager layout in public final fields for the screen to use
 * directly. ActivityOrderManagerBindingImpl finds the views by id, casts each slot and hands them
 * to the protected constructor in parameter order. The constructor copies each view into its field
 * once. The fields are assigned only there and never change afterward.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorranex.weight.ScrollNotViewPager;

/**
 * Holds the views of the order manager layout. It declares no bindable variable, so nothing here is
 * driven by data.
 */
public abstract class ActivityOrderManagerBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;
    /**
     * Filled from id iv_back, which is slot 2 in the subclass's map.
     */
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * Holds a RelativeLayout taken from id spinner (slot 6), not a Spinner widget.
     */
    @NonNull
    public final RelativeLayout spinner;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final AppCompatTextView tvEndTime;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final AppCompatTextView tvStartTime;
    /**
     * Typed as ScrollNotViewPager, so the view with id viewpager must be of that class or the
     * subclass's cast fails.
     */
    @NonNull
    public final ScrollNotViewPager viewPager;

    /**
     * Parameter names follow the snake-case layout ids, and each one is copied into the matching
     * camel-case field.
     */
    protected ActivityOrderManagerBinding(Object _bindingComponent, View _root, EditText et_content, AppCompatImageView iv_back, ImageView iv_down, RelativeLayout rl_title, RelativeLayout spinner, TabLayout tabs, AppCompatTextView tv_end_time, TextView tv_search, AppCompatTextView tv_start_time, ScrollNotViewPager viewpager) {
        // Zero observable local fields, so the subclass's onFieldChange has nothing to track.
        super(_bindingComponent, _root, 0);
        this.etContent = et_content;
        this.ivBack = iv_back;
        this.ivDown = iv_down;
        this.rlTitle = rl_title;
        this.spinner = spinner;
        this.tabs = tabs;
        this.tvEndTime = tv_end_time;
        this.tvSearch = tv_search;
        this.tvStartTime = tv_start_time;
        // The field is viewPager, but the layout id is viewpager.
        this.viewPager = viewpager;
    }

}
