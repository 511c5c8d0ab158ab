/*
 * Drives the user-area screens under Robolectric the way a user would, against a local
 * BackendServer whose data persists across every test in the class. Each test first logs in
 * through the shared RequestManager singleton so the UserSession singleton holds a user and token,
 * then builds a screen and taps its views. The helpers work together: await pumps the main looper
 * until a condition holds, row lays out a RecyclerView so its view holders exist, count and item
 * read the adapter's data, confirm accepts the latest dialog, and started checks the next launched
 * screen. Tests that change shared server data or the session put it back so later tests still log
 * in.
 */
package com.lorranex.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lorranex.R;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.Customer;
import com.lorranex.repository.model.FeedBackMessage;
import com.lorranex.repository.model.PermissionState;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Staff;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.ui.user.advice.AdviceActivity;
import com.lorranex.ui.user.companys.SwitchCompanyActivity;
import com.lorranex.ui.user.customer.CustomerActivity;
import com.lorranex.ui.user.customer.detail.CustomerDetailActivity;
import com.lorranex.ui.user.info.InfoActivity;
import com.lorranex.ui.user.manage.UserManageActivity;
import com.lorranex.ui.user.permission.PermissActivity;
import com.lorranex.ui.user.updatepwd.UpdatePwdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** The user's screens (issue 9), each reached and driven as a user does, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * Started once for the whole class; every test reads and changes the same server data.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, and the app's requests follow it through
        // AppSettings.baseUrl.
        server = BackendServer.start(0);
        AppSettings.baseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs pending main-looper tasks between checks so that replies posted back to the main thread
     * get delivered, and sleeps so background request threads can progress; after about 10 seconds
     * it fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Logs in through RequestManager as the login screen does; true when the server accepts. */
    private static boolean login(String name, String password) throws InterruptedException {
        List<ResponseData<UserInfo>> reply = new ArrayList<>();
        // A network error is recorded as an empty ResponseData, so the wait below still ends and
        // the result comes from that reply's isSuccess.
        RequestManager.Holder.getInstance().login(name, password, new ResponseCallback<ResponseData<UserInfo>>() {
            @Override public void onSuccess(ResponseData<UserInfo> r) { reply.add(r); }
            @Override public void onError(String msg) { reply.add(new ResponseData<>()); }
        });
        await(() -> !reply.isEmpty());
        return reply.get(0).isSuccess();
    }

    /**
     * Executes the Retrofit call synchronously on the test thread and returns only the body, so
     * server state is set up or checked without going through any screen.
     */
    private static <T> T server(retrofit2.Call<T> call) throws Exception {
        return call.execute().body();
    }

    /**
     * Under Robolectric a RecyclerView has no view holders until it is measured and laid out; an
     * exact 1080x4000 box lays out enough rows, and a position outside the laid-out rows gives a
     * null holder and a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        // Reads the adapter's data rather than on-screen children, so loaded items count even
        // before any layout.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static <T> T item(RecyclerView list, int position) {
        // Unchecked cast; the caller's assignment or cast picks the element type.
        return (T) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects matching views depth-first in child order, so callers can rely on the on-screen
     * order of the views found.
     */
    private static <V extends View> List<V> views(View root, Class<V> type, List<V> into) {
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        // Pops the next start recorded by the shadow; if nothing was started, the intent is null
        // and the check throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void profileShowsTheMenuByPermissionOpensItAndLogsOut() throws Exception {
        assertTrue(login("13800000001", "admin123"));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("王店长", info.binding.fullNameText.getText().toString());
        // The menu loads asynchronously; this account's permissions give four entries, with the
        // fourth opening the feedback screen.
        await(() -> count(info.binding.menuList) == 4);
        assertEquals("员工管理", item(info.binding.menuList, 0));
        assertEquals("权限分配", item(info.binding.menuList, 1));
        row(info.binding.menuList, 3).performClick();
        started(info, AdviceActivity.class);

        // The logout handler is called directly with a null view; confirm then accepts its
        // confirmation dialog.
        info.logout(null);
        confirm();
        assertTrue(started(info, MainActivity.class).getBooleanExtra("refresh", false));
        // After logout the main screen is started with a refresh flag and the session holds no
        // user.
        assertNull(UserSession.SessionHolder.getInstance().userInfo);
    }

    @Test
    public void staffManagementEnablesResetsAddsAndEditsMembers() throws Exception {
        assertTrue(login("13800000001", "admin123"));
        // A refused login sits between two accepted ones, and the test then goes on with the first
        // account's session.
        assertFalse(login("13800000003", "sales123"));
        assertTrue(login("13800000001", "admin123"));
        UserManageActivity manage = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        RecyclerView list = manage.binding.rvStaff;
        // The first tab lists a single member.
        await(() -> count(list) == 1 && "李导购".equals(((Staff) item(list, 0)).getUserFullName()));

        // The right-hand tab shows a different set of members.
        manage.binding.rbRight.performClick();
        await(() -> count(list) == 1 && "赵导购".equals(((Staff) item(list, 0)).getUserFullName()));
        // Switching this member from the right tab takes it off this list once the confirmation is
        // accepted.
        row(list, 0).findViewById(R.id.iv_jinyong).performClick();
        confirm();
        await(() -> count(list) == 0);

        // The menu handler, called directly with a null view, opens the add-member dialog.
        manage.menu(null);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_nice)).setText("孙导购");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13812345678");
        ((EditText) add.findViewById(R.id.et_pwd)).setText("sun123");
        add.findViewById(R.id.btn_sure).performClick();
        // The dialog closes only after the add request has been handled.
        await(() -> !add.isShowing());
        // the list reloads after the add; the tab is tapped once it has (a later reply replaces the list)
        await(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty());
        // 添加员工 opens the in-page form; 确定 adds the member (the login account as password) and closes it
        manage.binding.llAdd.performClick();
        assertEquals(View.VISIBLE, manage.binding.layoutAddForm.getVisibility());
        manage.binding.nickNameEdit.setText("钱导购");
        manage.binding.cellPhoneEdit.setText("13812349999");
        manage.binding.tvSure1.performClick();
        await(() -> RequestManager.Holder.getInstance().pendingRequests.isEmpty());
        // Advancing the main-looper clock by a second lets delayed work run before the form is
        // checked as closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, manage.binding.layoutAddForm.getVisibility());

        manage.binding.rbLeft.performClick();
        // The left tab now holds four members, including the one moved from the right tab and the
        // ones just added.
        await(() -> count(list) == 4);
        // Rows are found by name because the list order is not assumed; this tap plus confirm
        // resets that member's password to the login account.
        row(list, staffIndex(list, "赵导购")).findViewById(R.id.iv_xiugaimm).performClick();
        confirm();
        // Tapping a row opens its edit fields in the page, and tvSure saves the new full name.
        row(list, staffIndex(list, "孙导购")).performClick();
        manage.binding.etFullName.setText("孙店员");
        manage.binding.tvSure.performClick();
        await(() -> staffIndex(list, "孙店员") >= 0);

        assertTrue(login("13800000003", "13800000003")); // reset to the login account
        // The dialog-added member keeps the password typed in, and the form-added one uses its
        // login account.
        assertTrue(login("13812345678", "sun123"));
        assertTrue(login("13812349999", "13812349999"));
    }

    @Test
    public void staffPageThatFailedIsLoadedWhenTheFooterIsTappedAgain() throws Exception {
        // A separate account keeps the extra members away from the other tests' lists.
        assertTrue(login("13900000004", "other123"));
        // Adds 21 members straight through the API, one more than the first page of 20; the
        // two-digit format gives each one its own phone.
        for (int i = 0; i < 21; i++) {
            Map<String, Object> member = new HashMap<>();
            member.put("UserFullName", "店员" + i);
            member.put("CellPhone", String.format("137000000%02d", i));
            assertTrue(server(RequestManager.Holder.getInstance().apiService.addCompanyUserNew(RequestManager.toRequestBody(member))).isSuccess());
        }
        UserManageActivity manage = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        RecyclerView list = manage.binding.rvStaff;
        // After the first page, position 20 is the load-more footer rather than a member.
        await(() -> count(list) == 20);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        UserInfo user = UserSession.SessionHolder.getInstance().userInfo;
        String token = user.getToken();
        user.setToken(""); // the server refuses the next page (请先登录)
        // With the token blanked, the footer's page request is refused and the load-more status
        // turns to Fail.
        row(list, 20).performClick();
        await(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
        user.setToken(token);
        // With the token back, tapping the footer again asks for the same page, which brings in
        // the twenty-first member.
        row(list, 20).performClick();
        await(() -> count(list) == 21);
    }

    /**
     * Linear search by full name; returns -1 when absent, so await can poll it until a rename
     * shows up.
     */
    private static int staffIndex(RecyclerView list, String name) {
        for (int i = 0; i < count(list); i++) {
            if (name.equals(((Staff) item(list, i)).getUserFullName())) return i;
        }
        return -1;
    }

    @Test
    public void permissionsOfAChosenMemberAreSaved() throws Exception {
        assertTrue(login("13800000001", "admin123"));
        PermissActivity permiss = Robolectric.buildActivity(PermissActivity.class).setup().get();
        RecyclerView staff = permiss.binding.rvLeft, permissions = permiss.binding.rvRight;
        await(() -> count(staff) >= 2);
        int member = 0;
        while (((Staff) item(staff, member)).getUserSysNo() != 2) member++;
        row(staff, member).performClick();
        // Picking a member loads six permission rows for them.
        await(() -> count(permissions) == 6);
        int edit = 0;
        while (!"修改售价".equals(((PermissionState) item(permissions, edit)).getPermissionName())) edit++;
        // The permission starts off; the row tap toggles it and tvSure saves it.
        assertFalse(((PermissionState) item(permissions, edit)).isHasPermission());
        row(permissions, edit).performClick();
        permiss.binding.tvSure.performClick();

        RequestManager requestManager = RequestManager.Holder.getInstance();
        // Copied into an effectively final variable so the lambda can use it; the server is
        // expected to list permissions in the screen's order.
        int index = edit;
        await(() -> {
            try {
                // Saving is asynchronous, so the server is polled until it reports the permission
                // on; any exception counts as not yet.
                return server(requestManager.apiService.getUsersPermission(RequestManager.toRequestBody(Collections.singletonList(2L))))
                        .get(index).isHasPermission();
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void customerIsSearchedAndPicked() throws Exception {
        assertTrue(login("13800000002", "sales123"));
        CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        RecyclerView list = customers.binding.recyclerView;
        // The initial load ends with at least one customer and the progress view hidden.
        await(() -> count(list) >= 1 && customers.binding.progress.getVisibility() == View.GONE);
        // a refused query ends the loading with an empty list
        UserInfo user = UserSession.SessionHolder.getInstance().userInfo;
        String token = user.getToken();
        // A blank token makes the server refuse the search.
        user.setToken("");
        // Triggers the keyboard's search action the way the search key would.
        customers.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> customers.binding.progress.getVisibility() == View.GONE);
        assertEquals(0, count(list));
        user.setToken(token);

        customers.binding.contentEdit.setText("张");
        // Searching with the name filter narrows the list to one customer.
        customers.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(list) == 1 && "张先生".equals(((Customer) item(list, 0)).getName()));
        // The confirm button returns the chosen customer to the caller as the serializable
        // "customer" extra with RESULT_OK.
        customers.binding.sureButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(customers).getResultCode());
        Customer picked = (Customer) shadowOf(customers).getResultIntent().getSerializableExtra("customer");
        assertEquals("张先生", picked.getName());
    }

    @Test
    public void newCustomerWithAPickedDateIsSaved() throws Exception {
        assertTrue(login("13800000001", "admin123"));
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class).setup().get();
        detail.binding.nameEdit.setText("周先生");
        detail.binding.phoneEdit.setText("13711112222");
        // Tapping the date field opens a DatePickerDialog.
        detail.binding.tvSendDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 selects January.
        picker.updateDate(2027, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen date is shown as year-month-day, zero-padded.
        assertEquals("2027-01-05", detail.binding.tvSendDate.getText().toString());
        detail.binding.saveButton.performClick();
        // Saving finishes the screen with RESULT_OK once the server has replied.
        await(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        UserInfo user = UserSession.SessionHolder.getInstance().userInfo;
        // Looks the new customer up on the server by name, first page of 20.
        List<Customer> saved = server(RequestManager.Holder.getInstance().apiService.loadOrderCustomerList(
                0, user.getUserSysNo(), user.getDistributorSysNo(), "周先生", "", "", 0, 20)).getData();
        assertEquals(1, saved.size());
        assertEquals("13711112222", saved.get(0).getPhone());
        assertEquals("2027-01-05", saved.get(0).getIsSuanceDateStr());
        // The installation date was never set and comes back as an empty string.
        assertEquals("", saved.get(0).getInStallDateStr());
    }

    @Test
    public void companyIsFilteredAndSwitchedThenHomeReloads() throws Exception {
        assertTrue(login("13900000004", "other123"));
        SwitchCompanyActivity companies = Robolectric.buildActivity(SwitchCompanyActivity.class).setup().get();
        RecyclerView list = companies.binding.recycleView;
        // This account belongs to two companies.
        await(() -> count(list) == 2);
        // A filter matching nothing empties the list, and a matching one brings both companies
        // back.
        companies.binding.etSearch.setText("nothing like it");
        await(() -> count(list) == 0);
        companies.binding.etSearch.setText("lorr");
        await(() -> count(list) == 2);

        // Picks whichever of the two companies is not currently selected.
        int other = ((CompanyBaseInfo) item(list, 0)).isSelected() ? 1 : 0;
        row(list, other).performClick();
        confirm();
        await(companies::isFinishing);
        assertTrue(started(companies, MainActivity.class).getBooleanExtra("switchCompany", false));
        // The session's company ID now equals the AuthID of the company picked.
        assertEquals(((CompanyBaseInfo) item(list, other)).getAuthID(), UserSession.SessionHolder.getInstance().userInfo.getAppCompanyID());
        UserSession.SessionHolder.getInstance().clearSession(); // back to the first company for the other tests
    }

    @Test
    public void passwordChangeSendsTheUserToLogInAgain() throws Exception {
        assertTrue(login("13800000002", "sales123"));
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        // Fields come back in layout order, taken here as current, new and repeated password.
        List<EditText> fields = views(update.binding.getRoot(), EditText.class, new ArrayList<>());
        fields.get(0).setText("sales123");
        fields.get(1).setText("newpass1");
        fields.get(2).setText("newpass1");
        // The submit control is an ImageView with a click listener, so every ImageView that has a
        // listener is tapped.
        for (ImageView view : views(update.binding.getRoot(), ImageView.class, new ArrayList<>())) {
            if (view.hasOnClickListeners()) view.performClick();
        }
        await(update::isFinishing);
        // The main screen is started with the isUpdatePwd flag set.
        assertTrue(started(update, MainActivity.class).getBooleanExtra("isUpdatePwd", false));

        assertFalse(login("13800000002", "sales123"));
        assertTrue(login("13800000002", "newpass1"));
        // Changes the password back so the other tests can still log in with the original one.
        server(RequestManager.Holder.getInstance().apiService.updateUserPassword("newpass1", "sales123"));
    }

    @Test
    public void feedbackIsSentAndListedWithTheEarlierOnes() throws Exception {
        assertTrue(login("13800000001", "admin123"));
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        RecyclerView list = advice.binding.recyclerView;
        // The list starts with one earlier message.
        await(() -> count(list) == 1);

        advice.binding.etInput.setText("请增加夜间模式");
        advice.binding.tvSend.performClick();
        // Sending adds the message to the list and clears the input.
        await(() -> count(list) == 2 && advice.binding.etInput.getText().length() == 0);
        // The newest message is listed first.
        assertEquals("请增加夜间模式", ((FeedBackMessage) item(list, 0)).getDescription());
    }
}
