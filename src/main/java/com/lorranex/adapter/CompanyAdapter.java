/*
 * Fills item_selected_company rows with each company's logo, loaded as a rounded image from the
 * URL that AppUtils.toHttpUrl builds, and its name, and marks the entry at selectedPosition.
 * Callers set selectedPosition and then refresh the list so that convert restyles every visible
 * row.
 */
package com.lorranex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;

import java.util.List;

public final class CompanyAdapter extends BaseQuickAdapter<CompanyBaseInfo, BaseViewHolder> {
    /**
     * Index into getData() of the highlighted company; -1 means no selection, and convert then
     * leaves background, text color and check mark as the layout or the row's previous bind left
     * them.
     */
    public int selectedPosition = -1;

    public CompanyAdapter(List<CompanyBaseInfo> data) {
        super(R.layout.item_selected_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBaseInfo data) {
        ImageView img = helper.getView(R.id.iv_img);
        ImageLoader.loadRoundImage(getContext(), AppUtils.toHttpUrl(data.getLogo()), img);
        TextView tv = helper.getView(R.id.tv_name);
        tv.setText(data.getName());
        if (selectedPosition != -1) {
            // The match is by object identity, so a distinct object with equal fields is not
            // highlighted; selectedPosition must lie inside the data size or get throws.
            if (getData().get(selectedPosition) == data) {
                img.setBackgroundResource(R.drawable.shape_item_company_selected);
                tv.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
            } else {
                // Both branches set background, text color and check mark, so a recycled row that
                // was highlighted for another company is reset here.
                img.setBackgroundColor(0);
                tv.setTextColor(getContext().getResources().getColor(R.color.gray));
                helper.getView(R.id.iv_checked).setVisibility(View.GONE);
            }
        }
    }

}
