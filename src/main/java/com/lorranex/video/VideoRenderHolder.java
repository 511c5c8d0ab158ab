/*
 * Holds one video render view from the GSY video player library and forwards rendering calls to
 * it. initRenderView must run first: it picks a surface, GL or texture view from the global render
 * type and stores it. Before that, the null-checked methods do nothing or return 0 or null.
 * release frees the renderer but keeps the reference. The static addToContainer places a view in a
 * relative or frame parent, with centred params sized from the global show type.
 */
package com.lorranex.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

import java.io.File;

public final class VideoRenderHolder {
    /**
     * Null until initRenderView assigns it; the interface wraps the platform View that
     * getRenderView() returns.
     */
    protected IGSYRenderView renderView;

    public VideoRenderHolder() {
    }

    /**
     * A parent that is neither a RelativeLayout nor a FrameLayout gets nothing added, since only
     * those two branches call addView.
     */
    public static void addToContainer(ViewGroup parent, View view) {
        // Show type 0 fills the parent; any other type wraps the video and centres it.
        int size = GSYVideoType.getShowType() != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(size, size);
            // CENTER_IN_PARENT and Gravity.CENTER give the same placement in the two layout kinds,
            // so a wrapped video sits in the middle.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(view, layoutParams);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = Gravity.CENTER;
            parent.addView(view, layoutParams);
        }
    }

    public final void relayout() {
        if (this.renderView != null) {
            this.renderView.getRenderView().requestLayout();
        }
    }

    public final void setRotation(float rotation) {
        if (this.renderView != null) {
            this.renderView.getRenderView().setRotation(rotation);
        }
    }

    public final void setRenderMode(int mode) {
        if (this.renderView != null) {
            this.renderView.setRenderMode(mode);
        }
    }

    public final void initRenderView(Context context, ViewGroup viewContainer, int rotate, IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener measureListener, GSYVideoGLView.ShaderInterface effectFilter, float[] mvpMatrix, GSYVideoGLViewBaseRender customGLRenderer, int detachState) {
        // Render type 1 chooses a SurfaceView and 2 a GL view, the only one that takes the effect
        // filter, MVP matrix, custom renderer and detach state. Any other value falls back to a
        // TextureView. Each factory receives the container and both listeners.
        if (GSYVideoType.getRenderType() == 1) {
            this.renderView = GSYSurfaceView.addSurfaceView(context, viewContainer, rotate, surfaceListener, measureListener);
        } else if (GSYVideoType.getRenderType() == 2) {
            this.renderView = GSYVideoGLView.addGLView(context, viewContainer, rotate, surfaceListener, measureListener, effectFilter, mvpMatrix, customGLRenderer, detachState);
        } else {
            this.renderView = GSYTextureView.addTextureView(context, viewContainer, rotate, surfaceListener, measureListener);
        }

    }

    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (this.renderView != null) {
            this.renderView.getRenderView().setLayoutParams(layoutParams);
        }
    }

    public final void setGLEffectFilter(GSYVideoGLView.ShaderInterface filter) {
        if (this.renderView != null) {
            this.renderView.setGLEffectFilter(filter);
        }
    }

    /**
     * The shot goes to shotListener, and shotHigh is passed to the render view unchanged.
     */
    public final void taskShotPic(GSYVideoShotListener shotListener, boolean shotHigh) {
        if (this.renderView != null) {
            this.renderView.taskShotPic(shotListener, shotHigh);
        }
    }

    public final void setGLRenderer(GSYVideoGLViewBaseRender customGLRenderer) {
        if (this.renderView != null) {
            this.renderView.setGLRenderer(customGLRenderer);
        }
    }

    public final void saveBitmap(File file, boolean shotHigh, GSYVideoShotSaveListener saveFrameListener) {
        if (this.renderView != null) {
            // The frame is written to file and the outcome is reported to saveFrameListener.
            this.renderView.saveFrame(file, shotHigh, saveFrameListener);
        }
    }

    public final void setMvpMatrix(float[] mvpMatrix) {
        if (this.renderView != null) {
            this.renderView.setGLMVPMatrix(mvpMatrix);
        }
    }

    public final int getRenderWidth() {
        // Width and height are the view's laid-out size, so they read 0 until the view has been
        // measured and laid out.
        return this.renderView != null ? this.renderView.getRenderView().getWidth() : 0;
    }

    public final int getRenderHeight() {
        return this.renderView != null ? this.renderView.getRenderView().getHeight() : 0;
    }

    public final View getRenderView() {
        return this.renderView != null ? this.renderView.getRenderView() : null;
    }

    public final ViewGroup.LayoutParams getLayoutParams() {
        return this.renderView.getRenderView().getLayoutParams();
    }

    public final Bitmap takeScreenshot() {
        // Returns the bitmap that the render view's initCover produces, or null before
        // initRenderView.
        return this.renderView != null ? this.renderView.initCover() : null;
    }

    public final void release() {
        if (this.renderView != null) {
            // releaseRenderAll frees the renderer, but renderView still points at it, so later
            // calls still reach the released view.
            this.renderView.releaseRenderAll();
        }
    }
}
