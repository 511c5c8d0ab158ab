/*
 * Fills item_text_check rows with a permission name and an on or off check icon taken from the
 * entry's hasPermission flag.
 */
package com.lorranex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.PermissionState;

public final class PermissionAdapter extends BaseQuickAdapter<PermissionState, BaseViewHolder> {

    public PermissionAdapter() {
        super(R.layout.item_text_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionState data) {
        helper.setText(R.id.tv_name, data.getPermissionName());
        ImageView img = helper.getView(R.id.iv_checked);

        // Both branches set the icon, so a recycled row never keeps the previous entry's state.
        if (data.isHasPermission()) {
            img.setImageResource(R.mipmap.ic_check_on);
        } else {
            img.setImageResource(R.mipmap.ic_check_off);
        }
    }
}
