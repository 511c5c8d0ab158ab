/*
 * Saves a menu tree and queues downloads of its local images and the company background image,
 * then signals completion. doInBackground stores the menus as JSON, which is the store that
 * CollectImagesTask reads. It then submits one DownloadFileRunnable per path to the shared IO pool
 * without waiting. onPostExecute calls the callback, so completion means the downloads are queued,
 * not finished.
 */
package com.lorranex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorranex.App;
import com.lorranex.callback.CompletionCallback;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.config2.UserSession;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.Menu;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public final class PreloadImagesTask extends AsyncTask {

    public PreloadImagesTask(List<Menu> list, CompletionCallback cb) {
        menus = list;
        callback = cb;
    }

    private List<Menu> menus;
    private CompletionCallback callback;

    /**
     * Depth-first walk that skips empty, remote and repeated paths, adding each node's image
     * before its children's.
     */
    private void collectMenuImages(List<String> images, List<Menu> menus) {
        if (menus != null && menus.size() > 0) {
            for (Menu menu : menus) {
                String imgUrl = menu.getDefaultImage();
                if (!TextUtils.isEmpty(imgUrl) && !AppUtils.isRemoteUrl(imgUrl) && !images.contains(imgUrl)) {
                    images.add(imgUrl);
                }
                collectMenuImages(images, menu.getChildren());
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        List<Menu> menus = this.menus;
        if (menus != null && menus.size() > 0) {
            // Menus are saved only for a non-empty list, so a null or empty list leaves the
            // previously stored menus in place.
            SpUtils.saveMenus(JsonUtils.toJson(this.menus));
            final List<String> imagesList = new ArrayList<>();
            // getAppConfig builds a config from companyBaseConfig when none is cached.
            CompanyAppConfig appConfig = UserSession.SessionHolder.getInstance().getAppConfig();
            if (appConfig != null && !TextUtils.isEmpty(appConfig.getCompanyBGImg()) && !AppUtils.isRemoteUrl(appConfig.getCompanyBGImg())) {
                // The background image is added first, so a menu entry with the same path is
                // skipped later by the contains check.
                imagesList.add(appConfig.getCompanyBGImg());
            }
            for (Menu menu : this.menus) {
                collectMenuImages(imagesList, menu.getChildren());
            }
            if (imagesList.size() > 0) {
                for (String imgUrl : imagesList) {
                    // Paths are converted with AppUtils.toHttpUrl only here, at submission; the
                    // list itself holds the raw paths.
                    ThreadPoolManager.Holder.getInstance().getIoPool().execute(
                            new DownloadFileRunnable(App.getInstance(), AppUtils.toHttpUrl(imgUrl)));
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
