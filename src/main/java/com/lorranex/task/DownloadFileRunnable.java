/*
 * Makes one blocking HTTP GET on whatever thread calls run, and ShareFileTask runs it inside
 * doInBackground. Every failure is printed and leaves the cache as it was, so callers learn of
 * success only by looking for the file afterwards.
 */
package com.lorranex.task;

import android.content.Context;
import android.text.TextUtils;

import com.lorranex.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the cache file ImageLoader looks for, AppUtils.getCacheDir(context)
 * plus AppUtils.getFileName(url). The bytes go to a temp file first and are renamed in place
 * only when complete, so a partial download is never found in the cache.
 */
public final class DownloadFileRunnable implements Runnable {

    private final Context context;
    private final String url;

    public DownloadFileRunnable(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        // A null or empty URL fetches nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File dest = new File(AppUtils.getCacheDir(context), AppUtils.getFileName(url));
        File dir = dest.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File tempFile = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
            connection.setRequestMethod("GET");
            // The limit is 10 seconds to connect and 10 between reads, and a timeout throws into
            // the catch below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 ends the run with nothing written.
            if (connection.getResponseCode() != 200) {
                return;
            }
            is = connection.getInputStream();
            // The temp file sits in the same folder as dest, so renameTo stays within one file
            // system.
            tempFile = File.createTempFile("download", ".temp", dir);
            fos = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024 * 4];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // The stream is closed before the rename so every byte is written first, and nulling
            // it keeps finally from closing it a second time.
            fos.close();
            fos = null;
            // If the rename fails, the temp file is removed and the cache stays as it was.
            if (!tempFile.renameTo(dest)) {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written temp file is removed so that half downloads do not pile up in the
            // folder.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
