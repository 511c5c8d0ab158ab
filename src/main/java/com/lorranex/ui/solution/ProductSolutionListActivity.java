/*
 * Shows the product solutions for one menu as a three-column grid, with a loading layout shown
 * while the user session is still loading. initView sets up the view model, applies the configured
 * front colour to the loading indicator and text, reads the menu from the intent and attaches the
 * adapter. initData observes the view model and starts a background check for app data. If data
 * already exists it loads by menu at once; otherwise it waits for the session's isLoading flag and
 * loads when that turns false. Tapping an item opens the detail screen with the tapped position
 * and the current solution and product model data.
 */
package com.lorranex.ui.solution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.SolutionAdapter;
import com.lorranex.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.binding.ActivityProductSolutionListBinding;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorranex.util.ImageLoader;
import com.lorranex.repository.model.Menu;
import com.lorranex.ui.solution.detail.ProductSolutionActivity;

import java.io.Serializable;
import java.util.List;

public class ProductSolutionListActivity extends BaseActivity<ActivityProductSolutionListBinding, ProductSolutionListViewModel> {
    private SolutionAdapter adapter;
    /**
     * Kept in a field and attached to the adapter in initView; it only forwards the click
     * arguments to onItemClick.
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        onItemClick(adapter, view, position);
    };
    private Menu menu;

    /**
     * The extra key "product" must match the key read back in initView; the value is cast to Menu
     * there, so callers must pass a Menu even though the parameter accepts any Serializable.
     */
    public static void start(Context context, Serializable menu) {
        Intent intent = new Intent(context, ProductSolutionListActivity.class);
        intent.putExtra("product", menu);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_product_solution_list;
    }

    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ProductSolutionListViewModel.class);
        viewModel.bindTo(stateLiveData);
        final var config = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadResourceImage(this, R.mipmap.assets_images_product, binding.ivProduct);
        // The same colour string styles the progress bar and the loading text; Color.parseColor
        // throws IllegalArgumentException if the configured string is not a valid colour.
        setProgressTint(binding.progressBar, config.getDescriptionFront());
        binding.tvLoading.setTextColor(Color.parseColor(config.getDescriptionFront()));
        // Read before any load runs, because loadByMenu dereferences this menu in both onNeedLoad
        // and updateLoadingState.
        menu = (Menu) getIntent().getSerializableExtra("product");
        adapter = new SolutionAdapter(this);
        adapter.setOnItemClickListener(itemClickListener);
        // Three columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        // Both observers are registered before the background check starts, so the hasData value
        // it posts reaches onNeedLoad on the main thread.
        viewModel.productSolutions.observe(this, this::bindProducts);
        viewModel.hasData.observe(this, this::onNeedLoad);
        viewModel.checkHasDataAsync();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the view model's latest values as they are; the detail screen receives whatever
        // lists are current at tap time.
        final var productSolutionList = viewModel.productSolutions.getValue();
        final var productModelArray = viewModel.productModels.getValue();
        view.findViewById(R.id.constrain);
        ProductSolutionActivity.launch(this, position, productSolutionList, productModelArray);
    }

    /**
     * Called each time the session's isLoading emits; every false value switches to the grid and
     * starts another load.
     */
    private void updateLoadingState(Boolean isLoading) {
        if (isLoading) {
            binding.layoutLoading.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.layoutLoading.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            viewModel.loadByMenu(menu);
        }
    }

    /**
     * The empty view is rebuilt from the configured colour each time a new list arrives, and is
     * shown by the adapter when the list is empty.
     */
    private void bindProducts(List list) {
        adapter.setList(list);
        final var config = UserSession.SessionHolder.getInstance().getAppConfig();
        final var emptyView = createEmptyView(config.getDescriptionFront());
        adapter.setEmptyView(emptyView);
    }

    /**
     * True means app data is already available, so the load starts immediately without watching
     * the session.
     */
    private void onNeedLoad(Boolean needLoad) {
        if (needLoad) {
            viewModel.loadByMenu(menu);
        } else {
            // Wait until the session has finished loading before querying
            UserSession.SessionHolder.getInstance().isLoading.observe(this, this::updateLoadingState);
        }
    }
}
