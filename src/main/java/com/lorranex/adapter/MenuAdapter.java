/*
 * Fills a layout chosen by the caller with a menu's name and its default image. The title is
 * always shown, and the image goes through ImageLoader with placeholder arguments picked from
 * showImage and fallbackRes. Set fallbackRes before the rows bind, because it is read on each
 * convert.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorranex.R;
import com.lorranex.repository.model.Menu;
import com.lorranex.util.ImageLoader;

import java.util.List;

public final class MenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {
    private Context context;
    private boolean compact;
    private boolean showImage;
    /**
     * Drawable used for both placeholder arguments when showImage is false; 0 means none, and it
     * has no effect while showImage is true.
     */
    public int fallbackRes;
    /**
     * Shorthand that passes showImage as true.
     */
    public MenuAdapter(Context context, int layoutResId, List<Menu> data, boolean compact) {
        this(context, layoutResId, data, compact, true);
    }

    public MenuAdapter(Context context, int layoutResId, List<Menu> data, boolean compact, boolean showImage) {
        super(layoutResId, data);
        this.context = context;
        this.compact = compact;
        this.showImage = showImage;
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu data) {
        ImageView image = helper.getView(R.id.iv_img);
        TextView title = helper.getView(R.id.tv_name);

        title.setText(data.getMenuName());
        // Reset on every bind because a recycled row may hold state from an earlier item.
        title.setVisibility(View.VISIBLE);
        if (showImage) {
            // Only this branch passes the title view to the loader; both placeholder arguments are
            // 0.
            ImageLoader.loadImageWithPlaceholdersAndHide(context, data.getDefaultImage(), image, 0, 0, title);
        } else if (fallbackRes != 0) {
            // With images off and a fallback set, the fallback fills both placeholder slots, and
            // no title view is passed.
            ImageLoader.loadImageWithPlaceholdersAndHide(context, data.getDefaultImage(), image, fallbackRes, fallbackRes, null);
        } else {
            ImageLoader.loadImageWithPlaceholdersAndHide(context, data.getDefaultImage(), image, 0, 0, null);
        }
    }
}
