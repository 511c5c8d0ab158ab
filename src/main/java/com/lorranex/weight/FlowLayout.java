/*
 * Lays children out left to right, wrapping to a new row when the next child's margin box would
 * pass the right padding edge. onMeasure measures every child, computes its bounds and stores them
 * as a Rect in the child's tag. onLayout only applies those tags, so a measure pass must run
 * before each layout, and child tags are reserved for this layout. The LayoutParams overrides make
 * every child carry MarginLayoutParams, which onMeasure casts to without checking.
 */
package com.lorranex.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 实现标签流式布局
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Together with the three overrides below, ensures children added from XML or code get
     * MarginLayoutParams, so the margin cast in onMeasure cannot fail.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // The Rect comes from the last onMeasure and is already in this layout's own
            // coordinates, as child.layout() expects.
            Rect rect = (Rect) childView.getTag();
            childView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**最终记录宽高*/
        int allChildWidth , allChildHeight;

        /**记录换行的宽高*/
        int lineHeight = 0;
        /**是否只有一行（未发生换行）*/
        boolean isSingleLine = true;

        /**子控件数量*/
        int count = getChildCount();

        /**测量子控件*/
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        /**获取父布局传递过来的高宽*/
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        /**父布局传递过来的限制宽度*/
        int widthLimit = parentWidth - getPaddingRight();
        // The first row starts at the left and top padding; nextLeft then tracks the right edge of
        // the current row.
        int nextLeft = getPaddingLeft();
        int lineTop = getPaddingTop();

        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);

            /**大小测量*/
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            /**margin距离*/
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            /**子控件的宽高*/
            int outerWidth = childWidth + lp.leftMargin + lp.rightMargin;
            int outerHeight = childHeight + lp.topMargin + lp.bottomMargin;
            // A child wider than the whole limit still wraps, even as the first child, and then
            // overflows its row. For the first child, lineTop grows by the current lineHeight of
            // 0, so it stays at the top but the layout counts as multi-line.
            if (nextLeft + outerWidth > widthLimit) {
                /**换行处理*/
                nextLeft = getPaddingLeft();
                // The new row starts below the tallest child of the previous row, and lineHeight
                // restarts from this child.
                lineTop = lineTop + lineHeight;
                lineHeight = outerHeight;
                isSingleLine = false;
            }
            /**记录换行后的宽度和行高*/
            lineHeight = Math.max(lineHeight, outerHeight);

            // nextLeft now marks the right edge of this child's margin box. With left
            // padding 10 and a 50px child with 5px margins, it becomes 70, giving rect left 15 and
            // right 65.
            nextLeft = outerWidth + nextLeft;

            /**对子控件进行布局*/
            /**之前数据移动后实际记录位移消息*/
            Rect rect = new Rect(
                    //距左边的距离+离左边间距
                    -outerWidth + nextLeft + lp.leftMargin,
                    //高度的距离+离上边间距
                    lp.topMargin + lineTop,
                    //x的偏移 - 右边间距
                    nextLeft - lp.rightMargin,
                    //y的偏移 - 低边间距
                    outerHeight + lineTop - lp.bottomMargin
            );

            /**设置每个子控件的记录*/
            childView.setTag(rect);
        }

        // The right edge of the last child's margin box, without right padding. It equals the
        // content width only when there is a single row, the only case where it sets the width; an
        // AT_MOST multi-row layout uses widthLimit, the parent size minus right padding.
        allChildWidth = nextLeft;
        // Top padding is already included in lineTop: padding 10 on all sides and two rows 40 high
        // give 50 + 40 + 10 = 100.
        allChildHeight = lineTop + lineHeight + getPaddingBottom();


        // EXACTLY uses the parent size and AT_MOST the content size; UNSPECIFIED reports 0 wide
        // and the content height, as in a vertical scroll.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY
                        ? parentWidth
                        : widthMode == MeasureSpec.AT_MOST
                        ? (isSingleLine ? allChildWidth : widthLimit)
                        : 0,
                heightMode == MeasureSpec.EXACTLY
                        ? parentHeight
                        : allChildHeight
        );

    }

}
