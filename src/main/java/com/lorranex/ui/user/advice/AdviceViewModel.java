/*
 * Fetches one page of feedback messages for AdviceActivity and holds the form text, the latest
 * page and the submit result as LiveData. recordsTotal is updated from every successful page, and
 * the activity compares it with its row count to decide when paging ends.
 */
package com.lorranex.ui.user.advice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.FeedBackMessage;
import com.lorranex.repository.model.MessageData;
import com.lorranex.repository.model.ResponseData;

import java.util.List;

public class AdviceViewModel extends BaseViewModel {
    /**
     * Total number of records as reported by the server; it stays 0 until a page arrives.
     */
    public int recordsTotal;
    public MutableLiveData<String> content = new MutableLiveData<>();
    public MutableLiveData<List<FeedBackMessage>> messages = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitted = new MutableLiveData<>();

    public AdviceViewModel(@NonNull Application application) {
        super(application);
    }

    public final void loadMessages(final int pageIndex) {
        RequestManager.Holder.getInstance().queryFeedBacks(pageIndex, new ResponseCallback<ResponseData<MessageData<FeedBackMessage>>>() {
            @Override
            public void onSuccess(ResponseData<MessageData<FeedBackMessage>> responseData) {
                // Null or rejected replies, replies without data, and onError all leave
                // recordsTotal and messages unchanged.
                if (null != responseData && responseData.isSuccess()) {
                    final MessageData data = responseData.getData();
                    if (null != data) {
                        recordsTotal = data.getRecordsTotal();
                        // Only the current page is posted; AdviceActivity.showMessages merges
                        // pages in its adapter.
                        messages.postValue(data.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
