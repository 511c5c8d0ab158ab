/*
 * Lists customers page by page with a search box and lets the user pick one, which is returned to
 * the caller as the activity result. Page 0 is requested on start, when the search key is pressed,
 * and when a result with request code 100 comes back OK; load-more requests the following page.
 * pageIndex is shared between the request side and onCustomersLoaded, which uses it to decide
 * whether results replace or extend the rows. Paging ends once the adapter holds recordsTotal
 * rows. Confirming stores the chosen customer's sysNo in the session and in settings, keyed by the
 * user's sysNo.
 */
package com.lorranex.ui.user.customer;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;
import com.lorranex.adapter.SelectableCustomerAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityCustomerBinding;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.Customer;
import com.lorranex.ui.user.customer.detail.CustomerDetailActivity;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;
import com.lorranex.widget.CustomLoadMoreView;

import java.util.List;

public class CustomerActivity extends BaseActivity<ActivityCustomerBinding, CustomerViewModel> implements OnItemClickListener {
    /**
     * Page last requested; 0 means a fresh list.
     */
    private int pageIndex = 0;
    private SelectableCustomerAdapter adapter;
    private OnLoadMoreListener loadMoreListener = this::loadNextPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CustomerViewModel.class);
        viewModel.bindTo(stateLiveData);
        adapter = new SelectableCustomerAdapter(false);
        // Load-more is set to trigger when five rows remain before the end; it starts out disabled
        // here.
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.contentEdit.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            /* 点击搜索键后的动作，内容为自己想要进行的操作 */
            pageIndex = 0;
            loadCustomers();
            AppUtils.hideKeyboard(v.getContext(), binding.contentEdit);
        }
        // Returns true for every action, so the editor's default handling of any action is
        // skipped, not only that of the search key.
        return true;
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // A selectedPosition of -1 means nothing is selected. Otherwise the customer's
                // sysNo becomes settingCache and is saved under the user's sysNo before the
                // customer is returned.
                if (adapter.selectedPosition >= 0) {
                    Customer customer = adapter.getItem(adapter.selectedPosition);
                    if (customer != null) {
                        UserSession session = UserSession.SessionHolder.getInstance();
                        session.settingCache = customer.getSysNo();
                        SpUtils.putSettingValue(String.valueOf(session.userInfo.getUserSysNo()), session.settingCache);
                        Intent intent = new Intent();
                        intent.putExtra("customer", customer);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                // Reached when nothing is selected or the selected item is null.
                ToastUtils.showToast("未选中客户");
                break;
            case R.id.tv_add:
                CustomerDetailActivity.start(this);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void loadCustomers() {
        // Page 0 shows the progress view and clears the rows and the selection before the request,
        // so old rows never mix with a new search.
        if (pageIndex == 0) {
            binding.progress.setVisibility(View.VISIBLE);
            adapter.getData().clear();
            adapter.setSelectedPosition(-1);
        }
        // The keyword is read on every request, so later pages use whatever text the box holds at
        // that moment.
        viewModel.loadPage(pageIndex, binding.contentEdit.getText().toString());
    }

    private void loadNextPage() {
        // pageIndex is advanced before the request, so onCustomersLoaded sees a non-zero value and
        // appends instead of replacing.
        pageIndex++;
        loadCustomers();
    }

    @Override
    public void initData() {
        viewModel.customers.observe(this, this::onCustomersLoaded);
        loadCustomers();
    }

    private void onCustomersLoaded(List<Customer> customers) {
        if (pageIndex == 0) {
            binding.progress.setVisibility(View.GONE);
            // The first page replaces all rows and selects row 0 when there is at least one.
            adapter.setNewData(customers);
            if (adapter.getData().size() > 0) {
                adapter.setSelectedPosition(0);
            }
        } else {
            adapter.addData(customers);
        }
        adapter.getLoadMoreModule().loadMoreComplete();
        // Paging stops once the rows held reach recordsTotal; for example, with a total of 45 at
        // 20 per page, it ends after the third page brings the count to 45.
        if (adapter.getData().size() >= viewModel.recordsTotal) {
            adapter.getLoadMoreModule().loadMoreEnd(); //完成加载
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 so the newly added customer appears in the list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageIndex = 0;
            loadCustomers();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap only moves the selection; confirming needs the sure button.
        this.adapter.setSelectedPosition(position);
    }
}
