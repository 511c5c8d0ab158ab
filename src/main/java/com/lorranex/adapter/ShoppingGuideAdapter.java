/*
 * Shows each shopping guide's full name as one item_string row.
 */
package com.lorranex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.ShoppingGuide;

public final class ShoppingGuideAdapter extends BaseQuickAdapter<ShoppingGuide, BaseViewHolder> {

    public ShoppingGuideAdapter() {
        super(R.layout.item_string);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingGuide data) {
        helper.setText(R.id.tv_name, data.getUserFullName());
    }
}
