package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoType: how the video is shown and drawn. The stand-in
 * keeps the defaults: show type 0 fills the container, render type 0 is a TextureView.
 */
public class GSYVideoType {

    /**
     * Both getters always give 0 here, whereas the library returns whatever setShowType or
     * setRenderType last stored.
     */
    public static int getShowType() {
        return 0;
    }

    public static int getRenderType() {
        return 0;
    }
}
