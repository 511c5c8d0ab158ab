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

    private void collectMenuImages(List<String> arraylist, List<Menu> menus) {
        if (menus != null && menus.size() > 0) {
            for (Menu menu : menus) {
                String imgUrl = menu.getDefaultImage();
                if (!TextUtils.isEmpty(imgUrl) && !AppUtils.isRemoteUrl(imgUrl) && !arraylist.contains(imgUrl)) {
                    arraylist.add(imgUrl);
                }
                collectMenuImages(arraylist, menu.getChildren());
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        List<Menu> menus = this.menus;
        if (menus != null && menus.size() > 0) {
            SpUtils.saveMenus(JsonUtils.toJson(this.menus));
            final List<String> imagesList = new ArrayList<>();
            CompanyAppConfig cfg1 = UserSession.SessionHolder.getInstance().getAppConfig();
            if (cfg1 != null && !TextUtils.isEmpty(cfg1.getCompanyBGImg()) && !AppUtils.isRemoteUrl(cfg1.getCompanyBGImg())) {
                imagesList.add(cfg1.getCompanyBGImg());
            }
            for (Menu menu : this.menus) {
                collectMenuImages(imagesList, menu.getChildren());
            }
            if (imagesList.size() > 0) {
                for (String imgUrl : imagesList) {
                    ThreadPoolManager.Holder.getInstance().getIoPool().execute(
                            new DownloadFileRunnable(App.getInstance(), AppUtils.toHttpUrl(imgUrl)));
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        CompletionCallback comp = callback;
        if (comp != null) {
            comp.onComplete();
        }
    }
}
