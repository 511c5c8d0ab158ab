package com.lorranex.util;

import static org.junit.Assert.assertEquals;

import com.lorranex.config.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void pathAndItsFullUrlShareOneCacheName() {
        String path = "/upload/product/a 1.png";
        String name = PermissionUtils.getFileName(path);
        assertEquals(name, PermissionUtils.getFileName(PermissionUtils.toHttpUrl(path)));
        assertEquals(name, PermissionUtils.getFileName("upload/product/a 1.png"));
        assertEquals(AppSettings.baseUrl + "upload/product/a 1.png", PermissionUtils.toHttpUrl(path));
    }
}
