/*
 * The widgets IndexNinePresenter fills on the 9.9 tab (the navigation grid, tab strip and pager),
 * plus its loading, empty and error states.
 */
package com.bralario.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/** The 9.9 tab (IndexNineNewFragment) as its presenter sees it. */
public interface IndexNineView {
    Activity getHostActivity();

    /** Holds the pager's pages. */
    FragmentManager getPageFragmentManager();

    /**
     * The presenter gives it a four-column grid of navigation entries.
     */
    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    /**
     * Null here tells the presenter that the tab's views are gone.
     */
    ViewPager getViewPager();

    void showLoading(String msg);

    void hideLoading();

    void onError(Throwable e);

    void onNoData();

    void initStatusView();
}
