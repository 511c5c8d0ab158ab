/*
 * Reads facts about the device from the system: an id for it and whether its screen counts as
 * large.
 */
package com.lorranex.util;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    /**
     * The device's ANDROID_ID, or a new random id when there is none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The fallback UUID is new on every call, so the id stays the same only when ANDROID_ID
        // exists.
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
