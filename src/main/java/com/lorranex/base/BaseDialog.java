/*
 * Base dialog that inflates a layout resource into a borderless, transparent, non-cancelable
 * window, then calls the subclass initView. The dim and full-screen options are fixed at
 * construction, and the shorter constructors pass false for them. With fullScreen set, the content
 * is sized to the default display in pixels and centred; clearDimBehind removes the dim layer
 * behind the dialog. dismiss first hides the soft keyboard if an input method is active on the
 * focused view.
 */
package com.lorranex.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lorranex.util.AppUtils;

public abstract class BaseDialog extends Dialog {

    private Context context;
    private int layoutId;
    private boolean clearDimBehind;
    private boolean fullScreen;

    protected View.OnClickListener clickListener;

    public BaseDialog(Context context, int layoutId) {
        this(context, layoutId, false);
    }

    public BaseDialog(Context context, int layoutId, boolean clearDimBehind) {
        this(context, layoutId, clearDimBehind, false);
    }

    public BaseDialog(Context context, int layoutId, boolean clearDimBehind, boolean fullScreen) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
        this.clearDimBehind = clearDimBehind;
        this.fullScreen = fullScreen;
    }

    protected abstract void initView();

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * dismiss前做一些其他事情
     */
    @Override
    public void dismiss() {
        //隐藏软键盘
        InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null && mInputMethodManager.isActive(getCurrentFocus())) {
            AppUtils.hideKeyboard(getContext(), getCurrentFocus());
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView below, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            // Zero padding and a transparent background let the inflated layout draw its own edges
            // up to the window bounds.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (clearDimBehind) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (fullScreen) {
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            setContentView(view, params);
        } else {
            setContentView(view);
        }
        // The back key and outside touches do not close it, so it goes away only when dismiss is
        // called.
        setCancelable(false);
        // initView runs last, once the content view exists, so subclasses can look up their views.
        initView();
    }

}
