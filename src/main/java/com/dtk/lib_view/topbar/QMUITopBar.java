/*
 * Builds a top bar in code: the constructor centres a title, setTitle changes its text, and
 * addLeftBackButton adds a left-aligned arrow that callers wire up through the returned view.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1204222.R;

/** A top bar with a centred title and an optional back button on the left. */
public class QMUITopBar extends RelativeLayout {
    private final TextView titleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    public View addLeftBackButton() {
        TextView back = new TextView(getContext());
        // The fixed id lets other code find the button with findViewById.
        back.setId(R.id.qmui_topbar_item_left_back);
        back.setText("←");
        back.setTextColor(Color.BLACK);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        back.setGravity(Gravity.CENTER);
        // Full bar height, so the button's touch area spans the whole bar.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        // Raw pixels, not dp: 32 px each side, which is 16 dp at density 2.
        back.setPadding(32, 0, 32, 0);
        addView(back, params);
        return back;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
