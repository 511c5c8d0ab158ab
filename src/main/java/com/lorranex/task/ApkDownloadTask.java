/*
 * Downloads an APK into the app's download directory behind a non-cancelable progress dialog, then
 * opens the system installer on it. onPreExecute shows the dialog. doInBackground streams the
 * response to disk and publishes percentages, which onProgressUpdate passes to the dialog on the
 * UI thread. onPostExecute dismisses the dialog and either starts the install intent or shows a
 * failure toast. A non-200 reply, any exception or a short body yields null.
 */
package com.lorranex.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lorranex.dialog2.ProgressDialog;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloadTask extends AsyncTask {

    /**
     * The dialog is created here with progress 0 and is only shown later, in onPreExecute.
     */
    public ApkDownloadTask(Activity activity, String link) {
        this.activity = activity;
        url = link;

        progressDialog = new ProgressDialog(activity);

        progressDialog.setProgress(0.0F);
        progressDialog.setCancelable(false);
    }

    private Activity activity;
    private String url;
    private ProgressDialog progressDialog;

    /**
     * Returns the written file, or null on any failure.
     */
    private File downloadApk() {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            if (connection.getResponseCode() != 200) {
                return null;
            }

            // -1 when the server sends no length (chunked, or past the int range): the file then
            // ends where the stream ends.
            int maxFileSize = connection.getContentLength();

            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024 * 4];

            // The file name is the last path segment of the URL, including any query string. A URL
            // ending in "/" gives an empty name, and the current time in milliseconds plus ".apk"
            // is used instead.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (TextUtils.isEmpty(fileName)) {
                fileName = System.currentTimeMillis() + ".apk";
            }

            File file = new File(AppUtils.getDownloadDir(activity), fileName);
            // An older file with the same name is removed before the new download is written.
            if (file.exists()) {
                file.delete();
            }

            outputStream = new FileOutputStream(file);

            int bytesRead;
            int total = 0;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                total += bytesRead;
                if (maxFileSize > 0) {
                    // The percentage is published only when the length is known. For example,
                    // 2,048,000 bytes read of 4,096,000 gives 50.0.
                    publishProgress(new Float[]{total * 1.0F / maxFileSize * 100.0F});
                }
            }

            outputStream.flush();

            // A truncated transfer is rejected: a declared 4,096,000 bytes with 4,000,000 received
            // returns null, and the partial file stays on disk. An unknown length (-1) skips this
            // check.
            if (maxFileSize != -1 && maxFileSize != total) {
                return null;
            }
            // This final 100 also covers the unknown-length case, where no progress was published
            // during the loop.
            publishProgress(new Float[]{100.0F});

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed on every path, including the early returns above.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return downloadApk();
    }

    @Override
    protected final void onPostExecute(Object result) {
        File file = (File) result;

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (file != null) {
            Context context = activity;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Below API 24 a file Uri is passed directly. From 24 on, a file Uri leaving the app
            // throws FileUriExposedException, so a FileProvider content Uri with the authority
            // "<package>.provider" is used and read permission is granted.
            if (Build.VERSION.SDK_INT < 24) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                Uri uri = FileProvider.getUriForFile(context.getApplicationContext(),
                        context.getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
            return;
        }
        ToastUtils.showToast("下载失败");
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Object[] params) {
        // The cast holds because publishProgress is only ever called with a Float[]; values[0] is
        // the percentage.
        Float[] values = (Float[]) params;
        super.onProgressUpdate(values);
        progressDialog.setProgress(values[0]);
    }
}
