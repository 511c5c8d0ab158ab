package com.lorranex.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.MainMenuAdapter;
import com.lorranex.adapter.MenuAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityMenuListBinding;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.Menu;
import com.lorranex.ui.content.ContentListActivity;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.ui.product.ProductListActivity;
import com.lorranex.ui.solution.ProductSolutionListActivity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.LogUtils;
import com.lorranex.util.AppUtils;

/**
 * Shows a menu's children, laid out by the menu's category number. Without a menu extra the
 * activity finishes.
 */
public class MenuListActivity extends BaseActivity<ActivityMenuListBinding, ViewModel> {
    private MenuAdapter itemAdapter;
    private MainMenuAdapter categoryAdapter;
    /**
     * One listener is shared by both adapters and routes clicks by link code.
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> MenuListActivity.this.onMenuItemClick(adapter, view, position);

    public static void start(Context context, Menu menu) {
        Intent intent = new Intent(context, MenuListActivity.class);

        // The key must match the one read in initView. Menu travels as a Serializable extra.
        intent.putExtra("menulist", menu);

        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_menu_list;
    }

    @Override
    public final void initView() {
        CompanyAppConfig appConfig = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadImageWithCacheAndFallback(this, binding.backgroundImage, AppUtils.toHttpUrl(appConfig.getCompanyBGImg()),
                "", R.mipmap.assets_images_product_img, null);
        Menu menu = (Menu) getIntent().getSerializableExtra("menulist");
        if (menu != null) {
            int type = menu.getCategorySysNo();
            LogUtils.print("type:" + String.valueOf(type));
            // Type 4 uses the horizontal menuList and hides recyclerView. The top margin is a
            // fraction of screen height, truncated: 1000 px gives 307.
            if (4 == type) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.menuList.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.menuList.getLayoutParams();
                params.topMargin = (int) (getResources().getDisplayMetrics().heightPixels * 0.30769232F);
                binding.menuList.setLayoutParams(params);
                binding.menuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.categoryAdapter = new MainMenuAdapter(this);
                binding.menuList.setAdapter(this.categoryAdapter);
                this.categoryAdapter.setOnItemClickListener(this.itemClickListener);
                // Data is set before refresh so the first draw shows the children.
                this.categoryAdapter.setNewData(menu.getChildren());
                this.categoryAdapter.notifyDataSetChanged();
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.menuList.setVisibility(View.GONE);
                LinearLayoutManager layoutManager;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                // All other types reuse recyclerView, choosing item layout and margins per type.
                switch (type) {
                    case 3:
                        // Type 3 with 1 to 3 children is a single horizontal row. With no children
                        // or 4 or more, it is a full-width 4-column grid.
                        if (menu.getChildren().size() < 4 && menu.getChildren().size() > 0) {
                            this.itemAdapter = new MenuAdapter(this, R.layout.item_horizontal_list, menu.getChildren(), false);
                            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        } else {
                            this.itemAdapter = new MenuAdapter(this, R.layout.item_vertical_list, menu.getChildren(), true);
                            layoutManager = new GridLayoutManager(this, 4);
                            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                        }
                        break;
                    case 5:
                        this.itemAdapter = new MenuAdapter(this, R.layout.item_horizontal_serie, menu.getChildren(), true, false);
                        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        // 65 dp vertical margins are converted to pixels for the current density.
                        params.topMargin = AppUtils.dp2px(this, 65.0F);
                        params.bottomMargin = AppUtils.dp2px(this, 65.0F);
                        break;
                    case 6:
                        this.itemAdapter = new MenuAdapter(this, R.layout.item_horizontal_serie_1, menu.getChildren(), true, false);
                        // Type 6 matches type 5 except for a fallback image for items.
                        this.itemAdapter.fallbackRes = R.mipmap.ic_company_logo_empty;
                        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        params.topMargin = AppUtils.dp2px(this, 65.0F);
                        params.bottomMargin = AppUtils.dp2px(this, 65.0F);
                        break;
                    // Any other type gets the same horizontal row as a short type 3 menu.
                    default:
                        this.itemAdapter = new MenuAdapter(this, R.layout.item_horizontal_list, menu.getChildren(), false);
                        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                }
                this.itemAdapter.setOnItemClickListener(this.itemClickListener);
                // params is the object taken from the view and edited in place; setting it back
                // applies the changes.
                binding.recyclerView.setLayoutParams(params);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(this.itemAdapter);
                this.itemAdapter.notifyDataSetChanged();
            }
        } else {
            finish();
        }
    }
    /**
     * Opens a screen by link code. "DispatchMenu" opens another MenuListActivity for the submenu,
     * so menus can nest to any depth. An unknown or null code goes to ContentListActivity.
     */
    private void onMenuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Menu menu = (Menu) adapter.getItem(position);
        LogUtils.print("menuType:" + menu.getLinkCode());
        if ("Product720".equals(menu.getLinkCode())) {
            H5Activity.start(this, menu);
        } else if ("DispatchMenu".equals(menu.getLinkCode())) {
            MenuListActivity.start(this, menu);
        } else if ("ProductList".equals(menu.getLinkCode())) {
            ProductListActivity.start(this, menu);
        } else if ("ProductSolutionList".equals(menu.getLinkCode())) {
            ProductSolutionListActivity.start(this, menu);
        } else {
            ContentListActivity.start(this, menu);
        }
    }
    @Override
    public final void initData() {

    }
}
