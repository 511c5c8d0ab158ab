package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for zhy's TagAdapter (not served by any registry): the tags of a TagFlowLayout, one
 * view each from getView, and the positions that are selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> selected = new TreeSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * Unlike the library's TagAdapter, this one has no onSelected or unSelected hooks, so a tag
     * shows its state only through View.setSelected.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data != null ? data.size() : 0;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Selects exactly these positions and redraws the tags; no listener is called.
     */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new TreeSet<>();
        for (int position : positions) set.add(position);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        if (positions != null) selected.addAll(positions);
        notifyDataChanged();
    }

    /**
     * Builds the tag views again, keeping the selection.
     */
    public void notifyDataChanged() {
        if (layout != null) layout.showTags();
    }
}
