/*
 * Shows one sub-category's goods two per row, fetched through ThingPickSubPresenter. The presenter
 * answers through onGoods or onError, which switch the status view between content, empty and
 * error. The status view's retry runs the same load again. While the list scrolls, its state and
 * progress are passed to the parent fragment, which the casts in parent() take to be a
 * ThingPickFragment.
 */
package com.bralario.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralario.shoppingguide.adapter.GoodsGridAdapter;
import com.bralario.shoppingguide.page.index.things.presenter.ThingPickSubPresenter;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import java.util.List;

/**
 * The goods of one sub-category in a grid, loaded when the page is first shown. Scrolling shows
 * the parent ThingPickFragment's float button: "n / total" while moving, back-to-top when still.
 */
public class ThingPickSubFragment extends BaseMvpLazyFragment {
    private final ThingPickSubPresenter presenter = new ThingPickSubPresenter();
    /**
     * The adapter starts with no data, and onGoods replaces the whole list on each answer.
     */
    private final GoodsGridAdapter adapter = new GoodsGridAdapter(null);
    private LoadStatusView statusView;
    /**
     * This is set only when goods arrive. After a failed load it stays false, so the next lazyLoad
     * tries again.
     */
    private boolean loaded;

    /**
     * The ids travel as fragment arguments, so load() can still read them after the fragment is
     * re-created.
     */
    public static Fragment newInstance(String parentId, ThingsCategoryBean.CategoriesBean.ChildBean child) {
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        args.putParcelable("child", child);
        ThingPickSubFragment fragment = new ThingPickSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_sub;
    }

    @Override
    protected void initView(View view) {
        statusView = view.findViewById(R.id.load_status_view);
        statusView.setRetryClickListener(v -> load());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_things_goods);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The parent gets 1 when the list comes to rest and 0 while it moves or settles.
                parent().updateFloatButtons(newState == RecyclerView.SCROLL_STATE_IDLE ? 1 : 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Progress is 0 while position 0 is the first visible item, or when nothing is
                // shown (-1). Otherwise it is one past the last visible position. Example:
                // positions 4 to 7 visible gives 8, while positions 0 to 3 give 0.
                int part = manager.findFirstVisibleItemPosition() > 0 ? manager.findLastVisibleItemPosition() + 1 : 0;
                parent().updateFloatProgress(part, adapter.getData().size(), recyclerView);
            }
        });
    }

    /**
     * The cast is not checked, so the parent must be a ThingPickFragment.
     */
    private ThingPickFragment parent() {
        return (ThingPickFragment) getParentFragment();
    }

    @Override
    protected void lazyLoad() {
        // Only the first successful load fetches, and later showings keep the list already drawn.
        if (!loaded) {
            load();
        }
    }

    private void load() {
        // The loading state goes up before the request, so a retry from the error state shows
        // loading again.
        statusView.showLoading();
        ThingsCategoryBean.CategoriesBean.ChildBean child = getArguments().getParcelable("child");
        presenter.loadGoods(getArguments().getString("parentId"), child.getId());
    }

    public void onGoods(List<NormGoodsBean> goods) {
        // goods must not be null, since isEmpty is called on it. An empty answer still counts as
        // loaded and shows the empty state.
        loaded = true;
        adapter.setNewData(goods);
        if (goods.isEmpty()) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // The error state offers retry through the listener set in initView.
        statusView.showError();
    }
}
