/*
 * Edits the remarks of one Order in place, with the order's SKU model as the title. Saving writes
 * the trimmed text back into the same Order object. OnChangedListener is called only when the text
 * differs from the stored remarks, and the dialog closes in either case.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;
import com.lorranex.repository.model.Order;

/**
 * description : 添加备注dialog
 */
public final class RemarksDialog extends BaseDialog {
    public interface OnChangedListener {
        void onChanged();
    }

    private Order order;
    private OnChangedListener listener;
    private EditText remarksEdit;

    public RemarksDialog(Context context, Order order, OnChangedListener listener) {
        super(context, R.layout.dialog_note);
        this.listener = listener;
        this.order = order;
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void onSave(View view) {
        String remarks = remarksEdit.getText().toString().trim();
        // If getRemarks returns null, any text, even an empty one, counts as a change. Text that
        // only differs by surrounding spaces, such as " abc " against a stored "abc", does not
        // trigger the listener.
        if (!remarks.equals(order.getRemarks())) {
            order.setRemarks(remarks);
            if (listener != null) {
                listener.onChanged();
            }
        }
        dismiss();
    }

    @Override
    public void initView() {
        setCancelable(true);
        // Outside taps do not close the dialog. A back press does, and nothing is saved in that
        // case.
        setCanceledOnTouchOutside(false);
        remarksEdit = findViewById(R.id.et_remarks);
        remarksEdit.setText(order.getRemarks());
        ((TextView) findViewById(R.id.tv_title)).setText(order.getSKUModel());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            onSave(v);
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            onCancel(v);
        });
    }
}
