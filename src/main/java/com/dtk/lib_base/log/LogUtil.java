package com.dtk.lib_base.log;

import android.util.Log;

/** Debug log under one tag. */
public class LogUtil {
    private static final String TAG = "shoppingguide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
