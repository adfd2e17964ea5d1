/*
 * Feeds the page's goods grid from a paged request and drives the float button from the grid's
 * scrolling. initList must run before initListeners and before any answer arrives, because both
 * use the adapter it creates. loadData and the load-more listener share the private load, which
 * records the last page loaded.
 */
package com.bralario.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;

import com.bralario.shoppingguide.adapter.GoodsGridAdapter;
import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.home.HomeCategoryView;
import com.bralario.shoppingguide.util.FloatButtonUtil;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BasePresenter;

/**
 * A category's goods in pages of {@link #PAGE_SIZE}: the first page replaces the grid, later ones
 * (asked for when the last cell is bound) are appended. Answers that come after the page's views
 * were unbound are dropped. Past {@link #FLOAT_THRESHOLD} the home page's float button shows "first
 * visible / loaded" while scrolling and back-to-top when the list rests.
 */
public class HomeCategoryPresenterImpl extends BasePresenter<HomeCategoryView> implements HomeCategoryPresenter {
    private static final int PAGE_SIZE = 10;
    /**
     * Only this type shows the loading view; any other value, such as 70001 for a pull, loads
     * without it.
     */
    private static final int LOAD_FIRST = 70002;
    private static final int FLOAT_THRESHOLD = 10;
    private GoodsGridAdapter adapter;
    /**
     * The last page that loaded successfully, which load-more adds one to. It changes only on
     * success: after page 2 has loaded, a failed request for page 3 leaves it at 2, so the next
     * try asks for page 3 again.
     */
    private int page;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        attachView(view);
    }

    @Override
    public void updatePosition(int position) {
        // The loaded count is passed as text; before initList it counts as 0.
        FloatButtonUtil.setFloatButtonNum(position, "" + (adapter == null ? 0 : adapter.getData().size()), FLOAT_THRESHOLD,
                getView().getFloatBtnBase(), getView().getCurrentCountText(), getView().getTotalCountText(),
                getView().getFloatToTopBase(), getView().getRecyclerView());
    }

    @Override
    public void initList() {
        adapter = new GoodsGridAdapter(null);
        getView().getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        adapter.setOnLoadMoreListener(() -> load(page + 1), getView().getRecyclerView());
        getView().getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Passes 1 for a resting list and 0 while it moves, which switches between the
                // count and back-to-top.
                FloatButtonUtil.setFloatButtonState(newState == RecyclerView.SCROLL_STATE_IDLE ? 1 : 0,
                        getView().getFloatBtnNumBase(), getView().getFloatToTopBase());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePosition(getView().getLayoutManager().findFirstVisibleItemPosition());
            }
        });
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
        // A page whose list isn't built yet loads when it is first shown.
        if (adapter != null) {
            loadData(LOAD_FIRST);
        }
    }

    private void load(int pageNo) {
        ApiClient.call(ApiClient.get().getHomeGoods(getView().getPageId(), pageNo, PAGE_SIZE)).subscribe(goods -> {
            // The refresh layout is null once the page's views are unbound, so the answer is
            // dropped here.
            if (getView().getSwipeToLoadLayout() == null) {
                return;
            }
            getView().getSwipeToLoadLayout().setRefreshing(false);
            page = pageNo;
            if (pageNo > 1) {
                adapter.addData(goods);
            } else {
                adapter.setNewData(goods);
                // An empty first page shows the empty state instead of the grid.
                if (goods.isEmpty()) {
                    getView().onNoData();
                } else {
                    getView().hideLoading();
                }
            }
            // A short page ends load-more: 7 goods on page 3 means page 4 is not asked for, while
            // a full page of 10 lets the next bound last cell ask again.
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
            // A failed later page keeps the goods already shown and lets load-more try again; only
            // a failed first page shows the error view.
            if (pageNo > 1) {
                adapter.loadMoreComplete();
            } else {
                getView().onError(e);
            }
        });
    }
}
