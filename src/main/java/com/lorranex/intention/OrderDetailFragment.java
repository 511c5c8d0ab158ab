/*
 * Shows a searchable, paged customer list beside the order of the chosen customer, all through
 * OrderDetailViewModel. onRefresh resets page to 0 and loadCustomers sends the query, while
 * loadNextPage advances page first. Results arrive through the view model's loading, customers,
 * selectedPosition and orderInfo LiveData, which observeData routes to setLoading, showCustomers,
 * selectItem and showOrderInfo. A first page replaces the list and selects row 0, which requests
 * that customer's order. showOrderInfo then fills the header, footer and products and calls
 * updateTotals for the price figures.
 */
package com.lorranex.intention;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorranex.R;
import com.lorranex.adapter.OrderCompleteAdapter;
import com.lorranex.adapter.SelectableCustomerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.binding.FragmentPurchasedBinding;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.SharePicDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lorranex.mvvm.BaseBindingPage;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.Order;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.ui.more.order.OrderManagerActivity;
import com.lorranex.util.AppUtils;
import com.lorranex.widget.CustomLoadMoreView;

import java.util.List;
import java.util.Objects;

/**
 * Pages through customers and shows the order of the selected one. It is backed by
 * OrderDetailViewModel, not OrderEditViewModel.
 */
