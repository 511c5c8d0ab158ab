/*
 * Plays one video file handed over in the launch intent, with the title and back button shown.
 * initView uses the file's OSS path when it is non-empty and its plain path otherwise. It gives
 * the player AppUtils.toPlayUrl of that path when AppUtils.isPlayablePath accepts it, and
 * AppUtils.toHttpUrl otherwise. Pause and resume are passed on to the player. onDestroy releases
 * every video held by GSYVideoManager and then the orientation listener.
 */
package com.lorranex.ui.content.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.lorranex.R;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.VideoPlayerBindingBase;
import com.lorranex.repository.model.File;
import com.lorranex.util.AppUtils;

public class VideoActivity extends BaseActivity<VideoPlayerBindingBase, ViewModel> {

    private OrientationUtils orientationUtils;

    /**
     * The File is stored as a Serializable extra under "file", the same key initView reads back.
     */
    public static void start(Context context, File file) {
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putExtra("file", file);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public final void initView() {
        File file = (File) getIntent().getSerializableExtra("file");
        // With no file the screen closes before any player setup, so orientationUtils stays null.
        if (file == null) {
            finish();
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing OSS path falls back to getPath.
        String filePath = TextUtils.isEmpty(file.getOSSFilePath()) ? file.getPath() : file.getOSSFilePath();
        if (AppUtils.isPlayablePath(filePath)) {
            Log.e("kpd", "================" + filePath);
            binding.videoPlayer.setUp(AppUtils.toPlayUrl(filePath), true, "");
        } else {
            Log.e("kpd", "=================------------");
            String finalUrl;
            // Same preference as above: the OSS path when non-empty, otherwise the plain path,
            // here turned into an HTTP URL.
            if (TextUtils.isEmpty(file.getOSSFilePath())) {
                finalUrl = AppUtils.toHttpUrl(file.getPath());
            } else {
                finalUrl = AppUtils.toHttpUrl(file.getOSSFilePath());
            }
            binding.videoPlayer.setUp(finalUrl, true, "");
        }

        //增加title
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        binding.videoPlayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(view));
        //是否可以滑动调整
        binding.videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        binding.videoPlayer.getBackButton().setOnClickListener(view -> onBackClick(view));
        // Playback starts only after every player option above has been set.
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public final void initData() {
        
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFullscreenClick(View view) {
        orientationUtils.resolveByClick();
    }

    @Override
    public void onBackPressed() {
        // Detaches the player's callbacks before the back press finishes the activity.
        binding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Still null when initView finished early for lack of a file.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }
}
