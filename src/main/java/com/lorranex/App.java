/*
 * Holds the running Application in a static field set in onCreate, so both getters return null
 * until onCreate has run.
 */
package com.lorranex;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
