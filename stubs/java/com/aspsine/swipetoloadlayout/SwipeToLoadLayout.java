/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the members the app calls. */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app1204222.R;

/**
 * Pull-to-refresh around its target child (id swipe_target, else the first child): pulling the
 * target down while it is scrolled to the top, past a threshold, starts a refresh. A spinner shows
 * at the top while refreshing. There is no pull-up load-more; callers only switch it off.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * getResources().getDisplayMetrics().density;
        // The real library takes its refresh header from a child with id swipe_refresh_header;
        // this stub adds its own ProgressBar instead.
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** No pull-up load-more in this stand-in. */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    /** True starts a refresh (if enabled) and calls the listener; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!refreshEnabled || this.refreshing)) {
            return;
        }
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            spinner.bringToFront();
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View target() {
        View target = findViewById(R.id.swipe_target);
        if (target != null) {
            return target;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        View target = target();
        return refreshEnabled && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View target = target();
        float pulled = Math.max(0, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (target != null) {
                    target.setTranslationY(pulled / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (target != null) {
                    target.setTranslationY(0);
                }
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled > threshold && canPull()) {
                    setRefreshing(true);
                }
                return true;
            default:
                return true;
        }
    }
}
