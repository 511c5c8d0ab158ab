/*
 * Lets the user sort a series' products into two groups: one repriced by the series' default
 * multiple, and one kept for individual pricing. Each button press moves the checked products out
 * of the adapter's list into pendingDefault or pendingNormal. When the list is empty, a non-empty
 * default group is sent as a single update request, and its SeriesPriceCallback carries
 * pendingNormal onward. Otherwise submitSeriesPriceRatio receives pendingNormal directly. The
 * adapter's data list and selectedProducts are changed in place and shared with the adapter.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;
import com.lorranex.adapter.UpdatePriceProductAdapter;
import com.lorranex.base.BaseDialog;
import retrofit2.Call;
import com.lorranex.network.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Series;
import com.lorranex.ui.more.lsj.ProductPriceViewModel;
import com.lorranex.ui.more.lsj.SeriesPriceCallback;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description : 按系列批量更新价格dialog
 */
public final class UpdatePriceDialog extends BaseDialog implements View.OnClickListener {
    private UpdatePriceProductAdapter adapter;
    private ProductPriceViewModel viewModel;
    /**
     * The multiple is kept as a string. It is parsed with Float.valueOf only for the button label
     * and passed on unparsed to the callback and to submitSeriesPriceRatio.
     */
    private String defaultMultiple;
    private Series series;
    /**
     * 按系列设置默认调价系数的产品
     */
    private List<ProductModel> pendingDefault = new ArrayList<>();
    /**
     * 单独调价的产品
     */
    private List<ProductModel> pendingNormal = new ArrayList<>();
    private RecyclerView recyclerView;

    public UpdatePriceDialog(@NonNull Context context, List<ProductModel> products, Series series,
                             String defaultMultiple, ProductPriceViewModel viewModel) {
        super(context, R.layout.dialog_update_price, false, true);
        // getContext() can be used here because the super constructor has already run.
        this.adapter = new UpdatePriceProductAdapter(getContext(), products);
        this.series = series;
        this.defaultMultiple = defaultMultiple;
        this.viewModel = viewModel;
    }

    private void onCheckAllChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // Clearing first means no product is added twice before the whole list is added.
            if (adapter.selectedProducts.size() > 0) {
                adapter.selectedProducts.clear();
            }
            adapter.selectedProducts.addAll(adapter.getData());
        } else {
            adapter.selectedProducts.clear();
        }
        adapter.notifyDataSetChanged();
    }

    private void onItemChecked(BaseQuickAdapter baseAdapter, View view, int position) {
        ProductModel product = adapter.getData().get(position);
        // This toggles membership, so a second tap on the same row unchecks it.
        if (adapter.selectedProducts.contains(product)) {
            //取消选择
            adapter.selectedProducts.remove(product);
        } else {
            adapter.selectedProducts.add(product);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void initView() {
        setCancelable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView = findViewById(R.id.recycleview_update);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemChecked(baseAdapter, view, position);
        });

        AppCompatCheckBox checkBox = findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            onCheckAllChanged(compoundButton, checked);
        });

        Button btnSetDefault = findViewById(R.id.btn_set_default);
        // A non-numeric defaultMultiple throws NumberFormatException here. For "0" or a negative
        // value the layout's label stays. For "1.5" the label becomes "按1.5倍重设价格".
        if (Float.valueOf(defaultMultiple) > 0) {
            btnSetDefault.setText(String.format("按%s倍重设价格", defaultMultiple));
        }
        btnSetDefault.setOnClickListener(this);
        findViewById(R.id.btn_normal).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<ProductModel> list = adapter.selectedProducts;
        // An empty product list with nothing selected passes this check. A dialog with no products
        // therefore goes straight to submission, while a non-empty list needs at least one product
        // checked.
        if (adapter.getData().size() > 0 && list.size() == 0) {
            ToastUtils.showToast("请勾选商品");
            return;
        }
        if (view.getId() == R.id.btn_set_default) {
            pendingDefault.addAll(list);
        } else if (view.getId() == R.id.btn_normal) {
            pendingNormal.addAll(list);
        }

        // removeAll drops every entry equal to a selected product from the adapter's own list.
        // Assigned products leave the screen and cannot be put in both groups.
        adapter.getData().removeAll(adapter.selectedProducts);
        adapter.selectedProducts.clear();
        adapter.notifyDataSetChanged();

        //所有商品都已分配处理方式后提交
        if (adapter.getData().size() == 0) {
            // While the session is loading, the submission stops here, but the pending groups are
            // kept. A later tap on either button finds the list empty and retries with those
            // groups.
            if (viewModel.userSession.isLoading.getValue().booleanValue()) {
                ToastUtils.showResToast(R.string.home_loading_data, Toast.LENGTH_SHORT);
                return;
            }
            if (pendingDefault.size() > 0) {
                viewModel.showLoading.setValue(Boolean.TRUE);
                RequestManager requestManager = RequestManager.Holder.getInstance();
                // On this path pendingNormal is given to the callback rather than to
                // submitSeriesPriceRatio, so the individually priced group is left to
                // SeriesPriceCallback.
                SeriesPriceCallback callback = new SeriesPriceCallback(viewModel, series, defaultMultiple, pendingNormal);
                List params = new ArrayList<>();
                for (ProductModel product : pendingDefault) {
                    // Each product becomes one map: SysNo and ProductSysNo both carry getSysNo(),
                    // SalePrice is sent as 0 and isSelected as true.
                    Map<String, Object> map = new HashMap<>();
                    map.put("SysNo", product.getSysNo());
                    map.put("PromotionPrice", product.getPromotionPrice());
                    map.put("ProductSysNo", product.getSysNo());
                    map.put("DefaultImage", product.getDefaultImage());
                    map.put("ProductName", product.getProductName());
                    map.put("SalePrice", 0);
                    map.put("CostPrice", product.getCostPrice());
                    map.put("isSelected", Boolean.TRUE);
                    params.add(map);
                }
                Call<ResponseData<String>> call = requestManager.apiService.distributorUpdateProductSaleInfo(RequestManager.toRequestBody(params));
                requestManager.pendingRequests.add(call);
                call.enqueue(callback);
                // Returning here means submitSeriesPriceRatio is not called directly whenever at
                // least one product took the default multiple.
                return;
            }
            // This is reached when every product went to individual pricing, or when there were
            // none, so pendingNormal may be empty.
            viewModel.submitSeriesPriceRatio(series, defaultMultiple, pendingNormal);
        }
    }
}
