package com.lorranex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorranex.callback.IndexCallback;
import com.lorranex.repository.model.AppContentModel;
import com.lorranex.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloadTask extends AsyncTask {

    private AppContentModel content;

    public FileDownloadTask(AppContentModel acm, File dir1, String url1, int index1,
            IndexCallback callback1) {
        content = acm;
        url = AppUtils.toHttpUrl(url1);
        position = index1;
        callback = callback1;
        dir = dir1;
    }

    public FileDownloadTask(AppContentModel mode, String target_dir,
            String target_name, String file_url, int pos,
            IndexCallback cb) {
        content = mode;
        url = AppUtils.toHttpUrl(file_url);
        fileName = target_name;
        position = pos;
        callback = cb;
        dir = new File(target_dir);
    }

    private int position;
    private File tempFile;
    private IndexCallback callback;
    private String url;
    private String fileName;
    private File dir;

    private boolean downloadTo(File dest) {
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) (new URL(this.url)).openConnection();

            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            if (connection.getResponseCode() != 200) {
                return false;
            }
            is = connection.getInputStream();

            byte[] buffer = new byte[1024 * 4];

            fos = new FileOutputStream(this.tempFile);

            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();

            boolean bool = this.tempFile.renameTo(dest);
            return bool;
        } catch (Exception e) {
            e.printStackTrace();
            if (this.tempFile != null && this.tempFile.exists()) {
                this.tempFile.delete();
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        if (!TextUtils.isEmpty(this.url)) {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (TextUtils.isEmpty(fileName)) {
                fileName = AppUtils.getFileName(url);
            }
            if (!TextUtils.isEmpty(fileName)) {
                tempFile = new File(this.dir, this.fileName + ".temp");

                if (this.tempFile.exists()) {
                    tempFile.delete();
                }

                return this.downloadTo(new File(this.dir, this.fileName));
            }
        }
        return Boolean.FALSE;
    }

    @Override
    protected final void onPostExecute(Object result) {
        AppContentModel cm = this.content;
        if (cm != null) {
            cm.setDownloading(false);
        }

        IndexCallback icb = callback;
        if (icb != null) {
            boolean for_r = ((Boolean) result).booleanValue();
            icb.onIndexSelected(position);
        }
    }
}
