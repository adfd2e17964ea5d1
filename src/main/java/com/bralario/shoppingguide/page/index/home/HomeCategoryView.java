/*
 * The widgets and status calls that HomeCategoryPresenterImpl needs from a category page: its
 * list, layout manager, refresh layout and float-button parts, plus the loading, empty and error
 * states.
 */
package com.bralario.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bralario.shoppingguide.widget.GoodsListOrderByView;
import com.bralario.shoppingguide.widget.recycler.BetterRecyclerView;

/** A home category page (HomeCategoryNewFragment) as its presenter sees it. */
public interface HomeCategoryView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent with each goods request to pick this category's goods.
     */
    String getPageId();

    String getPageName();

    String getStatKey();

    View getSnapLineTop();

    View getBannerBackground();

    GoodsListOrderByView getOrderView();

    /**
     * The presenter treats null here as the page's views being gone and drops the answer.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getFloatBtnNumBase();

    RelativeLayout getFloatBtnBase();

    LinearLayout getDragFloatBase();

    TextView getCurrentCountText();

    TextView getTotalCountText();

    LinearLayout getFloatToTopBase();

    /**
     * Called with an empty message for the first load and for retries.
     */
    void showLoading(String loadMsg);

    void hideLoading();

    void onError(Throwable e);

    void onNoData();

    void initStatusView();
}
