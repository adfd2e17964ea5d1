package com.dtk.lib_base.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bralario.shoppingguide.util.display.DensityUtils;

public class TitleBarUtil {

    /**
     * Lays the screen out under a transparent status bar and, when fit is true, pads the title bar
     * by the status bar's height so that its content stays below it.
     */
    public static void setTitleBarPadding(Activity activity, View titleBar, boolean fit) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarUtil.setColor(activity, Color.TRANSPARENT);
        if (fit) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DensityUtils.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
