package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.lorranex.video.VideoRenderHolder;

/**
 * Stand-in for GSYVideoPlayer's GSYSurfaceView: a plain SurfaceView render view.
 */
public class GSYSurfaceView extends SurfaceView implements IGSYRenderView {

    public GSYSurfaceView(Context context) {
        super(context);
    }

    /**
     * Ignores both listeners, which the library installs on the new view, so neither gets surface
     * or size callbacks.
     */
    public static GSYSurfaceView addSurfaceView(Context context, ViewGroup container, int rotate, IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener measureListener) {
        GSYSurfaceView view = new GSYSurfaceView(context);
        view.setRotation(rotate);
        VideoRenderHolder.addToContainer(container, view);
        return view;
    }

    @Override
    public View getRenderView() {
        return this;
    }
}
