package com.bralario.shoppingguide.page.index.home.presenter;

import com.bralario.shoppingguide.adapter.GoodsGridAdapter;
import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.home.HomeCategoryView;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BasePresenter;

/**
 * A category's goods in pages of {@link #PAGE_SIZE}: the first page replaces the grid, later ones
 * (asked for when the last cell is bound) are appended. Answers that come after the page's views
 * were unbound are dropped.
 */
public class HomeCategoryPresenterImpl extends BasePresenter<HomeCategoryView> implements HomeCategoryPresenter {
    private static final int PAGE_SIZE = 10;
    private static final int LOAD_FIRST = 70002;
    private GoodsGridAdapter adapter;
    private int page;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        attachView(view);
    }

    /** Nothing here reads the position (the float button that showed it is not rebuilt). */
    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initList() {
        adapter = new GoodsGridAdapter(null);
        getView().getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        adapter.setOnLoadMoreListener(() -> load(page + 1), getView().getRecyclerView());
    }

    @Override
    public void loadData(int type) {
        if (type == LOAD_FIRST) {
            getView().showLoading("");
        }
        load(1);
    }

    @Override
    public void onLoginStateChanged() {
        loadData(LOAD_FIRST);
    }

    private void load(int pageNo) {
        ApiClient.call(ApiClient.get().getHomeGoods(getView().getPageId(), pageNo, PAGE_SIZE)).subscribe(goods -> {
            if (getView().getSwipeToLoadLayout() == null) {
                return;
            }
            getView().getSwipeToLoadLayout().setRefreshing(false);
            page = pageNo;
            if (pageNo > 1) {
                adapter.addData(goods);
            } else {
                adapter.setNewData(goods);
                if (goods.isEmpty()) {
                    getView().onNoData();
                } else {
                    getView().hideLoading();
                }
            }
            if (goods.size() < PAGE_SIZE) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }, e -> {
            LogUtil.log("home goods " + getView().getPageId() + ": " + e);
            if (getView().getSwipeToLoadLayout() == null) {
                return;
            }
            getView().getSwipeToLoadLayout().setRefreshing(false);
            if (pageNo > 1) {
                adapter.loadMoreComplete();
            } else {
                getView().onError(e);
            }
        });
    }
}
