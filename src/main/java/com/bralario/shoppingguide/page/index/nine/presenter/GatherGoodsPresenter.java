/*
 * Pages through one tag's goods for a view that supplies a host intent, disposables and widgets.
 * The tag is read from the host intent at every request. Each request is added to the view's
 * disposables, so a late answer is cut off when the view clears them rather than checked against
 * the view. initList must run before loadData, because the answer handler uses the adapter it
 * makes.
 */
package com.bralario.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bralario.shoppingguide.adapter.GoodsGridAdapter;
import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.nine.GatherGoodsView;
import com.bralario.shoppingguide.util.FloatButtonUtil;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BasePresenter;

/**
 * The goods of the view's tag in a two-column grid, {@link #PAGE_SIZE} a page: the first page
 * replaces the grid, later ones (asked for when the last cell is bound) are appended. Past
 * {@link #FLOAT_THRESHOLD} goods the float button shows "first visible / loaded" while scrolling
 * and back-to-top when the list rests.
 */
public class GatherGoodsPresenter extends BasePresenter<GatherGoodsView> implements GatherGoodsPresenterApi {
    private static final int PAGE_SIZE = 10;
    private static final int FLOAT_THRESHOLD = 10;
    private GoodsGridAdapter adapter;
    /**
     * The last page that loaded successfully; a failed load-more leaves it unchanged, so the same
     * page is asked for again.
     */
    private int page;

    public GatherGoodsPresenter(GatherGoodsView view) {
        attachView(view);
    }

    @Override
    public void initList() {
        RecyclerView list = getView().getGoodsRecycler();
        list.setLayoutManager(new GridLayoutManager(getView().getHostActivity(), 2));
        adapter = new GoodsGridAdapter(null);
        list.setAdapter(adapter);
        // Load-more asks for the page after the last one loaded.
        adapter.setOnLoadMoreListener(() -> load(page + 1), list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FloatButtonUtil.setFloatButtonState(newState == RecyclerView.SCROLL_STATE_IDLE ? 1 : 0,
                        getView().getFloatBtnNumLayout(), getView().getToTopLayout());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast holds because initList set a GridLayoutManager on this list.
                int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The total shown is the loaded count; for example, 20 after two full pages.
                FloatButtonUtil.setFloatButtonNum(first, "" + adapter.getData().size(), FLOAT_THRESHOLD,
                        getView().getFloatBtnLayout(), getView().getCurrentNumText(), getView().getTotalNumText(),
                        getView().getToTopLayout(), recyclerView);
            }
        });
    }

    @Override
    public void loadData(int type) {
        if (type == 70002) {
            getView().showLoading("");
        }
        load(1);
    }

    private void load(int pageNo) {
        // A missing extra gives null, which is passed to the request unchanged.
        String tag = getView().getHostIntent().getStringExtra("intent_tag");
        // Adding the request to the view's disposables is what drops a late answer: once the view
        // clears them, neither branch runs.
        getView().getDisposables().add(ApiClient.call(ApiClient.get().getNineGoods(tag, pageNo, PAGE_SIZE)).subscribe(goods -> {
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
            // Fewer than 10 goods ends load-more; exactly 10 lets the next bind of the last cell
            // ask for the next page.
            if (goods.size() < PAGE_SIZE) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }, e -> {
            LogUtil.log("nine goods " + tag + ": " + e);
            getView().getSwipeToLoadLayout().setRefreshing(false);
            // Only a failed first page shows the error view; a failed later page keeps the grid
            // and reopens load-more.
            if (pageNo > 1) {
                adapter.loadMoreComplete();
            } else {
                getView().onError(e);
            }
        }));
    }
}
