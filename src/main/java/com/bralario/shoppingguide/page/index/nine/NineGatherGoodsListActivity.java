/*
 * Shows a titled list of goods that a GatherGoodsPresenter fills, with pull-to-refresh, a status
 * view for loading, empty and error states, and floating page-count and back-to-top buttons. The
 * intent supplies the page tag and the title. initView wires the status view, refresh listener,
 * back button and title bar. initData asks the presenter to set up and load the list only while
 * the recycler has no adapter. The presenter reaches every view it needs, plus the intent and the
 * disposables container, through the GatherGoodsView getters.
 */
package com.bralario.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.base.BaseActivity;
import com.bralario.shoppingguide.page.index.nine.presenter.GatherGoodsPresenter;
import com.bralario.shoppingguide.page.index.nine.presenter.GatherGoodsPresenterApi;
import com.dtk.lib_base.statusbar.TitleBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, GatherGoodsView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;


    /**
     * Placeholder that initView replaces with the intent_title extra, which is null if the extra
     * is missing.
     */
    private String title = "Title";
    private GatherGoodsPresenterApi presenter;

    @Override
    public void initPresenter() {
        presenter = new GatherGoodsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntentData() {
        // String concatenation turns a missing extra into the tag "_null", and a tag of "abc"
        // gives "_abc".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void initData() {
        // 加载数据
        if (recyclerGoodsList.getAdapter() == null) {
            // The adapter check means the list is set up and loaded at most once while the
            // recycler keeps an adapter.
            presenter.initList();
            // 加载数据
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        /*状态布局*/
        initStatusView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Routes the back button to onClick below, which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);

        // 设置标题栏
        TitleBarUtil.setTitleBarPadding(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id is handled; clicks from any other view fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        // Hands the presenter the container inherited from BaseActivity, so its subscriptions
        // share the activity's container.
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getHostIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getCurrentNumText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTotalNumText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // Refresh passes 70001, while the first load and the retry button pass 70002.
        presenter.loadData(70001);
    }




    //<editor-fold desc="状态界面">
    @Override
    public void showLoading(String msg) {
        // The null checks let these calls arrive after the bound fields have been cleared.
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
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry repeats the first load with 70002. The presenter is checked at tap
                    // time because initPresenter assigns it.
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
    //</editor-fold>


}
