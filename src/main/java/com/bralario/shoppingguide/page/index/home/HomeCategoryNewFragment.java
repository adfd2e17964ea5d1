/*
 * Shows one home-page category's goods as a two-column grid, acting as the view for a presenter
 * that does the list work. initViews reads the arguments set by newInstance, sets up the grid, the
 * refresh listener and the status view, then marks the fragment prepared and calls loadData, which
 * only starts loading once the page is both visible and prepared. The presenter reaches the views
 * through the getters, several of which return views shared from IndexHomeNewFragment. Loading,
 * error and empty states switch a LoadStatusView and a shimmer skeleton, and login events from
 * EventBus are passed on to the presenter.
 */
package com.bralario.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.base.BaseFragment;
import com.bralario.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.bralario.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.bralario.shoppingguide.util.recycler.SpaceItemDecoration;
import com.bralario.shoppingguide.util.stat.track.PageTracker;
import com.bralario.shoppingguide.util.stat.track.event.EventTracker;
import com.bralario.shoppingguide.widget.GoodsListOrderByView;
import com.bralario.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryNewFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
		com.bigkoo.convenientbanner.listener.OnItemClickListener, HomeCategoryView {
	@Bind(R.id.load_status_view)
	LoadStatusView loadStatusView;
	@Bind(R.id.order_view_today_category)
	GoodsListOrderByView orderView;
	@Bind(R.id.swipe_target)
	BetterRecyclerView recyclerGoodsList;
	private GridLayoutManager layoutManager;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	private HomeCategoryPresenter presenter;
	
	/**
	 * Both start as empty strings, and initViews replaces them only with non-empty argument
	 * values.
	 */
	private String pageId = "", pageName = "";
	/**
	 * Tracking labels use pageIndex + 1, so a pageIndex of 2 gives a label ending in 3.
	 */
	private int pageIndex = 1;
	/* 从什么地方进来的 */
	private String pageFromStat = "";
	/**
	 * Built from pageFromStat and the category label, then handed to the presenter through
	 * getStatKey.
	 */
	private String statKey = "";
	
	public static HomeCategoryNewFragment newInstance(String pageName, int pageId,
													  int pageIndex, String pageFromStat) {
		HomeCategoryNewFragment categoryFragment = new HomeCategoryNewFragment();
		Bundle bundle = new Bundle();
		// Concatenating with "" turns a null name into the text "null", and the id 15 into "15".
		bundle.putString("page_name", pageName + "");
		bundle.putString("page_id", pageId + "");
		bundle.putInt("page_index", pageIndex);
		bundle.putString("page_from_stat", pageFromStat);
		categoryFragment.setArguments(bundle);
		return categoryFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		// Paired with the unregister in onDestroyView, so login events only arrive while this
		// fragment has a view.
		EventBus.getDefault().register(this);
		return view;
	}
	
	@Override
	protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
	}
	
	@Override
	public void createPresenter() {
		presenter = new HomeCategoryPresenterImpl(this);
	}
	
	@Override
	protected void initViews() {
		String pageIdArgs = getArguments().getString("page_id");
		if (!TextUtils.isEmpty(pageIdArgs)) {
			pageId = pageIdArgs;
		}
		String pageNameArgs = getArguments().getString("page_name");
		if (!TextUtils.isEmpty(pageNameArgs)) {
			pageName = pageNameArgs;
		}
		// Falls back to 1 when the key is absent.
		pageIndex = getArguments().getInt("page_index", 1);
		pageFromStat = getArguments().getString("page_from_stat", "");
		statKey = EventTracker.buildEventRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
		initStatusView();
		recyclerGoodsList.setHasFixedSize(true);
		// Kept in a field so loadData can read the first visible position and the presenter can
		// get it through getLayoutManager.
		layoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerGoodsList.setLayoutManager(layoutManager);
		recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
				.getApplicationContext(), SpaceItemDecoration.TYPE_GRID_TWO, 0));
		mSwipeToLoadLayout.setOnRefreshListener(this);
		// Set only after the views are configured, so loadData's guard keeps the presenter away
		// from views that are not ready.
		isPrepared = true;
		loadData();
	}
	
	@Override
	protected void loadData() {
		// Without both flags this call does nothing, and it runs again whenever it is called once
		// both are true.
		if (isVisible && isPrepared) {
			// The presenter is first told position 1, which the else branch then replaces with the
			// real first visible item.
			presenter.updatePosition(1);
			// A missing adapter marks the first load: the list and listeners are set up before
			// data is requested with the same code the retry button uses.
			if (recyclerGoodsList.getAdapter() == null) {
				presenter.initList();
				presenter.initListeners();
				presenter.loadData(70002);
			} else {
				presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
			}
		}
	}
	
	@Override
	protected void onPageShow() {
		super.onPageShow();
		if (pageId == null) {
			pageName = getArguments().getString("page_name");
			pageId = getArguments().getString("page_id");
			pageIndex = getArguments().getInt("page_index", 1);
			pageFromStat = getArguments().getString("page_from_stat", "");
			statKey = EventTracker.buildEventRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
		}
		// Sends a click event each time the page is shown, using the position label and the source
		// route.
		EventTracker.onEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
		PageTracker.trackPage(activity.getApplicationContext(), pageName);
	}
	
	@Override
	protected void onPageHide() {
		super.onPageHide();
		if (isLoaded) {
		
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
	
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginPoster loginPoster) {
		// Guarded because an event may arrive while no presenter exists.
		if (presenter != null) {
			presenter.onLoginStateChanged();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound fields, which is why the state methods below check
		// loadStatusView for null.
		ButterKnife.unbind(this);
		// Checked so that unregister is only called when this fragment is actually registered.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
	
	@Override
	public void onItemClick(int position) {
	
	}
	
	@Override
	public Activity getHostActivity() {
		return activity;
	}
	
	@Override
	public BetterRecyclerView getRecyclerView() {
		return recyclerGoodsList;
	}
	
	@Override
	public String getPageId() {
		return pageId;
	}
	
	@Override
	public String getPageName() {
		return pageName;
	}
	
	@Override
	public String getStatKey() {
		return statKey;
	}
	
	@Override
	public View getSnapLineTop() {
		// The snap line, banner background and float button views come from IndexHomeNewFragment's
		// static accessors, so every category page shares them rather than owning its own.
		return IndexHomeNewFragment.getSnapLineTop();
	}
	
	@Override
	public View getBannerBackground() {
		return IndexHomeNewFragment.getBannerBackground();
	}
	
	@Override
	public GoodsListOrderByView getOrderView() {
		return orderView;
	}
	
	@Override
	public SwipeToLoadLayout getSwipeToLoadLayout() {
		return mSwipeToLoadLayout;
	}
	
	@Override
	public GridLayoutManager getLayoutManager() {
		return layoutManager;
	}
	
	@Override
	public LinearLayout getFloatBtnNumBase() {
		return IndexHomeNewFragment.getFloatBtnNumBase();
	}
	
	@Override
	public RelativeLayout getFloatBtnBase() {
		return IndexHomeNewFragment.getFloatBtnBase();
	}
	
	@Override
	public LinearLayout getDragFloatBase() {
		return IndexHomeNewFragment.getDragFloatBase();
	}
	
	@Override
	public TextView getCurrentCountText() {
		return IndexHomeNewFragment.getCurrentCountText();
	}
	
	@Override
	public TextView getTotalCountText() {
		return IndexHomeNewFragment.getTotalCountText();
	}
	
	@Override
	public LinearLayout getFloatToTopBase() {
		return IndexHomeNewFragment.getFloatToTopBase();
	}
	
	@Override
	public void onRefresh() {
		// Pull-to-refresh uses a different load code from the first load and retry paths, which
		// both pass 70002.
		presenter.loadData(70001);
	}
	
	/* 骨架屏 */
	private com.ethanhua.skeleton.ViewSkeletonScreen skeletonScreen;
	
	@Override
	public void showLoading(String loadMsg) {
		// Hides any current skeleton before the field is replaced, so an earlier skeleton is not
		// left showing without a reference to hide it.
		hideLoading();
		// Places the skeleton layout over loadStatusView with a 30-degree shimmer that takes 1000
		// ms per pass.
		skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(loadStatusView)
				.load(R.layout.view_layout_skeleton_home_category)
				.shimmer(true)
				.duration(1000)
				.color(R.color.skeleton_shimmer_color)
				.angle(30)
				.show();
	}
	
	@Override
	public void hideLoading() {
		// Either field may be null here: the status view after unbind, and the skeleton before the
		// first showLoading.
		if (loadStatusView != null) {
			loadStatusView.showContent();
		}
		if (skeletonScreen != null) {
			skeletonScreen.hide();
		}
	}
	
	@Override
	public void onError(Throwable e) {
		hideLoading();
		if (loadStatusView != null) {
			loadStatusView.showError();
		}
	}
	
	@Override
	public void onNoData() {
		hideLoading();
		if (loadStatusView != null) {
			loadStatusView.showEmpty();
		}
	}
	
	@Override
	public void initStatusView() {
		loadStatusView.setRetryClickListener(view -> {
			// Retry only reloads while the fragment still has an activity.
			if (activity != null) {
				presenter.loadData(70002);
			}
		});
	}
}
