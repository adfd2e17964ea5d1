package com.bralario.shoppingguide.util;

import android.content.Context;
import android.view.View;

/** A title bar that fades in as its page scrolls. */
public class ScrollTitleUtil {
    /** Scroll distance (dp) over which the bar goes from clear to opaque. */
    private static final int FADE_DP = 120;

    public static void handleScroll(Context context, int t, int oldt, View view) {
        if (context == null || view == null || t == oldt) {
            return;
        }
        float fade = FADE_DP * context.getResources().getDisplayMetrics().density;
        view.setAlpha(Math.min(1f, Math.max(0, t) / fade));
    }
}
