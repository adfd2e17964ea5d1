package com.bralario.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The list pages' float button: "current / total" while scrolling, back-to-top when idle. */
public class FloatButtonUtil {

    /**
     * Shows the float button with "current / total" once current is past threshold, and hides it
     * before that; its to-top control scrolls the list back to the start.
     */
    public static void setFloatButtonNum(int current, String total, int threshold, RelativeLayout base,
            TextView currentText, TextView totalText, LinearLayout toTop, RecyclerView recyclerView) {
        if (current <= threshold) {
            base.setVisibility(View.GONE);
            return;
        }
        base.setVisibility(View.VISIBLE);
        currentText.setText(String.valueOf(current));
        totalText.setText(total);
        toTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
    }

    /**
     * @param state   0 shows the number view (scrolling); any other value shows the back-to-top
     *                view (idle). Note RecyclerView's SCROLL_STATE_IDLE is 0, so map it.
     * @param numBase the "current / total" view
     * @param toTop   the back-to-top view
     */
    public static void setFloatButtonState(int state, LinearLayout numBase, LinearLayout toTop) {
        numBase.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        toTop.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }
}
