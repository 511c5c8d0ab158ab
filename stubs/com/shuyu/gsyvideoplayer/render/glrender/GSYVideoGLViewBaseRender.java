package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for GSYVideoPlayer's base GL renderer: a custom renderer the GL view may be given.
 */
public abstract class GSYVideoGLViewBaseRender implements GLSurfaceView.Renderer {
}
