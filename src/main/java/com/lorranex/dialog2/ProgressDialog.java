package com.lorranex.dialog2;

import android.content.Context;

import com.lorranex.R;
import com.lorranex.base.BaseDialog;
import com.lorranex.weight.CircleProgressBar;

/**
 * description: 下载进度dialog，进度为0到100
 */
public final class ProgressDialog extends BaseDialog {
    private CircleProgressBar progressBar;
    private float progress;

    public ProgressDialog(Context context) {
        super(context, R.layout.dialog_progress);
    }

    /**
     * A value set before show is kept and drawn once the view exists.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (progressBar != null) progressBar.setProgress(progress);
    }

    @Override
    public void initView() {
        progressBar = (CircleProgressBar) findViewById(R.id.progressbar);
        progressBar.setProgress(progress);
    }
}
