package com.lorranex.ui.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lorranex.base.BaseViewModel;
import com.lorranex.repository.model.Tag;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchViewModel extends BaseViewModel {
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public MutableLiveData<List<String>> historyKeywords = new MutableLiveData<>();
    public MutableLiveData<List<Tag>> styleTags = new MutableLiveData<>();
    public MutableLiveData<List<Tag>> seriesTags = new MutableLiveData<>();
    public MutableLiveData<List<Tag>> categoryTags = new MutableLiveData<>();
    public MutableLiveData<List<Tag>> productTags = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Moves the keyword to the front, drops earlier copies, and saves the result as JSON under
     * "searchHistory". Example: [a, b, c] plus "b" gives [b, a, c]. The list is posted back to
     * historyKeywords, so the next save starts from it and the shown history follows its order.
     * Saves run one at a time, since each call comes on its own thread.
     */
    private synchronized void saveHistory(String keyword) {
        List<String> keywords = historyKeywords.getValue();
        if (keywords == null) {
            keywords = new ArrayList<>();
        }
        Iterator<String> iterator = keywords.iterator();

        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item.equals(keyword)) {
                iterator.remove();
            }
        }
        keywords.add(0, keyword);
        historyKeywords.postValue(keywords);
        List<String> list = keywords;
        // Only the saved copy is cut to the first 10 entries.
        if (list.size() > 10) {
            list = list.subList(0, 10);
        }
        SpUtils.putValue(SpUtils.getDefaultPreferences(), "searchHistory", JsonUtils.toJson(list));
    }

    private void loadHistory() {
        String value = SpUtils.getDefaultPreferences().getString("searchHistory", "");
        // An empty stored value posts nothing, which leaves historyKeywords as it was.
        if (!TextUtils.isEmpty(value)) {
            List<String> keywords = JsonUtils.fromJsonType(value, new TypeToken<List<String>>() {
            }.getType());
            historyKeywords.postValue(keywords);
        }
    }

    /**
     * Each call starts its own thread, so the preferences write stays off the caller's thread.
     */
    public void saveKeywordAsync(final String newKeyword) {
        new Thread(() -> saveHistory(newKeyword)).start();
    }

    public void loadHistoryAsync() {
        new Thread(() -> loadHistory()).start();
    }

}
