/*
 * Lets a user change selling prices, either for a whole series through a price ratio or for a
 * single product. A radio group switches between a two-column series grid and a product list whose
 * header holds a search box. The left button loads series once; tapping a series checks the right
 * button, which asks the view model for that series' products. A ratio entered or reset for a
 * series goes to applySeriesPriceRatio. When promotedProductList then emits, an UpdatePriceDialog
 * opens, and it closes on seriesPriceUpdated. A single product's price is sent straight to the API
 * using a callback built by the view model. pendingSeries and ratioText carry state from the ratio
 * dialog to the UpdatePriceDialog.
 */
package com.lorranex.ui.more.lsj;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorranex.adapter.ProductPriceAdapter;
import com.lorranex.adapter.SeriesAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityLsjManagerBinding;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.UpdatePriceDialog;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ProductModelAssemble;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Series;
import com.lorranex.ui.product.detail.ProductDetailActivity;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LsjManagerActivity extends BaseActivity<ActivityLsjManagerBinding, ProductPriceViewModel> implements OnItemChildClickListener, OnItemClickListener {

    /**
     * Index of the product whose price dialog was opened most recently.
     */
    private int selectedPosition;
    private ProductPriceAdapter productAdapter;
    /**
     * Series chosen in the grid. It is passed to the view model when the product list is shown and
     * cleared on returning to the series list, so a switch without a tapped series passes null.
     */
    private Series selectedSeries;
    private SeriesAdapter seriesAdapter;
    /**
     * Series whose ratio or reset dialog was opened last. showSeriesDialog passes it on, so it
     * must be set before promotedProductList emits.
     */
    private Series pendingSeries;//更新中的系列

    @Override
    public int getLayoutId() {
        return R.layout.activity_lsj_manager;
    }

    /**
     * Sits in the product list header, not in the activity layout, so it is looked up on the
     * inflated header view.
     */
    private EditText searchEditText;

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ProductPriceViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(seriesAdapter = new SeriesAdapter());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.productRecyclerView.setLayoutManager(linearLayoutManager);
        binding.productRecyclerView.setAdapter(productAdapter = new ProductPriceAdapter(this));
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_lsj_header, null);
        searchEditText = headerView.findViewById(R.id.et_content);
        searchEditText.setOnEditorActionListener(this::onSearchAction);
        // 将搜索栏作为产品列表的头部视图加入
        productAdapter.addHeaderView(headerView);
        // Only these child views reach onItemChildClick. Series cells also get an item-click
        // listener that switches to their products; product rows have none.
        seriesAdapter.addChildClickViewIds(R.id.tv_jhj, R.id.iv_update, R.id.iv_reset, R.id.tv_multiple);
        seriesAdapter.setOnItemChildClickListener(this);
        seriesAdapter.setOnItemClickListener(this);
        productAdapter.addChildClickViewIds(R.id.tv_salePrice, R.id.iv_img);
        productAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Returns true for every editor action, so each action is consumed. Only the search action
     * sends the trimmed keyword and hides the keyboard.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.onKeywordChanged(v.getText().toString().trim());
            AppUtils.hideKeyboard(v.getContext(), searchEditText);
        }
        return true;
    }


    private UpdatePriceDialog priceDialog;
    /**
     * Text of the last ratio entered, or "0" after a reset. It is handed to the UpdatePriceDialog
     * when the affected products arrive.
     */
    private String ratioText;

    @Override
    public void initData() {
        // Screen updates come from the view model's LiveData. Checking the left button is meant to
        // fire onRadioChanged, which shows the grid and loads series the first time.
        viewModel.productListShown.observe(this, this::switchListView);
        viewModel.seriesList.observe(this, this::showSeries);
        viewModel.productList.observe(this, this::showProducts);
        viewModel.promotionPriceUpdated.observe(this, this::refreshProducts);
        viewModel.promotedProductList.observe(this, this::showSeriesDialog);
        viewModel.seriesPriceUpdated.observe(this, this::dismissPriceDialog);
        this.binding.leftRadio.setChecked(true); // 默认选择左侧单选按钮
    }

    /**
     * The productListShown value chooses the visible list: true shows products, false shows the series
     * grid. onRadioChanged sets it.
     */
    private void switchListView(boolean productListShown) {
        if (productListShown) {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.productRecyclerView.setVisibility(View.VISIBLE);
        } else {
            this.binding.productRecyclerView.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showSeries(List<Series> seriesList) {
        seriesAdapter.setList(seriesList);
    }

    /**
     * Scrolls back to the top only for a non-empty list, so a new series or search does not open
     * mid-list.
     */
    private void showProducts(List<ProductModel> products) {
        productAdapter.setList(products);
        // 重置滚动位置
        if (products != null && products.size() > 0) {
            binding.productRecyclerView.scrollToPosition(0);
        }
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (!UserSession.SessionHolder.getInstance().canEditProducts) {
            ToastUtils.showToast("您没有权限,请与门店负责人联系");
            return;
        }
        if (adapter instanceof SeriesAdapter) {
            if (view.getId() == R.id.iv_update || view.getId() == R.id.tv_jhj || view.getId() == R.id.tv_multiple) {
                this.pendingSeries = (Series) seriesAdapter.getItem(position);
                // A positive ratio is prefilled as formatted by AppUtils; zero or less shows an
                // empty field. Input is capped at four characters, for example "1.25".
                String multipleText = this.pendingSeries.getMultiple() > 0 ? AppUtils.formatFloat(this.pendingSeries.getMultiple()) : "";
                EditText editText = (EditText) LayoutInflater.from(this).inflate(R.layout.view_edittext, null);
                editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);        //不全屏显示，适配横屏
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                editText.setText(multipleText);
                editText.setSelection(0, multipleText.length());//全选
                editText.setHint("请输入系数");
                editText.requestFocus();        //获取焦点
                editText.setSelection(multipleText.length());//将光标移动到结尾
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("修改系数（售价=进货价*系数）");
                builder.setView(editText);
                // The lambda reads the pendingSeries field when the button is pressed, not a copy
                // taken when the dialog was built.
                builder.setPositiveButton("修改", (dialog, which) -> onSeriesMultipleConfirm(editText, pendingSeries, dialog, which)
                ).setNegativeButton("取消", LsjManagerActivity::onCancelClick);
                builder.create().show();
            } else if (view.getId() == R.id.iv_reset) {
                this.pendingSeries = (Series) seriesAdapter.getItem(position);
                String msg = "重置" + pendingSeries.getSeriesName() + "的价格系数吗？";
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("提示").setMessage(msg)
                        .setPositiveButton("确定", (dialog, which) -> onResetConfirm(dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> onCancelReset(dialog, which));
                builder.create().show();
            }
        } else {
            if (adapter instanceof ProductPriceAdapter) {
                if (view.getId() == R.id.tv_salePrice) {
                    this.selectedPosition = position;
                    ProductModel productModel = (ProductModel) this.productAdapter.getItem(position);
                    // Prefills the promotion price when it is positive, otherwise the sale price,
                    // with two decimals. For example, a promotion price of 0 with a sale price of
                    // 12.5 shows "12.50". String.format uses the default locale.
                    String priceText = String.format("%.2f", productModel.getPromotionPrice() > 0 ? productModel.getPromotionPrice() : productModel.getSalePrice());
                    EditText editText = (EditText) LayoutInflater.from(this).inflate(R.layout.view_edittext, null);
                    editText.setText(priceText);
                    editText.setSelection(0, priceText.length());//全选
                    editText.requestFocus();        //获取焦点
                    editText.setSelection(priceText.length());//将光标移动到结尾
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("修改售价");
                    builder.setView(editText);
                    builder.setPositiveButton("修改", (dialog, which) -> onSalePriceConfirm(productModel, editText, dialog, which)).setNegativeButton("取消", LsjManagerActivity::onCancelSalePrice);
                    builder.create().show();
                } else if (view.getId() == R.id.iv_img) {
                    List<ProductModelAssemble> list = new ArrayList<>();
                    // The detail screen takes a list of assemblies, so the product is wrapped in a
                    // one-element assembly inside a one-element list.
                    list.add(new ProductModelAssemble(Collections.singletonList((ProductModel) this.productAdapter.getItem(position))));
                    ProductDetailActivity.start(this, list);
                }
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof SeriesAdapter) {
            selectedSeries = (Series) seriesAdapter.getItem(position);
            binding.rightRadio.setChecked(true);
        }
    }

    /**
     * Series load only while none are stored, so returning to the grid reuses them. The product
     * side always asks for the selected series' products, even when it is null.
     */
    private void onRadioChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_left) {
            viewModel.productListShown.setValue(false); // 切换到系列列表
            if (viewModel.seriesList.getValue() == null) viewModel.loadSeries();
            selectedSeries = null;
        } else if (checkedId == R.id.rb_right) {
            viewModel.productListShown.setValue(true); // 切换到产品列表
            viewModel.onSeriesSelected(selectedSeries);
        }
    }

    /**
     * Field initialisers run before initView, so the listener exists when initView registers it.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = this::onRadioChanged;

    /**
     * Rejected with a toast while the session is loading data. Non-numeric input falls into the
     * catch and shows the format toast, and a price of zero or less is dropped silently. The body
     * is a list holding one map of product number and price; for example, product 42 at 9.9 sends
     * a single entry with ProductSysNo 42 and SalePrice 9.9.
     */
    private void onSalePriceConfirm(ProductModel productModel, EditText editText, DialogInterface dialog, int which) {
        String price = editText.getText().toString().trim();
        if (viewModel.userSession.isLoading.getValue()) {
            ToastUtils.showResToast(R.string.home_loading_data, Toast.LENGTH_SHORT);
            return;
        }
        try {
            float salePrice = Float.valueOf(price);
            if (salePrice <= 0.0F) {
                return;
            }
            viewModel.showLoading.setValue(true);
            RequestManager requestManager = RequestManager.Holder.getInstance();
            long sysNo = productModel.getSysNo();
            ResponseCallback<ResponseData<String>> callback = viewModel.createSalePriceCallback(productModel, salePrice);
            Map<String, Object> params = new HashMap<>();
            params.put("ProductSysNo", sysNo);
            params.put("SalePrice", salePrice);
            List<Map<String, Object>> paramList = new ArrayList<>();
            paramList.add(params);
            retrofit2.Call<ResponseData<String>> call = requestManager.apiService.distributorUpdateProductSaleInfo(RequestManager.toRequestBody(paramList));
            // The call is kept in requestManager.pendingRequests before it is enqueued.
            requestManager.pendingRequests.add(call);
            call.enqueue(callback);
        } catch (Exception e) {
            ToastUtils.showToast("销售价格为最多保留2位小数的数字");
        }
    }

    /**
     * Buttons close the dialog themselves, so cancelling needs no work.
     */
    private static void onCancelSalePrice(DialogInterface dialog, int which) {
    }

    /**
     * Opens when the view model publishes the products affected by a series ratio change, passing
     * the pending series, the entered ratio text and the view model.
     */
    private void showSeriesDialog(List<ProductModel> productModels) {
        priceDialog = new UpdatePriceDialog(this, productModels, pendingSeries, ratioText, viewModel);
        priceDialog.show();
    }

    /**
     * Redraws the current product list; a false value does nothing.
     */
    private void refreshProducts(boolean updated) {
        if (updated) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing unless a price dialog exists and is still showing.
     */
    private void dismissPriceDialog(Boolean dismiss) {
        if (dismiss && priceDialog != null && priceDialog.isShowing()) {
            priceDialog.dismiss();
        }
    }

    /**
     * The ratio text is stored before the call so showSeriesDialog can pass it on later. It is
     * handed over unparsed.
     */
    private void onSeriesMultipleConfirm(EditText editText, Series series, DialogInterface dialog, int which) {
        this.ratioText = editText.getText().toString().trim();
        this.viewModel.applySeriesPriceRatio(series, this.ratioText);
    }

    private static void onCancelClick(DialogInterface dialog, int which) {

    }

    private void onResetConfirm(DialogInterface dialog, int which) {
        // A reset applies "0" as the ratio and records it as the ratio text.
        this.viewModel.applySeriesPriceRatio(pendingSeries, this.ratioText = "0");
    }

    private static void onCancelReset(DialogInterface dialog, int which) {
    }


}
