package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.lorranex.video.VideoRenderHolder;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoGLView (an OpenGL render view): a plain SurfaceView that
 * takes the effect, matrix and renderer and draws no GL.
 */
public class GSYVideoGLView extends SurfaceView implements IGSYRenderView {

    /**
     * A GL shader effect for the video.
     */
    public interface ShaderInterface {
    }

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public static GSYVideoGLView addGLView(Context context, ViewGroup container, int rotate, IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener measureListener, ShaderInterface effect, float[] mvpMatrix, GSYVideoGLViewBaseRender customRender, int detachState) {
        GSYVideoGLView view = new GSYVideoGLView(context);
        view.setRotation(rotate);
        VideoRenderHolder.addToContainer(container, view);
        return view;
    }

    @Override
    public View getRenderView() {
        return this;
    }
}
