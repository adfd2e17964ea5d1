package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers the content with a loading, error or empty state; GONE while the content shows. In the
 * error state a tap on it calls the retry listener.
 */
public class LoadStatusView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;
    private OnClickListener retryListener;
    private boolean error;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setTextColor(Color.DKGRAY);
        box.addView(progress);
        box.addView(message);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable in every state, so touches never reach the content underneath.
        setOnClickListener(v -> {
            if (error && retryListener != null) {
                retryListener.onClick(v);
            }
        });
        showContent();
    }

    public void showLoading() {
        show(true, "加载中...", false);
    }

    public void showContent() {
        error = false;
        setVisibility(GONE);
    }

    public void showError() {
        show(false, "加载失败，点击重试", true);
    }

    public void showEmpty() {
        show(false, "暂无数据", false);
    }

    /** Called when the user taps the error state. */
    public void setRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    private void show(boolean loading, String text, boolean error) {
        this.error = error;
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(text);
        setVisibility(VISIBLE);
    }
}
