/*
 * Holds the state shared by OrderDetailFragment and its request callbacks: LiveData for loading,
 * the selected customer row, that row's order and the latest customer page, plus the server's
 * record total; pageSize sets rows per request.
 */
package com.lorranex.intention;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.base.BaseViewModel;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.OrderInfo;

import java.util.List;

public class OrderDetailViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<OrderInfo> orderInfo = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    public MutableLiveData<List<Customer>> customers = new MutableLiveData<>();
    static int pageSize = 20;
    public int total;
    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

}
