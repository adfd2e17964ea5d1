/*
 * Shows one tab of the snap-up ranking as a list in which the first three goods share one top card
 * and each later goods gets its own row. initView reads the arguments, builds the stat routes,
 * wires the list, adapter and retry listeners, then marks the view prepared and calls lazyLoad.
 * lazyLoad asks the SnapUpListPresenter for data only while the page is visible and no rows exist.
 * The presenter answers through showLoading, hideLoading, showSnapUpList and onError. The host
 * must be a SnapUpActivity, whose float-button views the scroll listener updates.
 */
package com.bralario.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.model.IntentGoodsDetailBean;
import com.bralario.shoppingguide.model.SnapUpListMultiItemPhp;
import com.bralario.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.bralario.shoppingguide.page.rank.contract.SnapUpListContract;
import com.bralario.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.bralario.shoppingguide.util.FloatButtonUtil;
import com.bralario.shoppingguide.util.intent.GoodsDetailIntentUtil;
import com.bralario.shoppingguide.util.stat.track.event.EventParams;
import com.bralario.shoppingguide.util.stat.track.event.EventTracker;
import com.bralario.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class SnapUpListFragment extends BaseMvpLazyFragment
        implements SnapUpListContract.IView {
    /**
     * 骨架屏
     */
    private ViewSkeletonScreen skeletonScreen;
    /**
     * LoadStatusView
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * SwipeToLoadLayout
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 目标RecyclerView
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /**
     * LinearLayoutManager
     */
    private LinearLayoutManager layoutManager;

    /**
     * Supplies the presenter through createPresenter, which is why getPresenter results are cast
     * to SnapUpListPresenter below.
     */
    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * 统计路由
     */
    private String pageStatKey;

    /**
     * 当前 页面索引 索引值
     */
    private int pageIndex;
    /**
     * Activity
     */
    private SnapUpActivity activity;

    /**
     * 分类数据适配器
     */
    private SnapUpListMultiAdapter adapter;
    /**
     * 页面 ID
     */
    private int pageId;

    /**
     * 页面名称
     */
    private String pageName;

    /**
     * 来源页面统计路由
     */
    private String fromStat;

    /**
     * 分类标签
     */
    private String categoryTitle;

    /**
     * 分类列表
     */
    private List<SnapUpListMultiItemPhp> itemList = new ArrayList<>();

    /**
     * 需要定位的商品 ID
     */
    private String highlightGoodsId = "";

    /**
     * 已加载的列表条目数
     */
    private int loadedCount = 0;

    /**
     * 是否已滚动到定位商品
     */
    private int scrollDone = 0;

    /**
     * 定位商品在列表中的位置
     */
    private int highlightIndex = 0;

    /**
     * Packs the arguments that initView reads back under the same keys; the highlight goods ID,
     * stored as PAGE_STR_PARAM1, names a goods item to scroll to once data arrives.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String fromStat
            , String highlightGoodsId) {
        final Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", fromStat);
        args.putString("PAGE_STR_PARAM1", highlightGoodsId);
        final SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a SnapUpActivity, and any other host throws
        // ClassCastException; the reference supplies float-button views and the application
        // context for loads.
        activity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the retry, reload and lazy-load paths, which check activity for null, skip
        // loading after detach.
        activity = null;
    }

    protected SnapUpListPresenter createPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    @Override
    protected void initView(final View view) {
        // 获取 传递参数
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        fromStat = EventTracker.buildEventRoute(false, getArguments().getString("page_from_stat", ""), "疯抢榜栏目页");
        // pageIndex defaults to 1 and is shown one-based, so index 0 gives the title 疯抢榜分类1 and
        // index 2 gives 疯抢榜分类3.
        categoryTitle = "疯抢榜分类" + (pageIndex + 1);
        // pageStatKey extends the route built from fromStat with the category title, and
        // openGoodsDetail sends it as the event route.
        pageStatKey = EventTracker.buildEventRoute(false, fromStat, categoryTitle);
        // Null or empty means no goods is highlighted; showSnapUpList tests this with
        // TextUtils.isEmpty.
        highlightGoodsId = getArguments().getString("PAGE_STR_PARAM1");
        // 禁止 下拉刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        // LoadStatusView 重试
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs the same load as lazyLoad, but only while the fragment is attached.
                if (activity != null) {
                    ((SnapUpListPresenter) getPresenter()).loadData(activity.getApplicationContext()
                            , "" + pageId);
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager
                .VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The adapter starts with the initial itemList; showSnapUpList later builds a new list and
        // hands it over with setNewData.
        adapter = new SnapUpListMultiAdapter(itemList, pageId);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        // Row 0 is the top card holding ranks 1 to 3, so the item row at adapter
                        // position p shows rank p + 3; position 1 is rank 4.
                        openGoodsDetail(position + 3
                                , SnapUpListFragment.this.adapter.getData().get(position).getRankListSnap());
                        break;
                    case R.id.relative_rank_1_base:
                        // The three top-card slots map to entries 0, 1 and 2 of the top entity's
                        // data, which showSnapUpList fills from the first goods of the response.
                        openGoodsDetail(1
                                , SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        openGoodsDetail(2
                                , SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        openGoodsDetail(3
                                , SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(2));
                        break;
                    default:
                        break;
                }
            }
        });
        // 重新加载
        adapter.setOnReloadListener(() -> {
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).loadData(activity.getApplicationContext(), "" + pageId);
            }
        });

        // 上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recyclerGoodsList);

        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because the list was given a LinearLayoutManager above.
                int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Threshold 10 is compared against loadedCount inside updateFloatButton.
                updateFloatButton(firstVisiblePosition, 10);
            }
        });

        // 加载数据
        isPrepared = true;
        // isPrepared is set first so this call can pass lazyLoad's check; loading still waits
        // until the page is visible.
        lazyLoad();
    }

    /**
     * Updates the host's float button with the first visible row and the loaded row count only
     * when more than threshold rows exist; since n goods above three give n - 2 rows, a threshold
     * of 10 needs at least 13 goods.
     */
    private void updateFloatButton(int firstVisiblePosition, int threshold) {
        // Exceptions from the activity's views or FloatButtonUtil, including a null activity after
        // detach, are caught and ignored so scrolling carries on.
        try {
            if (loadedCount > threshold) {
                FloatButtonUtil.setFloatButtonNum(firstVisiblePosition, "" + loadedCount, threshold, activity.getFloatBtnLayout()
                        , activity.getCurrentNumText(), activity.getTotalNumText(), activity.getToTopLayout(), recyclerGoodsList);
                FloatButtonUtil.setFloatButtonState(0, activity.getFloatBtnNumLayout(), activity.getToTopLayout());
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void lazyLoad() {
        // Loads only when the view is prepared and visible and no rows exist yet, so returning to
        // a filled tab does not reload it.
        if (isUserVisible && isPrepared && (itemList == null || itemList.size() == 0)) {
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).loadData(activity.getApplicationContext(), "" + pageId);
            }
        }
    }

    /**
     * 打开商品详情
     */
    private void openGoodsDetail(int position, final NormGoodsBean goodsListBean) {
        // Copies ID, image and title into the bean the detail page takes, tagged with this tab's
        // stat route.
        final IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        detailBean.setId(goodsListBean.getId());
        detailBean.setImage(goodsListBean.getImage());
        detailBean.setGoodsName(goodsListBean.getTitle());
        final EventParams eventParams = new EventParams();
        eventParams.setEventName("");
        eventParams.setEventPosition(pageStatKey);
        detailBean.setEventRoute(pageStatKey);
        GoodsDetailIntentUtil.openGoodsDetail(getActivity(), detailBean);
    }

    @Override
    public void showSnapUpList(SnapUpListItemEntityPhp entity) {
        // Each response replaces the rows and the row count instead of appending to them.
        itemList = new ArrayList<>();
        loadedCount = 0;
        if (entity != null) {
            // topEntity carries the banner, deadline and server time for the top card, plus up to
            // three goods set below.
            SnapUpListItemEntityPhp topEntity = new SnapUpListItemEntityPhp();
            topEntity.setBanner(entity.getBanner());
            topEntity.setDeadline(entity.getDeadline());
            topEntity.setServer_time(entity.getServer_time());
            List<NormGoodsBean> goodsList = entity.getData();
            if (goodsList != null && goodsList.size() > 0) {
                int len = goodsList.size();
                // With more than three goods, the first three go into one type-1 top row and each
                // further goods gets a type-2 row, so 10 goods give 1 + 7 = 8 rows.
                if (len > 3) {
                    List<NormGoodsBean> topEntityList = new ArrayList<>();
                    SnapUpListMultiItemPhp item = new SnapUpListMultiItemPhp(1);
                    for (int i = 0; i < 3; i++) {
                        // A match in the top three sets highlightIndex to 0, the top card's row,
                        // which the scroll check below treats as nothing to scroll to.
                        if (!TextUtils.isEmpty(highlightGoodsId) && highlightGoodsId.equals(goodsList.get(i).getId())) {
                            highlightIndex = 0;
                        }
                        topEntityList.add(goodsList.get(i));
                    }
                    topEntity.setData(topEntityList);
                    item.setRankTopSnap(topEntity);
                    itemList.add(item);
                    for (int i = 3; i < len; i++) {
                        if (!TextUtils.isEmpty(highlightGoodsId) && highlightGoodsId.equals(goodsList.get(i).getId())) {
                            // The goods at index i sits in row i - 2; index 5 lands in row 3.
                            highlightIndex = i - 3 + 1;
                        }
                        SnapUpListMultiItemPhp listItem = new SnapUpListMultiItemPhp(2);
                        listItem.setRankListSnap(goodsList.get(i));
                        itemList.add(listItem);
                    }
                    adapter.setNewData(itemList);
                    // scrollDone limits the jump to the first response holding a highlighted goods
                    // beyond the top three; the 100 ms delay lets the new rows lay out before that
                    // row is scrolled to the top.
                    if (highlightIndex != 0 && scrollDone == 0) {
                        scrollDone = 1;
                        recyclerGoodsList.postDelayed(() -> layoutManager.scrollToPositionWithOffset(highlightIndex, 0), 100);
                    }
                    // Ends paging with the no-more-goods text, then records the row count that
                    // updateFloatButton compares with its threshold.
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = itemList.size();
                } else {
                    // One to three goods all go into the top card, giving a single row and no
                    // highlight scroll.
                    List<NormGoodsBean> topEntityList = new ArrayList<>();
                    SnapUpListMultiItemPhp item = new SnapUpListMultiItemPhp(1);
                    for (NormGoodsBean bean : goodsList) {
                        topEntityList.add(bean);
                    }
                    topEntity.setData(topEntityList);
                    item.setRankTopSnap(topEntity);
                    itemList.add(item);
                    adapter.setNewData(itemList);
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = itemList.size();
                }
            } else {
                // An empty goods list and a null entity both show the empty state.
                loadStatusView.showEmpty();
            }
        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showLoading(String tipStr) {
        // Hides any earlier skeleton before binding a new one over loadStatusView.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        // loadStatusView is null once unbind has run, so this call can come late without failing.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Runs the base handling, removes the skeleton, then shows the error state, whose retry
        // button reloads this page.
        super.onError(throwable);
        hideLoading();
        loadStatusView.showError();
    }

    /**
     * Tips are not shown on this page.
     */
    @Override
    public void showTip(String tipStr) {

    }


}
