/*
 * Writes a message to the error log under the tag LogUtils, only when enabled is true.
 */
package com.lorranex.util;

import android.util.Log;

public final class LogUtils {
    public static void print(String json) {
        if (enabled) {
            Log.e("LogUtils", json);
        }
    }

    private static boolean enabled;
}
