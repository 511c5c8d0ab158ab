package com.shuyu.gsyvideoplayer.render.view.listener;

/**
 * Stand-in for GSYVideoPlayer's IGSYSurfaceListener, the render surface's events; the stand-in
 * render views send none.
 */
public interface IGSYSurfaceListener {
}
