package com.bralario.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The list pages' float button: "current / total" while scrolling, back-to-top when idle. */
public class FloatButtonUtil {

    /**
     * Shows the float button with "current / total" once current is past the threshold, and hides
     * it otherwise. The two counts may come either way round (ThingPick passes "0", total;
     * SnapUp passes the total, 10): the larger is the total shown, the smaller the threshold.
     *
     * @param current      position shown as the current number, compared with the threshold
     * @param count        one count as text ("0" or the total); not a number counts as 0
     * @param otherCount   the other count (the total or the threshold)
     * @param base         the whole float button, VISIBLE or GONE
     * @param currentText  shows current
     * @param totalText    shows the total
     * @param toTop        back-to-top control; a tap scrolls recyclerView to position 0
     * @param recyclerView the list
     */
    public static void setFloatButtonNum(int current, String count, int otherCount, RelativeLayout base,
            TextView currentText, TextView totalText, LinearLayout toTop, RecyclerView recyclerView) {
        int parsed;
        try {
            parsed = Integer.parseInt(count.trim());
        } catch (RuntimeException e) {
            parsed = 0;
        }
        int threshold = Math.min(parsed, otherCount);
        if (current <= threshold) {
            base.setVisibility(View.GONE);
            return;
        }
        base.setVisibility(View.VISIBLE);
        currentText.setText(String.valueOf(current));
        totalText.setText(String.valueOf(Math.max(parsed, otherCount)));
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
