/*
 * Checks that Robolectric creates the manifest's application class, that App.getContext returns
 * that instance, and that ToastUtils.showToast reaches a toast the shadow can read.
 */
package com.lorranex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.lorranex.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void manifestStartsAppAndToastsReachIt() {
        assertSame(RuntimeEnvironment.getApplication(), App.getContext());
        ToastUtils.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
