/*
 * Turns off all touch paging in ViewPager while keeping its adapter and page handling.
 */
package com.lorranex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user can't swipe: pages change only through setCurrentItem (the tabs).
 */
public class ScrollNotViewPager extends ViewPager {

    public ScrollNotViewPager(Context context) {
        super(context);
    }

    public ScrollNotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches with the page's own views, so buttons and lists inside
        // the page still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
