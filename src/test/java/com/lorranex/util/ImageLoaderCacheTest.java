/*
 * Tests ImageLoader's cache and retry handling against a throwaway local HttpServer that serves
 * one small PNG. The first test downloads an image through DownloadFileRunnable, stops the server,
 * and expects the loader to show the image from the cache using only its server path. The second
 * lets a failing URL schedule a retry on an ImageView, reuses that view for a good URL, and then
 * runs the clock past the retry to check the newer image stays. Both poll the main looper with
 * short sleeps, and a hidden helper view turning GONE marks a successful load.
 */
package com.lorranex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorranex.config.AppSettings;
import com.lorranex.task.DownloadFileRunnable;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderCacheTest {

    /** A started server on 127.0.0.1 that answers an 8x6 PNG at path; any other path answers 404. */
    private static HttpServer pngServer(String path) throws IOException {
        // The PNG is encoded once into memory and the same bytes are sent for every request.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // The declared length matches the buffered PNG, so the client reads a complete body.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void imageDownloadedForItsUrlLoadsFromTheCacheByItsServerPath() throws Exception {
        HttpServer server = pngServer("/upload/menu/a.png");
        // Saved so it can be restored, since AppSettings.baseUrl is static and shared with other
        // tests.
        String baseUrl = AppSettings.baseUrl;
        Context context = RuntimeEnvironment.getApplication();
        String path = "upload/menu/a.png";
        try {
            // Points the base URL at this server so toHttpUrl builds a URL it can answer.
            AppSettings.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Runs on the test thread, so the download is complete before the server stops.
            new DownloadFileRunnable(context, AppUtils.toHttpUrl(path)).run();
        } finally {
            // With the server gone, only the cached file can give the image.
            server.stop(0);
        }

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        View hideView = new View(context);
        // Given only the relative path, the loader must resolve it to the same cache file;
        // hideView goes GONE when the image is shown.
        ImageLoader.loadImageWithPlaceholdersAndHide(context, path, imageView, 0, 0, hideView);
        for (int i = 0; i < 200 && hideView.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Restored before the assertions so a failure does not leave the base URL pointing at the
        // stopped server.
        AppSettings.baseUrl = baseUrl;
        assertEquals(View.GONE, hideView.getVisibility());
        assertNotNull(imageView.getDrawable());
    }

    @Test
    public void aViewReusedForAnotherImageKeepsItWhenTheOldUrlsRetryIsDue() throws Exception {
        // Only this path is served, so the missing image's request fails.
        HttpServer server = pngServer("/upload/list/shown.png");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload/list/";
        Context context = RuntimeEnvironment.getApplication();
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        View hideView = new View(context);
        try {
            // a list row's image fails and its retry waits a second; the row is then reused for
            // another item
            ImageLoader.loadImageWithCacheAndFallback(context, imageView, url + "missing.png", null, 0, null);
            // A task scheduled at least 900 ms ahead on the looper clock is taken as the posted
            // retry of the failed URL.
            Duration retry = Duration.ofMillis(SystemClock.uptimeMillis() + 900);
            for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().compareTo(retry) < 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().compareTo(retry) >= 0);
            // The same view is reused for a URL that succeeds.
            ImageLoader.loadImageWithCacheAndFallback(context, imageView, url + "shown.png", null, 0, hideView);
            for (int i = 0; i < 200 && hideView.getVisibility() != View.GONE; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(View.GONE, hideView.getVisibility());
            // Advances the looper clock about three seconds in 100 ms steps so the old URL's retry
            // comes due and runs.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        } finally {
            server.stop(0);
        }
        // The drawable still being present shows the stale retry did not clear the newer image.
        assertNotNull(imageView.getDrawable());
    }
}
