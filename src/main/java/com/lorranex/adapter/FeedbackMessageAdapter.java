/*
 * Binds each FeedBackMessage to an item_feedback row by copying three already formatted strings
 * (description, send time, status) into text views. Paging comes from the LoadMoreModule interface
 * that BaseQuickAdapter supports.
 */
package com.lorranex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.FeedBackMessage;

/**
 * Past feedback, paged: the text, when it was sent and its handling status.
 */
public final class FeedbackMessageAdapter extends BaseQuickAdapter<FeedBackMessage, BaseViewHolder> implements LoadMoreModule {

    public FeedbackMessageAdapter() {
        // Only the layout is given, so the adapter starts empty until data is supplied through the
        // base class setters.
        super(R.layout.item_feedback);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackMessage item) {
        // The strings are used as they are, with no formatting here, so the model decides how time
        // and status read.
        helper.setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_time, item.getInDateStr())
                .setText(R.id.tv_status, item.getStatusStr());
    }
}
