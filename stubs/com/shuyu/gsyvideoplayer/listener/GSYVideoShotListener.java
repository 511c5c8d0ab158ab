package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoShotListener: receives a picture of the render view.
 */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
