/*
 * Shows a message and a phone number, with the call and cancel buttons routed to clickListener
 * when it is set. Both texts are set without an emptiness check. A null therefore clears the
 * layout's text instead of keeping it.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.widget.TextView;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;

/**
 * description: 登录提示dialog
 */
public final class LoginTipDialog extends BaseDialog {
    private String message;
    private boolean showCall;
    private String phone;

    public LoginTipDialog(Context context, String message, String phone, boolean showCall) {
        super(context, R.layout.dialog_login_tip);
        this.message = message;
        this.phone = phone;
        this.showCall = showCall;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        if (clickListener != null) {
            findViewById(R.id.btn_call).setOnClickListener(clickListener);
            findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        }
    }
}
