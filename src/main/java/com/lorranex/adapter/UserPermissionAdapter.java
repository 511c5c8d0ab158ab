/*
 * Shows each plain string title in an item_user_menu row.
 */
package com.lorranex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;

/**
 * The user page's menu entries, one title per row.
 */
public final class UserPermissionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserPermissionAdapter() {
        super(R.layout.item_user_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as given, with no lookup or formatting.
        helper.setText(R.id.tv_name, item);
    }
}
