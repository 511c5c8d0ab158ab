/*
 * Binds each Staff member's full name, login name and phone into an item_user_manage row and picks
 * the enable/disable icon from commonStatus.
 */
package com.lorranex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Staff;

/**
 * Paged staff rows with edit, reset-password and enable/disable buttons; the last reads 禁用
 * while the staff member is enabled (commonStatus 1) and 启用 otherwise.
 */
public final class UserManageAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> implements LoadMoreModule {

    public UserManageAdapter() {
        // Starts empty; pages are added through the base class and LoadMoreModule.
        super(R.layout.item_user_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Staff item) {
        // Status 1 gets ic_disable; any other value, such as 0 or 2, gets ic_enable.
        helper.setText(R.id.tv_name, item.getUserFullName())
                .setText(R.id.tv_account, item.getLoginName())
                .setText(R.id.tv_phone, item.getCellPhone())
                .setImageResource(R.id.iv_jinyong, item.getCommonStatus() == 1 ? R.mipmap.ic_disable : R.mipmap.ic_enable);
    }
}
