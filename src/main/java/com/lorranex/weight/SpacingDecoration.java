/*
 * Gives every RecyclerView item the same left and right inset in pixels, leaving top and bottom at
 * zero.
 */
package com.lorranex.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 控制布局间距
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**布局间距，单位：px*/
    private int spacing;

    /**
     * 构造方法
     * @param spacing 像素
     */
    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // 控制左右边距
        outRect.left = spacing;
        // Since both sides get the inset, neighbours in a row end up 2 x spacing apart, while the
        // outermost items are spacing from the edge.
        outRect.right = spacing;

        //这里没有写控制RecyclerView在竖直方向上的间距
    }
}
