/*
 * Fills item_order_product rows for an order line with image, name, model, quantity, every
 * property and price. It shows the retail price when it is positive, else the sale price, and
 * shows the sale price struck through only when it is above that retail price. Each branch
 * computes the paint flags, and they are applied once.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Order;
import com.lorranex.repository.model.PropertyDisplay;
import com.lorranex.util.AppUtils;

public final class OrderProductAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    private Context context;

    public OrderProductAdapter(Context context) {
        super(R.layout.item_order_product);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order data) {
        com.lorranex.util.ImageLoader.loadImage(context, AppUtils.toHttpUrl(data.getDefaultImage()), helper.getView(R.id.iv_img));
        TextView tvPrice = helper.getView(R.id.tv_price);
        helper.setText(R.id.tv_name, data.getProductName())
                .setText(R.id.tv_model, data.getSKUModel())
                .setText(R.id.tv_number, String.valueOf(data.getNumber()));
        TextView old = helper.getView(R.id.tv_old_price);
        // Each branch sets or clears the strike bit, and the result is applied once after the
        // branches; recycled views keep old flags otherwise.
        int flag;
        // The main price has no currency sign here, unlike the old price.
        if (data.getRetailPrice() > 0) {
            tvPrice.setText(AppUtils.formatPrice(data.getRetailPrice()));
            // Retail 80 with sale 100 shows 80 and a struck ¥100; retail 100 with sale 90 shows
            // 100 and an empty old price.
            if (data.getSalePrice() > data.getRetailPrice()) {
                old.setText("¥" + AppUtils.formatPrice(data.getSalePrice()));
                flag = old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                old.setText("");
                flag = old.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
            }
        } else {
            // A retail price of 0 or less falls back to the sale price with no old price.
            tvPrice.setText(AppUtils.formatPrice(data.getSalePrice()));
            old.setText("");
            flag = old.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
        }
        old.setPaintFlags(flag);
        if (data.getPropertyDisplay() != null && data.getPropertyDisplay().size() > 0) {
            StringBuilder sb = new StringBuilder();
            // All properties are joined, each followed by two spaces, so Color=Red and Size=L give
            // "Color:Red  Size:L  " with trailing spaces.
            for (PropertyDisplay property : data.getPropertyDisplay()) {
                sb.append(property.getPropertyName()).append(":").append(property.getPropertyValue()).append("  ");
            }
            helper.setText(R.id.tv_spec, sb.toString());
        } else {
            helper.setText(R.id.tv_spec, "");
        }
    }
}
