/*
 * Robolectric tests that drive the More screen, the order manager and the price manager against a
 * BackendServer on a free local port, with AppSettings.baseUrl pointed at it. Every test logs in
 * first, then clicks views and waits for the asynchronous replies with waitFor, which keeps
 * running the main looper until a condition holds. Helpers find dialogs by their positive button
 * text, fill input dialogs, and read rows and adapter data from RecyclerViews. The server is
 * static and stopped only after the last test, so customers and orders made by one test stay on it
 * for the tests after.
 */
package com.lorranex.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorranex.R;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.SharePicDialog;
import com.lorranex.dialog2.UpdatePriceDialog;
import com.lorranex.intention.OrderDetailFragment;
import com.lorranex.intention.OrderEditFragment;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.Order;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Series;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.ui.more.lsj.LsjManagerActivity;
import com.lorranex.ui.more.order.OrderManagerActivity;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.BackendServer;

/** The More screen and the order and price screens it opens, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MoreScreensTest {
    private static BackendServer server;

    /** Keeps what a call delivers. */
    private static final class Result<T> extends ResponseCallback<T> {
        T body;
        /**
         * Kept apart from body so that a success carrying null still counts as done.
         */
        boolean done;

        @Override public void onSuccess(T t) {
            body = t;
            done = true;
        }

        @Override public void onError(String msg) {
            throw new AssertionError(msg);
        }

        /**
         * Runs the main looper until onSuccess has run, failing after waitFor's 15 seconds; a
         * second call on the same Result returns at once with the same body.
         */
        T await() {
            waitFor(() -> done);
            return body;
        }
    }

    @Before
    public void logIn() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl is set before the first login of the
        // class so every request goes to this server.
        if (server == null) {
            server = BackendServer.start(0);
            AppSettings.baseUrl = server.baseUrl();
        }
        UserSession session = UserSession.SessionHolder.getInstance();
        // The company config is loaded into the session singleton before every login.
        session.companyBaseConfig = AppUtils.readConfigFromRaw(RuntimeEnvironment.getApplication(), R.raw.config);
        // The callback's value is not read; completion is taken from session.userInfo becoming
        // non-null.
        RequestManager.Holder.getInstance().login("13800000001", "admin123", new Result<>());
        waitFor(() -> session.userInfo != null);
    }

    @AfterClass
    public static void stopServer() {
        // Nulling the field lets a later class run start a fresh server.
        server.stop();
        server = null;
    }

    @Test
    public void moreOpensItsScreensDownloadsTheImagesAndCleansBackToHome() {
        // setup() takes the activity to resumed; the version label is read only after the view
        // model reports its order info loaded.
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        waitFor(() -> activity.viewModel.orderInfoLoaded);
        assertEquals("版本号：2.5.3.0", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        activity.findViewById(R.id.ll_order).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each check sees
        // the activity started by the click just before it.
        assertEquals(OrderManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_lsj).performClick();
        assertEquals(LsjManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the data update, then every image of it for offline use
        activity.findViewById(R.id.ll_update).performClick();
        // idle() lets any follow-up dialog post first; findAlert does not wait, so the "马上同步"
        // confirmation is clicked when it is shown and skipped without a timeout when it is not.
        alert("立刻下载").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog mobile = findAlert("马上同步");
        if (mobile != null) mobile.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "更新完成".equals(ShadowToast.getTextOfLatestToast()));
        // The downloaded data is cached in default preferences under "appAllInfo"; the image is
        // stored in the app's cache directory under the name AppUtils.getFileName gives its server
        // path.
        assertTrue(SpUtils.getDefaultPreferences().getString("appAllInfo", "").contains("云朵沙发"));
        File image = new File(AppUtils.getCacheDir(activity), AppUtils.getFileName("/files/sofa_grey.png"));
        assertTrue(image.length() > 0);

        // deleting the images clears the caches and goes back to a refreshed home
        activity.findViewById(R.id.ll_clean).performClick();
        // This dialog is found by its positive text, but the cleanup is started by its negative
        // button, as the toast, restart and deleted file below show.
        alert("删除数据").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cleanup ends by finishing the activity, so the toast and the home intent are checked
        // only after that.
        waitFor(activity::isFinishing);
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("refresh", false));
        assertFalse(image.exists());
    }

    @Test
    public void anOrderFromTheShopCarIsEditedSubmittedAndListedAsPlaced() throws Exception {
        RequestManager requestManager = RequestManager.Holder.getInstance();
        // 钱女士 is added after the buyer, so she is the newest customer and the buyer sits at row 1
        // of the customer list.
        long buyer = addCustomer("赵先生");
        addCustomer("钱女士");
        // two products into the buyer's intention order, as the product screen's shop car adds them
        long distributorSysNo = UserSession.SessionHolder.getInstance().userInfo.getDistributorSysNo();
        Result<ResponseData<Long>> first = new Result<>();
        requestManager.createOrder(1001, 3, buyer, distributorSysNo, 2250F, first);
        // The order number from the first reply is kept to check the placed order's number, share
        // link and sysNo at the end.
        long orderSysNo = first.await().getData();
        Result<ResponseData<String>> qrCode = new Result<>(); // as the product screen asks once the order holds a product
        requestManager.createOrderQrCode(orderSysNo, qrCode);
        qrCode.await();
        Result<ResponseData<Long>> second = new Result<>();
        requestManager.createOrder(1001, 4, buyer, distributorSysNo, 699F, second);
        second.await();

        OrderManagerActivity activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        View edit = page(activity, OrderEditFragment.class);
        RecyclerView customers = edit.findViewById(R.id.rv_user);
        RecyclerView lines = edit.findViewById(R.id.rv_goods);
        // orders from the start of 2020 on
        activity.findViewById(R.id.tv_start_time).performClick();
        // DatePickerDialog months are zero-based, so updateDate(2020, 0, 2) is January 2 and the
        // label reads "2020-01-02".
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2020-01-02", ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
        activity.findViewById(R.id.tv_search).performClick();
        // the newest customer comes first and has no order yet; the buyer is picked next
        waitFor(() -> requestManager.pendingRequests.isEmpty() && row(customers, 1) != null);
        assertTrue(items(lines, Order.class).isEmpty());
        row(customers, 1).performClick();
        // Selecting the buyer loads that customer's two order lines; the list is polled until both
        // have arrived.
        waitFor(() -> requestManager.pendingRequests.isEmpty() && items(lines, Order.class).size() == 2);
        assertEquals("XM-T1", items(lines, Order.class).get(0).getSKUModel());

        row(lines, 0).findViewById(R.id.tv_number).performClick();
        type(R.id.et_content, "3");
        row(lines, 1).findViewById(R.id.iv_add).performClick();
        row(lines, 0).findViewById(R.id.tv_note).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_remarks)).setText("靠窗");
        note.findViewById(R.id.btn_save).performClick();
        edit.findViewById(R.id.et_pref).performClick();
        type(R.id.et_content, "90");
        // The count label is the sum of the line quantities: 3 on the first line plus 2 on the
        // second gives 5.
        assertEquals(activity.getString(R.string.product_count, 5), ((TextView) edit.findViewById(R.id.tv_count)).getText().toString());
        // the actual price, offered as its decimal text, takes a decimal
        TextView actualPrice = edit.findViewById(R.id.tv_deal_price);
        actualPrice.performClick();
        type(R.id.et_content, "5000.5");
        // The typed 5000.5 is shown with two decimals as "¥5000.50" and later read back from the
        // server as 5000.5.
        waitFor(() -> "¥5000.50".contentEquals(actualPrice.getText()));

        TextView save = edit.findViewById(R.id.tv_save);
        // The first click changes the button's text to submit_order; the second opens the input
        // dialog that is filled with "8888" before the order is placed.
        save.performClick();
        waitFor(() -> activity.getString(R.string.submit_order).contentEquals(save.getText()));
        save.performClick();
        type(R.id.et_content, "8888");
        waitFor(() -> "订单提交成功".equals(ShadowToast.getTextOfLatestToast()));

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        View placed = page(activity, OrderDetailFragment.class);
        TextView number = placed.findViewById(R.id.tv_order);
        waitFor(() -> activity.getString(R.string.order_number, String.valueOf(orderSysNo)).contentEquals(number.getText()));
        assertEquals("90", ((TextView) placed.findViewById(R.id.tv_pref)).getText().toString());
        placed.findViewById(R.id.tv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePicDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_path).performClick();
        // The click starts a chooser, so the shared text is read from the intent wrapped in its
        // EXTRA_INTENT.
        String shared = ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Read straight from the server with a synchronous Retrofit call on the test thread,
        // bypassing the screens.
        OrderInfo order = requestManager.apiService.getUserOrderList(2, buyer, "", "", 0, 20).execute().body().getData();
        // its QR code, as a phone reads it, is the link shared
        BufferedImage qr = ImageIO.read(new URL(AppUtils.toHttpUrl(order.getQrCode())));
        // RGBLuminanceSource takes packed ARGB ints, which getRGB returns row by row with the
        // image width as scan size.
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("订单详情\n" + link, shared);
        // startsWith lets the link carry further parameters after the order number.
        assertTrue(link.startsWith(server.baseUrl() + "h5/order?sysNo=" + orderSysNo));
        assertEquals(orderSysNo, order.getSysNo());
        assertEquals("90", order.getDiscount());
        assertEquals(3, order.getOrderInfoList().get(0).getNumber());
        assertEquals("靠窗", order.getOrderInfoList().get(0).getRemarks());
        assertEquals(2, order.getOrderInfoList().get(1).getNumber());
        assertEquals(5000.5F, order.getActualPrice(), 0.001);
    }

    @Test
    public void deletingTheLastCustomerClearsItsOrder() throws Exception {
        // The customer and its single order line are made through the API, so the screen has
        // something to delete.
        long customer = addCustomer("孙先生");
        Result<ResponseData<Long>> created = new Result<>();
        RequestManager.Holder.getInstance().createOrder(1001, 3, customer, UserSession.SessionHolder.getInstance().userInfo.getDistributorSysNo(), 2250F, created);
        created.await();
        OrderManagerActivity activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        View edit = page(activity, OrderEditFragment.class);
        RecyclerView customers = edit.findViewById(R.id.rv_user);
        RecyclerView lines = edit.findViewById(R.id.rv_goods);
        // The first load finishes before the search is typed, so the waits below see only the
        // search's results.
        waitFor(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty());
        TextView search = edit.findViewById(R.id.et_content);
        search.setText("孙先生");
        // The search runs from the keyboard's search action on the text field, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty() && items(lines, Order.class).size() == 1);

        edit.findViewById(R.id.tv_del).performClick();
        alert("确定删除").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete, the customer list, the order lines and the bottom bar are all emptied
        // or hidden.
        waitFor(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty() && items(customers, Customer.class).isEmpty());
        assertTrue(items(lines, Order.class).isEmpty());
        assertEquals(View.GONE, edit.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void theOrderScreenRecreatedOnRotationSearchesThePageItShows() throws Exception {
        // recreate() rebuilds the activity as a configuration change does; the page helper then
        // finds the new fragment's view.
        OrderManagerActivity activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().recreate().get();
        RecyclerView customers = page(activity, OrderEditFragment.class).findViewById(R.id.rv_user);
        waitFor(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty());
        // The customer is added after the first load, so it appears first only if the recreated
        // screen's search button refreshes the visible page.
        addCustomer("吴先生");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty()
                && !items(customers, Customer.class).isEmpty() && "吴先生".equals(items(customers, Customer.class).get(0).getName()));
    }

    @Test
    public void aSalePriceAndASeriesMultipleAreSavedOnTheServer() throws Exception {
        // the products as a data update caches them
        Result<AppAllInfo> sync = new Result<>();
        // The product catalogue is synced and cached as the app does, because the price screen
        // reads its products from that cache.
        RequestManager.Holder.getInstance().syncAppData(null, sync);
        SpUtils.saveAppAllInfo(JsonUtils.toJson(sync.await()));

        LsjManagerActivity activity = Robolectric.buildActivity(LsjManagerActivity.class).setup().get();
        RecyclerView series = activity.findViewById(R.id.recycleview);
        RecyclerView products = activity.findViewById(R.id.recycleview_product);
        // Both series must be counted and row 0 bound before it can be clicked.
        waitFor(() -> series.getAdapter().getItemCount() == 2 && row(series, 0) != null);
        row(series, 0).performClick();
        waitFor(() -> items(products, ProductModel.class).size() == 3 && row(products, 1) != null);
        // row 0 is the search header
        TextView price = row(products, 1).findViewById(R.id.tv_salePrice);
        price.performClick();
        AlertDialog priceDialog = alert("修改");
        // The EditText is found by type in the dialog's view tree, and the positive button saves
        // the price.
        find(priceDialog.getWindow().getDecorView(), EditText.class).setText("1234");
        priceDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is looked up again on every check because the list may rebind after the save.
        waitFor(() -> row(products, 1) != null
                && "1234.00".contentEquals(((TextView) row(products, 1).findViewById(R.id.tv_salePrice)).getText()));
        // product() syncs again from the server, so this checks the stored price, not the screen.
        assertEquals(1234F, product(1).getSalePrice(), 0.001);

        // the series by a multiple of 2; the individually priced product goes back to the series' price
        activity.findViewById(R.id.rb_left).performClick();
        waitFor(() -> row(series, 0) != null);
        row(series, 0).findViewById(R.id.tv_multiple).performClick();
        AlertDialog multipleDialog = alert("修改");
        find(multipleDialog.getWindow().getDecorView(), EditText.class).setText("2");
        multipleDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving a multiple opens an UpdatePriceDialog; ticking its checkbox and pressing
        // btn_set_default applies the series' price to the product that was priced individually.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdatePriceDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.checkbox).performClick();
        choice.findViewById(R.id.btn_set_default).performClick();
        waitFor(() -> !choice.isShowing() && RequestManager.Holder.getInstance().pendingRequests.isEmpty());
        assertEquals(View.VISIBLE, series.getVisibility());
        assertEquals("2", ((TextView) row(series, 0).findViewById(R.id.tv_multiple)).getText().toString());

        Series saved = RequestManager.Holder.getInstance().apiService.getDistributorSeries().execute().body().getData().get(0);
        assertEquals(2F, saved.getMultiple(), 0.001);
        // The prices agree with each product's sale price being the multiple times a base price: 2
        // × 2000 = 4000 here, and 1.5 × 2000 = 3000 for the other shop below.
        assertEquals(4000F, product(1).getSalePrice(), 0.001);
        assertEquals(0F, product(1).getPromotionPrice(), 0.001);
        assertEquals(4200F, product(2).getSalePrice(), 0.001);

        // another shop keeps the shared ones
        RequestManager.Holder.getInstance().login("13900000004", "other123", new Result<>());
        // userInfo is already set from the first login, so completion is seen when its login name
        // changes.
        waitFor(() -> "13900000004".equals(UserSession.SessionHolder.getInstance().userInfo.getLoginName()));
        assertEquals(1.5F, RequestManager.Holder.getInstance().apiService.getDistributorSeries().execute().body().getData().get(0).getMultiple(), 0.001);
        assertEquals(3000F, product(1).getSalePrice(), 0.001);
    }

    // ------------------------------------------------------------------ helpers

    private static void idle() {
        // Runs every task that is due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; replies arrive on other threads and post to it. */
    private static void waitFor(BooleanSupplier condition) {
        // Each pass runs the looper first so callbacks posted by network threads get delivered,
        // then checks; the 10 ms sleep leaves those threads time to work, and after 15 seconds the
        // test fails with "timed out".
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Searches newest first, so when several showing alerts share the text the latest one is
     * returned; it returns null at once rather than waiting.
     */
    private static AlertDialog findAlert(String positive) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && d.isShowing()
                    && positive.contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /**
     * Waits until a matching alert is showing, then looks it up again, because the wait's lambda
     * cannot return the dialog.
     */
    private static AlertDialog alert(String positive) {
        waitFor(() -> findAlert(positive) != null);
        return findAlert(positive);
    }

    /** Types into the showing input dialog and confirms it. */
    private static void type(int id, String text) {
        // Assumes the most recent dialog holds both the given field and tv_sure; idle() then runs
        // the work the confirm posted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(id)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    /**
     * Depth-first and pre-order: the root itself is tested first, and the first match found is
     * returned, or null when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Null when that position has no bound view holder, for instance before layout or off screen,
     * which is why callers wait for a non-null row.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Unchecked: it assumes a BaseQuickAdapter, and a wrong element type fails only where the
     * items are used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView list, Class<T> type) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static View page(OrderManagerActivity activity, Class<? extends Fragment> type) {
        // A one-element array lets the lambda store the view it finds; if several fragments match,
        // the last one in the manager's list wins.
        View[] view = new View[1];
        // Fragments and their views may not exist yet right after setup, so the lookup is repeated
        // while the looper runs.
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    private static long addCustomer(String name) throws Exception {
        Map<String, Object> customer = new HashMap<>();
        customer.put("Name", name);
        // Every customer gets the same phone and address; only the name tells them apart.
        customer.put("Phone", "13700000009");
        customer.put("Address", "城西路3号");
        RequestManager requestManager = RequestManager.Holder.getInstance();
        // A synchronous call on the test thread; the reply's data is the new customer's number as
        // text.
        return Long.parseLong(requestManager.apiService.addOrderCustomer(RequestManager.toRequestBody(customer)).execute().body().getData());
    }

    /** A product as the server now holds it. */
    private static ProductModel product(long sysNo) {
        // A full sync on every call, so each check reads what the server holds at that moment.
        Result<AppAllInfo> sync = new Result<>();
        RequestManager.Holder.getInstance().syncAppData(null, sync);
        for (ProductModel p : sync.await().getProductModelList()) {
            if (p.getSysNo() == sysNo) return p;
        }
        throw new AssertionError("no product " + sysNo);
    }
}
