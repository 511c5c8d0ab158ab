/*
 * Shows a login prompt, and message replaces the layout text only when it is non-empty. The
 * confirm and forgot-password buttons share clickListener and are wired only when it is set, so
 * that listener must branch on the view id.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;

/**
 * description: 登录dialog
 */
public final class LoginPromptDialog extends BaseDialog {
    private String message;

    public LoginPromptDialog(Context context, String message) {
        super(context, R.layout.dialog_login);
        this.message = message;
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.tv_msg)).setText(message);
        }

        if (clickListener != null) {
            findViewById(R.id.btn_sure).setOnClickListener(clickListener);
            findViewById(R.id.tv_forget).setOnClickListener(clickListener);
        }
    }
}
