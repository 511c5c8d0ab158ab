package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for GSYVideoPlayer's IGSYRenderView (a renderer, not served by any registry): the view
 * a video is drawn in. The GL settings are taken and not drawn; pictures are the view drawn into
 * a bitmap.
 */
public interface IGSYRenderView {

    View getRenderView();

    default void setRenderMode(int mode) {
    }

    default void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
    }

    default void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
    }

    default void setGLMVPMatrix(float[] matrix) {
    }

    /**
     * A picture of the view, or null before it has a size.
     */
    default Bitmap initCover() {
        View view = getRenderView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // View.draw leaves out what a SurfaceView's surface shows, so a GSYVideoGLView gives no
        // video pixels here; the library reads the rendered frame itself.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * shotHigh is ignored here and in saveFrame; the library uses it to choose a high-quality
     * shot.
     */
    default void taskShotPic(GSYVideoShotListener listener, boolean shotHigh) {
        listener.getBitmap(initCover());
    }

    default void saveFrame(File file, boolean shotHigh, GSYVideoShotSaveListener listener) {
        Bitmap bitmap = initCover();
        boolean saved = false;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                saved = false;
            }
        }
        if (listener != null) listener.result(saved, file);
    }

    /**
     * Takes the view out of its container.
     */
    default void releaseRenderAll() {
        View view = getRenderView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
