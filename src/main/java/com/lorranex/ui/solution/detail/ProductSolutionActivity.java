/*
 * Shows a swipeable gallery of product solutions, one page per solution, beside a vertical list.
 * The list's first entry summarizes the current solution and the remaining entries are that
 * solution's products. launch() stores the solutions and the product map in static fields before
 * the screen starts. Changing the outer ViewPager page rebuilds the list through loadProductList,
 * which selects an entry and fills the detail panel through bindProduct. Tapping an entry swaps
 * the visible page fragment's images and slides the side panel. Cart, order and customer actions
 * go through the view model, whose openOrderState values are routed by handleAction.
 */
package com.lorranex.ui.solution.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorranex.R;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorranex.adapter.ProductTagAdapter;
import com.lorranex.adapter.SolutionPagerAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityProductSolutionBinding;
import com.lorranex.callback.ControlCallback;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.SharePicDialog;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.GroupPropertie;
import com.lorranex.repository.model.Image;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ProductModelArray;
import com.lorranex.repository.model.ProductSolutionModel;
import com.lorranex.task.ShareFileTask;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.ui.more.order.OrderManagerActivity;
import com.lorranex.ui.user.customer.CustomerActivity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import q.rorbin.badgeview.QBadgeView;

public class ProductSolutionActivity extends BaseActivity<ActivityProductSolutionBinding, SolutionDetailViewModel>
        implements ControlCallback {
    /**
     * Holds one ProductSolutionImageFragment per solution; getFragment(currentIndex) is the only
     * way this class reaches the visible page's images and state.
     */
    private SolutionPagerAdapter pagerAdapter;
    /**
     * Its selectedPosition 0 means the synthetic solution summary entry built in loadProductList;
     * any larger value is a real product.
     */
    private ProductTagAdapter productAdapter;
    /**
     * Filled only by launch() and cleared in onDestroy() unless the configuration changes.
     * Starting the activity any other way leaves it null, and every access here would fail.
     */
    private static List<ProductSolutionModel> solutionModels;
    /**
     * Toggled by onImageTap and cleared by slide; page fragments read it through
     * areControlsVisible to decide whether to show their progress bar.
     */
    private boolean controlsVisible = true;
    /**
     * Non-null only while a slideshow runs; cancelled on the next image tap and in onDestroy.
     */
    private Timer slideTimer;
    /**
     * animatePanel flips panelExpanded only when an animation ends, and animating makes calls
     * during a running animation do nothing.
     */
    boolean panelExpanded, animating;
    private boolean showPrice;
    /**
     * Computed in share() and read later by shareAsLink when the user picks the link option.
     */
    private String shareUrl;
    /**
     * Maps a solution's getSysNo() to its product list; set and cleared together with
     * solutionModels.
     */
    private static ProductModelArray productArray;
    /**
     * True when the session has a logged-in user (userInfo not null); gates the cart button and
     * badge in bindProduct.
     */
    private boolean badgeEnabled;
    private QBadgeView cartBadge;
    /**
     * The entry last passed to bindProduct; addShop, onActivityResult and handleAction all act on
     * it.
     */
    private ProductModel selectedProduct;
    /**
     * Index of the visible solution page, updated in onPageSelected.
     */
    private int currentIndex = 0;
    /**
     * Bound to the main looper because the slideshow Timer fires on its own thread and views may
     * only be changed on the main thread.
     */
    private final Handler slideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Wraps around with modulo: with 4 solutions, from index 3 the next index is (3 + 1) %
            // 4 = 0. The jump back to 0 skips the animation so the pager does not visibly scroll
            // back through every page.
            int nextIndex = (currentIndex + 1) % solutionModels.size();
            if (nextIndex == 0) {
                binding.viewPager.setCurrentItem(nextIndex, false);
            } else {
                binding.viewPager.setCurrentItem(nextIndex);
            }
        }
    };
    private final OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // The summary entry shows the price row only when the solution's isDisplay is 1, and hides
        // the rotation and long-picture buttons, which are only offered for products.
        if (position == 0) {
            ProductSolutionModel item = solutionModels.get(currentIndex);
            if (item != null && item.getIsDisplay() == 1) {
                binding.rlPrice.setVisibility(View.VISIBLE);
            } else {
                binding.rlPrice.setVisibility(View.GONE);
            }
            binding.tvRotation.setVisibility(View.GONE);
            binding.tvLongPic.setVisibility(View.GONE);
        } else {
            binding.rlPrice.setVisibility(View.VISIBLE);
            binding.tvRotation.setVisibility(View.VISIBLE);
            binding.tvLongPic.setVisibility(View.VISIBLE);
        }
        ProductTagAdapter productTagAdapter = (ProductTagAdapter) adapter;
        // Tapping the entry that is already selected only toggles the side panel.
        if (position == productTagAdapter.selectedPosition) {
            animatePanel();
        } else {
            productTagAdapter.setSelectedPosition(position);
            ProductModel item =productTagAdapter.getItem(position);
            // When getFragment returns null, only the list selection and the panel text change.
            ProductSolutionImageFragment fragment = pagerAdapter.getFragment(currentIndex);
            if (fragment != null) {
                // Show the product's own images, falling back to the solution's images
                List<Image> images;
                if (item.getImageList() != null && item.getImageList().size() > 0) {
                    images = item.getImageList();
                } else {
                    images = solutionModels.get(currentIndex).getImageList();
                }
                // imageList and currentPage are set before refreshImages because it reads both;
                // the page is reset to the first image so the progress bar and later shares match
                // the new list.
                fragment.imageList = images;
                fragment.productIndex = position;
                fragment.currentPage = 0;
                fragment.imageAdapter.setImages(images);
                fragment.binding.viewPager.setCurrentItem(fragment.currentPage, false);
                fragment.refreshImages();
            }
            bindProduct(position,item);
            // animatePanel toggles, so it is called only when the panel is collapsed, to open it.
            if (!panelExpanded) animatePanel();
        }
    };

    /**
     * The static fields must be set before startActivity because initView reads them. position is
     * the solution page to open first.
     */
    public static void launch(Context context, int position, List<ProductSolutionModel> list, ProductModelArray array) {
        solutionModels = list;
        productArray = array;
        Intent intent = new Intent(context, ProductSolutionActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_solution;
    }

    public void addShop(View view) {
        if (selectedProduct == null) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        // The answer arrives through openOrderState and is handled in handleAction.
        viewModel.checkOpenOrder(false);
    }

    @Override
    public void initView() {
        // Creates the view model with the Android factory and binds it to the base class's
        // stateLiveData.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(SolutionDetailViewModel.class);
        viewModel.bindTo(stateLiveData);

        // Decides in bindProduct whether real prices or the placeholder text are shown.
        showPrice = UserSession.SessionHolder.getInstance().canViewProducts;
        ImageLoader.loadResourceImage(this, R.mipmap.assets_images_product, binding.ivBg);
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        productAdapter = new ProductTagAdapter();
        productAdapter.setOnItemClickListener(itemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.productList.setLayoutManager(manager);
        binding.productList.setAdapter(productAdapter);
        pagerAdapter = new SolutionPagerAdapter(getSupportFragmentManager(), solutionModels);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The indicator is 1-based: page index 2 of 5 solutions shows "3/5".
                String indicator = (position + 1) + "/" + solutionModels.size();
                binding.pageIndicator.setText(indicator);
                // The map is keyed by solution sysNo; when there is no entry the lookup gives
                // null, which loadProductList treats as no products.
                List<ProductModel> list = productArray.getMaps().get(solutionModels.get(position).getSysNo());
                loadProductList(list);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps three pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(position, false);
        // Setting the page to 0 leaves the pager on the page it already shows, so onPageSelected
        // does not run; the same setup is done directly here.
        if (position == 0) {
            String indicator = (position + 1) + "/" + solutionModels.size();
            binding.pageIndicator.setText(indicator);
            List<ProductModel> list = productArray.getMaps().get(solutionModels.get(position).getSysNo());
            loadProductList(list);
        }
        badgeEnabled = UserSession.SessionHolder.getInstance().userInfo != null;
    }

    @Override
    public void back(View view) {
        finishAfterTransition();
    }

    @Override
    public void initData() {
        // shopCount feeds the cart badge; openOrderState drives the customer, cart and
        // order-manager steps.
        viewModel.shopCount.observe(this, this::updateBadge);
        viewModel.openOrderState.observe(this, this::handleAction);
    }

    @Override
    public void onImageTap() {
        // Any image tap stops a running slideshow before toggling the controls.
        if (slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
        }
        controlsVisible = !controlsVisible;
        if (controlsVisible) {
            binding.ivLeft.setVisibility(View.VISIBLE);
            binding.tvHome.setVisibility(View.VISIBLE);
            binding.pageIndicator.setVisibility(View.VISIBLE);
            binding.shareButton.setVisibility(View.VISIBLE);
            binding.linkButton.setVisibility(View.VISIBLE);
            binding.llContentView.setVisibility(View.VISIBLE);
            // Rotation and long-picture buttons come back only when a product, not the summary
            // entry, is selected.
            if (productAdapter != null && productAdapter.selectedPosition > 0) {
                binding.tvRotation.setVisibility(View.VISIBLE);
                binding.tvLongPic.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivLeft.setVisibility(View.GONE);
            binding.tvHome.setVisibility(View.GONE);
            binding.pageIndicator.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
            binding.linkButton.setVisibility(View.GONE);
            binding.tvRotation.setVisibility(View.GONE);
            binding.tvLongPic.setVisibility(View.GONE);
            binding.llContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean areControlsVisible() {
        return controlsVisible;
    }

    public void link(View view) {
        ProductTagAdapter adapter = productAdapter;
        String url = null;
        // The summary entry never has a link; a product without a link URL also ends in the toast.
        if (adapter != null && adapter.selectedPosition != 0) {
            ProductModel item = adapter.getItem(adapter.selectedPosition);
            if (item != null && !TextUtils.isEmpty(item.getLinkUrl())) {
                url = item.getLinkUrl();
            }
        }
        if (!TextUtils.isEmpty(url)) {
            H5Activity.start(this, url);
        } else {
            ToastUtils.showToast("未配置链接");
        }
    }

    public void longPic(View view) {
        ProductTagAdapter adapter = productAdapter;
        // Only product entries open the long-picture page; the summary entry does nothing.
        if (adapter != null && adapter.selectedPosition != 0) {
            ProductModel item = adapter.getItem(adapter.selectedPosition);
            if (item != null) {
                H5Activity.start(this, item);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 100 matches the customer picker started in handleAction; the chosen
        // customer comes back as the serializable "customer" extra and an order is created for
        // selectedProduct.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Customer customer = (Customer) data.getSerializableExtra("customer");
            if (customer != null) {
                viewModel.createOrder(selectedProduct, customer);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
        }
        // A slide tick already queued would run after this screen is gone.
        slideHandler.removeCallbacksAndMessages(null);
        // Drop the static references so the lists are not kept after this screen is gone; a
        // configuration change keeps them for the instance made again.
        if (!isChangingConfigurations()) {
            solutionModels = null;
            productArray = null;
        }
    }

    public void openOrderManage(View view) {
        viewModel.checkOpenOrder(true);
    }

    public void share(View view) {
        // Sharing needs the session's picture-sharing permission and shares the image now shown on
        // the visible page.
        if (!UserSession.SessionHolder.getInstance().canSharePictures) {
            ToastUtils.showToast("没有分享权限");
            return;
        }
        ProductSolutionImageFragment fragment = pagerAdapter.getFragment(currentIndex);
        if (fragment != null) {
            // fragment.currentPage is the index inside the page's inner image pager.
            String img = fragment.imageList != null && fragment.imageList.size() > 0
                    ? fragment.imageList.get(fragment.currentPage).getPath() : null;
            if (TextUtils.isEmpty(img)) {
                ToastUtils.showToast("图片不存在");
                return;
            }
            ProductSolutionModel model = solutionModels.get(currentIndex);
            if (model != null) {
                // The product share URL is the default; it is replaced by the solution URL when
                // the summary entry is selected.
                shareUrl = AppUtils.buildShareUrl(model.getSysNo(), UserSession.SessionHolder.getInstance().getCompanySysNo());
                if (productAdapter.selectedPosition == 0) {
                    shareUrl = AppUtils.buildSolutionUrl(model.getSysNo(), UserSession.SessionHolder.getInstance().getCompanySysNo());
                }
                String sunCode = model.getSunCode();
                // Without a sun code the user chooses between sharing the link and the picture;
                // with one, SharePicDialog receives name, URL, image and code together.
                if (TextUtils.isEmpty(sunCode)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setTitle(R.string.share)
                            .setMessage("亲，分享图片还是链接呢?")
                            .setNegativeButton("链接", (dialog, which) -> shareAsLink(model, dialog, which))
                            .setPositiveButton("图片", (dialog, which) -> shareAsImage(img, dialog, which));
                    alert.create().show();
                } else {
                    SharePicDialog sharePicDialog = new SharePicDialog(this, model.getName(), shareUrl,
                            img, sunCode);
                    sharePicDialog.show();
                }
            }
        }
    }

    /**
     * Hides all controls and advances one page every 2000 ms, starting after 2000 ms. A tap
     * (onImageTap) stops it.
     */
    public void slide(View view) {
        // Setting controlsVisible to false means the next tap's toggle shows the controls again.
        controlsVisible = false;
        binding.ivLeft.setVisibility(View.GONE);
        binding.tvHome.setVisibility(View.GONE);
        binding.pageIndicator.setVisibility(View.GONE);
        binding.shareButton.setVisibility(View.GONE);
        binding.linkButton.setVisibility(View.GONE);
        binding.tvRotation.setVisibility(View.GONE);
        binding.tvLongPic.setVisibility(View.GONE);
        binding.llContentView.setVisibility(View.GONE);
        // The first tick comes after 2000 ms and then every 2000 ms; TimerTask runs off the main
        // thread, so it only posts a message to slideHandler.
        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                slideHandler.sendEmptyMessage(0);
            }
        }, 2000, 2000);
    }

    /**
     * The panel width is read when the call is made. An expanded panel animates from 0 to the
     * width and a collapsed one from the width to 0. For a 300 px panel, collapsing moves
     * rightMargin from 0 to -300 over 300 ms.
     */
    private void animatePanel() {
        if (animating) return;
        animating = true;

        final int panelWidth = binding.panelLayout.getWidth();
        final ValueAnimator animator;
        if (panelExpanded) {
            animator = ValueAnimator.ofInt(0, panelWidth);
        } else {
            animator = ValueAnimator.ofInt(panelWidth, 0);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                panelExpanded = !panelExpanded;
            }
        });
        animator.addUpdateListener(this::applyAnimatedMargin);
        animator.setDuration(300);
        animator.start();
    }

    private void applyAnimatedMargin(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        // A negative right margin pushes the panel past the right edge by that many pixels; the
        // cast requires the panel's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.panelLayout.getLayoutParams();
        lp.rightMargin = -value;
        binding.panelLayout.setLayoutParams(lp);
    }

    private void shareAsLink(ProductSolutionModel model, DialogInterface dialog, int which) {
        // Uses the shareUrl computed in share() just before the dialog was shown.
        AppUtils.shareLink(this, model.getName(), shareUrl);
    }

    private void shareAsImage(String img, DialogInterface dialog, int which) {
        // A local image is shared from its local path; any other image is turned into an http URL
        // and handed to ShareFileTask.
        if (AppUtils.isLocalFile(img)) {
            AppUtils.shareFile(this, AppUtils.getLocalPath(img));
        } else {
            new ShareFileTask(this, AppUtils.toHttpUrl(img)).execute();
        }
    }

    private void bindProduct(int position, ProductModel product) {
        this.selectedProduct = product;
        // Cart controls appear only for product entries when a user is logged in. The badge is
        // created once, bound to the cart button and reset to 0 until the shopCount observer
        // supplies the count.
        if (position != 0 && badgeEnabled) {
            binding.tvAddshop.setVisibility(View.VISIBLE);
            binding.rlShop.setVisibility(View.VISIBLE);
            if (badgeEnabled) {
                viewModel.loadShopCount(product.getSysNo());
                if (cartBadge == null) {
                    cartBadge = new QBadgeView(this);
                    cartBadge.bindTarget(binding.tvAddshop)
                            .setGravityOffset(0, true)
                            .setBadgePadding(3, true)
                            .setBadgeTextSize(8, true);
                }
                cartBadge.setBadgeNumber(0);
            }
        } else {
            binding.tvAddshop.setVisibility(View.GONE);
            binding.rlShop.setVisibility(View.GONE);
            if (cartBadge != null) cartBadge.hide(false);
        }
        // A positive promotion price wins, and the sale price is shown struck through when it is
        // higher. For promotion 899.5 and sale 1099 this gives "¥899" and a struck-out "¥1099",
        // because the casts drop the fraction. With neither price positive the placeholder text is
        // shown.
        if (showPrice) {
            float price = product.getPromotionPrice();
            float originalPrice = product.getSalePrice();
            if (price > 0) {
                binding.priceText.setText("¥" + (int) price);
                if (price < originalPrice) {
                    binding.originalPriceText.setVisibility(View.VISIBLE);
                    binding.originalPriceText.setText("¥" + (int) originalPrice);
                    binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.originalPriceText.setVisibility(View.GONE);
                }
            } else {
                binding.priceText.setText(originalPrice > 0 ? "¥" + (int) originalPrice : "未设置");
                binding.originalPriceText.setVisibility(View.GONE);
            }
        } else {
            binding.priceText.setText("未设置");
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The summary entry shows the solution's name with series and style. Products show name,
        // model, specs, style, series and material, in that order.
        if (position == 0) {
            binding.nameText.setText(solutionModels.get(currentIndex).getName());
            if (!TextUtils.isEmpty(product.getSeriesName())) {
                stringBuilder.append("系列：").append(product.getSeriesName()).append("\n");
            }
            if (!TextUtils.isEmpty(product.getStyleName())) {
                stringBuilder.append("风格：").append(product.getStyleName()).append("\n");
            }
        } else {
            binding.nameText.setText(TextUtils.isEmpty(product.getProductName()) ? "" : product.getProductName());
            if (!TextUtils.isEmpty(product.getSKUModel())) {
                stringBuilder.append("型号：").append(product.getSKUModel()).append("\n");
            }
            List<GroupPropertie> properties = product.getGroupProperties();
            if (properties != null && properties.size() > 0) {
                stringBuilder.append("规格：");
                for (GroupPropertie property : properties) {
                    stringBuilder.append(property.getValue()).append(",");
                }
                // Drops the comma after the last value: values A and B give "A,B," and then "A,B".
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                stringBuilder.append("\n");
            }
            if (!TextUtils.isEmpty(product.getStyleName())) {
                stringBuilder.append("风格：").append(product.getStyleName()).append("\n");
            }
            if (!TextUtils.isEmpty(product.getSeriesName())) {
                stringBuilder.append("系列：").append(product.getSeriesName()).append("\n");
            }
            if (!TextUtils.isEmpty(product.getMaterial())) {
                stringBuilder.append("材质：").append(product.getMaterial()).append("\n");
            }
        }
        if (!TextUtils.isEmpty(product.getProductNote())) {
            // The note always comes last, under its own heading line and indented by four tabs.
            stringBuilder.append("详情：\n").append(TextUtils.isEmpty(product.getProductNote()) ? "" : "\t\t\t\t" + product.getProductNote());
        }
        binding.detailText.setText(stringBuilder.toString());
    }

    private void loadProductList(List<ProductModel> productModels) {
        // Index 0 is always a synthetic summary entry for the current solution, followed by that
        // solution's products.
        List<ProductModel> list = new ArrayList<>();
        ProductSolutionModel solutionModel = solutionModels.get(currentIndex);
        ProductModel solutionEntry = new ProductModel();
        solutionEntry.setSKUModel("空间方案");
        solutionEntry.setImageList(solutionModel.getImageList());
        // The summary's price is the sum of each product's promotion price when positive,
        // otherwise its sale price. For products (promo 100, sale 150) and (promo 0, sale 80) it
        // is 180. Each += on the int truncates, so adding 99.5 to 0 gives 99.
        int price = 0;
        if (productModels != null && productModels.size() > 0) {
            for (ProductModel productModel : productModels) {
                float promotionPrice = productModel.getPromotionPrice();
                if (promotionPrice > 0) {
                    price += promotionPrice;
                } else {
                    price += productModel.getSalePrice();
                }
            }
        }
        solutionEntry.setSalePrice(price);
        solutionEntry.setSeriesName(solutionModel.getSeriesName());
        solutionEntry.setStyleName(solutionModel.getStyleName());
        solutionEntry.setProductNote(solutionModel.getDescription());
        list.add(solutionEntry);
        if (productModels != null && productModels.size() > 0) {
            list.addAll(productModels);
        }
        productAdapter.setNewData(list);
        // Reuses the page fragment's productIndex so that returning to a page restores its
        // selected entry; without a fragment the summary entry (index 0) is selected.
        int index = 0;
        ProductSolutionImageFragment fragment = pagerAdapter.getFragment(currentIndex);
        if (fragment != null) {
            index = fragment.productIndex;
        }
        if (index == 0) {
            binding.tvRotation.setVisibility(View.GONE);
        } else {
            binding.tvRotation.setVisibility(View.VISIBLE);
        }
        productAdapter.setSelectedPosition(index);
        bindProduct(index, productAdapter.getItem(index));
    }

    private void updateBadge(Integer count) {
        // Counts that arrive before the badge exists are dropped.
        if (cartBadge != null) cartBadge.setBadgeNumber(count);
    }

    // 1: pick a customer, 2: add the selected product to the cart, 3: open order management
    private void handleAction(Integer state) {
        switch (state) {
            case 1:
                // Request code 100 is the one onActivityResult checks for before creating the
                // order.
                startActivityForResult(new Intent(this, CustomerActivity.class), 100);
                break;
            case 2:
                viewModel.loadShopCount(selectedProduct.getSysNo());
                viewModel.addShopCar();
                break;
            case 3:
                startActivity(new Intent(this, OrderManagerActivity.class));
                break;
        }
    }

}
