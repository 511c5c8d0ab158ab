/*
 * Holds nine views of the message layout as public final fields, filled once by the constructor
 * from views a subclass resolves. The parameter list is the contract: ivBackground and ivLeft
 * share a type, llLeft and llRight share one, and the three TextViews share one, so swapping
 * arguments within a group compiles but places views in the wrong fields.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for layouts that expose these nine views. Subclasses look each view up once and pass it to
 * the constructor, so every field is final and is set only there.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * This class sets no refresh listener on this SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    protected ActivityMessageBinding(Object bindingComponent, View root, AppCompatImageView ivBackground, AppCompatImageView ivLeft, LinearLayout llLeft, LinearLayout llRight, RecyclerView recycleView, SwipeRefreshLayout refreshLayout, TextView tvContent, TextView tvTime, TextView tvTitle) {
        // Zero local observable fields, so subclasses have nothing to watch and onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        // Assigned in declared order; nothing else writes these fields.
        this.ivBackground = ivBackground;
        this.ivLeft = ivLeft;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
