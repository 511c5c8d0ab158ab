/*
 * Offers sharing as a link or as an image, and loads a QR code image into the dialog when it is
 * built. Every click handled by onClick ends in dismiss, except a share-image tap with no picUrl,
 * which only shows a toast and leaves the dialog open. Local pictures are shared by their path
 * directly. Remote ones are handed to ShareFileTask after conversion with AppUtils.toHttpUrl.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;
import com.lorranex.task.ShareFileTask;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

/**
 * description: 分享dialog
 */
public final class SharePicDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private String description;
    private String title;
    private String picUrl;
    private String qrCodeUrl;

    public SharePicDialog(Context context, String title, String description, String picUrl, String qrCodeUrl) {
        super(context, R.layout.dialog_share_pic);
        this.context = context;
        this.title = title;
        this.description = description;
        this.picUrl = picUrl;
        this.qrCodeUrl = qrCodeUrl;
    }

    @Override
    public void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        ImageView qrCode = findViewById(R.id.iv_suncode);
        ProgressBar progressBar = findViewById(R.id.progress);
        // qrCodeUrl goes through the same toHttpUrl conversion used for remote pictures before it
        // is loaded.
        String url = AppUtils.toHttpUrl(qrCodeUrl);
        AppUtils.loadQrCode(getContext(), url, qrCode, progressBar);

        findViewById(R.id.btn_share_path).setOnClickListener(this);
        findViewById(R.id.btn_share_pic).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Resource ids used as case labels must be compile-time constants. This holds in an app
        // module but not in an Android library module.
        switch (view.getId()) {
            case R.id.btn_share_path:
                // The link share receives only title and description; neither URL is passed.
                AppUtils.shareLink(context, title, description);
                break;
            case R.id.btn_share_pic:
                if (TextUtils.isEmpty(picUrl)) {
                    ToastUtils.showToast("图片不存在");
                    return;
                }
                if (AppUtils.isLocalFile(picUrl)) {
                    String picPath = AppUtils.getLocalPath(picUrl);
                    AppUtils.shareFile(context, picPath);
                } else {
                    //非本地图片需先下载再分享
                    new ShareFileTask(context, AppUtils.toHttpUrl(picUrl)).execute();
                }
                break;
        }
        // The close icon has no case of its own and reaches this dismiss directly.
        dismiss();
    }
}
