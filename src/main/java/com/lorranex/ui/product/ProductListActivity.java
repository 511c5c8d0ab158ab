/*
 * Shows a three-column grid of grouped products, started either with a selected menu or with a
 * search keyword plus tag filters. The launch extras are copied into ProductListViewModel's
 * LiveData inputs in initView, and initData then subscribes and starts loading. A worker thread
 * reports whether app data exists. If it does, the matching product groups are loaded at once; if
 * not, loading waits until the session's isLoading flag turns false. Each published list is kept
 * in productAssemblies so that a tapped grid position can be passed on to the detail screen.
 */
package com.lorranex.ui.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.ProductAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityProductListBinding;
import com.lorranex.config2.UserSession;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ProductModelAssemble;
import com.lorranex.repository.model.Tag;
import com.lorranex.ui.product.detail.ProductDetailActivity;
import com.lorranex.ui.search.SearchActivity;
import com.lorranex.util.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity<ActivityProductListBinding, ProductListViewModel> {

    /**
     * Holds the last list shown by the adapter; onItemClick indexes into it, so it must stay the
     * same list the grid shows.
     */
    private List<ProductModelAssemble> productAssemblies;
    private ProductAdapter             adapter;

    /**
     * The extra is later cast to Menu in initView, so anything other than a Menu here causes a
     * ClassCastException on start.
     */
    public static void start(Context context, Serializable serializable) {
        Intent starter = new Intent(context, ProductListActivity.class);
        starter.putExtra("product", serializable);
        context.startActivity(starter);
    }

    /**
     * Each list is cast to ArrayList, so callers must pass ArrayList instances or null; any other
     * List type throws ClassCastException.
     */
    public static void startWithSearch(Context context, String search, List<Tag> styleList, List<Tag> seriesList, List<Tag> categoryList, List<Tag> tagList) {
        Intent starter = new Intent(context, ProductListActivity.class);
        starter.putExtra("searchContent", search);
        starter.putParcelableArrayListExtra("styleList", (ArrayList<? extends Parcelable>) styleList);
        starter.putParcelableArrayListExtra("seriesList", (ArrayList<? extends Parcelable>) seriesList);
        starter.putParcelableArrayListExtra("categoryList", (ArrayList<? extends Parcelable>) categoryList);
        starter.putParcelableArrayListExtra("tagList", (ArrayList<? extends Parcelable>) tagList);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public final void initView() {
        // The AndroidViewModelFactory is needed because ProductListViewModel's only constructor
        // takes the Application.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ProductListViewModel.class);
        viewModel.bindTo(this.stateLiveData);

        // 获取应用配置图片背景
        CompanyAppConfig config = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadResourceImage(this, R.mipmap.assets_images_product, binding.ivBg);

        // 修改进度条颜色
        setProgressTint(binding.progress, config.getDescriptionFront());

        // 修改加载文字颜色
        binding.tvLoading.setTextColor(Color.parseColor(config.getDescriptionFront()));

        // 获取数据
        Intent intent = getIntent();
        // Extras that are absent leave the matching LiveData null, and the view model treats null
        // as "no filter" or "no menu".
        viewModel.selectedMenu.setValue((Menu) intent.getSerializableExtra("product"));
        viewModel.searchKeyword.setValue(intent.getStringExtra("searchContent"));
        viewModel.styleTags.setValue(intent.getParcelableArrayListExtra("styleList"));
        viewModel.seriesTags.setValue(intent.getParcelableArrayListExtra("seriesList"));
        viewModel.categoryTags.setValue(intent.getParcelableArrayListExtra("categoryList"));
        viewModel.productTags.setValue(intent.getParcelableArrayListExtra("tagList"));

        // 设置列表
        adapter = new ProductAdapter(this);
        adapter.setOnItemClickListener(itemClickListener);
        // The span count of 3 gives three products per grid row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
    }

    // -- 数据监听 --
    @Override
    public final void initData() {
        // Both observers are registered before loadProducts, so values posted from its worker
        // thread reach this screen.
        viewModel.assemblesResult.observe(this, this::updateList);
        viewModel.hasProducts.observe(this, this::observeRefreshState);
        viewModel.loadProducts();
    }


    /**
     * The list can be null when applyFilters finds no match, or empty when a menu-based load finds
     * nothing.
     */
    private void updateList(List list) {
        productAssemblies = list;
        adapter.setNewData(list);

        String color = UserSession.SessionHolder.getInstance().getAppConfig().getDescriptionFront();
        // The empty view is rebuilt on every update, using the configured text colour.
        adapter.setEmptyView(createEmptyView(color));
    }

    /**
     * With app data present the products load now; otherwise loading is deferred until the session
     * stops loading.
     */
    private void observeRefreshState(Boolean hasProducts) {
        if (hasProducts) {
            viewModel.loadMenuProducts();
        } else {
            UserSession.SessionHolder.getInstance().isLoading.observe(this, this::updateListVisibility);
        }
    }

    /**
     * On the false transition the grid replaces the loading panel and the menu products are
     * requested.
     */
    private void updateListVisibility(Boolean isLoading) {
        if (isLoading) {
            binding.llLoading.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.llLoading.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            viewModel.loadMenuProducts();
        }
    }

    public void openSearch(View view) {
        startActivity(new Intent(this, SearchActivity.class));
    }

    // -- 列表点击 --
    private OnItemClickListener itemClickListener = (baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position);

    /**
     * The whole list and the tapped position are handed to the detail screen, so it can show the
     * chosen group among its neighbours.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        view.findViewById(R.id.constrain);
        ProductDetailActivity.start(this, productAssemblies, position);
    }
}
