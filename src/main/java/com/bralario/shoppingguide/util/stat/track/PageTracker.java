package com.bralario.shoppingguide.util.stat.track;

import android.content.Context;

import com.dtk.lib_base.log.LogUtil;

/** Page views; analytics is not rebuilt, so each one is logged. */
public class PageTracker {

    public static void trackPage(Context context, String pageName) {
        LogUtil.log("page: " + pageName);
    }
}
