/*
 * Drives RequestManager and its ResponseCallback handling against a local BackendServer, started
 * once on a free port with its base URL written into AppSettings.baseUrl. Result records what a
 * callback receives, and await() spins the Robolectric main looper until a reply arrives, because
 * replies are delivered through the main thread. The tests cover login and session storage, paged
 * staff lists, a price write read back, and Gson parsing of a failed reply together with the
 * headers HeaderInterceptor adds. They also cover the expired-session redirect to login and how
 * cancelled or failed calls reach onError.
 */
package com.lorranex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.interceptor.HeaderInterceptor;
import com.lorranex.repository.model.OrderInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.Staff;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.repository.model.UserPermission;
import com.lorranex.ui.user.UserActivity;
import com.lorranex.util.AppManager;

import java.net.ConnectException;
import java.util.List;
import java.util.Stack;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Call;
import server.BackendServer;

/** RequestManager as the screens call it, against the replacement backend in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /**
     * Static and started lazily in setUp, so every test after the first reuses one server and the
     * data earlier tests wrote to it.
     */
    private static BackendServer server;

    /** Records what a call delivers, and whether it arrived on the main thread. */
    private static final class Result<T> extends ResponseCallback<T> {
        T body;
        String error;
        boolean done;
        boolean onMainThread;

        @Override public void onSuccess(T t) {
            body = t;
            // Only onSuccess records the thread. The check compares this thread's looper with the
            // main looper.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        @Override public void onError(String msg) {
            error = msg;
            done = true;
        }

        /**
         * Polls for up to 10 s. Each pass idles the main looper so posted callbacks run, then
         * sleeps 10 ms so the HTTP thread can make progress. It returns this so a caller can chain
         * .body.
         */
        Result<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // On timeout the test fails with no reply instead of handing back a null body.
            assertTrue("no reply", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the base URL the server reports is what
        // requests are sent to.
        if (server == null) {
            server = BackendServer.start(0);
            AppSettings.baseUrl = server.baseUrl();
        }
        // Every test starts logged out, whatever user the previous test left in the shared
        // session.
        UserSession.SessionHolder.getInstance().userInfo = null;
    }

    /**
     * Returns the body whether or not the login succeeded; a rejected login still arrives through
     * onSuccess with isSuccess false.
     */
    private static ResponseData<UserInfo> login(String password) throws InterruptedException {
        Result<ResponseData<UserInfo>> result = new Result<>();
        RequestManager.Holder.getInstance().login("13800000001", password, result);
        return result.await().body;
    }

    @Test
    public void loginChecksThePasswordAndKeepsTheUser() throws Exception {
        ResponseData<UserInfo> wrong = login("wrong");
        assertFalse(wrong.isSuccess());
        assertFalse(wrong.getMessage().isEmpty());
        // A rejected login must not store a user in the session.
        assertNull(UserSession.SessionHolder.getInstance().userInfo);

        Result<ResponseData<UserInfo>> result = new Result<>();
        RequestManager.Holder.getInstance().login("13800000001", "admin123", result);
        ResponseData<UserInfo> right = result.await().body;
        assertTrue(right.isSuccess());
        assertTrue("callbacks arrive on the main thread", result.onMainThread);
        UserInfo user = UserSession.SessionHolder.getInstance().userInfo;
        assertEquals("13800000001", user.getLoginName());
        assertFalse(UserSession.SessionHolder.getInstance().getToken().isEmpty());
        // The finished login call no longer appears in pendingRequests.
        assertTrue(RequestManager.Holder.getInstance().pendingRequests.isEmpty());
    }

    @Test
    public void staffListPagesByIndexAndSize() throws Exception {
        login("admin123");
        RequestManager requestManager = RequestManager.Holder.getInstance();
        Result<ResponseData<List<Staff>>> first = new Result<>();
        // Calls apiService directly and registers each call in pendingRequests before enqueuing
        // it, the same list the last test shows the callback removing calls from. The third
        // argument is the page index (0, then 1) and the fourth is the page size 1, so each page
        // holds one staff member.
        Call<ResponseData<List<Staff>>> call = requestManager.apiService.loadUserNew("", 0, 0, 1);
        requestManager.pendingRequests.add(call);
        call.enqueue(first);
        Result<ResponseData<List<Staff>>> second = new Result<>();
        call = requestManager.apiService.loadUserNew("", 0, 1, 1);
        requestManager.pendingRequests.add(call);
        call.enqueue(second);

        ResponseData<List<Staff>> page0 = first.await().body, page1 = second.await().body;
        assertEquals(1, page0.getData().size());
        assertEquals(1, page1.getData().size());
        // recordsTotal counts all matching staff, not just the one on the page, so it is at least
        // 2 when two distinct pages exist.
        assertTrue(page0.getRecordsTotal() >= 2);
        assertNotEquals(page0.getData().get(0).getSysNo(), page1.getData().get(0).getSysNo());
    }

    @Test
    public void savedActualPriceIsReadBack() throws Exception {
        login("admin123");
        Result<ResponseData<String>> saved = new Result<>();
        // Writes a price of 6500 for order 1. Because the server is shared, the value stays in
        // place for later tests as well.
        RequestManager.Holder.getInstance().updateActualPrice(1, 6500f, saved);
        assertTrue(saved.await().body.isSuccess());

        Result<ResponseData<OrderInfo>> read = new Result<>();
        RequestManager.Holder.getInstance().queryOrderInfo(1, 1, "", "", read);
        OrderInfo order = read.await().body.getData();
        assertEquals(1, order.getSysNo());
        assertEquals(6500f, order.getActualPrice(), 0.001f);
    }

    @Test
    public void failedReplyCarriesItsDataAsDataStr() throws Exception {
        // A failed reply whose data is an object rather than the type a caller expects.
        String failed = "{\"success\":false,\"code\":\"7\",\"message\":\"no\",\"data\":{\"SysNo\":3},\"recordsTotal\":9}";
        Request[] sent = new Request[1];
        // HeaderInterceptor runs first, then a terminal interceptor captures the request it
        // produced and answers with the canned body, so nothing is sent over the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), failed)).build();
                }).build();
        String body = client.newCall(new Request.Builder().url("http://127.0.0.1/x").build()).execute().body().string();

        // For this failed reply, ResponseData reports data as null and recordsTotal as 0. The raw
        // data object is kept as text in getDataStr, which parses back to SysNo 3.
        ResponseData<?> reply = new Gson().fromJson(body, ResponseData.class);
        assertFalse(reply.isSuccess());
        assertEquals("no", reply.getMessage());
        assertNull(reply.getData());
        assertEquals(0, reply.getRecordsTotal());
        assertEquals(3, JsonParser.parseString(reply.getDataStr()).getAsJsonObject().get("SysNo").getAsInt());
        // setUp left no user, so the interceptor sends the session's auth id under both company
        // headers and sends no token header.
        String authId = UserSession.SessionHolder.getInstance().getAuthId();
        assertEquals(authId, sent[0].header("CompanyID"));
        assertEquals(authId, sent[0].header("x-companyid"));
        assertNull(sent[0].header("x-auth-token"));
    }

    @Test
    public void expiredSessionOpensLoginAndFinishesActivities() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // AppManager's stack is replaced by one holding only this activity. That activity is the
        // one the expired-session handling must finish and start login from.
        AppManager.activityStack = new Stack<>();
        AppManager.activityStack.push(top);
        UserInfo stale = new UserInfo();
        stale.setAppCompanyID("00000000-0000-0000-0000-000000000000");
        stale.setToken("expired");
        // A user whose token is expired makes the backend reject the permission query as an
        // expired session.
        UserSession.SessionHolder.getInstance().userInfo = stale;

        Result<ResponseData<UserPermission>> result = new Result<>();
        RequestManager.Holder.getInstance().queryUserPermission(result);
        ResponseData<UserPermission> reply = result.await().body;

        // The reply still reaches onSuccess with isSuccess false. The toast, the started
        // UserActivity and the finishing activity show that the expired-session path ran.
        assertFalse(reply.isSuccess());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("重新登录"));
        assertEquals(UserActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        assertTrue(top.isFinishing());
    }

    @Test
    public void closedCallsAndNetworkErrorsReachOnError() throws Exception {
        RequestManager requestManager = RequestManager.Holder.getInstance();
        // This call is never enqueued; the callbacks below are invoked on it directly.
        Call<ResponseData<Integer>> call = requestManager.apiService.queryUnViewedMessageCount();
        requestManager.pendingRequests.add(call);
        // After cancel(), onResponse reports the closed-request message through onError, not
        // onSuccess, and removes the call from pendingRequests.
        call.cancel();
        Result<ResponseData<Integer>> closed = new Result<>();
        closed.onResponse(call, retrofit2.Response.success(new ResponseData<>()));
        assertEquals("请求已关闭", closed.error);
        assertFalse(requestManager.pendingRequests.contains(call));

        Result<ResponseData<Integer>> cancelled = new Result<>();
        // A failure on a cancelled call produces an empty message, not the network text.
        cancelled.onFailure(call, new ConnectException("refused"));
        assertEquals("", cancelled.error);

        Result<ResponseData<Integer>> offline = new Result<>();
        // A fresh call that was not cancelled gets the connection-failure message for the same
        // exception.
        offline.onFailure(requestManager.apiService.queryUnViewedMessageCount(), new ConnectException("refused"));
        assertEquals("连接失败或者超时,请更换网络重试", offline.error);
    }
}
