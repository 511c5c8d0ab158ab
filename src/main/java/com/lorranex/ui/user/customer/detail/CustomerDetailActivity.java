/*
 * Edits a customer's name, phone, address, remarks, send date and install date, then saves them
 * with one request. initData copies an optional "customer" extra into CustomerDetailViewModel. The
 * two date pickers keep the send date from falling after the install date. save checks the name
 * and phone, then posts the form fields together with the company and user ids. SaveCallback
 * reports the response through the view model, and when saveSuccess turns true the screen returns
 * RESULT_OK and closes.
 */
package com.lorranex.ui.user.customer.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lorranex.R;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.CustomerDetailBinding;
import retrofit2.Call;
import com.lorranex.network.RequestManager;
import com.lorranex.picker.DatePickerBuilder;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CustomerDetailActivity extends BaseActivity<CustomerDetailBinding, CustomerDetailViewModel> {

    /**
     * Customer read from the "customer" extra, or null when none was passed; save sends its SysNo,
     * or 0 when it is null.
     */
    private Customer customer = null;
    /**
     * Dates chosen in the pickers during this screen's life, used only to compare the two picks
     * against each other; both start null, so the first pick of either one is never clamped.
     */
    private String sendDate, installDate;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CustomerDetailActivity.class);
        // Request code 100 lets the caller match the RESULT_OK that finishOnSaved sets after a
        // successful save.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CustomerDetailViewModel.class);
        viewModel.bindTo(stateLiveData);
        // Hands the view model to the layout, so the form fields bound there show and edit its
        // LiveData values.
        binding.setViewModel(viewModel);
    }

    @Override
    public final void initData() {
        customer = (Customer) getIntent().getSerializableExtra("customer");
        // Without a customer extra the form fields stay empty and save sends SysNo 0.
        if (null != customer) {
            viewModel.name.setValue(customer.getName());
            viewModel.phone.setValue(customer.getPhone());
            viewModel.address.setValue(customer.getAddress());
            viewModel.remarks.setValue(customer.getRemarks());
            viewModel.sendDateStr.setValue(customer.getIsSuanceDateStr());
            viewModel.installDateStr.setValue(customer.getInStallDateStr());
        }
        // saveSuccess starts as false, so the first delivery to this observer does nothing; only
        // SaveCallback posting true closes the screen.
        viewModel.saveSuccess.observe(this, this::finishOnSaved);
    }

    /**
     * 保存成功后返回结果并关闭页面
     */
    private void finishOnSaved(Boolean isSuccess) {
        if (isSuccess) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 安装日期
     */
    public void installTime(View view) {
        Calendar calendar = Calendar.getInstance();
        String installDateStr = viewModel.installDateStr.getValue();
        // Empty text, text starting with "0", or text without three parts leaves the calendar on
        // the current date, so the picker opens on today.
        if (installDateStr != null && !TextUtils.isEmpty(installDateStr) && !installDateStr.startsWith("0")) {
            String[] split = null;
            if (installDateStr.contains("-")) {
                split = installDateStr.split("-");
            } else if (installDateStr.contains(".")) {
                split = installDateStr.split("\\.");
            }
            // Only a year, month, day triple is applied; Calendar months count from 0, so a month
            // part "03" becomes 2, and a part that is not a number makes Integer.valueOf throw.
            if (null != split && split.length == 3) {
                calendar.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
            }
        }
        new DatePickerBuilder(this, this::onInstallDatePicked)
                .setDate(calendar)//开始时间
                .build()
                .show();
    }

    private void onInstallDatePicked(Date date, View v) {
        installDate = AppUtils.formatDate(date);
        // The dates are compared as formatted strings; when the install date sorts before the
        // chosen send date, the pick is rejected and the install date is set to the send date.
        if (!TextUtils.isEmpty(sendDate) && installDate.compareTo(sendDate) < 0) {
            ToastUtils.showToast("发货日期不能大于安装日期");
            binding.tvInstallDate.setText(sendDate);
            installDate = sendDate;
            return;
        }
        binding.tvInstallDate.setText(installDate);
    }

    /**
     * 保存客户信息
     */
    public void save(View view) {
        long sysNo = customer != null ? customer.getSysNo() : 0;
        String name = viewModel.name.getValue();
        // The name is the only required field.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("名字不能为空");
            return;
        }
        String phone = viewModel.phone.getValue();
        // Phone may be left empty; only a non-empty phone must pass the format check.
        if (!TextUtils.isEmpty(phone)) {
            if (!AppUtils.isValidPhone(phone)) {
                ToastUtils.showToast("手机号格式错误");
                return;
            }
        }
        // The loading indicator turns on before the request; SaveCallback turns it off on both
        // success and error.
        viewModel.showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        String address = viewModel.address.getValue();
        String sendDateStr = viewModel.sendDateStr.getValue();
        String installDateStr = viewModel.installDateStr.getValue();
        String remarks = viewModel.remarks.getValue();
        long companySysNo = viewModel.userSession.getCompanySysNo();
        long userSysNo = viewModel.userSession.userInfo.getUserSysNo();
        SaveCallback callback = new SaveCallback(viewModel);
        Map<String, Object> params = new HashMap<>();
        params.put("SysNo", sysNo);
        params.put("Name", name);
        params.put("Phone", phone);
        params.put("Address", address);
        params.put("IsSuanceDate", sendDateStr);
        params.put("InStallDate", installDateStr);
        params.put("Remarks", remarks);
        params.put("CompanySysNo", companySysNo);
        params.put("InUserSysNo", userSysNo);
        // The audit fields are always sent as empty strings.
        params.put("InDate", "");
        params.put("EditUserSysNo", "");
        params.put("EditDate", "");
        Call<ResponseData<String>> call = requestManager.apiService.addOrderCustomer(RequestManager.toRequestBody(params));
        // The call is added to the manager's pending list before it is queued.
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    /**
     * 发货日期
     */
    public void sendTime(View view) {
        Calendar calendar = Calendar.getInstance();
        String sendDateStr = viewModel.sendDateStr.getValue();
        if (sendDateStr != null && !TextUtils.isEmpty(sendDateStr) && !sendDateStr.startsWith("0")) {
            String[] split = null;
            if (sendDateStr.contains("-")) {
                split = sendDateStr.split("-");
            } else if (sendDateStr.contains(".")) {
                split = sendDateStr.split("\\.");
            }
            if (null != split && split.length == 3) {
                // Same parsing as installTime, with the month shifted down by one for Calendar.
                calendar.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
            }
        }
        new DatePickerBuilder(this, this::onSendDatePicked)
                .setDate(calendar)
                .build()
                .show();
    }

    private void onSendDatePicked(Date date, View v) {
        sendDate = AppUtils.formatDate(date);
        // Mirrors onInstallDatePicked: a send date that sorts after the chosen install date is
        // replaced by the install date, and a toast states the rule.
        if (!TextUtils.isEmpty(installDate) && sendDate.compareTo(installDate) > 0) {
            ToastUtils.showToast("发货日期不能大于安装日期");
            binding.tvSendDate.setText(installDate);
            sendDate = installDate;
            return;
        }
        binding.tvSendDate.setText(sendDate);
    }

}
