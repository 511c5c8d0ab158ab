/*
 * Shows image files from the static images list in a three-column grid. Tapping a cell opens
 * ImageContentActivity at that index with the same list. The list is set by start and cleared in
 * onDestroy.
 */
package com.lorranex.ui.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.ImageListAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityImageListBinding;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.File;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;

import java.util.List;

public class ImageListActivity extends BaseActivity<ActivityImageListBinding, ViewModel> {

    /**
     * Set by start before launch, read in initView and on each click, cleared in onDestroy.
     */
    private static List<File> images;
    private ImageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    public void initView() {
        CompanyAppConfig companyAppConfig = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadImageWithCacheAndFallback(this, binding.backgroundImage, AppUtils.toHttpUrl(companyAppConfig.getCompanyBGImg()), "", R.mipmap.assets_images_product_img, null);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter takes the list when the view is built, so start must run first.
        adapter = new ImageListAdapter(this, images);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(clickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Drops the static reference each time the screen is destroyed.
        images = null;
        super.onDestroy();
    }

    private OnItemClickListener clickListener =  new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
            // Passes the same list and the tapped index, e.g. the third cell opens the pager at
            // position 2.
            ImageContentActivity.start(ImageListActivity.this, images, position);
        }
    };

    /**
     * No extras are sent; the list travels only through the static field.
     */
    public static void start(Context context, List<File> files) {
        images = files;
        Intent intent = new Intent(context, ImageListActivity.class);
        context.startActivity(intent);
    }
}
