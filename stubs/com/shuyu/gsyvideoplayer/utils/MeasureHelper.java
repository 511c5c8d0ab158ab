package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's MeasureHelper; only its listener type is used.
 */
public class MeasureHelper {

    /**
     * Gives a render view the video's size; the stand-in render views measure as plain views.
     */
    public interface MeasureFormVideoParamsListener {
    }
}
