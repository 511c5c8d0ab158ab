/*
 * Pinching scales the whole view around the pinch focus, with no panning or double-tap zoom,
 * unlike PhotoView, which zooms the image matrix within the view's bounds.
 */
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (a zoomable ImageView, not served by any registry): an ImageView that
 * shows the whole image and zooms by pinching, from its own size up to the maximum scale.
 */
public class PhotoView extends ImageView {
    private float maximumScale = 3f;
    private final ScaleGestureDetector scaleDetector;
    private boolean pinched;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(maximumScale, getScaleX() * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setMaximumScale(float maximumScale) {
        // Accepts any value, without the library's check that throws IllegalArgumentException
        // unless the maximum is above the medium scale.
        this.maximumScale = maximumScale;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) pinched = false;
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) pinched = true;
        // A pinch is not a tap: its last finger lifting cancels the click.
        if (pinched && event.getActionMasked() == MotionEvent.ACTION_UP) event.setAction(MotionEvent.ACTION_CANCEL);
        return pinched && event.getActionMasked() != MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
