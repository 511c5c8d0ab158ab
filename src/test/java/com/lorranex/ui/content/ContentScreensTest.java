/*
 * Robolectric tests that open the app's content screens from a home menu's content list, against a
 * BackendServer running in the same process. Each test starts from setUp, which logs in, fetches
 * the menus and the full app data, and stores the catalogue in the preferences. The screens are
 * then driven through their views and the intents they start. Asynchronous replies are turned into
 * plain return values by call and waitFor, which keep pumping the main looper. The server and the
 * last fetched menus and app data are static, so every test in the class shares them.
 */
package com.lorranex.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranex.R;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.SharePicDialog;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.AppAllInfo;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.task.CollectImagesTask;
import com.lorranex.ui.content.video.VideoActivity;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.weight.DownloadProgress;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Contents against the replacement backend, each screen opened from the content list of a home
 * menu: files, web contents, videos, image pagers and grids, sharing and the offline images.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Created by the first setUp and reused by every later test; tearDown stops it once, after the
     * whole class has run.
     */
    private static BackendServer server;
    /**
     * Refreshed before every test; startContentList and the offline-images test read it.
     */
    private static List<Menu> menus;
    private static AppAllInfo appAllInfo;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            // The base URL is taken from the running server, so every request the app makes goes
            // to it rather than to a configured address.
            server = BackendServer.start(0);
            AppSettings.baseUrl = server.baseUrl();
        }
        // FileProvider keeps the roots it read first, but each test has new app folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is the only way to reach it; clearing it
        // empties the cached roots for every authority at once.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        UserSession session = UserSession.SessionHolder.getInstance();
        // The company config comes from the raw resource and is set before login, the first
        // request setUp makes.
        session.companyBaseConfig = AppUtils.readConfigFromRaw(RuntimeEnvironment.getApplication(), R.raw.config);
        login();
        menus = call(callback -> RequestManager.Holder.getInstance().queryMenus(callback));
        // the home screen keeps the catalogue in the user's preferences
        appAllInfo = call(callback -> RequestManager.Holder.getInstance().syncAppData(null, callback));
        // The fetched AppAllInfo is stored as JSON, the same form SpUtils keeps it in for the
        // screens.
        SpUtils.saveAppAllInfo(JsonUtils.toJson(appAllInfo));
        // Set only after the catalogue has been saved, so screens that watch isLoading see loading
        // as finished.
        session.isLoading.setValue(false);
    }

    @AfterClass
    public static void tearDown() {
        if (server != null) server.stop();
        server = null;
    }

    @Test
    public void contentListDownloadsAFileOpensItAndOpensAWebContent() throws Exception {
        // 安装指南: the guide (a file), the video, the web content, by priority
        ContentListActivity list = startContentList("安装指南");
        RecyclerView recycler = list.findViewById(R.id.recycleview);
        // The menu has three items, and startContentList has already laid out one child per item,
        // so child indexes match item positions.
        assertEquals(3, recycler.getAdapter().getItemCount());
        recycler.getChildAt(0).findViewById(R.id.iv_download).performClick();
        // The expected path under the app's file dir; the assertion that follows requires a
        // byte-for-byte match with the stub file the server serves.
        File file = new File(AppUtils.getFileDir("3" + File.separator + "4"), "沙发安装说明.txt");
        waitFor(file::exists);
        // Files.mismatch returns -1 only when both files have the same length and the same bytes.
        assertEquals(-1, Files.mismatch(file.toPath(), Paths.get("stubs/server/files/guide.txt")));
        waitFor(() -> recycler.getChildAt(0).findViewById(R.id.iv_download).getVisibility() == View.VISIBLE);

        // the downloaded file now opens in a viewer
        recycler.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // activity started after the previous read.
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(Uri.decode(view.getData().toString()).endsWith("沙发安装说明.txt"));

        recycler.getChildAt(2).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        // The intent the list started is handed straight to H5Activity, because Robolectric does
        // not launch started activities by itself.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, web).setup().get();
        assertEquals(AppUtils.buildContentUrl(6), shadowOf((android.webkit.WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void videoOpensFromTheListWithItsUrlPlaysPausesAndGoesBack() {
        ContentListActivity list = startContentList("安装指南");
        RecyclerView recycler = list.findViewById(R.id.recycleview);
        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity video = controller.get();
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_player);
        // The player's first child is cast to VideoView so its Robolectric shadow can report the
        // URI and playback state.
        VideoView videoView = (VideoView) player.getChildAt(0);
        assertEquals(AppSettings.baseUrl + "files/install.mp4", shadowOf(videoView).getVideoURIString());
        assertEquals(View.VISIBLE, player.getTitleTextView().getVisibility());
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());

        // Pausing and resuming the activity must carry through to the player: PAUSE after pause,
        // START again after resume.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView).getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
        player.getBackButton().performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void imageContentPagesThroughATopicsImagesAndATapHidesTheControls() {
        // 品牌资讯: 门店开业, 新品发布会 (two images), 门店实景 (ten), by priority
        ContentListActivity list = startContentList("品牌资讯");
        RecyclerView recycler = list.findViewById(R.id.recycleview);
        recycler.getChildAt(1).performClick();
        // turned at once: the screen made again still holds the topic's images
        ImageContentActivity pager = Robolectric.buildActivity(ImageContentActivity.class, shadowOf(list).getNextStartedActivity()).setup().recreate().get();
        ViewPager2 viewPager = pager.findViewById(R.id.viewpager2);
        TextView counter = pager.findViewById(R.id.tv_pagesize);
        assertEquals(2, viewPager.getAdapter().getItemCount());
        assertEquals("1/2", counter.getText().toString());
        // Jumps without smooth scrolling; idle() then runs the queued page-change work that
        // updates the counter text.
        viewPager.setCurrentItem(1, false);
        idle();
        assertEquals("2/2", counter.getText().toString());

        // A tap on the image toggles the overlay; both the left arrow and the counter must become
        // GONE.
        pager.findViewById(R.id.photoview).performClick();
        assertEquals(View.GONE, pager.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.GONE, counter.getVisibility());
    }

    @Test
    public void imageListShowsAGalleryAndATapOpensThePagerThere() {
        ContentListActivity list = startContentList("品牌资讯");
        RecyclerView recycler = list.findViewById(R.id.recycleview);
        recycler.getChildAt(2).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), intent.getComponent().getClassName());
        ImageListActivity grid = Robolectric.buildActivity(ImageListActivity.class, intent).setup().get();
        RecyclerView images = grid.findViewById(R.id.recycleview);
        // The grid needs at least four laid-out children before child index 3 can be tapped.
        waitFor(() -> images.getChildCount() > 3);
        assertEquals(10, images.getAdapter().getItemCount());
        images.getChildAt(3).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageContentActivity.class.getName(), next.getComponent().getClassName());
        // The position extra must equal the tapped child index, so the pager opens on that image.
        assertEquals(3, next.getIntExtra("position", -1));
    }

    @Test
    public void shareDownloadsTheImageThenTheChooserCarriesTheFile() {
        ContentListActivity list = startContentList("品牌资讯");
        ((RecyclerView) list.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        ImageContentActivity pager = Robolectric.buildActivity(ImageContentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        File cached = new File(AppUtils.getCacheDir(pager), AppUtils.getFileName("/files/news_2.png"));
        // Deleting the cached copy forces the share to download the image first; cached must exist
        // before the chooser is checked.
        cached.delete();
        pager.findViewById(R.id.tv_share).performClick();
        // The chooser starts only after the download finishes, so it is polled rather than read at
        // once.
        Intent chooser = waitForStarted(pager);
        assertTrue(cached.exists());
        assertSharesFile(chooser, cached);

        // the share dialog of products and orders: the picture is local now, so it goes at once
        SharePicDialog dialog = new SharePicDialog(pager, "门店开业", AppSettings.baseUrl + "h5/content?sysNo=2", "/files/news_2.png", "/files/suncode_sofa.png");
        dialog.show();
        dialog.findViewById(R.id.btn_share_pic).performClick();
        // The button must start a second chooser with the same cached file and close the dialog.
        assertSharesFile(waitForStarted(pager), cached);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineImagesFillTheCacheImageLoaderReads() {
        // The queried menus are stored in the preferences before the list and the image task run.
        SpUtils.saveMenus(JsonUtils.toJson(menus));
        ContentListActivity list = startContentList("品牌资讯");
        AtomicReference<List<String>> collected = new AtomicReference<>();
        // as the More screen does after a data update
        new CollectImagesTask(appAllInfo, urls -> {
            collected.set(urls);
            new DownloadProgress(list, urls).start();
        }).execute();
        waitFor(() -> collected.get() != null);
        List<String> urls = collected.get();
        // a child menu's image, contents' images and files, products' and solutions' images
        assertTrue(urls.contains("/files/menu_nordic.png"));
        assertTrue(urls.contains("/files/news_1.png"));
        assertTrue(urls.contains("/files/sofa_grey.png"));
        assertTrue(urls.contains("/files/menu_guides.png"));
        assertTrue(urls.contains("/files/solution_living.png"));
        // Every collected URL is mapped with toHttpUrl and getFileName to its cache file, and the
        // wait lasts until all of those files exist.
        waitFor(() -> {
            for (String url : urls) {
                if (!new File(AppUtils.getCacheDir(list), AppUtils.getFileName(AppUtils.toHttpUrl(url))).exists()) return false;
            }
            return true;
        });
    }

    // -- helpers --

    private static void assertSharesFile(Intent chooser, File file) {
        // The chooser must wrap an ACTION_SEND intent in EXTRA_INTENT, and its EXTRA_STREAM URI
        // must end with the file's name; on failure the URI is the message.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith(file.getName()));
    }

    private static ContentListActivity startContentList(String menuName) {
        Menu menu = null;
        // All menus are scanned and the last match wins; if the name is absent, null is put in the
        // intent.
        for (Menu m : menus) {
            if (menuName.equals(m.getMenuName())) menu = m;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentListActivity.class).putExtra("product", menu);
        ContentListActivity activity = Robolectric.buildActivity(ContentListActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycleview);
        // Waits until the adapter has items and every item is an attached child, so that
        // getChildAt(i) is item i; this assumes all rows fit on the screen.
        waitFor(() -> recycler.getAdapter().getItemCount() > 0 && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        return activity;
    }

    private static void login() {
        ResponseData<UserInfo> reply = call(callback -> RequestManager.Holder.getInstance().login("13800000001", "admin123", callback));
        // A failed login stops setUp before any screen is opened.
        assertTrue(reply.isSuccess());
    }

    /**
     * Lets call accept a lambda that hands a callback to any RequestManager method.
     */
    private interface Request<T> {
        void send(ResponseCallback<T> callback);
    }

    private static <T> T call(Request<T> request) {
        AtomicReference<T> reply = new AtomicReference<>();
        // onSuccess stores the data, and onError turns the message into an AssertionError thrown
        // from the callback.
        request.send(new ResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                reply.set(data);
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        // If onSuccess delivers null, this never becomes true and the wait fails with "timed out"
        // after ten seconds.
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    private static Intent waitForStarted(Activity activity) {
        AtomicReference<Intent> started = new AtomicReference<>();
        // Each check pops the next started intent, so an intent that appears later is still caught
        // on a later pass.
        waitFor(() -> {
            started.set(shadowOf(activity).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper, including callbacks posted
        // there by other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pumps the main looper until the condition holds; replies and tasks finish on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked before any pumping, so one that already holds returns at once;
        // otherwise the loop pumps, then sleeps 20 ms, until the ten-second deadline passes.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt during the sleep fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
