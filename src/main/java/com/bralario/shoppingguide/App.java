package com.bralario.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static helpers that take none (prefs, toasts, density).
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