public final class OrderDetailFragment extends BaseBindingPage<FragmentPurchasedBinding, OrderDetailViewModel> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    /**
     * Customer list whose load-more module calls loadNextPage; setLoading turns load-more off
     * while a first page is loading.
     */
    private SelectableCustomerAdapter adapter;
    private OrderCompleteAdapter productAdapter;
    /**
     * Inflated once in initViews and attached to productAdapter again each time an order with
     * products is shown; the four TextViews below live inside it.
     */
    private View footerView;
    private TextView sendTime;
    private TextView installTime;
    private TextView address;
    private TextView remarks;
    /**
     * Order last passed to showOrderInfo; onClick and updateTotals read it.
     */
    private OrderInfo orderInfo;
    /**
     * Index of the page last requested, 0 meaning a refresh. showCustomers reads it when the reply
     * arrives, so it must still match the request in flight.
     */
    private int page = 0;

    public OrderDetailFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_purchased;
    }

    @Override
    public final void initViews() {
        // The view model is scoped to this fragment; getActivity must be non-null here or
        // requireNonNull throws.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(Objects.requireNonNull(getActivity()).getApplication())).get(OrderDetailViewModel.class);
        viewModel.bindTo(stateLiveData);
        adapter = new SelectableCustomerAdapter(false);
        // Load-more fires when 3 rows remain, and is not offered when the first page does not fill
        // the screen.
        adapter.getLoadMoreModule().setPreLoadNumber(3);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager customerLayoutManager = new LinearLayoutManager(getActivity());
        customerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.customerRecycler.setLayoutManager(customerLayoutManager);
        binding.customerRecycler.setAdapter(adapter);
        binding.swipeRefresh.setColorSchemeResources(R.color.order_primary);
        binding.swipeRefresh.setOnRefreshListener(this);
        productAdapter = new OrderCompleteAdapter(getContext());
        LinearLayoutManager productLayoutManager = new LinearLayoutManager(getActivity());
        productLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.productRecycler.setLayoutManager(productLayoutManager);
        binding.productRecycler.setAdapter(productAdapter);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footerview_order, null);
        sendTime = footerView.findViewById(R.id.tv_send_time);
        installTime = footerView.findViewById(R.id.tv_send_time_1);
        address = footerView.findViewById(R.id.tv_addr);
        remarks = footerView.findViewById(R.id.tv_remark);
        binding.shareButton.setOnClickListener(this);
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public final void initView() {
        // Starts a first-page customer load.
        onRefresh();
    }

    @Override
    public final void observeData() {
        viewModel.loading.observe(this, this::setLoading);
        viewModel.customers.observe(this, this::showCustomers);
        viewModel.selectedPosition.observe(this, this::selectItem);
        viewModel.orderInfo.observe(this, this::showOrderInfo);
    }

    @Override
    public final void initData() {
        onRefresh();
    }

    /**
     * Keeps pull-to-refresh and load-more from running together: while a first page loads the
     * spinner shows and load-more is off, and when loading ends load-more is enabled again.
     */
    private void setLoading(Boolean isLoading) {
        if (isLoading) {
            binding.swipeRefresh.setRefreshing(true);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            binding.swipeRefresh.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    private void showCustomers(List<Customer> list) {
        if (page == 0) {
            // Must come before selectCustomer(0): if row 0 was selected before the refresh, the
            // already-selected check would return early and the new first customer's order would
            // not load.
            viewModel.selectedPosition.setValue(-1);
            adapter.setList(list);
            if (adapter.getData().size() > 0) {
                binding.customerEmptyView.setVisibility(View.GONE);
                selectCustomer(0);
            } else {
                binding.customerEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.addData(list);
        }
        adapter.getLoadMoreModule().loadMoreComplete();
        // Ends paging once the loaded count reaches total; with total 45 and pageSize 20, pages 0,
        // 1 and 2 bring the count to 20, 40 and 45, and the third stops load-more.
        if (adapter.getData().size() >= viewModel.total) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Only moves the highlight in the list; the order itself is loaded by selectCustomer.
     */
    private void selectItem(Integer index) {
        adapter.setSelectedPosition(index);
    }

    /**
     * A row that is already selected is not requested again. Selection is set only when
     * DetailSelectedOrderCallback succeeds, so after a failed load the same row can be tapped to retry.
     */
    private void selectCustomer(int position) {
        if (viewModel.selectedPosition.getValue() != null && viewModel.selectedPosition.getValue() == position) {
            return;
        }
        // Reads from the adapter's current data, so position must be within it.
        long sysNo = adapter.getItem(position).getSysNo();
        viewModel.showLoading.setValue(Boolean.TRUE);
        // Query type 2 with empty strings for the two other filters; the row position is handed to
        // the callback so the reply can be tied to that row.
        RequestManager.Holder.getInstance().queryOrderInfo(2, sysNo, "", "", new DetailSelectedOrderCallback(viewModel, position));
    }

    /**
     * The search key restarts from page 0 with the current text; returning false leaves the IME's
     * default handling in place.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
        }
        return false;
    }

    @Override
    public final void onClick(View view) {
        // Share dialog for the order currently shown, passing its QR code URL for both image
        // arguments.
        new SharePicDialog(getActivity(), "订单详情", AppUtils.buildOrderUrl(orderInfo.getSysNo(), UserSession.SessionHolder.getInstance().getCompanySysNo()), AppUtils.toHttpUrl(orderInfo.getQrCode()), AppUtils.toHttpUrl(orderInfo.getQrCode())).show();
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        selectCustomer(position);
    }

    /**
     * Removing the footer before deciding keeps it from being attached twice. Only an order with
     * at least one product shows header, footer and totals; a null order or empty product list
     * shows the empty view and clears the products.
     */
    private void showOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        productAdapter.removeAllFooterView();
        if (orderInfo != null && orderInfo.getOrderInfoList() != null && orderInfo.getOrderInfoList().size() > 0) {
            binding.orderEmptyView.setVisibility(View.GONE);
            binding.orderHeaderLayout.setVisibility(View.VISIBLE);
            binding.orderFooterLayout.setVisibility(View.VISIBLE);
            productAdapter.addFooterView(footerView);
            binding.orderNumberText.setText(getString(R.string.order_number, String.valueOf(orderInfo.getSysNo())));
            binding.salesmanText.setText(getString(R.string.order_sale_man, orderInfo.getUserFullName()));
            binding.accountText.setText(getString(R.string.order_account, orderInfo.getCellPhone()));
            binding.orderTimeText.setText(getString(R.string.order_time, orderInfo.getIsInDateStr()));
            sendTime.setText("发货时间：" + orderInfo.getIsSuanceDateStr());
            installTime.setText("送货时间：" + orderInfo.getInStallDateStr());
            address.setText("详细地址：" + orderInfo.getAddress());
            remarks.setText("订单备注：" + orderInfo.getRemarks());
            productAdapter.setList(orderInfo.getOrderInfoList());
            // Starts each newly shown order at its first product.
            binding.productRecycler.scrollToPosition(0);
            updateTotals();
        } else {
            binding.orderEmptyView.setVisibility(View.VISIBLE);
            productAdapter.setList(null);
            binding.orderFooterLayout.setVisibility(View.GONE);
            binding.orderHeaderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRefresh() {
        // Resetting page before loading makes showCustomers treat the reply as a replacement
        // rather than an append.
        page = 0;
        loadCustomers();
    }

    private void loadCustomers() {
        // Filters are the search text and, when hosted in OrderManagerActivity, its date range and
        // selected user, which replaces the session user.
        String keyword = binding.searchEdit.getText().toString();
        long userSysNo = UserSession.SessionHolder.getInstance().userInfo.getUserSysNo();
        String beginTime = "", endTime = "";
        if (getActivity() instanceof OrderManagerActivity) {
            beginTime = ((OrderManagerActivity) getActivity()).getStartTime();
            endTime = ((OrderManagerActivity) getActivity()).getEndTime();
            userSysNo = ((OrderManagerActivity) getActivity()).getSelectedUserSysNo();
        }
        // Only a first page drives the loading state, which through setLoading also disables
        // load-more.
        if (page == 0) {
            viewModel.loading.setValue(Boolean.TRUE);
        }
        // Query type 1 for pageSize rows of the given page; the callback captures page at the time
        // of the call.
        RequestManager.Holder.getInstance().queryCustomers(1, userSysNo, viewModel.userSession.userInfo.getDistributorSysNo(), keyword, beginTime, endTime, page, OrderDetailViewModel.pageSize, new DetailCustomerListCallback(viewModel, page));
    }

    private OnLoadMoreListener loadMoreListener = () -> {
        loadNextPage();
    };

    /**
     * Computes prices from the product list. salePrice sums list price (retail if above 0, else
     * sale price) times quantity; actualPrice sums sale price times quantity. Example: one
     * product, retail 100, sale 80, quantity 2, discount "70": salePrice 200, actualPrice 160,
     * discount 30% of 200 = 60, totalPrice 140. Without a positive order actual price, finalPrice
     * is 140, the total discount shown is 160 - 140 = 20, and since 140 < 160 the 160 is struck
     * through with 140 beside it.
     */
    private void updateTotals() {
        binding.discountText.setText(orderInfo.getDiscount());
        float salePrice = 0f, actualPrice = 0f;
        if (orderInfo.getOrderInfoList() != null && orderInfo.getOrderInfoList().size() > 0) {
            for (Order order : orderInfo.getOrderInfoList()) {
                salePrice += (order.getRetailPrice() > 0 ? order.getRetailPrice() : order.getSalePrice()) * order.getNumber();
                actualPrice += order.getSalePrice() * order.getNumber();
            }
        }
        // getDiscount is parsed as a float percentage kept; a non-numeric string makes
        // Float.valueOf throw NumberFormatException.
        float totalDiscount = Float.valueOf(orderInfo.getDiscount());
        float discount = (100f - totalDiscount) / 100 * salePrice;
        binding.discountAmountText.setText("¥" + AppUtils.formatPrice(discount));
        binding.productCountText.setText(getString(R.string.product_count, orderInfo.getOrderInfoList() != null ? orderInfo.getOrderInfoList().size() : 0));
        float totalPrice = salePrice - discount;
        binding.totalPriceText.setText("¥" + AppUtils.formatPrice(actualPrice));
        float finalPrice;
        // A positive actual price stored on the order takes precedence over the computed
        // totalPrice.
        if (orderInfo.getActualPrice() > 0) {
            finalPrice = orderInfo.getActualPrice();
        } else {
            finalPrice = totalPrice;
        }
        binding.actualPriceText.setText("¥" + AppUtils.formatPrice(finalPrice));
        binding.totalDiscountText.setText(getString(R.string.total_discount, AppUtils.formatPrice(actualPrice - finalPrice)));
        // The strike flag is added or removed with bit operations so the other paint flags on the
        // text stay as they were.
        if (totalPrice < actualPrice) {
            binding.discountPriceText.setVisibility(View.VISIBLE);
            binding.discountPriceText.setText("¥" + AppUtils.formatPrice(totalPrice));
            binding.totalPriceText.setPaintFlags(binding.totalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.discountPriceText.setVisibility(View.GONE);
            binding.totalPriceText.setPaintFlags(binding.totalPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The label follows the discounted price's visibility so it never shows alone.
        if (binding.discountPriceText.getVisibility() == View.VISIBLE) {
            binding.discountPriceLabel.setVisibility(View.VISIBLE);
        } else {
            binding.discountPriceLabel.setVisibility(View.GONE);
        }
    }

    /**
     * page is advanced before the request, so showCustomers sees a non-zero page and appends.
     */
    private void loadNextPage() {
        page++;
        loadCustomers();
    }

    /**
     * Arguments are set to an empty bundle; nothing in this class reads them.
     */
    public static OrderDetailFragment newInstance() {
        OrderDetailFragment orderFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
}
