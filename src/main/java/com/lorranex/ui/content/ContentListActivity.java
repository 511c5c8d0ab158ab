/*
 * Shows the contents of the Menu passed in the "product" extra. initView wires the views; initData
 * observes the view model, which first reports whether app data exists, then loads the menu's
 * topics at once or after the session's loading flag turns false. showContents picks the display:
 * one image topic with a non-null list of fewer than nine files goes to the photo pager, one web
 * topic to the web view, anything else to a three-column grid. Taps open images, files, videos or
 * pages, and downloads run as FileDownloadTask on the compute pool, calling onDownloadFinished to
 * redraw their row.
 */
package com.lorranex.ui.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.lorranex.R;
import com.lorranex.adapter.PhotoPagerAdapter;
import com.lorranex.adapter.VerticalContentAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityContentListBinding;
import com.lorranex.callback.ControlCallback;
import com.lorranex.callback.IndexCallback;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.AppContentModel;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.File;
import com.lorranex.repository.model.Menu;
import com.lorranex.task.FileDownloadTask;
import com.lorranex.ui.content.video.VideoActivity;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentListActivity extends BaseActivity<ActivityContentListBinding, ContentViewModel> implements IndexCallback, ControlCallback{

    /**
     * Grid adapter; its rows are topics, or the files of a single image topic with nine or more
     * files.
     */
    private VerticalContentAdapter adapter;
    /**
     * Pager adapter used only when a single image topic is shown as pages; share reads the file at
     * currentPosition from it.
     */
    PhotoPagerAdapter pagerAdapter;
    /**
     * Index of the page selected in the pager, kept by the page callback and read by share.
     */
    int currentPosition;
    private boolean hasControl = true;
    /**
     * Read from the "product" extra in initView; loadMenu reads its sysNo, so the extra must hold
     * a non-null Menu.
     */
    private Menu menu;
    /**
     * Set only when a single image topic is shown as a grid of its files; onItemOpen reads its
     * file list when a File row is tapped.
     */
    private AppContentModel currentContent;
    /**
     * The sole topic when exactly one arrives; share checks its type to send a page link instead
     * of an image.
     */
    private AppContentModel singleTopic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_list;
    }

    @Override
    public void initView() {
        // The Android factory supplies the Application that the ContentViewModel constructor
        // takes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ContentViewModel.class);
        viewModel.bindTo(stateLiveData);
        CompanyAppConfig companyAppConfig = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadImageWithCacheAndFallback(this, binding.backgroundImage, AppUtils.toHttpUrl(companyAppConfig.getCompanyBGImg()), "", R.mipmap.assets_images_product_img, null);
        setProgressTint(binding.progress, companyAppConfig.getDescriptionFront());
        // Color.parseColor throws IllegalArgumentException unless the config value is a valid
        // color string.
        binding.loadingText.setTextColor(Color.parseColor(companyAppConfig.getDescriptionFront()));
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible until the page reports 100 percent loaded.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        pagerAdapter = new PhotoPagerAdapter(this, this);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // position + 1 is added as numbers before joining the text, so page 0 of 5 shows
                // "1/5".
                String index = position + 1 + "/" + pagerAdapter.getItemCount();
                binding.pageSizeText.setText(index);
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);
        menu = (Menu) getIntent().getSerializableExtra("product");
        adapter = new VerticalContentAdapter(this);
        adapter.setOnItemClickListener(openListener);
        // Only the download icon in a row reports child clicks, and they go to downloadFile.
        adapter.addChildClickViewIds(new int[]{R.id.iv_download});
        adapter.setOnItemChildClickListener(downloadListener);
        // Full width and wrapped height make the grid only as tall as its rows.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        binding.recyclerView.setLayoutParams(layoutParams);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Both observers are attached before refreshAvailability so the posted result reaches
        // observeLoading.
        viewModel.contents.observe(this, this::showContents);
        viewModel.availability.observe(this, this::observeLoading);
        viewModel.refreshAvailability();
    }

    @Override
    public boolean areControlsVisible() {
        return hasControl;
    }

    @Override
    public void onImageTap() {
        // Each call flips between showing and hiding the top controls; areControlsVisible reports the current
        // state.
        hasControl = !hasControl;
        if (hasControl){
            binding.leftImage.setVisibility(View.VISIBLE);
            binding.homeText.setVisibility(View.VISIBLE);
            binding.shareText.setVisibility(View.VISIBLE);
            if (pagerAdapter.getItemCount() > 1)
                binding.pageSizeText.setVisibility(View.VISIBLE);
        } else {
            binding.leftImage.setVisibility(View.GONE);
            binding.homeText.setVisibility(View.GONE);
            binding.shareText.setVisibility(View.GONE);
            binding.pageSizeText.setVisibility(View.GONE);
        }
    }

    private void observeLoading(Boolean hasData) {
        // The view model posts availability as allInfo != null, so hasData is never null here.
        if (hasData) {
            viewModel.loadMenu(menu);
        } else {
            // With no data yet, waits on the session's loading flag; updateLoadingState loads the
            // menu once the flag turns false.
            UserSession.SessionHolder.getInstance().isLoading.observe(this, this::updateLoadingState);
        }
    }

    private void updateLoadingState(Boolean isLoading) {
        if (isLoading) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Loading finished, so the grid is shown and the menu's topics are filtered again.
            viewModel.loadMenu(menu);
        }
    }

    private void showContents(List<Serializable> contents) {
        // Only a one-item list can take the pager or web view path; a null list or several topics
        // go straight to the grid.
        if (contents != null && contents.size() == 1) {
            singleTopic = (AppContentModel) contents.get(0);
            switch (singleTopic.getTopicContentType()) {
                case 1:
                    // A null list or nine or more files keeps the grid, e.g. 12 files fill it with
                    // 12 File rows, while 3 files switch to the pager.
                    if (singleTopic.getFileList() == null || singleTopic.getFileList().size() >= 9) {
                        currentContent = singleTopic;
                        if (currentContent.getFileList() != null) {
                            // The files replace contents so the grid rows are File items, which
                            // onItemOpen maps back through currentContent.
                            contents = new ArrayList<>(singleTopic.getFileList());
                            adapter.setList( contents);
                        }
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.viewPager.setVisibility(View.VISIBLE);
                        binding.shareText.setVisibility(View.VISIBLE);
                        // The counter appears only for more than one page and starts at "1/n"
                        // because the pager opens on its first page.
                        if (singleTopic.getFileList() != null && singleTopic.getFileList().size() > 1) {
                            binding.pageSizeText.setVisibility(View.VISIBLE);
                            String index = "1/" + singleTopic.getFileList().size();
                            binding.pageSizeText.setText(index);
                        }
                        pagerAdapter.setImages(singleTopic.getFileList());
                    }
                    break;
                case 4:
                    binding.shareText.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // The page URL is built from the topic's sysNo, the same link share sends for
                    // this topic.
                    binding.webView.loadUrl(AppUtils.buildContentUrl(singleTopic.getSysNo()));
                    break;
                default:
                    // A single topic of any other type is shown as a one-row grid.
                    adapter.setList(contents);
                    break;
            }
        } else {
            adapter.setList( contents);

        }
        // The empty view is set after each update, built from the config's descriptionFront value.
        adapter.setEmptyView(createEmptyView(UserSession.SessionHolder.getInstance().getAppConfig().getDescriptionFront()));
    }

    private OnItemClickListener openListener = this::onItemOpen;

    private void onItemOpen(BaseQuickAdapter adapter, View view, int position) {
        // Rows are AppContentModel topics, or File items when a large single image topic was
        // expanded into the grid.
        Object obj = adapter.getItem(position);
        if (obj instanceof AppContentModel) {
            AppContentModel item = (AppContentModel) obj;
            switch (item.getTopicContentType()) {
                case 1:
                    // More than nine files opens the thumbnail grid, otherwise the pager at the
                    // first image, e.g. 10 files go to ImageListActivity and 9 to
                    // ImageContentActivity.
                    if (item.getFileList() != null && item.getFileList().size() > 9) {
                        ImageListActivity.start(this, item.getFileList());
                    } else {
                        ImageContentActivity.start(this, item.getFileList(), 0);
                    }
                    break;
                case 2:
                    File file = item.getFileList().get(0);
                    // Topic 12 with file 7 titled "Guide" and a path ending in pdf gives folder
                    // "12/7" and name "Guide.pdf"; downloadFile builds the same pair, so a
                    // finished download is found here again.
                    String folder = item.getSysNo() + java.io.File.separator + file.getSysNo();
                    String fileName = item.getTitle() + "." + AppUtils.getExtension(file.getPath());
                    if (AppUtils.fileExists(folder, fileName)) {
                        AppUtils.openFile(this, AppUtils.getFileDir(folder).getAbsolutePath() + java.io.File.separator + fileName);
                    } else {
                        // The row is marked and redrawn before the task starts; onDownloadFinished
                        // redraws it again by the same position.
                        item.setDownloading(true);
                        adapter.notifyItemChanged(position);
                        new FileDownloadTask(item, AppUtils.getFileDir(folder).getAbsolutePath(), fileName, file.getPath(), position, this)
                                .executeOnExecutor(ThreadPoolManager.Holder.getInstance().getComputePool());
                    }
                    break;
                case 3:
                    List<File> fileList = item.getFileList();
                    // A video topic with no files does nothing.
                    if (fileList == null || fileList.size() <= 0) return;
                    File videoFile = fileList.get(0);
                    if (videoFile != null) {
                        VideoActivity.start(this, videoFile);
                    }
                    break;
                case 4:
                    H5Activity.start(this, item);
                    break;
            }
        } else if (obj instanceof File) {
            // The position indexes currentContent's list directly, since the grid rows were copied
            // from it in the same order.
            ImageContentActivity.start(this, currentContent.getFileList(), position);
        }
    }

    private OnItemChildClickListener downloadListener = this::downloadFile;

    private void downloadFile(BaseQuickAdapter adapter, View view, int position) {
        // Expects the row to be a topic with at least one file.
        AppContentModel item = (AppContentModel) adapter.getItem(position);
        item.setDownloading(true);
        adapter.notifyItemChanged(position);
        File file = item.getFileList().get(0);
        String fileName;
        FileDownloadTask task;
        if (item.getTopicContentType() == 3) {
            // Video topics prefer the OSS path turned into an HTTP URL, else the raw path, and
            // save into the shared download directory.
            fileName = TextUtils.isEmpty(file.getOSSFilePath()) ? file.getPath() : AppUtils.toHttpUrl(file.getOSSFilePath());
             task = new FileDownloadTask(item, AppUtils.getDownloadDir(this), fileName, position, this);
            task.executeOnExecutor(ThreadPoolManager.Holder.getInstance().getComputePool());
        } else if (item.getTopicContentType() == 2) {
            // File topics use the same folder and name as onItemOpen, so a later tap opens the
            // saved file instead of downloading again.
            fileName = item.getTitle() + "." + AppUtils.getExtension(file.getPath());
            String folder = item.getSysNo() + java.io.File.separator + file.getSysNo();
             task = new FileDownloadTask(item, AppUtils.getFileDir(folder).getAbsolutePath(), fileName, file.getPath(), position, this);
            task.executeOnExecutor(ThreadPoolManager.Holder.getInstance().getComputePool());
        }
    }

    @Override
    public void onDestroy() {
        if (binding.webView != null) {
            // The web view is destroyed before super.onDestroy tears down the activity.
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            // Pause and resume are forwarded so the web view follows the activity's lifecycle.
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onDownloadFinished(int index) {
        // A task may finish after the user leaves, so no redraw happens once the activity is
        // finishing.
        if (!isFinishing() && adapter != null) {
            adapter.notifyItemChanged(index);
        }
    }

    public void share(View view){
        // Without the session's share flag, only a toast is shown.
        if (!UserSession.SessionHolder.getInstance().canSharePictures) {
            ToastUtils.showToast("没有分享权限");
            return;
        }
        // A single web topic shares its page link; otherwise the current pager image is shared,
        // local paths as a file and remote paths as an HTTP link.
        if (singleTopic != null && singleTopic.getTopicContentType() == 4) {
            AppUtils.shareLink(this, singleTopic.getTitle(), AppUtils.buildContentUrl(singleTopic.getSysNo()));
        } else {
            File item = pagerAdapter.getItem(currentPosition);
            if (AppUtils.isLocalFile(item.getPath())) {
                AppUtils.shareFile(this, AppUtils.getLocalPath(item.getPath()));
            } else {
                AppUtils.shareLink(this, null, AppUtils.toHttpUrl(item.getPath()));
            }
        }
    }

    /**
     * The menu travels as a Serializable extra under "product", which initView reads back.
     */
    public static void start(Context context, Serializable serializable) {
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra("product", serializable);
        context.startActivity(intent);
    }

}
