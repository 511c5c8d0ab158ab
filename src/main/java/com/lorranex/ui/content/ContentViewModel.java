/*
 * Feeds ContentListActivity on plain threads. refreshAvailability posts whether stored app data
 * exists, and loadMenu filters that data for one category and posts the result to contents.
 * showLoading is set true on the calling thread and posted false when filtering ends. Both
 * LiveData fields are posted from background threads, so observers receive them on the main
 * thread.
 */
package com.lorranex.ui.content;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.AppContentModel;
import com.lorranex.repository.model.File;
import com.lorranex.repository.model.Menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentViewModel extends BaseViewModel {

    /**
     * Topics for the last loaded category; an empty list when no data exists or nothing matches.
     */
    public MutableLiveData<List<Serializable>> contents;
    public MutableLiveData<Boolean> availability;

    public ContentViewModel(@NonNull Application application) {
        super(application);
        contents = new MutableLiveData<>();
        availability = new MutableLiveData<>();
    }

    private void checkAvailability() {
        AppAllInfo allInfo = getAppAllInfo();
        // Posts false when getAppAllInfo returns null, true otherwise.
        availability.postValue(allInfo != null);
    }

    public void refreshAvailability() {
        new Thread(this::checkAvailability).start();
    }

    public void loadMenu(Menu menu) {
        long categorySysNo = menu.getSysNo();
        // setValue must run on the main thread, so loadMenu has to be called from there.
        showLoading.setValue(true);
        new Thread(() -> filterContents(categorySysNo)).start();
    }

    private void filterContents(long categorySysNo) {
        AppAllInfo appAllInfo = getAppAllInfo();
        List<Serializable> list = new ArrayList<>();
        if (appAllInfo != null) {
            List<AppContentModel> contentModels = appAllInfo.getAppContentModelList();
            if (contentModels != null && contentModels.size() > 0) {
                // Sorts the stored list in place before filtering, so the posted list keeps that
                // order.
                Collections.sort(contentModels, (o1, o2) -> compareContents(o1, o2));
                for (AppContentModel contentModel : contentModels) {
                    // Keeps topics of this category with status 1; type 4 topics need no files,
                    // all others need at least one, e.g. a type 2 topic with an empty list is
                    // dropped.
                    if (categorySysNo == contentModel.getTopicCategorySysNo() &&
                            contentModel.getTopicStatus() == 1) {
                        if (contentModel.getTopicContentType() == 4) {
                            list.add(contentModel);
                            continue;
                        }
                        List<File> files = contentModel.getFileList();
                        if (files != null && files.size() > 0) {
                            list.add(contentModel);
                        }
                    }
                }
            }
        }
        contents.postValue(list);
        showLoading.postValue(false);
    }

    // Sorts by priority, then by date, both descending.
    private static int compareContents(AppContentModel first, AppContentModel second) {
        if (second.getPriority() == first.getPriority()) {
            String secondDate;
            String firstDate;
            if (second.getInDateStr() != null && first.getInDateStr() != null) {
                secondDate = second.getInDateStr();
                firstDate = first.getInDateStr();
            } else {
                secondDate = second.getPublishDate();
                firstDate = first.getPublishDate();
            }
            // Dates compare as text, and inDateStr is used only when both topics have one, else
            // publishDate.
            return secondDate.compareTo(firstDate);
        } else {
            // e.g. first priority 5, second priority 3 gives 3 - 5 = -2, so first sorts first.
            return second.getPriority() - first.getPriority();
        }
    }
}
