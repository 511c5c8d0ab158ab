package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoShotSaveListener: told whether the picture was saved.
 */
public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
