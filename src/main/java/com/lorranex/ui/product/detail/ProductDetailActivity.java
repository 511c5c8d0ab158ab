/*
 * Shows a swipeable list of product groups, one image page per group, with a tap-toggled control
 * panel, a slide-up panel holding either text details or spec rows, a timed carousel, sharing, and
 * cart and order actions. The group list reaches the new instance through a static field set by
 * start(). initView builds the pager, and each page change runs refreshCurrentProduct, which binds
 * the group's first model and rebuilds one TagFlowLayout row per tag. Picking tags narrows the
 * other rows to models that match. Once every row has a choice, the matching model becomes
 * selectedProduct and its images replace the page's images. Cart and order buttons call the view
 * model's checkOpenOrder, and its orderState result is handled by onActionSelected; a customer
 * picked there then leads to createOrder in onActivityResult.
 */
package com.lorranex.ui.product.detail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.lorranex.R;
import com.lorranex.adapter.ProductDetailPagerAdapter;
import com.lorranex.adapter.PropertyTagAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityProductDetailBinding;
import com.lorranex.callback.ControlCallback;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.SharePicDialog;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.GroupPropertie;
import com.lorranex.repository.model.Image;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ProductModelAssemble;
import com.lorranex.task.ShareFileTask;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.ui.more.order.OrderManagerActivity;
import com.lorranex.ui.user.customer.CustomerActivity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.LogUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import q.rorbin.badgeview.QBadgeView;

/**
 * ControlCallback supplies onImageTap and areControlsVisible, the two hooks that tie image taps to
 * the control panel state held here.
 */
