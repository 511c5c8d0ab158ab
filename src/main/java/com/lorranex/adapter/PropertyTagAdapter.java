/*
 * Builds a flow-layout tag for each group property and styles it by whether it is in the
 * properties field. The field starts as the same list handed to the superclass, so every tag first
 * gets the selectable style. setProducts replaces the field with every group property of the given
 * products, and tags missing from it are grayed. It then either selects a tag or refreshes all
 * tags.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorranex.R;
import com.lorranex.repository.model.GroupPropertie;
import com.lorranex.repository.model.ProductModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PropertyTagAdapter extends TagAdapter<GroupPropertie> {
    /**
     * Set of properties currently offered; contains() on it uses GroupPropertie's equals.
     */
    private List<GroupPropertie> properties;
    private Context context;

    public PropertyTagAdapter(Context context, List<GroupPropertie> properties) {
        super(properties);
        this.context = context;
        this.properties = properties;
    }

    @Override
    public View getView(FlowLayout parent, int position, GroupPropertie data) {
        // A fresh view is inflated on each call, so the gray text color below never needs
        // resetting.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_textview, parent, false);
        tv.setText(data.getValue());
        if (properties.contains(data)) {
            tv.setBackgroundResource(R.drawable.textview_tag_bg_selector);
        } else {
            tv.setBackgroundResource(R.drawable.shape_tag_unclick_bg);
            tv.setTextColor(context.getResources().getColor(R.color.gray));
        }
        return tv;
    }

    public void setProducts(int selectedPosition, List<ProductModel> products) {
        // Null or empty input returns early and keeps the previous set and styling.
        if (products == null || products.size() <= 0) return;
        List<GroupPropertie>  properties = new ArrayList<>();
        for (ProductModel product : products) {
            // Duplicates across products are kept; they do not change the contains test.
            properties.addAll(product.getGroupProperties());
        }
        this.properties = properties;
        if (selectedPosition != -1) {
            // Marks the tag at this index as selected through the TagAdapter; -1 means refresh
            // without a selection.
            setSelectedList(selectedPosition);
        } else {
            notifyDataChanged();
        }
    }
}
