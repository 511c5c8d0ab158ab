/*
 * Shows a progress spinner and a tip, both tinted with a color read from the session's app config.
 * The tip text replaces the layout's text only when message is non-empty.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;
import com.lorranex.config2.UserSession;

/**
 * description : 加载dialog
 */
public final class LoadingDialog extends BaseDialog {
    private String message = null;

    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading, true);
    }


    @Override
    public void initView() {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // other strings, so an invalid config value fails at this point.
        int color = Color.parseColor(UserSession.SessionHolder.getInstance().getAppConfig().getDescriptionFront());
        ProgressBar progressBar = findViewById(R.id.progressBar1);
        TextView tip = findViewById(R.id.tv_tip);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        tip.setTextColor(color);
        if (!TextUtils.isEmpty(message)) {
            tip.setText(message);
        }
    }
}
