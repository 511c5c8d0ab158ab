package com.lorranex.ui.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.MessageData;
import com.lorranex.repository.model.MessageDetail;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

import java.util.List;

/**
 * Loads one page of messages. loaded is posted after every response, so the screen can stop its
 * spinner.
 */
public class MessageViewModel extends BaseViewModel {

    public MutableLiveData<List<MessageDetail>> messageList = new MutableLiveData<>();
    public MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    public int recordsTotal;
    public final void loadMessages(int page) {
            RequestManager.Holder.getInstance().queryMessages(page,new ResponseCallback() {
                @Override
                public final void onSuccess(Object result) {
                    ResponseData<MessageData> messageResponse = (ResponseData<MessageData>) result;
                    loaded.postValue(true);

                    if (messageResponse != null && messageResponse.isSuccess()) {
                        MessageData messageData = messageResponse.getData();
                        if (messageData != null) {
                            // recordsTotal is set before the list is posted, so it is current when
                            // the observer compares counts.
                            recordsTotal = messageData.getRecordsTotal();
                            messageList.postValue(messageData.getData());
                        }
                    }
                }
                @Override
                public final void onError(String error) {
                    loaded.postValue(true);
                    // Errors show only a toast. messageList is not posted, so the shown list
                    // stays.
                    ToastUtils.showToast(error);
                }
            });
    }
    public MessageViewModel(@NonNull Application application) {
        super(application);
    }
}
