/*
 * Holds a shared stack of activities and shuts the app down: exitApp cancels pending requests,
 * shuts down the thread pools, finishes every activity on activityStack and then ends the process.
 */
package com.lorranex.util;

import android.app.Activity;

import com.lorranex.config.ThreadPoolManager;
import com.lorranex.network.RequestManager;

import java.util.Stack;

public final class AppManager {
    private static AppManager instance;
    public static Stack<Activity> activityStack;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Walks the stack by index from the bottom, finishing each non-null entry, then empties it so
     * no finished activity stays referenced.
     */
    public static void finishAllActivities() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }


    public static void exitApp() {
        try {
            RequestManager.Holder.getInstance().cancelAll();
            ThreadPoolManager.Holder.getInstance().shutdownAll();
            finishAllActivities();
            System.exit(0);// 干净彻底地退出程序
        } catch (Exception e) {
            // An exception from any step is only printed, and the steps after it are skipped, the
            // exit included.
            e.printStackTrace();
        }
    }

}
