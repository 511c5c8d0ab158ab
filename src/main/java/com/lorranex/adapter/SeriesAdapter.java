/*
 * Binds each Series' name and formatted price multiple into an item_series row.
 */
package com.lorranex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Series;
import com.lorranex.util.AppUtils;

/**
 * Product series with their price multiple (sale price = purchase price x multiple); an unset
 * multiple (0 or below) shows empty, as in the edit dialog.
 */
public final class SeriesAdapter extends BaseQuickAdapter<Series, BaseViewHolder> {

    public SeriesAdapter() {
        super(R.layout.item_series);
    }

    @Override
    protected void convert(BaseViewHolder helper, Series item) {
        // A multiple of 0 or -1 leaves the label empty. Any positive value, for example 1.5, is
        // passed to AppUtils.formatFloat.
        helper.setText(R.id.tv_name, item.getSeriesName())
                .setText(R.id.tv_multiple, item.getMultiple() > 0 ? AppUtils.formatFloat(item.getMultiple()) : "");
    }
}
