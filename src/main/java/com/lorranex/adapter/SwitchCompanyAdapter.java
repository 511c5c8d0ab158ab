/*
 * Fills item_switch_company rows with a company's rounded logo, loaded from the URL toHttpUrl
 * builds, and its name. It draws the selected or plain style from the company's own selected flag.
 * Each branch sets text color, frame background and check mark, so recycled rows lose any earlier
 * styling.
 */
package com.lorranex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;

public final class SwitchCompanyAdapter extends BaseQuickAdapter<CompanyBaseInfo, BaseViewHolder> {

    public SwitchCompanyAdapter() {
        super(R.layout.item_switch_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBaseInfo info) {
        ImageLoader.loadRoundImage(getContext(), AppUtils.toHttpUrl(info.getLogo()), helper.getView(R.id.iv_logo));
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(info.getName());
        // Selection is read from the model, not from a position, so more than one row shows as
        // selected if more than one object is flagged.
        if (info.isSelected()) {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            helper.getView(R.id.frame).setBackgroundResource(R.drawable.shape_rectangle_primary_10);
            helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
        } else {
            // The unselected branch reads the color through the context's Resources, while the
            // selected branch goes through ContextCompat.
            tvName.setTextColor(getContext().getResources().getColor(R.color.black_3));
            helper.getView(R.id.frame).setBackgroundResource(R.drawable.shape_rectangle_white_10);
            helper.getView(R.id.iv_checked).setVisibility(View.GONE);
        }
    }
}
