package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a player, not served by any registry): a
 * plain player on Android's VideoView, with a top bar (back button, title) and a fullscreen
 * button. A tap on the video pauses or goes on playing. Swipe gestures are not offered.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final ImageView playIcon;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private boolean playing;
    private boolean pausedByLifecycle;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) callBack.onPrepared(url, title);
        });
        videoView.setOnCompletionListener(mp -> {
            setPlaying(false);
            if (callBack != null) callBack.onAutoComplete(url, title);
        });
        // A tap on the video pauses or plays at once here; in the library a tap on the surface
        // shows or hides the controls, and the start button toggles play.
        videoView.setOnClickListener(v -> togglePlay());
        playIcon = new ImageView(context);
        playIcon.setImageResource(android.R.drawable.ic_media_play);
        playIcon.setOnClickListener(v -> togglePlay());
        addView(playIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Takes the video to play and its title; cacheWithPlay is not used by this stand-in.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (url == null) return;
        videoView.setVideoURI(Uri.parse(url));
        GSYVideoManager.setCurrent(this);
        setPlaying(true);
    }

    public void onVideoPause() {
        pausedByLifecycle = playing;
        if (playing) setPlaying(false);
    }

    public void onVideoResume() {
        if (pausedByLifecycle) setPlaying(true);
        pausedByLifecycle = false;
    }

    /**
     * Stops playing and lets the video go.
     */
    public void release() {
        videoView.stopPlayback();
        playing = false;
        pausedByLifecycle = false;
        playIcon.setVisibility(VISIBLE);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // The swipe gestures this turns on are not offered by the stand-in.
    }

    /**
     * Only onPrepared and onAutoComplete are ever called here; the library's player also reports
     * events such as start clicks and entering or leaving fullscreen.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    private void togglePlay() {
        if (url != null) setPlaying(!playing);
    }

    private void setPlaying(boolean play) {
        playing = play;
        if (play) videoView.start();
        else videoView.pause();
        playIcon.setVisibility(play ? GONE : VISIBLE);
    }
}
