package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for zhy's TagFlowLayout (not served by any registry): a FlowLayout of the adapter's tags
 * that selects them by tapping. A tap selects a tag or, when it is selected, clears it; with a
 * maximum of 1 a tap moves the selection, with a larger maximum a tap past it is ignored, and
 * below 1 there is no limit. Selected tags are in the selected state. A tap calls the select
 * listener with the new selection when it changed, then the tag click listener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    /**
     * Starts at -1 and is never read from XML here, unlike the library, which takes it from the
     * max_select attribute.
     */
    private int maxSelectCount = -1;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.layout = null;
        this.adapter = adapter;
        adapter.layout = this;
        showTags();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return adapter != null ? new TreeSet<>(adapter.selected) : new TreeSet<>();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        View view = adapter.getView(this, position, adapter.getItem(position));
        // The library wraps each tag in a checkable TagView and sets its checked state; here the
        // adapter's view is added as it is and marked selected, so state_checked selectors never
        // change.
        view.setSelected(adapter.selected.contains(position));
        view.setOnClickListener(v -> onTagTapped(v, position));
        return view;
    }

    private void onTagTapped(View view, int position) {
        Set<Integer> selected = adapter.selected;
        boolean changed = true;
        if (selected.remove(position)) {
            view.setSelected(false);
        } else if (maxSelectCount == 1) {
            for (Integer old : selected) {
                View oldView = getChildAt(old);
                if (oldView != null) oldView.setSelected(false);
            }
            selected.clear();
            selected.add(position);
            view.setSelected(true);
        } else if (maxSelectCount < 1 || selected.size() < maxSelectCount) {
            selected.add(position);
            view.setSelected(true);
        } else {
            changed = false;
        }
        if (changed && onSelectListener != null) onSelectListener.onSelected(getSelectedList());
        if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
    }
}
