package com.lorranex.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.ShoppingGuide;

/**
 * Shopping guides, showing only each guide's full name.
 */
public final class ShoppingGuideAdapter extends com.lorranex.ah.a {

    public ShoppingGuideAdapter() {
        super(R.layout.item_string, (byte) 0);
    }

    @Override
    public void a(BaseViewHolder helper, Object item) {
        ShoppingGuide data = (ShoppingGuide) item;
        helper.setText(R.id.tv_name, data.getUserFullName());
    }
}
