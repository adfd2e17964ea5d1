package com.bralario.shoppingguide.util.display;

import android.content.res.Resources;

import com.bralario.shoppingguide.App;

/** Sizes on the app's display, without a Context. */
public class DensityUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * App.getContext().getResources().getDisplayMetrics().density);
    }

    /** Height of the status bar in px (0 when the platform declares none). */
    public static int getStatusBarHeight() {
        Resources res = App.getContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
