/*
 * Runs the app's screen flows on Robolectric activities against a local BackendServer started
 * once: splash, update, login, registration, company choice, home menus, messages, web pages and
 * offline images. setUp clears UserSession and keeps the packaged company config, so each test
 * begins logged out as at launch. The static helpers drive the main looper (waitFor), open
 * activities, take the next started intent while skipping permission requests, log in, open home
 * and decline its image offer, and walk view trees for the badge and buttons. Tests chain screens
 * by opening the intent one screen started as the next screen.
 */
package com.lorranex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.CompanySelectDialog;
import com.lorranex.dialog2.LoginPromptDialog;
import com.lorranex.dialog2.LoginTipDialog;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.ui.menu.MenuListActivity;
import com.lorranex.ui.message.MessageActivity;
import com.lorranex.ui.product.ProductListActivity;
import com.lorranex.ui.search.SearchActivity;
import com.lorranex.ui.splash.SplashActivity;
import com.lorranex.ui.user.UserActivity;
import com.lorranex.ui.user.companys.SwitchCompanyActivity;
import com.lorranex.ui.user.info.InfoActivity;
import com.lorranex.util.AppUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Issue 6's jobs from the screens that open them, against the replacement backend in stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class LaunchLoginHomeTest {
    /**
     * The storage permissions the splash requests. Granting them on the shadow application lets
     * the splash go on without asking.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Static and started once, so its data carries across tests. Tests that change it through
     * reflection restore it in finally.
     */
    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            AppSettings.baseUrl = server.baseUrl();
        }
        UserSession session = UserSession.SessionHolder.getInstance();
        // Drops the user, the permission flags and the stored userInfo left by an earlier test.
        session.clearSession();
        // as at an app's start: Robolectric drops the main looper's queue between tests, which can
        // strand a value posted by an earlier test's sync and with it every later postValue
        session.isLoading = new MutableLiveData<>(Boolean.FALSE);
        // what the splash reads at every launch, before any screen
        if (session.companyBaseConfig == null)
            session.companyBaseConfig = AppUtils.readConfigFromRaw(RuntimeEnvironment.getApplication(), com.lorranex.R.raw.config);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 15 s. */
    static void waitFor(String what, BooleanSupplier done) {
        // The deadline is checked on every pass, and a timeout fails with the name of what was
        // awaited.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // idleFor advances the looper clock by 100 ms, so delayed posts such as splash timers
            // also fire, which idle() alone would not do. The sleep gives network threads time to
            // deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the screen is
        // ready as if launched.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity asked for next (with or without a result). */
    static Intent next(Activity activity) {
        waitFor("a screen to open", () -> {
            // peek leaves the intent in place. A permission-request intent is consumed so the loop
            // can look past it, and the loop ends on the first intent of another kind.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // the permission request is a system screen, not one of the app's
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) shadowOf(activity).getNextStartedActivity();
            return next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction());
        });
        // Removes and returns that intent, so a second next() call waits for a further screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void logIn(String account, String password) {
        // The callbacks do nothing. Completion is judged by the session's userInfo turning
        // non-null, which is where login stores the user.
        RequestManager.Holder.getInstance().login(account, password, new ResponseCallback<ResponseData<UserInfo>>() {
            @Override public void onSuccess(ResponseData<UserInfo> reply) { }
            @Override public void onError(String s) { }
        });
        waitFor("login", () -> UserSession.SessionHolder.getInstance().userInfo != null);
    }

    static MainActivity home() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Home is ready once the server's menus fill the list, and the images offer follows the
        // sync.
        waitFor("menus", () -> main.binding.menuList.getAdapter().getItemCount() > 0);
        // the sync of home's data ends with the offer of its images: not now
        offer(null).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return main;
    }

    /** The count the badge shows, null while it is hidden. */
    static String badge(MainActivity main) {
        // Searches the whole window for the badge view; a badge that is missing or not shown reads
        // as null.
        TextView found = findBadge(main.getWindow().getDecorView());
        return found == null || !found.isShown() ? null : found.getText().toString();
    }

    private static TextView findBadge(View view) {
        // The cast relies on QBadgeView being a TextView subclass.
        if (view instanceof q.rorbin.badgeview.QBadgeView) return (TextView) view;
        // Depth-first search, in which the first badge found wins.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findBadge(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(RecyclerView list, int position) {
        // A row has a view holder only after it is laid out, so the helper waits before clicking.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static int position(RecyclerView list, String linkCode) {
        // Assumes a BaseQuickAdapter of Menu items and fails with an AssertionError when no item
        // has the link code.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (linkCode.equals(((Menu) adapter.getItem(i)).getLinkCode())) return i;
        throw new AssertionError("no menu " + linkCode);
    }

    @Test
    public void launchAsksForStorageRestoresTheUserAndOpensHome() {
        // Logs in so the user is saved, then clears only the in-memory user, so the splash has to
        // restore it itself.
        logIn("13800000001", "admin123");
        UserSession.SessionHolder.getInstance().userInfo = null;

        SplashActivity splash = open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitFor("the splash image", () -> splash.binding.ivSplash.getDrawable() != null);
        // Request code 1, the same code passed to onRequestPermissionsResult below.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Robolectric does not deliver the permission result, so the test grants the permissions
        // and calls the callback itself.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent next = next(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        UserSession session = UserSession.SessionHolder.getInstance();
        assertEquals("13800000001", session.userInfo.getLoginName());
        // The company id comes from the raw config read in setUp.
        assertEquals("6f1c2d3e-4a5b-4c6d-8e7f-001122334455", session.companyBaseConfig.getCompanyID());
        assertTrue(AppSettings.deviceUniqueId.length() > 0);
    }

    @Test
    public void launchOffersANewerVersionAndHandsItsDownloadToTheInstaller() throws Exception {
        // Reflection on BackendServer's private db raises the update Version, so the splash finds
        // a newer version and offers it.
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonObject update = ((JsonObject) db.get(server)).getAsJsonObject("update");
        update.addProperty("Version", "2.6.0.0");
        // a server that sends the file in chunks, with no length
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // With the JDK HttpServer, a length of 0 in sendResponseHeaders means a chunked body with
        // no Content-Length.
        chunked.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("apk".getBytes(StandardCharsets.UTF_8));
            }
        });
        chunked.start();
        try {
            // Two download sources, a file served by BackendServer and the chunked one, must both
            // end in an install intent.
            for (String apk : new String[]{server.baseUrl() + "files/guide.txt", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/app.apk"}) {
                update.addProperty("Apk", apk);
                // Permissions are granted before opening, so the splash skips the request and goes
                // straight to the update check.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
                SplashActivity splash = open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
                waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

                Intent install = next(splash);
                assertEquals(Intent.ACTION_VIEW, install.getAction());
                assertEquals("application/vnd.android.package-archive", install.getType());
                // A content scheme shows the downloaded file is handed over through a content URI
                // rather than a file path.
                assertEquals("content", install.getData().getScheme());
            }
        } finally {
            // Restores the version and APK entries so that later launches are offered no update.
            chunked.stop(0);
            update.addProperty("Version", "2.5.3.0");
            update.addProperty("Apk", "");
        }
    }

    @Test
    public void logInChecksTheFieldsAndThePassword() {
        UserActivity user = open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        // The login button is located by its text inside ll_login; findButton skips checkboxes and
        // radio buttons.
        View login = user.binding.etPassword.getRootView().findViewById(com.lorranex.R.id.ll_login);
        TextView loginButton = findButton(login, "登录");
        loginButton.performClick();
        // An empty account is rejected with a toast before any request is sent.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        user.binding.etAccount.setText("13800000001");
        user.binding.etPassword.setText("wrong");
        // Ticks the agreement box; every test that logs in through the form does this before
        // pressing login.
        user.binding.cbAgreement.performClick();
        loginButton.performClick();
        // The backend's rejection message arrives as a toast, and no user is stored.
        waitFor("the backend's message", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserSession.SessionHolder.getInstance().userInfo);

        user.binding.etPassword.setText("admin123");
        loginButton.performClick();
        waitFor("login", user::isFinishing);
        // A successful login finishes the screen with RESULT_OK and stores the user.
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
        assertEquals("13800000001", UserSession.SessionHolder.getInstance().userInfo.getLoginName());
    }

    @Test
    public void genericBuildPicksACompanyAtLoginAndSwitchesFromTheProfile() {
        // the generic build: res/raw/config.json without a company, so login asks for one
        UserSession session = UserSession.SessionHolder.getInstance();
        // Replaces the config's company id and recomputes isGeneric from it, putting the app in
        // the mode where login asks for a company.
        session.companyBaseConfig.setCompanyID("00000000-0000-0000-0000-000000000000");
        AppSettings.isGeneric = AppUtils.isGenericCompanyId(session.companyBaseConfig.getCompanyID());
        try {
            UserActivity user = open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
            user.binding.etAccount.setText("13900000004");
            user.binding.etPassword.setText("other123");
            user.binding.cbAgreement.performClick();
            findButton(user.binding.etPassword.getRootView().findViewById(com.lorranex.R.id.ll_login), "登录").performClick();
            waitFor("the company list", () -> ShadowDialog.getLatestDialog() instanceof CompanySelectDialog);
            CompanySelectDialog dialog = (CompanySelectDialog) ShadowDialog.getLatestDialog();
            // This account belongs to two companies, and row 1 is chosen.
            assertEquals(2, dialog.adapter.getItemCount());
            click(dialog.findViewById(com.lorranex.R.id.rv_item), 1);
            dialog.findViewById(com.lorranex.R.id.btn_sure).performClick();

            assertEquals(MainActivity.class.getName(), next(user).getComponent().getClassName());
            assertTrue(user.isFinishing());
            // The user's company and the theme colour from getAppConfig become those of the chosen
            // company.
            assertEquals("7a2b3c4d-5e6f-4a7b-8c9d-aabbccddeeff", session.userInfo.getAppCompanyID());
            assertEquals("#2E7D32", session.getAppConfig().getMain());
            MainActivity main = home();
            assertEquals(3, main.binding.menuList.getAdapter().getItemCount());
            assertEquals("办公家具", ((Menu) ((BaseQuickAdapter<?, ?>) main.binding.menuList.getAdapter()).getItem(0)).getMenuName());

            // 切换厂商 in the profile lists both companies; the other one is picked
            main.binding.userImage.performClick();
            InfoActivity info = open(InfoActivity.class, next(main));
            waitFor("the profile's menu", () -> info.binding.menuList.getAdapter().getItemCount() == 5);
            assertEquals("切换厂商", ((BaseQuickAdapter<?, ?>) info.binding.menuList.getAdapter()).getItem(2));
            click(info.binding.menuList, 2);
            SwitchCompanyActivity companies = open(SwitchCompanyActivity.class, next(info));
            BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) companies.binding.recycleView.getAdapter();
            waitFor("the companies", () -> list.getItemCount() == 2);
            // The list marks the current company as selected, so the other index is picked
            // whatever the order.
            int other = ((CompanyBaseInfo) list.getItem(0)).isSelected() ? 1 : 0;
            assertEquals("Lorranex 家居", ((CompanyBaseInfo) list.getItem(other)).getName());
            click(companies.binding.recycleView, other);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the switch opens a fresh MainActivity that loads the other company's six
            // menus.
            MainActivity switched = open(MainActivity.class, next(companies));
            waitFor("that company's menus", () -> switched.binding.menuList.getAdapter().getItemCount() == 6);
            assertEquals("新品推荐", ((Menu) ((BaseQuickAdapter<?, ?>) switched.binding.menuList.getAdapter()).getItem(0)).getMenuName());
        } finally {
            // The finally block puts back the normal build. Nulling the config makes setUp read
            // the unmodified file again.
            AppSettings.isGeneric = false;
            session.companyBaseConfig = null; // read again by setUp
        }
    }

    @Test
    public void registeringAKnownPhoneAsksForItsPasswordAndLogsIn() {
        UserActivity user = open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        // Switches to the registration tab; the code button appears once a phone number is
        // entered.
        user.binding.rbRegist.performClick();
        user.binding.etPhone.setText("13800000002");
        waitFor("the code button", () -> user.binding.btnGetCode.getVisibility() == View.VISIBLE);
        user.binding.btnGetCode.performClick();
        // For a phone that is already registered, the code button brings up a password prompt
        // instead of sending a code.
        waitFor("the password prompt", () -> ShadowDialog.getLatestDialog() instanceof LoginPromptDialog);
        LoginPromptDialog prompt = (LoginPromptDialog) ShadowDialog.getLatestDialog();
        ((TextView) prompt.findViewById(com.lorranex.R.id.et_pwd)).setText("sales123");
        prompt.findViewById(com.lorranex.R.id.btn_sure).performClick();

        waitFor("login", user::isFinishing);
        assertTrue(!prompt.isShowing());
        assertEquals("13800000002", UserSession.SessionHolder.getInstance().userInfo.getLoginName());
    }

    @Test
    public void aDisabledAccountOffersToCallTheCompany() {
        UserActivity user = open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        user.binding.etAccount.setText("13800000003");
        user.binding.etPassword.setText("sales123");
        user.binding.cbAgreement.performClick();
        findButton(user.binding.etPassword.getRootView().findViewById(com.lorranex.R.id.ll_login), "登录").performClick();
        waitFor("the tip", () -> ShadowDialog.getLatestDialog() instanceof LoginTipDialog);
        LoginTipDialog tip = (LoginTipDialog) ShadowDialog.getLatestDialog();
        // The tip shows the company's phone number. The dial intent is read from the application's
        // shadow, which records activity starts from any context.
        assertEquals("4008001234", ((TextView) tip.findViewById(com.lorranex.R.id.tv_phone)).getText().toString());
        tip.findViewById(com.lorranex.R.id.btn_call).performClick();

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertTrue(!tip.isShowing());
    }

    private static TextView findButton(View view, String text) {
        // CompoundButtons such as checkboxes and radio buttons are Buttons too, so they are
        // excluded to match only plain buttons with this text.
        if (view instanceof android.widget.Button && !(view instanceof android.widget.CompoundButton)
                && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findButton(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void registerSendsTheCodeThenLogsIn() throws Exception {
        UserActivity user = open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        TextView agreement = user.binding.tvAgreement;
        // The second clickable span in the agreement text opens the service terms in H5Activity,
        // passing the page address as the serializable extra.
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        spans[1].onClick(agreement);
        Intent service = shadowOf(user).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://www.company.example/Home/Service", service.getSerializableExtra("serializable"));

        user.binding.rbRegist.performClick();
        user.binding.etPhone.setText("13900000009");
        waitFor("the code button", () -> user.binding.btnGetCode.getVisibility() == View.VISIBLE);
        user.binding.btnGetCode.performClick();
        // Reads BackendServer's private captchas map to get the code sent to the new phone.
        Field field = BackendServer.class.getDeclaredField("captchas");
        field.setAccessible(true);
        Map<?, ?> codes = (Map<?, ?>) field.get(server);
        // Waits first for the code to be stored, then for the success toast.
        waitFor("the text message", () -> codes.get("13900000009") != null);
        waitFor("the code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        user.binding.etCode.setText((String) codes.get("13900000009"));
        user.binding.etRegisterPassword.setText("new123");
        user.binding.btnRegister.performClick();
        waitFor("register and login", user::isFinishing);
        assertEquals("13900000009", UserSession.SessionHolder.getInstance().userInfo.getLoginName());
    }

    @Test
    public void homeShowsTheServersMenusAndTheUnreadCount() {
        logIn("13800000001", "admin123");
        MainActivity main = home();
        assertEquals(6, main.binding.menuList.getAdapter().getItemCount());
        // The alert icon stays hidden for this user, while the badge shows the server's unread
        // count.
        assertEquals(View.GONE, main.binding.alertImage.getVisibility());
        waitFor("the badge", () -> "2".equals(badge(main)));

        main.binding.searchImage.performClick();
        assertEquals("com.lorranex.ui.search.SearchActivity", next(main).getComponent().getClassName());
    }

    /** Waits for home's offer of the offline images made after the one given (null for none). */
    static AlertDialog offer(AlertDialog before) {
        // Matches a shown AlertDialog other than the one given whose positive button reads 立刻下载;
        // that text is what identifies the images offer.
        waitFor("the offline images offer", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "立刻下载".contentEquals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeSyncsTheUserLoggedInNowAndOffersTheImagesForOfflineUse() {
        logIn("13800000001", "admin123");
        MainActivity main = home();

        // logged out from the profile, then in as the salesman from home's user icon
        main.binding.userImage.performClick();
        InfoActivity info = open(InfoActivity.class, next(main));
        // Logout is tried only after the session's isLoading turns false.
        waitFor("the session loaded", () -> !UserSession.SessionHolder.getInstance().isLoading.getValue());
        // Calls the click handler directly with a null view, then confirms the dialog it opens.
        info.logout(null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The intent the profile started is handed to the existing home through onNewIntent, after
        // which home shows a fresh images offer.
        main.onNewIntent(next(info));
        AlertDialog loggedOut = offer(confirm);
        main.binding.userImage.performClick();
        Intent login = next(main);
        UserActivity user = open(UserActivity.class, login);
        user.binding.etAccount.setText("13800000002");
        user.binding.etPassword.setText("sales123");
        user.binding.cbAgreement.performClick();
        findButton(user.binding.etPassword.getRootView().findViewById(com.lorranex.R.id.ll_login), "登录").performClick();
        waitFor("login", user::isFinishing);
        // The login result is delivered to home by hand, which makes home sync the new user and
        // offer that user's images.
        shadowOf(main).receiveResult(login, shadowOf(user).getResultCode(), null);

        // 立刻下载 (then 马上同步 off Wi-Fi) puts the salesman's images where ImageLoader looks
        AlertDialog salesman = offer(loggedOut);
        salesman.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the download", () -> {
            android.app.Dialog asked = ShadowDialog.getLatestDialog();
            // Any further dialog that shows, such as the off-Wi-Fi prompt, is confirmed, until the
            // completion toast appears.
            if (asked != salesman && asked.isShowing()) ((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            return "更新完成".equals(ShadowToast.getTextOfLatestToast());
        });
        // The image is saved in the cache directory under the name getFileName derives from its
        // server path.
        assertTrue(new File(AppUtils.getCacheDir(main), AppUtils.getFileName("/files/chair_black.png")).length() > 0);

        SearchActivity search = open(SearchActivity.class, new Intent(main, SearchActivity.class));
        search.binding.searchEdit.setText("餐");
        search.findViewById(com.lorranex.R.id.tv_search).performClick();
        RecyclerView found = open(ProductListActivity.class, next(search)).findViewById(com.lorranex.R.id.recycleview);
        // The search for the dining term shows the salesman's two matching products.
        waitFor("the salesman's dining products", () -> found.getAdapter().getItemCount() == 2);
    }

    @Test
    public void subMenuShowsTheChildrenAndRoutesThem() {
        MainActivity main = home();
        // The menu is found by link code rather than by a fixed position, because the menu order
        // comes from the server.
        int dispatch = position(main.binding.menuList, "DispatchMenu");
        // The click is repeated on each pass until some screen has been started.
        waitFor("the sub-menu", () -> {
            click(main.binding.menuList, dispatch);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        MenuListActivity menus = open(MenuListActivity.class, next(main));
        RecyclerView list = menus.binding.recyclerView;
        // The dispatch menu has three children, and the first one routes to the product list.
        assertEquals(3, list.getAdapter().getItemCount());
        click(list, 0);
        Intent product = next(menus);
        assertEquals(ProductListActivity.class.getName(), product.getComponent().getClassName());
    }

    @Test
    public void webPageLoadsTheMenuLinkAndSharesAPlainUrl() {
        logIn("13800000001", "admin123");
        MainActivity main = home();
        click(main.binding.menuList, position(main.binding.menuList, "Product720"));
        H5Activity page = open(H5Activity.class, next(main));
        String url = server.baseUrl() + "files/panorama.html";
        // The Product720 menu loads its link from the server, and sharing stays hidden for that
        // page.
        assertEquals(url, shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.binding.tvShare.getVisibility());

        // A page opened with a bare URL shows the share button, which offers the URL as text
        // through a chooser.
        H5Activity.start(page, url);
        H5Activity plain = open(H5Activity.class, next(page));
        plain.binding.tvShare.performClick();
        Intent chooser = shadowOf(plain).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void readingAMessageLowersHomesBadge() {
        logIn("13800000002", "sales123");
        MainActivity main = home();
        // This salesman starts with three unread messages.
        waitFor("the badge", () -> "3".equals(badge(main)));

        main.binding.messageImage.performClick();
        Intent intent = next(main);
        MessageActivity messages = open(MessageActivity.class, intent);
        waitFor("the messages", () -> ((BaseQuickAdapter<?, ?>) messages.binding.recycleView.getAdapter()).getData().size() == 3);
        assertTrue(messages.binding.tvContent.getText().length() > 0);
        click(messages.binding.recycleView, 1);
        // Waits until every read request the messages screen sent has finished.
        waitFor("the reads", () -> RequestManager.Holder.getInstance().pendingRequests.isEmpty());

        messages.onBackPressed();
        assertTrue(messages.isFinishing());
        // The result is delivered to home by hand, after which home fetches the count again and
        // the badge drops from 3 to 1.
        shadowOf(main).receiveResult(intent, shadowOf(messages).getResultCode(), null);
        waitFor("the badge to fall", () -> "1".equals(badge(main)));
    }
}
