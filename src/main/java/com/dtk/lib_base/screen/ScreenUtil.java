/*
 * Converts dp to whole pixels by the screen density, rounding to nearest.
 */
package com.dtk.lib_base.screen;

import android.content.Context;

public class ScreenUtil {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
