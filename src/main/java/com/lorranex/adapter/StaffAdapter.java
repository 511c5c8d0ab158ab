/*
 * Fills item_text_check rows with a staff member's full name, login name and a check icon taken
 * from the member's selected flag.
 */
package com.lorranex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Staff;

public final class StaffAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> {

    public StaffAdapter() {
        super(R.layout.item_text_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, Staff data) {
        helper.setText(R.id.tv_name, data.getUserFullName());
        ImageView img = helper.getView(R.id.iv_checked);
        // The login name is wrapped in full-width parentheses, for example "（alice）".
        helper.setText(R.id.tv_account, "（" + data.getLoginName() + "）");

        // Selection lives on each Staff object, so toggling a flag and refreshing the row updates
        // its icon.
        if (data.isSelected()) {
            img.setImageResource(R.mipmap.ic_check_on);
        } else {
            img.setImageResource(R.mipmap.ic_check_off);
        }
    }
}
