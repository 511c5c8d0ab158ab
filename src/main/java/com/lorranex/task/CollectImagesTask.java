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
    private void collectCachedMenuImages(List<String> imagesName) {
        String json = SpUtils.getMenus();
        if (!TextUtils.isEmpty(json)) {
            List<Menu> list = JsonUtils.fromJsonType(json, new TypeToken<List<Menu>>() {}.getType());
            if (list != null && list.size() > 0) {
                for (Menu menu : list) {
                    collectMenuImages(imagesName, menu.getChildren());
                }
            }
        }
    }

    private void collectMenuImages(List<String> imagesName, List<Menu> menus) {
        if (menus != null && menus.size() > 0) {
            for (Menu menu : menus) {
                String childImageUrl = menu.getDefaultImage();
                if (!TextUtils.isEmpty(childImageUrl) && !AppUtils.isRemoteUrl(childImageUrl)
                        && !imagesName.contains(childImageUrl)) {
                    imagesName.add(childImageUrl);
                }
                collectMenuImages(imagesName, menu.getChildren());
            }
        }
    }

    private static void collectContentImages(List<String> imagesName, List<AppContentModel> contentModels) {
        if (contentModels != null && contentModels.size() > 0) {
            for (AppContentModel model : contentModels) {
                if (!TextUtils.isEmpty(model.getDefaultImage()) && !AppUtils.isRemoteUrl(model.getDefaultImage())
                        && !imagesName.contains(model.getDefaultImage())) {
                    imagesName.add(model.getDefaultImage());
                }
                if (model.getTopicContentType() == 1) {
                    List<File> fileList = model.getFileList();
                    if (fileList != null && fileList.size() > 0) {
                        for (File file : fileList) {
                            if (!TextUtils.isEmpty(file.getPath()) && !AppUtils.isRemoteUrl(file.getPath())
                                    && !imagesName.contains(file.getPath())) {
                                imagesName.add(file.getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    private static void collectProductImages(List<String> imagesName, List<ProductModel> products) {
        if (products != null && products.size() > 0) {
            for (ProductModel pmodel : products) {
                if (!TextUtils.isEmpty(pmodel.getDefaultImage()) && !AppUtils.isRemoteUrl(pmodel.getDefaultImage())
                        && !imagesName.contains(pmodel.getDefaultImage())) {
                    imagesName.add(pmodel.getDefaultImage());
                }
                if (!TextUtils.isEmpty(pmodel.getProductCommonDefaultImage())
                        && !AppUtils.isRemoteUrl(pmodel.getProductCommonDefaultImage())
                        && !imagesName.contains(pmodel.getProductCommonDefaultImage())) {
                    imagesName.add(pmodel.getProductCommonDefaultImage());
                }
                List<Image> pImgList = pmodel.getImageList();
                if (pImgList != null && pImgList.size() > 0) {
                    for (Image image : pImgList) {
                        String pImgPath = image.getPath();
                        if (!TextUtils.isEmpty(pImgPath) && !AppUtils.isRemoteUrl(pImgPath)
                                && !imagesName.contains(pImgPath)) {
                            imagesName.add(pImgPath);
                        }
                    }
                }
                List<GroupPropertie> modelProperties = pmodel.getGroupProperties();
                if (modelProperties != null && modelProperties.size() > 0) {
                    for (GroupPropertie propertie : modelProperties) {
                        String propertieImg = propertie.getImageUrl();
                        if (!TextUtils.isEmpty(propertieImg) && !AppUtils.isRemoteUrl(propertieImg)
                                && !imagesName.contains(propertieImg)) {
                            imagesName.add(propertieImg);
                        }
                    }
                }
                List<Image> commonPImages = pmodel.getProductCommonImageList();
                if (commonPImages != null && commonPImages.size() > 0) {
                    for (Image image : commonPImages) {
                        String commonImage = image.getPath();
                        if (!TextUtils.isEmpty(commonImage) && !AppUtils.isRemoteUrl(commonImage)
                                && !imagesName.contains(commonImage)) {
                            imagesName.add(commonImage);
                        }
                    }
                }
            }
        }
    }

    private static void collectSolutionImages(List<String> imagesName, List<ProductSolutionModel> solutionList) {
        if (solutionList != null && solutionList.size() > 0) {
            for (ProductSolutionModel smodel : solutionList) {
                if (!TextUtils.isEmpty(smodel.getDefaultImage()) && !AppUtils.isRemoteUrl(smodel.getDefaultImage())
                        && !imagesName.contains(smodel.getDefaultImage())) {
                    imagesName.add(smodel.getDefaultImage());
                }
                List<Image> solImgList = smodel.getImageList();
                if (solImgList != null && solImgList.size() > 0) {
                    for (Image image : solImgList) {
                        String sImgPath = image.getPath();
                        if (!TextUtils.isEmpty(sImgPath) && !AppUtils.isRemoteUrl(sImgPath)
                                && !imagesName.contains(sImgPath)) {
                            imagesName.add(sImgPath);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        final ArrayList<String> imagesName = new ArrayList<>();
        if (appInfo != null) {
            collectCachedMenuImages(imagesName);
            collectContentImages(imagesName, appInfo.getAppContentModelList());
            collectProductImages(imagesName, appInfo.getProductModelList());
            collectSolutionImages(imagesName, appInfo.getProductSolutionModelList());
        }
        return imagesName;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (callback != null) {
            callback.onStringsReceived((List<String>) result);
        }
    }
}
