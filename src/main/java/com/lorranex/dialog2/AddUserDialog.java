/*
 * Collects a nickname, an 11-character phone number and an optional password, checks them, and
 * sends an add-company-user request through RequestManager. initView binds the three fields and
 * wires both the phone field's focus-loss check and the confirm button, so submit relies on
 * initView having run first. The shared UserManageViewModel carries the loading flag. The
 * DismissDialogCallback built from that view model handles the response.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;
import com.lorranex.network.RequestManager;
import com.lorranex.ui.user.manage.DismissDialogCallback;
import com.lorranex.ui.user.manage.UserManageViewModel;
import com.lorranex.util.ToastUtils;

/**
 * description : 添加用户dialog
 */
public final class AddUserDialog extends BaseDialog {
    private UserManageViewModel viewModel;
    //昵称
    private EditText nicknameEdit;
    //手机号
    private EditText phoneEdit;
    //密码
    private EditText passwordEdit;

    public AddUserDialog(@NonNull Context context, UserManageViewModel viewModel) {
        super(context, R.layout.dialog_add_user);
        this.viewModel = viewModel;
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. Success does not
     * dismiss the dialog here; the request runs and DismissDialogCallback receives the view model.
     */
    private void submit(View view) {
        String nickname = nicknameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }

        // Only the length is checked, not the characters. A 10-character entry such as
        // "1380013800" is rejected, while any 11 characters, even letters, pass.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast("请输入正确格式手机号");
            return;
        }

        //未填写密码时以手机号作为密码
        if (TextUtils.isEmpty(pwd)) {
            // The phone number has already passed the length check, so this fallback password is
            // always 11 characters long.
            pwd = phone;
        }

        viewModel.showLoading.setValue(true);

        RequestManager.Holder.getInstance().addCompanyUser(pwd, nickname, phone, null,
                new DismissDialogCallback(viewModel));
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        // This check only warns on focus loss and never blocks typing. submit applies the same
        // rule again, so a badly formed number can be entered but cannot be sent.
        if (!hasFocus) {
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtils.showToast("手机号格式有误");
            }
        }
    }

    @Override
    public void initView() {
        // Back presses and outside taps both close the dialog, and any typed input is discarded.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        nicknameEdit = findViewById(R.id.et_nice);
        phoneEdit = findViewById(R.id.et_phone);
        passwordEdit = findViewById(R.id.et_pwd);
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            onPhoneFocusChanged(v, hasFocus);
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            submit(v);
        });
    }
}
