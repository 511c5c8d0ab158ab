/*
 * Gathers, off the UI thread, the distinct non-remote image paths referenced by the cached menu
 * tree and by an AppAllInfo's content, products and solutions, then gives the list to a callback
 * on the UI thread. Every collector appends into one shared list and skips empty paths, remote
 * URLs and paths already present. The list keeps first-seen order: menus, then content, then
 * products, then solutions. With a null AppAllInfo the callback gets an empty list, and the cached
 * menus are not read either.
 */
package com.lorranex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorranex.callback.StringsCallback;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.AppContentModel;
import com.lorranex.repository.model.File;
import com.lorranex.repository.model.GroupPropertie;
import com.lorranex.repository.model.Image;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ProductSolutionModel;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public final class CollectImagesTask extends AsyncTask {

    public CollectImagesTask(AppAllInfo info, StringsCallback cb) {
        appInfo = info;
        callback = cb;
    }

    private AppAllInfo appInfo;
    private StringsCallback callback;

    // collect images from the cached menus
    private void collectCachedMenuImages(List<String> imagePaths) {
        // Menus come from the JSON stored by SpUtils.saveMenus, not from appInfo. An empty store
        // contributes nothing.
        String json = SpUtils.getMenus();
        if (!TextUtils.isEmpty(json)) {
            List<Menu> list = JsonUtils.fromJsonType(json, new TypeToken<List<Menu>>() {}.getType());
            if (list != null && list.size() > 0) {
                for (Menu menu : list) {
                    // Only the children of each top-level menu are walked, so a top-level menu's
                    // own default image is never collected here.
                    collectMenuImages(imagePaths, menu.getChildren());
                }
            }
        }
    }

    /**
     * Depth-first recursion: each node's image is added before any of its descendants' images.
     * Depth is bounded only by the data.
     */
    private void collectMenuImages(List<String> imagePaths, List<Menu> menus) {
        if (menus != null && menus.size() > 0) {
            for (Menu menu : menus) {
                String childImageUrl = menu.getDefaultImage();
                // De-duplication uses List.contains, a linear scan, which keeps the list in
                // first-seen order.
                if (!TextUtils.isEmpty(childImageUrl) && !AppUtils.isRemoteUrl(childImageUrl)
                        && !imagePaths.contains(childImageUrl)) {
                    imagePaths.add(childImageUrl);
                }
                collectMenuImages(imagePaths, menu.getChildren());
            }
        }
    }

    private static void collectContentImages(List<String> imagePaths, List<AppContentModel> contentModels) {
        if (contentModels != null && contentModels.size() > 0) {
            for (AppContentModel model : contentModels) {
                if (!TextUtils.isEmpty(model.getDefaultImage()) && !AppUtils.isRemoteUrl(model.getDefaultImage())
                        && !imagePaths.contains(model.getDefaultImage())) {
                    imagePaths.add(model.getDefaultImage());
                }
                // Only content of topic type 1 has its attached file paths collected. Other types
                // contribute just their default image.
                if (model.getTopicContentType() == 1) {
                    List<File> fileList = model.getFileList();
                    if (fileList != null && fileList.size() > 0) {
                        for (File file : fileList) {
                            if (!TextUtils.isEmpty(file.getPath()) && !AppUtils.isRemoteUrl(file.getPath())
                                    && !imagePaths.contains(file.getPath())) {
                                imagePaths.add(file.getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each product, paths are added in this order: default image, common default image, image
     * list, group property images, common image list. A path shared by several products is kept
     * once.
     */
    private static void collectProductImages(List<String> imagePaths, List<ProductModel> products) {
        if (products != null && products.size() > 0) {
            for (ProductModel product : products) {
                if (!TextUtils.isEmpty(product.getDefaultImage()) && !AppUtils.isRemoteUrl(product.getDefaultImage())
                        && !imagePaths.contains(product.getDefaultImage())) {
                    imagePaths.add(product.getDefaultImage());
                }
                if (!TextUtils.isEmpty(product.getProductCommonDefaultImage())
                        && !AppUtils.isRemoteUrl(product.getProductCommonDefaultImage())
                        && !imagePaths.contains(product.getProductCommonDefaultImage())) {
                    imagePaths.add(product.getProductCommonDefaultImage());
                }
                List<Image> pImgList = product.getImageList();
                if (pImgList != null && pImgList.size() > 0) {
                    for (Image image : pImgList) {
                        String pImgPath = image.getPath();
                        if (!TextUtils.isEmpty(pImgPath) && !AppUtils.isRemoteUrl(pImgPath)
                                && !imagePaths.contains(pImgPath)) {
                            imagePaths.add(pImgPath);
                        }
                    }
                }
                List<GroupPropertie> modelProperties = product.getGroupProperties();
                if (modelProperties != null && modelProperties.size() > 0) {
                    for (GroupPropertie propertie : modelProperties) {
                        String propertieImg = propertie.getImageUrl();
                        if (!TextUtils.isEmpty(propertieImg) && !AppUtils.isRemoteUrl(propertieImg)
                                && !imagePaths.contains(propertieImg)) {
                            imagePaths.add(propertieImg);
                        }
                    }
                }
                List<Image> commonPImages = product.getProductCommonImageList();
                if (commonPImages != null && commonPImages.size() > 0) {
                    for (Image image : commonPImages) {
                        String commonImage = image.getPath();
                        if (!TextUtils.isEmpty(commonImage) && !AppUtils.isRemoteUrl(commonImage)
                                && !imagePaths.contains(commonImage)) {
                            imagePaths.add(commonImage);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each solution contributes its default image and then its image-list paths.
     */
    private static void collectSolutionImages(List<String> imagePaths, List<ProductSolutionModel> solutionList) {
        if (solutionList != null && solutionList.size() > 0) {
            for (ProductSolutionModel solution : solutionList) {
                if (!TextUtils.isEmpty(solution.getDefaultImage()) && !AppUtils.isRemoteUrl(solution.getDefaultImage())
                        && !imagePaths.contains(solution.getDefaultImage())) {
                    imagePaths.add(solution.getDefaultImage());
                }
                List<Image> solImgList = solution.getImageList();
                if (solImgList != null && solImgList.size() > 0) {
                    for (Image image : solImgList) {
                        String sImgPath = image.getPath();
                        if (!TextUtils.isEmpty(sImgPath) && !AppUtils.isRemoteUrl(sImgPath)
                                && !imagePaths.contains(sImgPath)) {
                            imagePaths.add(sImgPath);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Empty when appInfo is null, so the callback always receives a list, never null.
        final ArrayList<String> imagePaths = new ArrayList<>();
        if (appInfo != null) {
            collectCachedMenuImages(imagePaths);
            collectContentImages(imagePaths, appInfo.getAppContentModelList());
            collectProductImages(imagePaths, appInfo.getProductModelList());
            collectSolutionImages(imagePaths, appInfo.getProductSolutionModelList());
        }
        return imagePaths;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (callback != null) {
            // The unchecked cast is sound because doInBackground always returns an
            // ArrayList<String>.
            callback.onStringsReceived((List<String>) result);
        }
    }
}
