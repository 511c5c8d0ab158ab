/*
 * Pages through image files handed over in the static images list, opening at the "position"
 * extra. A page callback keeps currentIndex and the "n/total" counter in step, a tap toggles the
 * top controls, and share sends the current image as a local file or through ShareFileTask for a
 * remote one.
 */
package com.lorranex.ui.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranex.R;
import com.lorranex.adapter.PhotoPagerAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityImageContentBinding;
import com.lorranex.callback.ControlCallback;
import com.lorranex.config2.UserSession;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.File;
import com.lorranex.task.ShareFileTask;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.util.List;

public class ImageContentActivity extends BaseActivity<ActivityImageContentBinding, ViewModel> implements ControlCallback {

    private PhotoPagerAdapter adapter;
    /**
     * The list is passed in this static field, not the Intent; only the position goes in the
     * extras. start() must set it before launch, and onDestroy clears it unless the
     * configuration changes.
     */
    private static List<File> images;
    /**
     * Index of the selected page, updated by the page callback and read by share.
     */
    private int currentIndex;
    private boolean hasControl = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_content;
    }

    @Override
    public void initView() {
        CompanyAppConfig companyAppConfig = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadImageWithCacheAndFallback(this, binding.backgroundImage, AppUtils.toHttpUrl(companyAppConfig.getCompanyBGImg()), "", R.mipmap.assets_images_product_img, null);
        // Falls back to the first image when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        adapter = new PhotoPagerAdapter(this, this);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                String index = position + 1 + "/" + adapter.getItemCount();
                binding.pageSizeText.setText(index);
            }
        });
        binding.viewPager.setAdapter(adapter);
        adapter.setImages(images);
        // The counter is written here only for position 0; for other positions it is left to
        // onPageSelected after setCurrentItem moves the pager, e.g. position 0 of 4 images shows
        // "1/4".
        if (position == 0) {
            String index = position + 1 + "/" + images.size();
            binding.pageSizeText.setText(index);
        }
        // false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
        // A single image has nothing to count, so the counter is hidden.
        if (images != null && images.size() == 1) {
            binding.pageSizeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // A configuration change keeps the list for the instance made again.
        if (!isChangingConfigurations()) {
            images = null;
        }
        super.onDestroy();
    }

    public void share(View view){
        if (!UserSession.SessionHolder.getInstance().canSharePictures) {
            ToastUtils.showToast("没有分享权限");
            return;
        }
        File item = adapter.getItem(currentIndex);
        // Nothing is shared when the adapter has no file at the current index.
        if (item == null) return;
        if (AppUtils.isLocalFile(item.getPath())) {
            AppUtils.shareFile(this, AppUtils.getLocalPath(item.getPath()));
        } else {
            // Remote images are passed as HTTP URLs to ShareFileTask.
            new ShareFileTask(this, AppUtils.toHttpUrl(item.getPath())).execute();
        }
    }

    @Override
    public boolean areControlsVisible() {
        return hasControl;
    }

    @Override
    public void onImageTap() {
        hasControl = !hasControl;
        if (hasControl){
            binding.leftButton.setVisibility(View.VISIBLE);
            binding.shareText.setVisibility(View.VISIBLE);
            // The counter comes back only when there is more than one page.
            if (adapter.getItemCount() > 1)
                binding.pageSizeText.setVisibility(View.VISIBLE);
        } else {
            binding.leftButton.setVisibility(View.GONE);
            binding.shareText.setVisibility(View.GONE);
            binding.pageSizeText.setVisibility(View.GONE);
        }
    }

    public static void start(Context context, List<File> files, int position) {
        // The list is stored before the Intent is sent, since initView reads it when the activity
        // is built.
        images = files;
        Intent intent = new Intent(context, ImageContentActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
