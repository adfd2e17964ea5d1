/*
 * Loads the 9.9 index in one request and builds both the navigation grid and the tab pager from
 * it; refresh runs the same load without the loading view. Each successful load replaces both
 * adapters, so pages are made anew for the current tab list. A tap on a navigation entry starts
 * the gathering list, with the entry's title and tag as extras.
 */
package com.bralario.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.nine.IndexNineView;
import com.bralario.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.bralario.shoppingguide.page.index.nine.NineGoodsPageFragment;
import com.bralario.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.bralario.shoppingguide.page.web.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The 9.9 tab: the navigation entries (a tap opens that gathering's goods list) and a tab and
 * goods page per tab. Answers that come after the tab's views were unbound are dropped.
 */
public class IndexNinePresenter extends BasePresenter<IndexNineView> {

    public IndexNinePresenter(IndexNineView view) {
        attachView(view);
    }

    /** Loads the navigation and the tabs: 70002 with the loading view (first load, retry), 70001 without. */
    public void loadData(int type) {
        // Only 70002 shows the loading view; a pull (70001) keeps the current content until the
        // answer comes.
        if (type == 70002) {
            getView().showLoading("");
        }
        ApiClient.call(ApiClient.get().getNineIndex()).subscribe(index -> {
            // The pager is null once the tab's views are unbound, so the answer is dropped here.
            if (getView().getViewPager() == null) {
                return;
            }
            getView().getSwipeToLoadLayout().setRefreshing(false);
            // No tabs counts as no data even when navigation entries came, and the navigation is
            // not shown in that case.
            if (index.getTabs() == null || index.getTabs().isEmpty()) {
                getView().onNoData();
                return;
            }
            getView().hideLoading();
            showNavigation(index.getNavigation());
            showTabs(index.getTabs());
        }, e -> {
            LogUtil.log("nine index: " + e);
            // Any failure, from a pull or a first load, shows the error view while the views are
            // bound.
            if (getView().getViewPager() != null) {
                getView().getSwipeToLoadLayout().setRefreshing(false);
                getView().onError(e);
            }
        });
    }

    /** Pull to refresh: loads the navigation, the tabs and their pages again. */
    public void refresh() {
        // Goes through the same handler, so a refresh rebuilds the navigation and every page.
        loadData(70001);
    }

    public void openUrl(String url) {
        Activity activity = getView().getHostActivity();
        activity.startActivity(WebViewActivity.createIntent(activity, url));
    }

    private void showNavigation(List<NineIndexBean.Entry> entries) {
        Activity activity = getView().getHostActivity();
        BaseQuickAdapter<NineIndexBean.Entry, BaseViewHolder> adapter =
                new BaseQuickAdapter<NineIndexBean.Entry, BaseViewHolder>(R.layout.item_nine_navigation, entries) {
                    @Override
                    protected void convert(BaseViewHolder helper, NineIndexBean.Entry item) {
                        helper.setText(R.id.tv_nine_navigation_name, item.getName());
                        ImageView icon = helper.getView(R.id.img_nine_navigation_icon);
                        ImageLoader.with(activity).loadImage(item.getImage(), icon);
                    }
                };
        // The tapped position picks the entry from the list the adapter was built with;
        // "intent_tag" is the extra that GatherGoodsPresenter reads the tag from.
        adapter.setOnItemClickListener((a, view, position) -> activity.startActivity(new Intent(activity,
                NineGatherGoodsListActivity.class).putExtra("intent_title", entries.get(position).getName())
                .putExtra("intent_tag", entries.get(position).getTag())));
        // Four entries per row.
        getView().getNavigationRecycler().setLayoutManager(new GridLayoutManager(activity, 4));
        getView().getNavigationRecycler().setAdapter(adapter);
    }

    private void showTabs(List<NineIndexBean.Entry> tabs) {
        ViewPager pager = getView().getViewPager();
        // A new adapter is made for each load, so a refresh with changed tabs builds pages for the
        // new list.
        pager.setAdapter(new FragmentStatePagerAdapter(getView().getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets only its tab's tag and loads its own goods when its view is
                // created.
                return NineGoodsPageFragment.newInstance(tabs.get(position).getTag());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        getView().getTabLayout().setViewPager(pager);
    }
}
