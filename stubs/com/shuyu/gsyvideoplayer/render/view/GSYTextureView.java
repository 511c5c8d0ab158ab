package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.lorranex.video.VideoRenderHolder;

/**
 * Stand-in for GSYVideoPlayer's GSYTextureView: a plain TextureView render view whose picture is
 * its current frame.
 */
public class GSYTextureView extends TextureView implements IGSYRenderView {

    public GSYTextureView(Context context) {
        super(context);
    }

    /**
     * Ignores both listeners, which the library installs on the new view, so neither gets surface
     * or size callbacks.
     */
    public static GSYTextureView addTextureView(Context context, ViewGroup container, int rotate, IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener measureListener) {
        GSYTextureView view = new GSYTextureView(context);
        view.setRotation(rotate);
        VideoRenderHolder.addToContainer(container, view);
        return view;
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public Bitmap initCover() {
        return isAvailable() ? getBitmap() : null;
    }
}