public class ProductDetailActivity extends BaseActivity<ActivityProductDetailBinding, ProductDetailViewModel> implements ControlCallback {
    /**
     * Static handoff from start() to the new instance, because the list is not put into the
     * Intent. onDestroy clears it unless the configuration changes, and initView builds nothing
     * when it is null.
     */
    private static List<ProductModelAssemble> productAssemblies;
    /**
     * Index of the page on screen, set by onPageSelected; every action uses it to pick the group
     * in productAssemblies and the matching page fragment.
     */
    private int currentPosition = 0;
    private ProductDetailPagerAdapter imagePagerAdapter;
    /**
     * Only toggleBottomPanel flips this flag; it stays true while the panel is slid up, even when
     * onImageTap or rotation hides the panel.
     */
    private boolean detailExpanded;//预览图-》详情
    /**
     * Flipped by onImageTap and forced to false by rotation; areControlsVisible reports it.
     */
    private boolean panelVisible = true;//预览图-》控制面板
    /**
     * The model whose text and prices are shown by bindProduct: the group's first model, or the
     * model chosen through the spec rows.
     */
    private ProductModel currentProduct;
    /**
     * Non-null only when one concrete model is known: a group with a single model, or a group
     * where every spec row has a choice. onPageSelected and onSpecSelected reset it, and addShop
     * and onActivityResult read it.
     */
    private ProductModel selectedProduct;//选择的商品信息
    /**
     * Null whenever the carousel is not running.
     */
    private Timer rotationTimer;//轮播切换 预览模式
    /**
     * One single-select row per tag of the current group, in tag order; buildSpecs refills it on
     * each page change.
     */
    private List<TagFlowLayout> specLayouts;//TagLayout集合
    /**
     * Created the first time a group has more than one model; after that it is shown or hidden
     * through its parent view instead of being created again.
     */
    private QBadgeView imageCountBadge;//徽章显示型号数量
    private QBadgeView cartBadge;//购物车角标
    /**
     * Both flags are read from the session once in initView and not refreshed while the screen is
     * open.
     */
    private boolean showPrice;
    private boolean loggedIn;
    //定时器 适用轮播预览
    private Handler rotationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Wraps around the list. With 4 groups at position 3, (3 + 1) % 4 = 0, so the pager
            // jumps back to the first page without animation; every other step animates. The
            // resulting onPageSelected updates currentPosition.
            int toPosition = (currentPosition + 1) % productAssemblies.size();
            if (toPosition == 0) {//还原,第一个页面
                binding.viewPager.setCurrentItem(toPosition, false);
            } else {
                binding.viewPager.setCurrentItem(toPosition);
            }
        }
    };

    /**
     * The list is kept in the static field, not the Intent, so it must be set here before the
     * activity starts; this overload opens the first page.
     */
    public static void start(Context context, List<ProductModelAssemble> assembles) {
        productAssemblies = assembles;
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("position", 0);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but opens at the given page; initView reads the index back from
     * the "position" extra.
     */
    public static void start(Context context, List<ProductModelAssemble> assembles, int position) {
        productAssemblies = assembles;
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    //加入购物车
    public void addShop(View view) {
        if (selectedProduct == null) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        viewModel.checkOpenOrder(false);
    }

    @Override
    public final void initView() {
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(
                getApplication());
        // The view model is scoped to this activity, and its LiveData is observed in initData.
        viewModel = new ViewModelProvider(this, factory).get(ProductDetailViewModel.class);
        viewModel.bindTo(this.stateLiveData);
        ImageLoader.loadResourceImage(this, R.mipmap.assets_images_product, binding.ivBackground);
        showPrice = UserSession.SessionHolder.getInstance().canViewProducts;
        Intent data = getIntent();
        loggedIn = UserSession.SessionHolder.getInstance().userInfo != null;
        // Without a user there is no cart, so both the add button and the cart icon are removed;
        // loadCartCount also checks loggedIn.
        if (!loggedIn) {//没有登录没有购物车
            binding.tvAddshop.setVisibility(View.GONE);
            binding.rlShop.setVisibility(View.GONE);
        }
        // When the static list is null, no adapter or listener is set and the screen shows an
        // empty pager.
        if (productAssemblies != null) {
            int position = data.getIntExtra("position", 0);
            imagePagerAdapter = new ProductDetailPagerAdapter(getSupportFragmentManager(), productAssemblies);
            binding.viewPager.setAdapter(imagePagerAdapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public final void onPageSelected(int position) {
                    // A new page starts with no spec choice; refreshCurrentProduct sets
                    // selectedProduct again when the group has only one model.
                    selectedProduct = null;
                    currentPosition = position;
                    // Counter is one-based, e.g. position 2 of 5 groups shows "3/5".
                    String text = (position + 1) + "/" + productAssemblies.size();
                    binding.tvPosition.setText(text);
                    //商品与适配器相关
                    refreshCurrentProduct();

                    // The fragment can be null if the pager has not created it yet. Otherwise its
                    // images are reset to the group's own list, which undoes images that an
                    // earlier showProduct placed there.
                    ProductImageFragment fragment = imagePagerAdapter.getFragment(ProductDetailActivity.this.currentPosition);
                    if (fragment != null) {
                        List<Image> images = productAssemblies.get(ProductDetailActivity.this.currentPosition).getImages();
                        fragment.images = images;
                        fragment.setImages(images);
                    }
                }

                @Override
                public final void onPageScrollStateChanged(int state) {

                }
            });
            // Keeps one page on each side of the current page alive.
            binding.viewPager.setOffscreenPageLimit(1);//前后选一个
            //setCurrentItem后会触发OnPageChangeListener
            if (position == 0) {//首次需要手工判定
                String text = (position + 1) + "/" + productAssemblies.size();
                binding.tvPosition.setText(text);
                refreshCurrentProduct();
            }
            // Jumps straight to the start page without scrolling through the pages before it.
            binding.viewPager.setCurrentItem(position, false);

        }
    }

    @Override
    public void back(View view) {
        // Finishes through the transition path so a shared-element return transition can play.
        finishAfterTransition();
    }


    @Override
    public final void initData() {
        // shopCount feeds the cart badge; orderState carries the result of checkOpenOrder to
        // onActionSelected.
        viewModel.shopCount.observe(this, this::updateCartBadge);
        viewModel.orderState.observe(this,this::onActionSelected);
    }

    /**
     * 切换控制面板的显示，并停止轮播
     */
    @Override
    public final void onImageTap() {
        // Any tap on an image stops the carousel before the panel is toggled.
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
        panelVisible = !panelVisible;


        if (panelVisible) {
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.tvHome.setVisibility(View.VISIBLE);
            binding.tvPosition.setVisibility(View.VISIBLE);
            binding.tvDetail.setVisibility(View.VISIBLE);
            binding.tvRotation.setVisibility(View.VISIBLE);
            binding.tvShare.setVisibility(View.VISIBLE);
            binding.tvLongPic.setVisibility(View.VISIBLE);
            binding.tvSpecs.setVisibility(View.VISIBLE);
            ProductModel product = currentProduct;
            // The link button comes back only when the shown product has a link URL.
            if (product != null && !TextUtils.isEmpty(product.getLinkUrl())) {
                binding.tvLink.setVisibility(View.VISIBLE);
            }
            // The bottom panel reappears only if it was slid up before it was hidden; hiding does
            // not change detailExpanded.
            if (detailExpanded) binding.llBottomPanel.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setVisibility(View.GONE);
            binding.tvHome.setVisibility(View.GONE);
            binding.tvPosition.setVisibility(View.GONE);
            binding.tvDetail.setVisibility(View.GONE);
            binding.tvRotation.setVisibility(View.GONE);
            binding.tvShare.setVisibility(View.GONE);
            binding.tvLongPic.setVisibility(View.GONE);
            binding.tvLink.setVisibility(View.GONE);
            binding.llBottomPanel.setVisibility(View.GONE);
            binding.tvSpecs.setVisibility(View.GONE);
        }
    }

    /**
     * Handles three cases. If the panel is collapsed, it shows the detail section and slides the
     * panel up. If it is expanded and already showing details, it slides the panel down. If it is
     * expanded on the specs section, it switches to details without animation.
     */
    public void detail(View view) {
        if (!detailExpanded) {
            binding.llSpecs.setVisibility(View.GONE);
            binding.llDetail.setVisibility(View.VISIBLE);
            toggleBottomPanel();
        } else {
            if (binding.llDetail.getVisibility() == View.VISIBLE) {
                toggleBottomPanel();
            } else {
                binding.llSpecs.setVisibility(View.GONE);
                binding.llDetail.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final boolean areControlsVisible() {
        return panelVisible;
    }

    public void link(View view) {
        if (currentProduct!=null && !TextUtils.isEmpty(currentProduct.getLinkUrl())) {
                H5Activity.start(this, currentProduct.getLinkUrl());
        } else {
            ToastUtils.showToast("未配置链接");
        }
    }

    /**
     * Opens the long image of the group's first model, whatever model is selected.
     */
    public void longPic(View view) {
        ProductModel productModel = productAssemblies.get(currentPosition).getProductModels().get(0);
        H5Activity.start(this, productModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 100 matches the CustomerActivity launch in onActivityResult's case 1; a
        // cancelled pick or an empty extra does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Customer customer = (Customer) data.getSerializableExtra("customer");
            if (customer!=null){
                ProductModel product = selectedProduct;
                // The loading indicator is switched on before the request; the view model's
                // createOrderCallback receives the result.
                viewModel.showLoading.setValue(Boolean.TRUE);
                float salePrice = product.getSalePrice();
                //促销价优先
                float price = product.getPromotionPrice() > 0 ? product.getPromotionPrice() : salePrice;
                RequestManager.Holder.getInstance().createOrder(viewModel.userSession.getCompanySysNo(),
                        product.getSysNo(), customer.getSysNo(),
                        viewModel.userSession.userInfo.getDistributorSysNo(), price, viewModel.createOrderCallback());
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
        // A carousel tick already queued would run after this screen is gone.
        rotationHandler.removeCallbacksAndMessages(null);
        // Drops the static list so it is not held after this screen ends; a configuration change
        // keeps it for the instance made again.
        if (!isChangingConfigurations()) {
            productAssemblies = null;
        }
    }

    //打开订单管理
    public void openOrderManage(View view) {
        // Same check as addShop but with true, and it needs no selected model; the result arrives
        // through orderState.
        viewModel.checkOpenOrder(true);
    }

    /**
     * Hides the same controls as onImageTap's hidden branch, but touches the bottom panel only
     * when it is expanded, then starts a new timer that posts one handler message per tick.
     */
    public void rotation(View view) {
        // Marking the panel hidden means the next onImageTap call stops the rotation and flips the
        // panel back to visible.
        panelVisible = false;
        binding.ivBack.setVisibility(View.GONE);
        binding.tvHome.setVisibility(View.GONE);
        binding.tvPosition.setVisibility(View.GONE);
        binding.tvDetail.setVisibility(View.GONE);
        binding.tvRotation.setVisibility(View.GONE);
        binding.tvShare.setVisibility(View.GONE);
        binding.tvLongPic.setVisibility(View.GONE);
        binding.tvLink.setVisibility(View.GONE);
        binding.tvSpecs.setVisibility(View.GONE);
        if (detailExpanded) {
            binding.llBottomPanel.setVisibility(View.GONE);
        }
        // Refreshes the current page fragment's indicator before the first switch.
        imagePagerAdapter.getFragment(currentPosition).updateIndicator();
        rotationTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public final void run() {
                rotationHandler.sendEmptyMessage(0);
            }
        };
        // First switch after 2 s, then every 2 s, until onImageTap or onDestroy cancels the timer.
        rotationTimer.schedule(task, 2000, 2000);
    }

    /**
     * Needs the session's share permission and works on the group's first model. Without a sun
     * code the user picks link or image in a dialog; with one, SharePicDialog gets the name, the
     * share URL, the page's current image path and that code.
     */
    public void share(View view) {
        if (!UserSession.SessionHolder.getInstance().canSharePictures) {
            ToastUtils.showToast("没有分享权限");
            return;
        }
        ProductModel product = productAssemblies.get(currentPosition).getProductModels().get(0);
        if (TextUtils.isEmpty(product.getSunCode())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.share)
                    .setMessage("亲，分享图片还是链接呢?")
                    .setNegativeButton("链接", (dialog, which) ->
                            shareLink(product, dialog, which))
                    .setPositiveButton("图片", (dialog, which) ->
                            shareImage(dialog, which));
            builder.create().show();
        } else {
            SharePicDialog photoDialog = new SharePicDialog(this,
                    product.getProductName(),
                    AppUtils.buildShareUrl(product.getSysNo(), UserSession.SessionHolder.getInstance().getCompanySysNo()),
                    imagePagerAdapter.getFragment(currentPosition).getCurrentImagePath(),
                    product.getSunCode()
            );
            photoDialog.show();
        }
    }

    /**
     * Shares the image the current page fragment is showing. An empty path stops with a toast, a
     * local file is shared directly, and any other path goes to ShareFileTask as an HTTP URL.
     */
    private void shareImage(DialogInterface dialog, int which) {
        //分享图片
        String path = imagePagerAdapter.getFragment(currentPosition).getCurrentImagePath();
        //先获取路径，图片是否存在
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("图片不存在");
            return;
        }
        if (AppUtils.isLocalFile(path)) {
            AppUtils.shareFile(this, AppUtils.getLocalPath(path));
            return;
        }
        new ShareFileTask(this, AppUtils.toHttpUrl(path)).execute();
    }

    /**
     * Sets the badge to 0 at once while the model's count loads; the real number arrives later
     * through shopCount and updateCartBadge.
     */
    private void loadCartCount(ProductModel model) {
        if (loggedIn) {
            viewModel.loadShopCount(model.getSysNo());
            initCartBadge();
            cartBadge.setBadgeNumber(0);
        }
    }

    /**
     * The shared URL is built from the product and company numbers, with the product name as its
     * title.
     */
    private void shareLink(ProductModel product, DialogInterface dialog, int which) {
        String path = AppUtils.buildShareUrl(product.getSysNo(), UserSession.SessionHolder.getInstance().getCompanySysNo());
        AppUtils.shareLink(this, product.getProductName(), path);
    }


    /**
     * Mirror of detail with the two sections swapped: collapsed opens on specs, expanded on specs
     * collapses, expanded on details switches to specs.
     */
    public void specs(View view) {
        if (!detailExpanded) {
            binding.llDetail.setVisibility(View.GONE);
            binding.llSpecs.setVisibility(View.VISIBLE);
            toggleBottomPanel();
        } else {
            if (binding.llSpecs.getVisibility() == View.VISIBLE) {
                toggleBottomPanel();
            } else {
                binding.llDetail.setVisibility(View.GONE);
                binding.llSpecs.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 构建品质规格
     */
    private void buildSpecs(ProductModelAssemble productAssemble) {
        // Rebuilds the specs panel from scratch for the given group, so selections never carry
        // over between pages.
        LogUtils.print("==========" + binding.llSpecs.getChildCount());
        //清空已有的TagFlow
        if (binding.llSpecs.getChildCount() > 0) {
            binding.llSpecs.removeAllViews();
        }
        if (specLayouts==null){
            specLayouts=new ArrayList<>();
        }
        else {
            specLayouts.clear();
        }
        // Rows are built only when the group has both tags and params; otherwise the panel and
        // specLayouts stay empty, and onSpecSelected is never reached.
        if (productAssemble.getTags().size()>0 && productAssemble.getParams().size()>0
        ){
            for (String key : productAssemble.getTags()) {
                LinearLayout layout = new LinearLayout(this);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.bottomMargin = AppUtils.dp2px(this, 5);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(rowParams);
                TextView label = new TextView(this);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                labelParams.gravity = Gravity.CENTER_VERTICAL;
                label.setTextColor(Color.GRAY);
                label.setText(key + "：");
                layout.addView(label, labelParams);
                TagFlowLayout flowLayout = new TagFlowLayout(this);
                // Each row shows a gray "key：" label and a flow layout tagged with its key and
                // limited to one selection, fed the params listed under that key.
                flowLayout.setTag(key);
                flowLayout.setMaxSelectCount(1);
                flowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                flowLayout.setAdapter(new PropertyTagAdapter(this, productAssemble.getParams().get(key)));
                flowLayout.setOnSelectListener(selectPosSet ->
                        onSpecSelected(flowLayout, productAssemble, selectPosSet));
                specLayouts.add(flowLayout);
                layout.addView(flowLayout);
                binding.llSpecs.addView(layout);
            }
        }
    }
    /**
     * Runs on every change in a row. Clearing a row only resets selectedProduct, leaving the other
     * rows untouched. Picking a tag gathers the models that contain that property, refreshes the
     * picked row against all models, and narrows each other row to the gathered models. For
     * example, with rows Color {Red, Blue}, Size {S, L} and models Red-S and Blue-L, picking Red
     * while L is chosen clears Size, because no Red model has L. Size is then refreshed against
     * Red-S with index -1.
     */
    private void onSpecSelected(TagFlowLayout flowLayout,ProductModelAssemble productAssemble,Set<Integer> selectPosSet) {
        PropertyTagAdapter tagAdapter;
        selectedProduct = null;//未选择具体型号
        //1.每行选择，同行刷新相关标签
        if (selectPosSet.size() == 1) {
            List<ProductModel> matchingModels = new ArrayList<>();
            int selectedTagIndex = flowLayout.getSelectedList().iterator().next();
            tagAdapter = (PropertyTagAdapter) flowLayout.getAdapter();
            //当前选择属性
            GroupPropertie pickedProperty = (GroupPropertie) tagAdapter.getItem(selectedTagIndex);
            for (ProductModel model : productAssemble.getProductModels()) {
                //包含当前标签属性的型号
                if (model.getGroupProperties().contains(pickedProperty)) {
                    matchingModels.add(model);
                }
            }
            // Another row keeps its choice, passed on as newIndex, only if some gathered model
            // shares it; -1 tells setProducts the row has no choice.
            for (TagFlowLayout otherLayout : specLayouts) {
                if (otherLayout == flowLayout) {
                    //刷新选择标签，其他标签自己消失
                    tagAdapter = (PropertyTagAdapter) otherLayout.getAdapter();
                    tagAdapter.setProducts(flowLayout.getSelectedList().iterator().next(), productAssemble.getProductModels());
                } else {
                    int newIndex = -1;
                    if (otherLayout.getSelectedList().size() == 1) {
                        int selectedIdx = otherLayout.getSelectedList().iterator().next();
                        tagAdapter = (PropertyTagAdapter) otherLayout.getAdapter();
                        GroupPropertie selectedGroup = (GroupPropertie) tagAdapter.getItem(selectedIdx);
                        boolean found = false;
                        for (ProductModel model : matchingModels) {
                            if (model.getGroupProperties().contains(selectedGroup)) {
                                found = true;
                                break;
                            }
                        }
                        // A selection in another row that no model in matchingModels shares is
                        // cleared, and the row is refreshed against those models only.
                        if (!found) {//当前选择下不可用，取消该行选择
                            LogUtils.print("取消前==========" + selectedIdx);

                            otherLayout.getAdapter().setSelectedList(new HashSet<>());

                            LogUtils.print("取消后==========" + otherLayout.getSelectedList().size());

                        } else {
                            newIndex = selectedIdx;
                        }
                    }
                    tagAdapter = (PropertyTagAdapter) otherLayout.getAdapter();
                    tagAdapter.setProducts(newIndex, matchingModels);
                }
            }
            // A model is looked up only when every row has a choice; after a row is cleared above,
            // this stays false.
            boolean done = true;
            for (TagFlowLayout layout : specLayouts) {
                if (layout.getSelectedList().size() == 0) {
                    done = false;
                    break;
                }
            }
            LogUtils.print("=======================" + done);
            if (done) {
                // Checks each model of the current group against every row's chosen property. Each
                // match calls showProduct, so if several models match, the last one found is
                // shown.
                for (ProductModel model : productAssemblies.get(currentPosition).getProductModels()) {
                    //检测所有选属性
                    boolean match = true;
                    for (TagFlowLayout layout : specLayouts) {
                        int selectedIdx = layout.getSelectedList().iterator().next();
                        tagAdapter = (PropertyTagAdapter) layout.getAdapter();
                        GroupPropertie selectedProperty = (GroupPropertie) tagAdapter.getItem(selectedIdx);
                        if (!model.getGroupProperties().contains(selectedProperty)) {//只要有一个不对就跳过
                            match = false;
                            break;
                        }
                    }
                    if (match) {
                        LogUtils.print("找到了==================" + model.getImageList().size());

                        showProduct(model);
                    }
                }

            }
        }
    }



    /**
     * Values other than 1, 2 and 3 are ignored. Case 1 picks a customer, with the result handled
     * in onActivityResult under code 100. Case 2 reloads the cart count for currentProduct and
     * requests a QR code for viewModel.orderId. Case 3 opens order management.
     */
    private void onActionSelected(Integer orderState) {
        switch (orderState) {
            case 1://初始状态，无订单，开订单
               startActivityForResult(new Intent(this, CustomerActivity.class), 100);
                break;
            case 2://订单已打开
                viewModel.loadShopCount(currentProduct.getSysNo());
                RequestManager.Holder.getInstance().createOrderQrCode(viewModel.orderId, viewModel.orderStateCallback());
                break;
            case 3:
                startActivity(new Intent(this, OrderManagerActivity.class));
                break;
        }
    }

    /**
     * Fills the name, series, material, note and price lines, and starts the cart count load for
     * this model.
     */
    private void bindProduct(ProductModel product) {
        loadCartCount(product);
        currentProduct = product;
        if (currentProduct != null && !TextUtils.isEmpty(currentProduct.getLinkUrl())) {
            binding.tvLink.setVisibility(View.VISIBLE);
        } else {
            binding.tvLink.setVisibility(View.GONE);
        }
        binding.tvName.setText(product.getProductName());
        StringBuilder seriesBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(product.getSeriesName())) {
            seriesBuilder.append("系列：").append(product.getSeriesName()).append("   ");
        }
        if (!TextUtils.isEmpty(product.getSKUModel())) {
            seriesBuilder.append("型号：").append(product.getSKUModel()).append("   ");
        }
        if (product.getGroupProperties() != null && product.getGroupProperties().size() > 0) {
            seriesBuilder.append("规格：");
            for (GroupPropertie property : product.getGroupProperties()) {
                seriesBuilder.append(property.getValue()).append("、");
            }
            // Drops the trailing "、", e.g. properties Red and Large give "规格：Red、Large".
            seriesBuilder.deleteCharAt(seriesBuilder.length() - 1);
        }
        binding.tvSeries.setText(seriesBuilder.toString());
        //第二行
        StringBuilder materialBuilder = new StringBuilder();
        //材质、风格
        if (!TextUtils.isEmpty(product.getMaterial())) {
            materialBuilder.append("材质：").append(product.getMaterial()).append("   ");
        }
        if (!TextUtils.isEmpty(product.getStyleName())) {
            materialBuilder.append("风格：").append(product.getStyleName());
        }
        binding.tvMaterial.setText(materialBuilder.toString());

        StringBuilder noteBuilder = new StringBuilder();
        //详情
        if (!TextUtils.isEmpty(product.getProductNote())) {
            noteBuilder.append("详情：").append(product.getProductNote());
        }
        binding.tvNote.setText(noteBuilder.toString());
        //价格
        if (this.showPrice) {
            float retailPrice = product.getRetailPrice();
            //促销价优先
            float price = product.getPromotionPrice() > 0 ? product.getPromotionPrice() : product.getSalePrice();
            if (price > 0) {
                binding.tvPrice.setText("¥" + (int) price);
                if (price < retailPrice) {
                    binding.tvRetailPrice.setVisibility(View.VISIBLE);
                    binding.tvRetailPrice.setText("¥" + (int) retailPrice);
                    binding.tvRetailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.tvRetailPrice.setVisibility(View.GONE);
                }
            } else {
                // In this branch price is at most 0, so the text is always "未设置".
                binding.tvPrice.setText(price > 0 ? "¥" + (int) price : "未设置");
                binding.tvRetailPrice.setVisibility(View.GONE);
            }
        } else {
            // Users without the product permission see "未设置" instead of any price.
            binding.tvPrice.setText("未设置");
        }
    }

    //更新购物车角标
    private void updateCartBadge(Integer shopCount) {
        // Creates the badge on first use, since a count can arrive before any badge exists.
        initCartBadge();
        cartBadge.setBadgeNumber(shopCount);
    }
    //统一显示商品
    private void showProduct(ProductModel product) {
        // Marks the model as both shown and selected, and swaps the current page's images for the
        // model's images. A model without images gets a one-image list built from its common
        // default image. A null model only hides the link button.
        selectedProduct = product;
        currentProduct = product;
        if (product != null) {

            //构建图片与商品的联系，便于播放、分享
            if (product.getImageList() != null && product.getImageList().size() > 0) {
                imagePagerAdapter.getFragment(currentPosition).setImages(product.getImageList());
            } else {
                //临时构建图片
                Image image = new Image();
                image.setPath(product.getProductCommonDefaultImage());
                imagePagerAdapter.getFragment(currentPosition).setImages(Arrays.asList(image));
            }
            bindProduct(product);
            return;
        }
        //商品为null
        binding.tvLink.setVisibility(View.GONE);


    }
    /**
     * Slides the panel by 150 dp over 300 ms. Collapsing leaves it VISIBLE but moved off-screen,
     * and the flag flips as soon as the animation starts, not when it ends.
     */
    private void toggleBottomPanel() {
        ObjectAnimator animator;
        if (!detailExpanded) {//展开
            binding.llBottomPanel.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(binding.llBottomPanel,
                    "translationY",
                    AppUtils.dp2px(this, 150), 0);
        } else {//收起
            animator = ObjectAnimator.ofFloat(binding.llBottomPanel,
                    "translationY",
                    0,
                    AppUtils.dp2px(this, 150));
        }
        animator.setDuration(300L);
        animator.start();
        detailExpanded = !detailExpanded;
    }
    /**
     * Reached on every page change. A group with several models shows the spec entry with a badge
     * of the model count. A group with a single model selects that model and hides the badge, or
     * the spec entry when no badge exists.
     */
    private void refreshCurrentProduct() {
        ProductModelAssemble assemble = productAssemblies.get(currentPosition);
        if (assemble.getProductModels().size() > 1) {
            if (imageCountBadge == null) {
                binding.rlSpecs.setVisibility(View.VISIBLE);
                imageCountBadge = new QBadgeView(this);
                imageCountBadge.bindTarget(binding.rlSpecs)
                        .setBadgeGravity(Gravity.TOP | Gravity.END)
                        .setGravityOffset(0, 2, true)
                        .setShowShadow(false)
                        .setBadgeTextColor(getResources().getColor(R.color.black_3))
                        .setBadgeBackgroundColor(Color.parseColor("#E6FFFFFF"))
                        .setBadgeTextSize(8, true);
            } else {
                ((ViewGroup) imageCountBadge.getParent()).setVisibility(View.VISIBLE);
            }
            imageCountBadge.setBadgeNumber(assemble.getProductModels().size());
        } else {
            //只有一个显示具体品质
            selectedProduct = assemble.getProductModels().get(0);
            if (imageCountBadge != null && imageCountBadge.getParent() != null) {
                ((ViewGroup) imageCountBadge.getParent()).setVisibility(View.GONE);
            } else {
                binding.rlSpecs.setVisibility(View.GONE);
            }
            // With one model there is nothing to choose, so an open specs section is switched to
            // details; detail(null) takes its no-animation branch here because the detail section
            // is hidden.
            if (detailExpanded) {//规格面版展开时收回
                if (binding.llSpecs.getVisibility() == View.VISIBLE) {
                    detail(null);
                }
            }
        }
        // Binds the first model of the group, even when the group has several; a chosen model
        // replaces it through showProduct.
        bindProduct(assemble.getProductModels().get(0));
        //刷新规格面版

        buildSpecs(assemble);
    }

    /**
     * Builds the cart badge on rlShop once; later calls reuse the same badge.
     */
    private void initCartBadge() {
        if (cartBadge==null){
            cartBadge = new QBadgeView(this);
            cartBadge.bindTarget(binding.rlShop)
                    .setGravityOffset(0, true)
                    .setBadgePadding(3, true)
                    .setBadgeTextSize(8, true);
        }

    }

}
