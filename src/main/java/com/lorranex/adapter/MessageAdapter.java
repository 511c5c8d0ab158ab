/*
 * Fills item_message rows with a message's title and push time. It shades the row at
 * selectedPosition and shows an unread dot unless the message is marked viewed. LoadMoreModule
 * turns on the library's load-more support for paging.
 */
package com.lorranex.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.lorranex.repository.model.MessageDetail;

public final class MessageAdapter extends BaseQuickAdapter<MessageDetail, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts at 0, so the first row is shaded before any choice; the value is compared with the
     * holder's layout position, and the list must be refreshed after it changes.
     */
    public int selectedPosition = 0;

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetail data) {
        helper.setText(R.id.tv_title, data.getTitle());
        helper.setText(R.id.tv_time, data.getPushTimeStr());
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getView(R.id.ll_item).setBackgroundResource(R.color.black_overlay);
        } else {
            helper.getView(R.id.ll_item).setBackgroundColor(0);
        }
        // Any value above 0 counts as viewed and hides the dot; 0 or less shows it.
        if (data.getIsViewd() > 0) {
            helper.getView(R.id.view_point).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_point).setVisibility(View.VISIBLE);
        }
    }

}
