/*
 * Keeps the tab strip in step with a ViewPager: setViewPager hooks the page listener and builds
 * the tabs, a tab click pages the pager, and the pager's listener then calls select. The index
 * currentTab is the state shared by select, updateTabs and the posted scroll. notifyDataSetChanged
 * reads the pager, so setViewPager must come first. Text sizes and the scroll offset can be set at
 * any time, and new sizes restyle the existing tabs at once.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling strip of tab titles over a ViewPager: the titles come from the adapter's
 * getPageTitle, a click on a tab pages the pager, and paging selects (bold, selected size and
 * colour) and scrolls the tab into view.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#888888");
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int currentTab;
    private float selectedTextSize = 16f;
    private float normalTextSize = 14f;
    private int scrollOffset;

    /**
     * Kept in a field so that the very same instance can be removed from an earlier pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroll view's width when the tabs are narrower;
        // WRAP_CONTENT lets it grow wider and scroll.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Follows this pager and builds one tab per page of its adapter. */
    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so its page changes stop moving this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter (after its pages changed). */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives zero tabs and an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        // 10 dp of side padding per tab, e.g. 20 px at density 2.
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            // Each listener keeps its own index; clicking tab 2 asks the pager for page 2, whose
            // listener then selects the tab.
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The rebuilt tabs start unstyled, so they are restyled against the pager's current page.
        select(viewPager.getCurrentItem());
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        updateTabs();
    }

    /** Pixels kept left of the selected tab when it is scrolled into view. */
    public void setScrollOffset(int offsetPx) {
        scrollOffset = offsetPx;
    }

    private void select(int position) {
        currentTab = position;
        updateTabs();
        // Posted because new tabs have no left edge until laid out; the check skips the scroll
        // when the index has no tab, e.g. with zero tabs.
        post(() -> {
            if (currentTab < tabs.getChildCount()) {
                // Subtracting the offset leaves that many pixels of earlier tabs showing;
                // smoothScrollTo clamps a negative x to 0.
                smoothScrollTo(tabs.getChildAt(currentTab).getLeft() - scrollOffset, 0);
            }
        });
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == currentTab;
            // Sizes are in sp, so they follow the user's font scale.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setSelected(selected);
        }
    }
}
