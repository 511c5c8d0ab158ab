/*
 * Prompts for a single text value, prefilled with content, and passes the trimmed, non-empty input
 * to ValueCallback. The type code chooses the title, hint and length cap in initView. OTHER or any
 * unknown code keeps the layout's defaults. Confirming does not dismiss, so the callback's owner
 * must close the dialog; cancel dismisses directly.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;
import com.lorranex.util.ToastUtils;

/**
 * description : 输入数值dialog
 */
public final class InputValueDialog extends BaseDialog {
    /**
     * These are the codes passed as type to the constructor. initView handles DISCOUNT, PRICE and
     * QUANTITY; OTHER falls to the default branch.
     */
    public interface InputType {
        //折扣
        int DISCOUNT = 1;
        //价格
        int PRICE = 2;
        //数量
        int QUANTITY = 3;
        int OTHER = 4;
    }

    public interface ValueCallback {
        /**
         * Receives trimmed text. Empty input is rejected before this is called, so content is
         * never empty here.
         */
        void update(@NonNull String content);
    }

    private ValueCallback callback;
    private String content;
    private int type;

    private TextView titleText;
    private EditText inputEdit;

    public InputValueDialog(@NonNull Context context, String content, int type,
                            ValueCallback callback) {
        super(context, R.layout.dialog_input);
        this.content = content;
        this.type = type;
        this.callback = callback;
    }

    private void confirm(View view) {
        // This local shadows the content field, which holds only the initial value shown in
        // initView.
        String content = inputEdit.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入内容");
            return;
        }

        if (callback != null) {
            callback.update(content);
        }
    }

    private void cancel(View view) {
        dismiss();
    }

    @Override
    public void initView() {
        setCancelable(true);
        titleText = findViewById(R.id.tv_title);
        inputEdit = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            cancel(v);
        });
        findViewById(R.id.tv_sure).setOnClickListener((v) -> {
            confirm(v);
        });
        // The text is set before the filters are installed, so a prefilled value longer than the
        // cap is not shortened by them.
        inputEdit.setText(content);
        switch (type) {
            case InputType.DISCOUNT:
                titleText.setText("折扣");
                inputEdit.setHint("请输入折扣比例");
                // The caps count characters, not digits: 3 for discount, 5 for quantity, 8 for
                // price. For example, a discount of "100" or "0.9" fits, but "0.95" does not.
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                break;
            case InputType.QUANTITY:
                titleText.setText("数量");
                inputEdit.setHint("请输入商品数量");
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                break;
            case InputType.PRICE:
                titleText.setText("价格");
                inputEdit.setHint("请输入商品价格");
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                break;
            default:
                break;
        }
    }
}
