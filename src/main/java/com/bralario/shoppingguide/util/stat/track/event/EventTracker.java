package com.bralario.shoppingguide.util.stat.track.event;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.log.LogUtil;

import java.util.Map;

/** Events and their routes; analytics is not rebuilt, so each event is logged. */
public class EventTracker {
    private static final String ROUTE_SEPARATOR = ">";

    public static void onEvent(Context context, String type, String name, String position, String mode,
                               Map<String, String> properties) {
        LogUtil.log("event: type=" + type + " name=" + name + " position=" + position + " mode=" + mode
                + " properties=" + properties);
    }

    /**
     * The route of a screen or click: the parent route (position) followed by name, e.g.
     * "首页>疯抢榜栏目页". newRoute (or an empty parent) starts a new route at name.
     */
    public static String buildEventRoute(boolean newRoute, String position, String name) {
        String tail = name == null ? "" : name;
        if (newRoute || TextUtils.isEmpty(position)) {
            return tail;
        }
        return TextUtils.isEmpty(tail) ? position : position + ROUTE_SEPARATOR + tail;
    }
}
