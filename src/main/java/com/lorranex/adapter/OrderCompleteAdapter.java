/*
 * Fills item_order_complete rows for an order line with image, name, model, quantity, note, first
 * property and price. When a discounted retail price exists it shows that price and a
 * struck-through sale price; otherwise it shows the sale price alone.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Order;
import com.lorranex.repository.model.PropertyDisplay;
import com.lorranex.util.AppUtils;

public final class OrderCompleteAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    private Context context;

    public OrderCompleteAdapter(Context context) {
        super(R.layout.item_order_complete);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order data) {
        com.lorranex.util.ImageLoader.loadImage(context, AppUtils.toHttpUrl(data.getDefaultImage()), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, data.getProductName())
                .setText(R.id.tv_model, data.getSKUModel())
                .setText(R.id.tv_number, "X" + data.getNumber())
                .setText(R.id.tv_note, data.getRemarks());
        // Only the first property is shown, as "name:value"; a null or empty list gives an empty
        // spec.
        if (data.getPropertyDisplay() != null && data.getPropertyDisplay().size() > 0) {
            PropertyDisplay property = data.getPropertyDisplay().get(0);
            helper.setText(R.id.tv_spec, property.getPropertyName() + ":" + property.getPropertyValue());
        } else {
            helper.setText(R.id.tv_spec, "");
        }
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        // A retail price is treated as a discount only when it is positive and below the sale
        // price: retail 80 with sale 100 shows ¥80 and a struck ¥100, while retail 0 or retail 120
        // shows ¥100 alone.
        if (data.getRetailPrice() > 0 && data.getSalePrice() > data.getRetailPrice()) {
            tvPrice.setText("¥" + AppUtils.formatPrice(data.getRetailPrice()));
            tvOldPrice.setText("¥" + AppUtils.formatPrice(data.getSalePrice()));
            // The strike flag is set or cleared explicitly in each branch because recycled
            // TextViews keep their paint flags between binds.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText("¥" + AppUtils.formatPrice(data.getSalePrice()));
            tvOldPrice.setText("");
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setVisibility(View.GONE);
        }
    }
}
