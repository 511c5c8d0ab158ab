/*
 * Checks that a stored file path and the full URL built from it map to the same cache file name,
 * with or without a leading slash.
 */
package com.lorranex.util;

import static org.junit.Assert.assertEquals;

import com.lorranex.config.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void pathAndItsFullUrlShareOneCacheName() {
        String path = "/upload/product/a 1.png";
        String name = AppUtils.getFileName(path);
        assertEquals(name, AppUtils.getFileName(AppUtils.toHttpUrl(path)));
        assertEquals(name, AppUtils.getFileName("upload/product/a 1.png"));
        // The leading slash is dropped before the path is appended to the base URL.
        assertEquals(AppSettings.baseUrl + "upload/product/a 1.png", AppUtils.toHttpUrl(path));
    }
}
