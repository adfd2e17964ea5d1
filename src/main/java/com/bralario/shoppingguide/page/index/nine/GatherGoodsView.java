package com.bralario.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/** A list of the goods under one tag (extra "intent_tag" of the host intent), as its presenter sees it. */
public interface GatherGoodsView {
    Activity getHostActivity();

    /** Requests added here end with the list. */
    CompositeDisposable getDisposables();

    RecyclerView getGoodsRecycler();

    Intent getHostIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    void showLoading(String msg);

    void hideLoading();

    void onError(Throwable e);

    void onNoData();

    void initStatusView();
}
