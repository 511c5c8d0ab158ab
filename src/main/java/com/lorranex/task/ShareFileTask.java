/*
 * Runs the download on AsyncTask's background thread and the share on the main thread, handing the
 * file from one to the other as the task's result.
 */
package com.lorranex.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.io.File;

/**
 * Downloads an image into the image cache (unless it is there already), then shares it.
 */
@SuppressLint("StaticFieldLeak")
public final class ShareFileTask extends AsyncTask<Void, Void, File> {

    private final Context context;
    private final String url;

    public ShareFileTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    protected File doInBackground(Void... params) {
        if (!AppUtils.isLocalFile(url)) {
            new DownloadFileRunnable(context, url).run();
        }
        // The file is checked again after the download: a failed download leaves no cache file, so
        // null reaches onPostExecute and the failure toast is shown.
        return AppUtils.isLocalFile(url) ? new File(AppUtils.getLocalPath(url)) : null;
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            AppUtils.shareFile(context, file.getAbsolutePath());
        } else {
            ToastUtils.showToast("图片下载失败");
        }
    }
}
