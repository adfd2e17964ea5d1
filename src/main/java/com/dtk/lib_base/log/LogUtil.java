/*
 * Writes each message at debug level under one fixed tag.
 */
package com.dtk.lib_base.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "shoppingguide";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
