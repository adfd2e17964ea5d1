/*
 * Hosts a page whose tab indicator, navigation list, pager and pull-to-refresh layout are built
 * here and then filled by an IndexNinePresenter, which reaches them through the IndexNineView
 * getters. Views arrive by two routes: inflateLayout looks up the container views on rootView, and
 * ButterKnife binds the annotated fields in onCreateView. initData uses both, marks the fragment
 * prepared and calls lazyLoad, which loads only while the page is visible and the pager still has
 * no adapter. The swipe layout and floating buttons are also published through static fields for
 * other code, and onDestroyView clears them.
 */
package com.bralario.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.bralario.shoppingguide.util.display.DensityUtils;
import com.bralario.shoppingguide.util.stat.track.PageTracker;
import com.bralario.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    private IndexNinePresenter presenter;
    private String url = "";
    /**
     * Last offset reported by the app bar listener in initData: 0 means fully expanded and
     * negative values mean scrolled up. Being static, it is shared by every instance.
     */
    public static int verticalOffset = 0;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Static so other classes can reach the floating buttons through the getters below. They are
     * set in initData, so the getters return null before that and after onDestroyView, and a newer
     * instance overwrites an older one's views.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout toTopLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private boolean pendingIntentLoad = false;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * Set in inflateLayout rather than by ButterKnife, and nulled in onDestroyView like the other
     * static views.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout topBaseLayout;
    private CustomTabLayout tabLayout;

    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取浮动按钮-页码布局
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * 获取浮动按钮组
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    /**
     * 获取当前页码文本
     */
    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    /**
     * 获取总页码文本
     */
    public static TextView getTotalNumText() {
        return totalNumText;
    }

    /**
     * 获取返回顶部按钮
     */
    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * Returns false for the back key and true for every other key code.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass produces the view and binding runs on it afterwards, so the @Bind fields
        // stay null until this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four @Bind fields, which is why the status methods below check loadStatusView
        // for null.
        ButterKnife.unbind(this);
        // The static views are this view's; dropping them lets the activity go.
        swipeToLoadLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = toTopLayout = null;
        currentNumText = totalNumText = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view with an empty page name each time the fragment becomes visible.
        PageTracker.trackPage(activity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onEmptyHook() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        // Top padding equal to the status bar height keeps the header content below the system
        // bar.
        topBaseLayout.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initData() {
        initStatusView();
        // 添加Tab指示器布局
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(5);
        /*设置SwipeToLoadLayout*/
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled, and the listener below turns it on only while the app
        // bar is fully expanded.
        swipeToLoadLayout.setRefreshEnabled(false);
        // 浮动按钮
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        /*appBarLayout滑动监听*/
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsetValue) {
                verticalOffset = verticalOffsetValue;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // Marking prepared before lazyLoad lets a page that is already visible start loading right
        // away. If it is not visible yet, lazyLoad does nothing here.
        isPrepared = true;
        // 执行懒加载方法
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Both extras must be present; if either is missing the intent is ignored and url keeps
        // its previous value.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean bean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (intentFromType == null || bean == null) {
            return;
        }
        url = bean.getUrl();
        // The flag is raised and cleared within this call, so it is false again once openUrl
        // returns normally.
        pendingIntentLoad = true;
        if (pendingIntentLoad) {
            presenter.openUrl(url);
            pendingIntentLoad = false;
        }
    }


    //<editor-fold desc="懒加载">

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both conditions are needed: isUserVisible alone could hold before initData has found the
        // views, and isPrepared alone would load a page the user has not opened.
        if (isUserVisible && isPrepared) {
            try {
                // 未加载过数据时加载
                if (viewpager.getAdapter() == null) {
                    // 加载数据
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }
    //</editor-fold>


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns the child manager, so fragments the presenter adds through it belong to this
        // fragment rather than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes to presenter.refresh rather than to loadData.
        presenter.refresh();
    }




    //<editor-fold desc="状态界面">
    @Override
    public void showLoading(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNoData() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }


    @Override
    public void initStatusView() {
        // Registered in initData before any load, so a retry tap reruns the first load with the
        // same 70002 argument lazyLoad uses. The presenter is checked at tap time because
        // initPresenter assigns it, not this method.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
    //</editor-fold>

}
