/*
 * Shows one page per 9.9 tab; newInstance builds it with the tab's tag in its arguments. Each time
 * its view is created, it makes a new GatherGoodsPresenter, wires retry, builds the list and loads
 * the first page with the loading view. The refresh layout and float-button widgets come from
 * IndexNineNewFragment's static members, so every page of the tab shares them.
 */
package com.bralario.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bralario.shoppingguide.page.index.nine.presenter.GatherGoodsPresenter;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A 9.9 tab's page: the gather list's presenter over this page's grid, with the tab's float
 * button and pull-to-refresh (IndexNineNewFragment's).
 */
public class NineGoodsPageFragment extends Fragment implements GatherGoodsView {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView recycler;
    private LoadStatusView loadStatusView;
    private GatherGoodsPresenter presenter;

    public static NineGoodsPageFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // Stored under the same key the presenter reads through getHostIntent.
        args.putString("intent_tag", tag);
        NineGoodsPageFragment page = new NineGoodsPageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nine_goods_page, container, false);
        recycler = view.findViewById(R.id.recycler_nine_goods);
        loadStatusView = view.findViewById(R.id.load_status_view);
        // A new presenter is made each time the view is created, so a page whose view is rebuilt
        // reloads from page 1.
        presenter = new GatherGoodsPresenter(this);
        initStatusView();
        presenter.initList();
        // 70002 shows the loading view until the first page answers.
        presenter.loadData(70002);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so their answers never reach views being torn down; clear,
        // unlike dispose, keeps the container usable for the next onCreateView.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        return recycler;
    }

    @Override
    public Intent getHostIntent() {
        // Wraps the arguments in a fresh Intent so the presenter reads the tag as it would from an
        // activity's intent.
        return new Intent().putExtras(getArguments());
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return IndexNineNewFragment.swipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNewFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNewFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNewFragment.getToTopLayout();
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; the status view shows its own loading state.
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        loadStatusView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        loadStatusView.showError();
    }

    @Override
    public void onNoData() {
        loadStatusView.showEmpty();
    }

    @Override
    public void initStatusView() {
        // Retry repeats a first load, so the loading view shows again.
        loadStatusView.setRetryClickListener(v -> presenter.loadData(70002));
    }
}
