/*
 * Reads and writes SharedPreferences in private mode through the application context. Settings and
 * config use fixed files, while menus and app info go to a per-user file named from the current
 * UserSession. putValue and putValues stage String, Boolean, Integer and Long values in one editor
 * and write them asynchronously with apply.
 */
package com.lorranex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorranex.App;
import com.lorranex.config2.UserSession;

import java.util.Map;

public final class SpUtils {

    /**
     * One preferences file per user, named authId + "_" + userSysNo, e.g. "a1_42"; with no
     * session it is the default authId followed by "_0".
     */
    public static SharedPreferences getDefaultPreferences() {
        String authId = UserSession.SessionHolder.getInstance().getAuthId();
        String userSysNo = String.valueOf(UserSession.SessionHolder.getInstance().getUserSysNo());
        return getPreferences(authId + "_" + userSysNo);
    }

    public static SharedPreferences getPreferences(String name) {
        return App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Values of any other type, null included, are skipped without error, yet apply() still runs;
     * a null preferences object makes the call do nothing.
     */
    public static void putValue(SharedPreferences preferences, String key, Object value) {
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (value instanceof String) {
                edit.putString(key, String.valueOf(value));
            } else if (value instanceof Boolean) {
                edit.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                edit.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                edit.putLong(key, (Long) value);
            }
            edit.apply();
        }
    }

    /**
     * All entries go into one editor and are written with a single apply(), so they are stored
     * together; an empty map only applies an empty edit.
     */
    public static void putValues(SharedPreferences preferences, Map<String, Object> dataMap) {
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (dataMap.size() > 0) {
                for (String key : dataMap.keySet()) {
                    Object value = dataMap.get(key);
                    if (value instanceof String) {
                        edit.putString(key, String.valueOf(value));
                    } else if (value instanceof Boolean) {
                        edit.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        edit.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        edit.putLong(key, (Long) value);
                    }
                }
            }
            edit.apply();
        }
    }

    public static void putSettingValue(String key, Object value) {
        putValue(getPreferences("yjj_setting"), key, value);
    }

    public static String getSettingValue(String key) {
        // An unset key reads back as an empty string.
        return getPreferences("yjj_setting").getString(key, "");
    }

    public static void putConfigValue(String key, Object value) {
        putValue(getPreferences("yjj_config"), key, value);
    }

    public static long getLoginTime() {
        // Returns 0 when loginTime was never stored.
        return getPreferences("yjj_config").getLong("loginTime", 0);
    }

    /**
     * Synchronized on the SpUtils class together with saveMenus, so a read and a save of menus do
     * not interleave; the user file is resolved from the session at each call.
     */
    public static synchronized String getMenus() {
        return getDefaultPreferences().getString("menus", "");
    }

    public synchronized static void saveMenus(String menus) {
        putValue(getDefaultPreferences(), "menus", menus);
    }

    public static void clearMenus() {
        // Removes only the menus key from the current user's file.
        getDefaultPreferences().edit().remove("menus").apply();
    }

    public static void saveAppAllInfo(String infoJson) {
        putValue(getDefaultPreferences(), "appAllInfo", infoJson);
    }
}
