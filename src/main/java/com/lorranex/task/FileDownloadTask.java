/*
 * Downloads one URL into a directory for a content item. The body is written to "<name>.temp"
 * first and renamed to the final name only after it is fully read, so a partly written file never
 * carries the final name. The first constructor derives the file name from the URL and the second
 * takes it explicitly; both pass the URL through AppUtils.toHttpUrl. When the task finishes,
 * successful or not, the item's downloading flag is cleared and the callback receives the list
 * position.
 */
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

    public FileDownloadTask(AppContentModel content, File dir, String url, int position,
            IndexCallback callback) {
        this.content = content;
        this.url = AppUtils.toHttpUrl(url);
        this.position = position;
        this.callback = callback;
        this.dir = dir;
    }

    public FileDownloadTask(AppContentModel content, String dirPath,
            String fileName, String fileUrl, int position,
            IndexCallback callback) {
        this.content = content;
        url = AppUtils.toHttpUrl(fileUrl);
        this.fileName = fileName;
        this.position = position;
        this.callback = callback;
        dir = new File(dirPath);
    }

    private int position;
    private File tempFile;
    private IndexCallback callback;
    private String url;
    private String fileName;
    private File dir;

    /**
     * Returns true only if the reply is 200, the body is fully written and the rename succeeds. An
     * exception deletes the temp file, while a failed rename leaves it in place.
     */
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

            // The rename is the step that makes the finished file appear under its final name.
            return this.tempFile.renameTo(dest);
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
        // An empty URL, or a file name that cannot be derived from it, yields FALSE without any
        // network access.
        if (!TextUtils.isEmpty(this.url)) {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (TextUtils.isEmpty(fileName)) {
                fileName = AppUtils.getFileName(url);
            }
            if (!TextUtils.isEmpty(fileName)) {
                // tempFile is set here and then used by downloadTo, so downloadTo must only run
                // after this step.
                tempFile = new File(this.dir, this.fileName + ".temp");

                // A temp file left over from an earlier run is removed before writing starts.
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
        // The Boolean result is ignored, so the callback learns only the position, not whether the
        // download succeeded.
        if (this.content != null) {
            this.content.setDownloading(false);
        }

        if (callback != null) {
            callback.onDownloadFinished(position);
        }
    }
}
