/*
 * Fills item_main_menu cells with each Menu's name and its default image, loaded through
 * ImageLoader; the owner supplies entries through setMenus.
 */
package com.lorranex.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Menu;
import com.lorranex.util.ImageLoader;

import java.util.List;

/**
 * The home menu row: each entry's image with its name below.
 */
public final class MainMenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {
    private Context context;

    public MainMenuAdapter(Context context) {
        super(R.layout.item_main_menu);
        this.context = context;
    }

    /**
     * Replaces the entries; null clears the row.
     */
    public void setMenus(List<Menu> menus) {
        // setList replaces the backing data and refreshes every cell at once.
        setList(menus);
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu item) {
        helper.setText(R.id.tv_name, item.getMenuName());
        // Unlike the other adapters here, it passes 0 for both the loading and failure resources.
        ImageLoader.loadImageWithPlaceholders(context, item.getDefaultImage(), helper.getView(R.id.iv_img), 0, 0);
    }
}
