/*
 * Asks for a password using the shared dialog_input layout and passes the trimmed, non-empty value
 * to OnSubmitListener. Submitting does not dismiss; only cancel does, so the listener decides when
 * the dialog closes.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;
import com.lorranex.util.ToastUtils;

/**
 * description : 输入密码dialog
 */
public final class PasswordDialog extends BaseDialog {
    public interface OnSubmitListener {
        void onSubmit(@NonNull String pwd);
    }

    private OnSubmitListener listener;
    //密码
    private EditText passwordEdit;

    public PasswordDialog(@NonNull Context context, OnSubmitListener listener) {
        super(context, R.layout.dialog_input);
        this.listener = listener;
    }

    private void onSubmit(View view) {
        // Trimming removes leading and trailing spaces from the password, and an entry made only
        // of spaces counts as empty.
        String pwd = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        if (listener != null) {
            listener.onSubmit(pwd);
        }
    }

    private void onCancel(View view) {
        dismiss();
    }

    @Override
    public void initView() {
        setCancelable(true);
        // The layout's et_content field is reused here. Its title and hint stay as the layout
        // defines them, since nothing sets them in this dialog.
        passwordEdit = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            onCancel(v);
        });
        findViewById(R.id.tv_sure).setOnClickListener((v) -> {
            onSubmit(v);
        });
    }
}
