/*
 * Supplies the load-more footer from the single layout item_load_more: getRootView inflates it,
 * and the view for each state is looked up inside it by id.
 */
package com.lorranex.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;

/**
 * The load-more footer of the paged lists: a spinner while loading, a tap-to-retry line on
 * failure and an end line once every page is in.
 */
public final class CustomLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the footer to the list itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Every id used here must be in item_load_more, since the footer switches between these
        // four views as the state changes.
        return holder.getView(R.id.load_more_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_fail);
    }
}
