/*
 * Shows a paged, searchable customer list beside an editable view of the selected customer's
 * order, and recomputes the order totals locally. onRefresh and loadNextPage set pageIndex and
 * call loadCustomers. showCustomers either replaces or appends rows, and on a first page it
 * selects row 0, whose order info comes back through viewModel.orderInfo into bindOrderInfo. Edits
 * to quantity, price, remarks and discount change the shared orderInfo in place, set hasChanges
 * and call refreshPrices. The save button and the ViewModel's integer operationStatus codes,
 * handled by handleAction, move the order between save mode and submit mode. hasChanges,
 * orderInfo, pageIndex and popupDialog are shared by the listeners and callbacks.
 */
package com.lorranex.intention;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorranex.R;
import com.lorranex.adapter.OrderProductAdapter;
import com.lorranex.adapter.SelectableCustomerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lorranex.base.BaseDialog;
import com.lorranex.binding.FragmentIntentionBinding;
import com.lorranex.widget.CustomLoadMoreView;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import retrofit2.Call;
import com.lorranex.dialog2.InputValueDialog;
import com.lorranex.dialog2.InputValueDialog.InputType;
import com.lorranex.dialog2.PasswordDialog;
import com.lorranex.dialog2.RemarksDialog;
import com.lorranex.dialog2.SharePicDialog;
import com.lorranex.mvvm.BaseBindingPage;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.Order;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.SubmitOrderInfo;
import com.lorranex.ui.more.order.OrderManagerActivity;
import com.lorranex.ui.user.customer.detail.CustomerDetailActivity;
import com.lorranex.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OrderEditFragment extends BaseBindingPage<FragmentIntentionBinding, OrderEditViewModel> implements SwipeRefreshLayout.OnRefreshListener,OnItemChildClickListener, OnItemClickListener{
    private TextView sendTimeText, installTimeText, addressText, remarkText;
    private SelectableCustomerAdapter customerAdapter;
    private OrderProductAdapter productAdapter;
    private OrderInfo orderInfo;
    /**
     * Zero-based page of the customer list. onRefresh resets it to 0 and loadNextPage increments
     * it, and showCustomers reads it to choose between replacing and appending rows.
     */
    private int pageIndex = 0;
    /**
     * Starts true and is set true again whenever an order with items is bound or edited. Only
     * handleAction code 2 clears it. It picks the save button's branch and hides the share button
     * while true.
     */
    private boolean hasChanges = true;
    private View footerView;
    /**
     * Holds the most recent InputValueDialog so the value callbacks can dismiss it. Each new input
     * dialog overwrites the reference.
     */
    private BaseDialog popupDialog;
    /**
     * Kept as a field so that handleAction code 3 can dismiss the password prompt after the order
     * is submitted.
     */
    private PasswordDialog passwordDialog;


    /**
     * The arguments bundle is attached empty.
     */
    public static OrderEditFragment newInstance() {
        OrderEditFragment fragment = new OrderEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intention;
    }

    @Override
    public void initViews() {
        // The ViewModel is scoped to this fragment and built with the application-level factory.
        // requireNonNull throws if the fragment has no activity yet.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(
                Objects.requireNonNull(getActivity()).getApplication())).get(OrderEditViewModel.class);
        viewModel.bindTo(stateLiveData);
        // 客户列表
        customerAdapter = new SelectableCustomerAdapter();
        // Load-more fires when three rows remain unseen. It stays off while the first page does
        // not fill the list.
        customerAdapter.getLoadMoreModule().setPreLoadNumber(3);
        customerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        customerAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        // Only the edit icon of a customer row reaches onItemChildClick. A tap on the row itself
        // goes to onItemClick, which selects that customer.
        customerAdapter.addChildClickViewIds(new int[]{R.id.iv_edit});
        customerAdapter.setOnItemClickListener(this);
        customerAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager customerLayoutManager = new LinearLayoutManager(getActivity());
        customerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.customerList.setLayoutManager(customerLayoutManager);
        binding.customerList.setAdapter(customerAdapter);
        binding.refreshLayout.setColorSchemeResources(R.color.order_primary);
        binding.refreshLayout.setOnRefreshListener(this);
        // 订单商品列表
        productAdapter = new OrderProductAdapter(getContext());
        LinearLayoutManager productLayoutManager = new LinearLayoutManager(getActivity());
        productLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.productList.setLayoutManager(productLayoutManager);
        binding.productList.setAdapter(productAdapter);
        // These product-row views share the same onItemChildClick as the customer edit icon, which
        // tells the two adapters apart with instanceof.
        productAdapter.addChildClickViewIds(R.id.iv_reduce, R.id.iv_add, R.id.iv_delete, R.id.tv_note, R.id.tv_number,
                R.id.tv_price);
        productAdapter.setOnItemChildClickListener(this);
        // 列表底部视图
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footerview_order, null);
        sendTimeText = footerView.findViewById(R.id.tv_send_time);
        installTimeText = footerView.findViewById(R.id.tv_send_time_1);
        addressText = footerView.findViewById(R.id.tv_addr);
        remarkText = footerView.findViewById(R.id.tv_remark);
        binding.deleteCustomerButton.setOnClickListener(deleteClickListener);
        binding.saveButton.setOnClickListener(saveClickListener);
        binding.shareButton.setOnClickListener(shareClickListener);
        // 折扣与实际价格
        binding.discountText.setOnClickListener(discountClickListener);
        binding.actualPriceText.setOnClickListener(actualPriceClickListener);
        // 客户搜索
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void observeData() {
        // LiveData observers drive the UI. Customers, selection, order info, item deletions,
        // operation results and the server-side actual price each have their own handler.
        viewModel.loading.observe(this, this::setLoading);
        viewModel.customers.observe(this, this::showCustomers);
        viewModel.selectedPosition.observe(this, this::onCustomerSelected);
        viewModel.orderInfo.observe(this, this::onOrderInfoChanged);
        // 删除订单商品
        viewModel.deletedPosition.observe(this, this::removeOrder);
        // 操作结果
        viewModel.operationStatus.observe(this, this::handleAction);
        // 修改最终价格
        viewModel.amount.observe(this, this::updateActualPrice);
        // initView and initData also call onRefresh. Each call restarts from page 0, so a later
        // call replaces the rows of an earlier one.
        onRefresh();
    }

    @Override
    public void initView() {
        onRefresh();
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the startActivityForResult from the customer edit icon. Only a
        // RESULT_OK return reloads the customer list from page 0.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    /*====================================Listener===========================================*/

    private OnLoadMoreListener loadMoreListener = () -> loadNextPage();

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The same listener serves both adapters, so the adapter's type decides which set of view
        // ids applies.
        if (adapter instanceof SelectableCustomerAdapter) {
            switch (view.getId()) {
                case R.id.iv_edit:
                    Intent data = new Intent(getActivity(), CustomerDetailActivity.class);
                    data.putExtra("customer", customerAdapter.getItem(position));
                    startActivityForResult(data, 100);
                    break;
            }
        } else if (adapter instanceof OrderProductAdapter) {
            // The item is read before the switch so that the delete and dialog lambdas capture
            // this exact Order object, not a position that may shift later.
            Order item = productAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_reduce:
                    // 订单数量减少到1之后不能再减少
                    if (item.getNumber() > 1) {
                        hasChanges = true;
                        item.setNumber(item.getNumber() - 1);
                        productAdapter.notifyItemChanged(position);
                        // onProductChanged only calls refreshPrices(false), so the shown actual
                        // price resets to the newly computed deal total.
                        onProductChanged();
                    }
                    break;
                case R.id.iv_add:
                    hasChanges = true;
                    item.setNumber(item.getNumber() + 1);
                    productAdapter.notifyItemChanged(position);
                    onProductChanged();
                    break;
                case R.id.iv_delete:
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示")
                            .setMessage("确定要删除这个商品吗？")
                            .setNegativeButton("取消", (dialog, which) -> {})
                            .setPositiveButton("确定", (dialog,which) -> deleteOrder(position, item, dialog, which));
                    builder.create().show();
                    break;
                case R.id.tv_note:
                    // Remarks are edited on the Order object itself. onDataChanged then marks the
                    // order changed and recomputes the prices.
                    new RemarksDialog(getActivity(), item, this::onDataChanged).show();
                    break;
                case R.id.tv_number:
                    // The dialog is prefilled with the current quantity. The entered text is
                    // parsed and clamped in updateOrderQuantity.
                    popupDialog = new InputValueDialog(getActivity(), String.valueOf(item.getNumber()),
                            InputType.QUANTITY, number ->
                            updateOrderQuantity(item, position, number));
                    popupDialog.show();
                    break;
                case R.id.tv_price:
                    if (view instanceof TextView) {
                        // The price is taken from the tapped TextView's displayed text.
                        // updateRetailPrice compares the new input against this exact string.
                        String price = ((TextView) view).getText().toString();
                        popupDialog = new InputValueDialog(getActivity(), price,
                                InputType.PRICE, number -> updateRetailPrice(price, item, position, number));
                        popupDialog.show();
                    }
                    break;
            }
        }
    }

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Deletion needs a selected row and a non-empty list. Otherwise the click does
            // nothing.
            if (customerAdapter.selectedPosition != -1 && customerAdapter.getData().size() > 0) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setTitle("删除客户" )
                        .setMessage("是否确定删除该客户？")
                        .setNegativeButton("取消", (dialog, which) -> {})
                        .setPositiveButton("确定删除", (dialog, which) -> {
                            // The selected position is read when the user confirms, not when the
                            // dialog opens.
                            Customer customer = customerAdapter.getItem(customerAdapter.selectedPosition);
                            long sysNo = customer.getSysNo();
                            viewModel.showLoading.setValue(Boolean.TRUE);
                            RequestManager manager = RequestManager.Holder.getInstance();
                            DeleteCustomerCallback callback =
                                    new DeleteCustomerCallback(viewModel);
                            Call<ResponseData<String>> call = manager.apiService.deleteOrderCustomerBySysNo(sysNo);
                            // The call is registered in pendingRequests before it is enqueued.
                            // DeleteCustomerCallback reports the outcome through the ViewModel.
                            manager.pendingRequests.add(call);
                            call.enqueue(callback);
                        });
                builder.create().show();
            }
        }
    };

    public View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Save mode with unsaved edits hands the order sysNo and the displayed actual price to
            // updateStatus. Submit mode asks for a password first.
            if (hasChanges) {
                // substring(1) strips the "¥" prefix from the displayed actual price before it is
                // parsed as a float.
                viewModel.updateStatus(true, orderInfo.getSysNo(), Float.valueOf(binding.actualPriceText.getText().toString().substring(1)));
            } else {
                // On confirmation the order sysNo, the selected customer's sysNo and the entered
                // password go out as one map-based request body. Nothing is sent when no customer
                // is selected.
                passwordDialog = new PasswordDialog(getActivity(), password -> {
                    if (customerAdapter.selectedPosition != -1) {
                        Customer customer = customerAdapter.getItem(customerAdapter.selectedPosition);
                        if (customer != null) {
                            long orderSysNo = orderInfo.getSysNo();
                            long userSysNo = customer.getSysNo();
                            viewModel.showLoading.setValue(Boolean.TRUE);
                            RequestManager manager = RequestManager.Holder.getInstance();
                            SaveOrderCallback callback =
                                    new SaveOrderCallback(viewModel);
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderSysNo", orderSysNo);
                            params.put("userSysNo", userSysNo);
                            // Key spelled exactly as the request expects it, including its mixed
                            // case.
                            params.put("OrderPassWord", password);
                            Call<ResponseData<String>> call =
                                    manager.apiService.saveOrderByUserSysNo(RequestManager.toRequestBody(params));
                            manager.pendingRequests.add(call);
                            call.enqueue(callback);
                        }
                    }
                });
                passwordDialog.show();
            }
        }
    };

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The share dialog gets a URL built from the order sysNo and the session's company
            // sysNo. The order's QR code is converted with toHttpUrl and passed twice.
            new SharePicDialog(getActivity(), "订单详情",
                    AppUtils.buildOrderUrl(orderInfo.getSysNo(),
                            UserSession.SessionHolder.getInstance().getCompanySysNo()),
                    AppUtils.toHttpUrl(orderInfo.getQrCode()),
                    AppUtils.toHttpUrl(orderInfo.getQrCode())).show();
        }
    };

    private View.OnClickListener discountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Prefilled with the order's discount string. applyDiscount parses and clamps the
            // entered value.
            popupDialog = new InputValueDialog(getActivity(),
                    String.valueOf(orderInfo.getDiscount()),
                    InputType.DISCOUNT, number -> applyDiscount(number));
            popupDialog.show();
        }
    };

    private View.OnClickListener actualPriceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // substring(1) removes the "¥" that refreshPrices and updateActualPrice always put
            // before the number.
            popupDialog = new InputValueDialog(getActivity(), binding.actualPriceText.getText().toString().substring(1),
                    InputType.PRICE, number -> applyActualPrice(number));
            popupDialog.show();
        }
    };

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Registered only on the customer adapter, so the position is always a customer row.
        selectCustomer(position);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from the first page. showCustomers then replaces the list
        // instead of appending to it.
        pageIndex = 0;
        loadCustomers();
    }

    /*=======================================ViewModel data changes=======================================*/

    // 显示客户列表
    private void showCustomers(List<Customer> customers) {
        // On the first page the selection is reset to -1 before selectCustomer(0). Otherwise its
        // same-position guard could skip reloading row 0's order. An empty result hides the order
        // area through bindOrderInfo(null).
        if (pageIndex == 0) {
            viewModel.selectedPosition.setValue(-1);
            customerAdapter.setList(customers);
            if (customerAdapter.getData().size() > 0) {
                binding.emptyCustomerView.setVisibility(View.GONE);
                selectCustomer(0);
            } else {
                binding.emptyCustomerView.setVisibility(View.VISIBLE);
                bindOrderInfo(null);
            }
        } else {
            customerAdapter.addData(customers);
        }
        // loadMoreEnd stops paging once the rows held reach viewModel.total. For example, with
        // total 25 it stops when the appended pages bring the list to 25 rows.
        customerAdapter.getLoadMoreModule().loadMoreComplete();
        if (customerAdapter.getData().size() >= viewModel.total) {
            customerAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    // 选择客户
    private void onCustomerSelected(Integer position) {
        // Only the adapter's highlight is updated here. Loading the order is done by
        // selectCustomer.
        customerAdapter.setSelectedPosition(position);
    }

    private void selectCustomer(int position) {
        // Selecting the row that is already selected is a no-op, so repeated taps send no extra
        // order queries.
        if (viewModel.selectedPosition.getValue() != null &&
                viewModel.selectedPosition.getValue() == position) {
            return;
        }
        Customer customer = customerAdapter.getItem(position);
        long sysNo = customer.getSysNo();
        viewModel.showLoading.setValue(Boolean.TRUE);
        // SelectedOrderCallback receives the position so the ViewModel can tie the returned order
        // to the row that asked for it.
        RequestManager.Holder.getInstance().queryOrderInfo(1, sysNo, "", "",
                new SelectedOrderCallback(viewModel, position));
    }

    // 显示所选客户订单详情
    private void onOrderInfoChanged(OrderInfo orderInfo) {
        bindOrderInfo(orderInfo);
    }

    // 更新订单列表中的数据
    private void removeOrder(Integer index) {
        // The Order is fetched before removeAt so the same object can then be removed from
        // orderInfo's list. Totals are recomputed from what remains, and a null index is ignored.
        if (index != null) {
            Order item = productAdapter.getItem(index);
            productAdapter.removeAt(index);
            orderInfo.getOrderInfoList().remove(item);
            hasChanges = true;
            refreshPrices(false);
        }
    }

    private void handleAction(Integer action) {
        switch (action) {
            // Code 1 follows a customer deletion. The selected row is removed, then the first
            // remaining customer is loaded, or the order view is emptied when no customer is left.
            case 1:
                //选择下一个
                customerAdapter.removeAt(customerAdapter.selectedPosition);
                viewModel.selectedPosition.setValue(-1);
                if (customerAdapter.getData().size() > 0) {
                    selectCustomer(0);
                } else {
                    // No customer remains, so the deleted one's order is cleared.
                    viewModel.orderInfo.setValue(null);
                }
                break;
            case 3:
                // Code 3 follows a successful submit. The password prompt closes, the customer row
                // is removed, the order area is cleared and hidden, and the first remaining
                // customer is selected if there is one.
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }
                customerAdapter.removeAt(customerAdapter.selectedPosition);
                viewModel.selectedPosition.setValue(-1);
                productAdapter.setList(null);
                binding.shareButton.setVisibility(View.GONE);
                binding.bottomBar.setVisibility(View.GONE);
                productAdapter.removeAllFooterView();
                if (customerAdapter.getData().size() > 0) {
                    selectCustomer(0);
                }
                break;
            case 2:
                // Code 2 leaves save mode. updateSaveButton turns the button into the red submit
                // action and shows share again.
                hasChanges = false;
                updateSaveButton();
                break;
            case 4:
                // 提交订单
                float originalTotal = Float.valueOf(binding.originalPriceText.getText().toString().substring(1));
                float savedTotal = Float.valueOf(binding.savedAmountText.getText().toString().substring(1));
                String dealPrice = binding.dealPriceText.getText().toString().substring(1);
                viewModel.showLoading.setValue(Boolean.TRUE);
                SubmitOrderInfo info = new SubmitOrderInfo(orderInfo.getDiscount(), savedTotal,
                        orderInfo.getSysNo(), originalTotal, Float.valueOf(dealPrice),
                        orderInfo.getEditUserSysNo(), orderInfo.getOrderInfoList());
                RequestManager manager = RequestManager.Holder.getInstance();
                UpdateOrderCallback callback = new UpdateOrderCallback(viewModel);
                Call<ResponseData<Long>> call = manager.apiService.updateOrderBySysNo(RequestManager.toRequestBody(info));
                manager.pendingRequests.add(call);
                call.enqueue(callback);
                break;
        }
    }

    private void setLoading(Boolean isLoading) {
        // While a load runs, the spinner is shown and load-more is disabled, so a next-page
        // request cannot overlap a first-page reload.
        if (isLoading) {
            binding.refreshLayout.setRefreshing(true);
            customerAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            binding.refreshLayout.setRefreshing(false);
            customerAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    private void updateActualPrice(Float actualPrice) {
        // The ViewModel's amount becomes the order's actual price. refreshPrices(true) then shows
        // it instead of the computed deal total whenever it is above 0.
        if (actualPrice != null) {
            orderInfo.setActualPrice(actualPrice);
            binding.actualPriceText.setText("¥" + AppUtils.formatPrice(orderInfo.getActualPrice()));
            refreshPrices(true);
        }
    }

    /*========================================Private Methods=============================================*/

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action restarts the list. Returning false lets the editor's default
        // handling of the key run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
        }
        return false;
    }

    // 更新客户订单信息
    private void bindOrderInfo(OrderInfo orderInfo) {
        // A null order is stored too. The order area stays hidden in that case, because the price
        // and share listeners dereference orderInfo.
        this.orderInfo = orderInfo;
        productAdapter.removeAllFooterView();
        if (orderInfo != null && orderInfo.getOrderInfoList() != null && orderInfo.getOrderInfoList().size() > 0) {
            // Binding a non-empty order always returns to save mode, so a freshly loaded order
            // must be saved before it can be submitted.
            hasChanges = true;
            binding.emptyOrderView.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            productAdapter.addFooterView(footerView);
            sendTimeText.setText("发货时间：" + orderInfo.getIsSuanceDateStr());
            installTimeText.setText("送货时间：" + orderInfo.getInStallDateStr());
            addressText.setText("详细地址：" + orderInfo.getAddress());
            remarkText.setText("订单备注：" + orderInfo.getRemarks());
            productAdapter.setList(orderInfo.getOrderInfoList());
            binding.productList.scrollToPosition(0);
            // isInit true lets a stored actual price above 0 take the place of the computed deal
            // total.
            refreshPrices(true);
        } else {
            binding.emptyOrderView.setVisibility(View.VISIBLE);
            productAdapter.setList(null);
            binding.shareButton.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        }
    }

    private void updateRetailPrice(String price, Order item, int position, String changePrice) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        // The check is by string, so retyping the same text changes nothing. "10" entered over a
        // displayed "10.00" still counts as a change and is stored as 10.0.
        if (!price.equals(changePrice)) {
            item.setRetailPrice(Float.valueOf(changePrice));
            productAdapter.notifyItemChanged(position);
            hasChanges = true;
            refreshPrices(false);
        }
    }

    private void updateOrderQuantity(Order item, int position, String quantity) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        // A value of 0 or below is raised to 1. For example, entering "0" stores a quantity of 1,
        // or nothing at all if the item already has 1.
        int value = Integer.valueOf(quantity);
        if (value <= 0) {
            value = 1;
        }
        if (item.getNumber() != value) {
            hasChanges = true;
            item.setNumber(value);
            productAdapter.notifyItemChanged(position);
            refreshPrices(false);
        }
    }

    private void updateSaveButton() {
        // Share stays hidden while there are unsaved edits. The button's color and label show
        // which of the two click paths will run.
        binding.shareButton.setVisibility(hasChanges ? View.GONE : View.VISIBLE);
        if (hasChanges) {
            binding.saveButton.setBackgroundResource(R.color.order_blue);
            binding.saveButton.setText(R.string.save_order);
        } else {
            binding.saveButton.setBackgroundColor(Color.RED);
            binding.saveButton.setText(R.string.submit_order);
        }
    }

    private void deleteOrder(int position, Order item, DialogInterface dialog, int which) {
        // The order line is deleted on the server by its orderInfoSysNo. DeleteOrderItemCallback
        // carries the adapter position so the later deletedPosition update knows which row to
        // remove.
        long orderInfoSysNo = item.getOrderInfoSysNo();
        viewModel.showLoading.setValue(Boolean.TRUE);
        RequestManager manager = RequestManager.Holder.getInstance();
        DeleteOrderItemCallback callback =
                new DeleteOrderItemCallback(viewModel, position);
        Call<ResponseData<String>> call = manager.apiService.deleteOrderInfoBySysNo(orderInfoSysNo);
        manager.pendingRequests.add(call);
        call.enqueue(callback);
    }

    private void applyDiscount(String discount) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        // The discount is a whole-number percent capped at 100 and stored as a string. Entering
        // "120" becomes "100", and nothing happens if the result equals the current discount.
        int value = Integer.valueOf(discount);
        if (value > 100) {
            value = 100;
        }
        if (!orderInfo.getDiscount().equals(String.valueOf(value))) {
            orderInfo.setDiscount(String.valueOf(value));
            hasChanges = true;
            refreshPrices(false);
        }
    }

    private void applyActualPrice(String actualPrice) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        // The actual price is not changed locally. The value goes to updateStatus with false, and
        // the screen updates only when viewModel.amount emits.
        float value = Float.valueOf(actualPrice);
        viewModel.updateStatus(false, orderInfo.getSysNo(), value);
    }

    /**
     * Callers set hasChanges themselves before calling this, so it only recomputes the prices.
     */
    private void onProductChanged() {
        refreshPrices(false);
    }

    /**
     * Called back by RemarksDialog. Edits there must also leave the order in save mode.
     */
    private void onDataChanged() {
        hasChanges = true;
        refreshPrices(false);
    }

    /**
     * Example: item A has sale 100, retail 80 and qty 2, and item B has sale 50, retail 0 and qty
     * 1. That gives deal 80×2+50 = 210 and original 100×2+50 = 250. With discount "90" the cut is
     * 10/100×210 = 21, so the deal is 189 and the saving is 61.
     */
    private void refreshPrices(boolean isInit) {
        updateSaveButton();
        binding.discountText.setText(orderInfo.getDiscount());
        float discountAmount = 0, originalTotal = 0, dealTotal = 0;
        int quantity = 0;
        if (orderInfo.getOrderInfoList() != null && orderInfo.getOrderInfoList().size() > 0) {
            for (Order item : orderInfo.getOrderInfoList()) {
                quantity += item.getNumber();
                // The retail price is used when it is positive, otherwise the sale price. The
                // original total takes the larger of the two.
                dealTotal += (item.getRetailPrice() > 0 ? item.getRetailPrice() : item.getSalePrice()) * item.getNumber();
                originalTotal += Math.max(item.getSalePrice(), item.getRetailPrice()) * item.getNumber();
            }
        }
        // The discount string is read as a percent of the deal total: "100" removes nothing and
        // "0" removes all of it.
        discountAmount = (100 - Float.valueOf(orderInfo.getDiscount())) / 100 * dealTotal;
        binding.productCountText.setText(getString(R.string.product_count, quantity));
        dealTotal = dealTotal - discountAmount;
        binding.originalPriceText.setText("¥" + AppUtils.formatPrice(originalTotal));
        binding.dealPriceText.setText("¥" + AppUtils.formatPrice(dealTotal));
        binding.savedAmountText.setText("¥" + AppUtils.formatPrice(originalTotal - dealTotal));
        // With isInit false any stored actual price is ignored, so every local edit resets the
        // shown actual price to the new deal total. The total discount label uses the same choice.
        binding.actualPriceText.setText("¥" + AppUtils.formatPrice(isInit ? (orderInfo.getActualPrice() > 0 ? orderInfo.getActualPrice() : dealTotal) : dealTotal));
        binding.totalDiscountText.setText(getString(R.string.total_discount, AppUtils.formatPrice(originalTotal - (isInit ? (orderInfo.getActualPrice() > 0 ? orderInfo.getActualPrice() : dealTotal) : dealTotal))));
        // The original price is struck through and the deal price shown only when the deal is
        // strictly lower. Otherwise the strike flag is cleared and the deal price hidden.
        if (dealTotal < originalTotal) {
            binding.dealPriceText.setVisibility(View.VISIBLE);
            binding.originalPriceText.setPaintFlags(binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.dealPriceText.setVisibility(View.GONE);
            binding.originalPriceText.setPaintFlags(binding.originalPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The deal-price label follows the visibility of the deal price set just above.
        if (binding.dealPriceText.getVisibility() == View.VISIBLE) {
            binding.dealPriceLabel.setVisibility(View.VISIBLE);
        } else {
            binding.dealPriceLabel.setVisibility(View.GONE);
        }
    }


    private void loadCustomers() {
        // Defaults are the search text, empty dates and the session user's sysNo. When hosted by
        // OrderManagerActivity, its date range and selected user replace them.
        String searchKey = binding.searchEdit.getText().toString();
        String startTime = "", endTime = "";
        long userSysNo = UserSession.SessionHolder.getInstance().userInfo.getUserSysNo();
        int type = 0;
        if (getActivity() instanceof OrderManagerActivity) {
            startTime = ((OrderManagerActivity) getActivity()).getStartTime();
            endTime = ((OrderManagerActivity) getActivity()).getEndTime();
            userSysNo = ((OrderManagerActivity) getActivity()).getSelectedUserSysNo();
        }
        // The page is copied and passed to CustomerListCallback so the response stays tied to the
        // page that was requested. The spinner starts only for page 0, because later pages use the
        // load-more footer.
        int page = pageIndex;
        if (page == 0) {
            viewModel.loading.setValue(Boolean.TRUE);
        }
        RequestManager.Holder.getInstance().queryCustomers(type, userSysNo,
                viewModel.userSession.userInfo.getDistributorSysNo(), searchKey, startTime, endTime, page,
                OrderEditViewModel.pageSize, new CustomerListCallback(viewModel, page));
    }

    private void loadNextPage() {
        // pageIndex is incremented before loading, so showCustomers sees a non-zero page and
        // appends the rows.
        pageIndex++;
        loadCustomers();
    }
}
