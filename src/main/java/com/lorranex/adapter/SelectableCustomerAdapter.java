/*
 * Binds each Customer's name, phone and address into item_customer rows. It hides the edit icon
 * when built non-editable and tints the row whose layout position equals selectedPosition.
 * Highlight changes go through setSelectedPosition, which rebinds every row.
 */
package com.lorranex.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Customer;

/**
 * Paged customers with one selected row; the edit button shows only when the adapter is editable.
 */
public final class SelectableCustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> implements LoadMoreModule {
    /**
     * Layout position of the highlighted row; -1 means none.
     */
    public int selectedPosition = -1;
    /**
     * Fixed at construction; there is no setter.
     */
    private boolean editable;

    public SelectableCustomerAdapter() {
        // The no-argument form keeps the edit icon visible.
        this(true);
    }

    public SelectableCustomerAdapter(boolean editable) {
        super(R.layout.item_customer);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getAddress());
        // Set on every bind in both states, so recycled rows follow the flag.
        helper.getView(R.id.iv_edit).setVisibility(editable ? View.VISIBLE : View.GONE);
        // Both branches set the background so a reused row drops an old highlight.
        if (helper.getLayoutPosition() == selectedPosition) {
            // Compared against getLayoutPosition, so selectedPosition must be a layout position,
            // not a data index.
            helper.itemView.setBackgroundResource(R.color.black_overlay);
        } else {
            helper.itemView.setBackgroundColor(0);
        }
    }

    /**
     * Redraws every row, since both the old and new selection change.
     */
    public void setSelectedPosition(int selectedPosition) {
        // Writing the public field directly skips this refresh, so old and new rows keep their
        // stale backgrounds until they are rebound.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
