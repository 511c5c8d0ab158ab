/*
 * Holds the customer form as LiveData strings. CustomerDetailActivity fills them from the passed
 * customer, data binding shows them, and save reads them back. saveSuccess carries the save result
 * from SaveCallback to the activity.
 */
package com.lorranex.ui.user.customer.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;

public class CustomerDetailViewModel extends BaseViewModel {

    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    public MutableLiveData<String> sendDateStr = new MutableLiveData<>();
    public MutableLiveData<String> installDateStr = new MutableLiveData<>();
    public MutableLiveData<String> remarks = new MutableLiveData<>();
    /**
     * Starts false, so an observer attached before any save sees no success.
     */
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>(false);

    public CustomerDetailViewModel(@NonNull Application application) {
        super(application);
    }


}
