/*
 * Robolectric tests for the product list, product detail, search and solution screens, run against
 * a BackendServer started once per class. Before each test the first user logs in and the
 * catalogue is synced into the preference cache, so screens built afterwards find their products.
 * Each test builds a screen from the intent the previous one started, clicks through it, and
 * checks both what is shown and, through orderedNumber, what the server then holds. waitFor runs
 * the main looper while network replies arrive on other threads, and settle and waitForStarted
 * build on it.
 */
package com.lorranex.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.SharePicDialog;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.Order;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.ui.product.detail.ProductDetailActivity;
import com.lorranex.ui.product.detail.ProductDetailViewModel;
import com.lorranex.ui.search.SearchActivity;
import com.lorranex.ui.solution.ProductSolutionListActivity;
import com.lorranex.ui.solution.detail.ProductSolutionActivity;
import com.lorranex.ui.solution.detail.SolutionDetailViewModel;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Products, product detail, search and solutions against the replacement backend, each driven from
 * the screen that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    /**
     * Static, so one server lives through the whole class and data written by one test stays for
     * the next.
     */
    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            AppSettings.baseUrl = server.baseUrl();
        }
        // Runs before every test, so a test that logs in as another user does not carry that login
        // into the next one.
        login("13800000001", "admin123");
        syncAppData();
    }

    @AfterClass
    public static void tearDown() {
        if (server != null) server.stop();
        server = null;
    }

    @Test
    public void productListShowsTheMenusProductsAndATapOpensTheDetailThatPages() throws Exception {
        // The list reads the Menu from the "product" extra; its path params pick the tag 新品.
        ProductListActivity list = startProductList(menu("{\"CategorySysNo\": \"0\", \"Tag\": \"新品\", \"SeriesSysNo\": \"0\"}"));
        RecyclerView recycler = list.findViewById(com.lorranex.R.id.recycleview);
        // 新品: the two sofa models share one group, the bed is another.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // getChildAt counts laid-out children, so index 1 is the second group only while the list
        // is not scrolled.
        recycler.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // turned at once: the screen made again still holds both groups
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().recreate().get();
        idle();
        TextView page = detail.findViewById(com.lorranex.R.id.tv_pagesize);
        TextView name = detail.findViewById(com.lorranex.R.id.tv_name);
        // The detail opens on the tapped group, the second of two, hence "2/2".
        assertEquals("2/2", page.getText().toString());
        assertEquals("月光床 1.8m", name.getText().toString());
        // Paging back through the detail shows the first group.
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(com.lorranex.R.id.viewpager)).setCurrentItem(0, false);
        idle();
        assertEquals("1/2", page.getText().toString());
        assertEquals("云朵沙发 灰", name.getText().toString());

        // 长图: the product's page, its name over its pictures
        detail.findViewById(com.lorranex.R.id.tv_long_pic).performClick();
        H5Activity longPicture = Robolectric.buildActivity(H5Activity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The URL the WebView loaded is fetched over HTTP from the server to check the HTML it
        // serves.
        try (InputStream in = new URL(shadowOf(longPicture.binding.webView).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>云朵沙发 灰</h3>"));
        }
        // 分享 of a product with a sun code shows it in the picture dialog
        detail.findViewById(com.lorranex.R.id.tv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePicDialog);
    }

    @Test
    public void productDetailPicksAModelAndOrdersItForACustomer() {
        // Category 1 with no tag; the first child is the sofa that has two colours.
        ProductListActivity list = startProductList(menu("{\"CategorySysNo\": \"1\", \"Tag\": \"\", \"SeriesSysNo\": \"0\"}"));
        RecyclerView recycler = list.findViewById(com.lorranex.R.id.recycleview);
        recycler.getChildAt(0).performClick();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        // The sofa has two colours: picking 蓝 resolves its model.
        tagWithText(detail.findViewById(com.lorranex.R.id.ll_specs), "蓝").performClick();
        TextView name = detail.findViewById(com.lorranex.R.id.tv_name);
        assertEquals("云朵沙发 蓝", name.getText().toString());
        ProductDetailViewModel model = detail.viewModel;
        // The colour change's requests finish before the cart button is pressed.
        settle();

        detail.findViewById(com.lorranex.R.id.tv_addshop).performClick();
        // The customer picker may start only after asynchronous work, so its intent is polled for.
        Intent pick = waitForStarted(detail);
        assertEquals("com.lorranex.ui.user.customer.CustomerActivity", pick.getComponent().getClassName());
        // The picker's reply is delivered directly; the customer carries only its SysNo.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", customer(1)));
        // The cart badge counts the new line; the customer's open order holds it.
        waitFor(() -> Integer.valueOf(1).equals(model.shopCount.getValue()));
        // Product 2 is counted in customer 1's open order, summed over all of its lines.
        assertEquals(1, orderedNumber(1, 2));
    }

    @Test
    public void searchByKeywordAndTagGivesProductsAndKeepsHistoryPerUser() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The style tags become visible only after they load, so the tag can be clicked only after
        // this wait.
        waitFor(() -> search.findViewById(com.lorranex.R.id.ll_style).getVisibility() == View.VISIBLE);
        search.binding.searchEdit.setText("沙发");
        tagWithText(search.findViewById(com.lorranex.R.id.fl_style), "北欧").performClick();
        search.findViewById(com.lorranex.R.id.tv_search).performClick();
        waitFor(() -> SpUtils.getDefaultPreferences().getString("searchHistory", "").contains("沙发"));
        // The result list is built from the intent the search started and shows one matching
        // group.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView recycler = list.findViewById(com.lorranex.R.id.recycleview);
        waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        assertEquals(1, recycler.getAdapter().getItemCount());
        // a second search keeps the first in the history
        search.binding.searchEdit.setText("床");
        search.findViewById(com.lorranex.R.id.tv_search).performClick();
        waitFor(() -> SpUtils.getDefaultPreferences().getString("searchHistory", "").contains("床"));
        // The history is stored as a JSON array with the newest term first.
        assertEquals("[\"床\",\"沙发\"]", SpUtils.getDefaultPreferences().getString("searchHistory", ""));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> again.findViewById(com.lorranex.R.id.ll_history).getVisibility() == View.VISIBLE);
        // A fresh search screen shows the saved history as tags.
        assertNotNull(tagWithText(again.findViewById(com.lorranex.R.id.fl_history), "沙发"));

        login("13800000002", "sales123");
        SearchActivity other = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> other.findViewById(com.lorranex.R.id.ll_style).getVisibility() == View.VISIBLE);
        // Extra idle after the style tags appear, so a history section shown later would already
        // be visible when checked.
        idle();
        assertEquals(View.GONE, other.findViewById(com.lorranex.R.id.ll_history).getVisibility());
    }

    @Test
    public void solutionListShowsTheSolutionsAndATapOpensOne() {
        ProductSolutionListActivity list = startSolutionList();
        RecyclerView recycler = list.findViewById(com.lorranex.R.id.recycleview);
        // Two solutions are listed; tapping the second passes position 1 to the detail.
        assertEquals(2, recycler.getAdapter().getItemCount());
        recycler.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductSolutionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void solutionDetailOrdersOneOfItsProducts() {
        ProductSolutionListActivity list = startSolutionList();
        RecyclerView solutions = list.findViewById(com.lorranex.R.id.recycleview);
        solutions.getChildAt(0).performClick();
        // turned at once: the screen made again still holds the solutions
        ProductSolutionActivity detail = Robolectric.buildActivity(ProductSolutionActivity.class, shadowOf(list).getNextStartedActivity()).setup().recreate().get();
        idle();
        // Entry 0 is the solution itself; its products follow (现代卧室 comes first: the chair, then the bed).
        RecyclerView products = detail.findViewById(com.lorranex.R.id.recycleview);
        // Three entries: the solution itself and its two products, so child 2 is the bed.
        assertEquals(3, products.getAdapter().getItemCount());
        products.getChildAt(2).performClick();
        SolutionDetailViewModel model = detail.viewModel;
        settle();

        // The cart badge wraps the add button in a frame that takes its id.
        detail.binding.tvAddshop.performClick();
        Intent pick = waitForStarted(detail);
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", customer(2)));
        // Customer 2 has no open order: a new one holds the bed.
        waitFor(() -> Integer.valueOf(1).equals(model.shopCount.getValue()));
        // Product 5 is counted in customer 2's order, which the add created.
        assertEquals(1, orderedNumber(2, 5));
    }

    // -- helpers --

    private static ProductListActivity startProductList(Menu menu) {
        // Waits until the adapter has items and at least one row is laid out, so callers can use
        // getChildAt at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("product", menu);
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(com.lorranex.R.id.recycleview);
        waitFor(() -> recycler.getAdapter().getItemCount() > 0 && recycler.getChildCount() > 0);
        return activity;
    }

    private static ProductSolutionListActivity startSolutionList() {
        // The solution list takes the same "product" extra, here with no category, tag or series
        // filter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSolutionListActivity.class)
                .putExtra("product", menu("{\"CategorySysNo\": \"0\", \"Tag\": \"\", \"SeriesSysNo\": \"0\"}"));
        ProductSolutionListActivity activity = Robolectric.buildActivity(ProductSolutionListActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(com.lorranex.R.id.recycleview);
        waitFor(() -> recycler.getAdapter().getItemCount() > 0 && recycler.getChildCount() > 0);
        return activity;
    }

    private static Menu menu(String pathParams) {
        Menu menu = new Menu();
        menu.setPathParams(pathParams);
        return menu;
    }

    private static Customer customer(long sysNo) {
        // Gson fills only SysNo; every other field keeps its default.
        return new Gson().fromJson("{\"SysNo\": " + sysNo + "}", Customer.class);
    }

    /** The number of a product in the customer's open order, as the server holds it. */
    private static int orderedNumber(long customerSysNo, long productSysNo) {
        // An AtomicReference carries the reply from the callback to the polling lambda.
        AtomicReference<ResponseData<OrderInfo>> reply = new AtomicReference<>();
        RequestManager.Holder.getInstance().queryOrderInfo(1, customerSysNo, "", "", new ResponseCallback<ResponseData<OrderInfo>>() {
            @Override
            public void onSuccess(ResponseData<OrderInfo> data) {
                reply.set(data);
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> reply.get() != null);
        // Lines of other products are skipped and repeated lines of the same product are added, so
        // a product not in the order gives 0.
        int number = 0;
        for (Order line : reply.get().getData().getOrderInfoList()) {
            if (line.getProductSysNo() == productSysNo) number += line.getNumber();
        }
        return number;
    }

    private static void login(String name, String password) {
        AtomicReference<ResponseData<UserInfo>> reply = new AtomicReference<>();
        RequestManager.Holder.getInstance().login(name, password, new ResponseCallback<ResponseData<UserInfo>>() {
            @Override
            public void onSuccess(ResponseData<UserInfo> data) {
                reply.set(data);
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> reply.get() != null);
        // A reply that arrives but reports failure also fails the test.
        assertTrue(reply.get().isSuccess());
    }

    /** Downloads the catalogue into the user's cache, as the home screen does. */
    private static void syncAppData() {
        AtomicReference<AppAllInfo> reply = new AtomicReference<>();
        RequestManager.Holder.getInstance().syncAppData(null, new ResponseCallback<AppAllInfo>() {
            @Override
            public void onSuccess(AppAllInfo info) {
                reply.set(info);
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> reply.get() != null);
        SpUtils.saveAppAllInfo(JsonUtils.toJson(reply.get()));
        // Marks the session as no longer loading once the catalogue is cached.
        UserSession.SessionHolder.getInstance().isLoading.setValue(false);
    }

    private static View tagWithText(ViewGroup group, String text) {
        // Depth-first: a matching TextView child is returned before deeper levels are searched,
        // and the text must match exactly; the group itself is never matched.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
            if (child instanceof ViewGroup) {
                View found = tagWithText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent waitForStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the intent is kept in the
        // reference once found.
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> {
            started.set(shadowOf(activity).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }

    /** Waits until no request of the app is in flight. */
    private static void settle() {
        // pendingRequests empty means every request the app sent has had its reply handled.
        waitFor(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pumps the main looper until the condition holds; replies arrive on OkHttp threads. */
    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked before the first idle, so one already true returns after a
        // single idle; the final idle runs tasks posted while the condition came true. After 10
        // seconds the test fails with "timed out".
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }
}
