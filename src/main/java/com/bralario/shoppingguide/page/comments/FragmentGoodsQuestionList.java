/*
 * Lists a product's questions in a pull-to-refresh list that reuses the comments list layout.
 * initView reads the product id, sets up the list and calls loadQuestions, which asks the
 * QuestionListPresenter to fetch using the cached host. Results return through
 * onQuestionListLoaded or onError, which update the status view and end any refresh. A click on a
 * child view of any item is passed to the host's onQuestionItemClick.
 */
package com.bralario.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.bralario.shoppingguide.page.comments.contract.QuestionListContract.QuestionListView;
import com.bralario.shoppingguide.page.comments.presenter.QuestionListPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment implements QuestionListView {

    public static String ARG_TB_ID = "tbID";

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Writes tbId under FragmentComments.ARG_TB_ID, and readArguments reads the same key.
     */
    public static FragmentGoodsQuestionList newInstance(String tbId) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle args = new Bundle();
        args.putString(FragmentComments.ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    private GoodsDetailsCommentsActivity activity;
    private String tbId;

    private void readArguments(Bundle args) {
        if (args != null) {
            tbId = args.getString(FragmentComments.ARG_TB_ID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference; loadQuestions and the item click listener read activity.
        this.activity = null;
    }

    /**
     * loadQuestions casts getPresenter() to QuestionListPresenter, so an override must return that
     * type or a subclass.
     */
    protected QuestionListPresenter newPresenter() {
        return new QuestionListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    private GoodsQEListAdapter adapter;

    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        load_status_view.showLoading();
        // Paging is off, so each load replaces the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this::loadQuestions);
        load_status_view.setRetryClickListener(v -> loadQuestions());

        adapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(adapter);

        // The position and view are ignored; every child click sends the same event to the host.
        adapter.setOnItemChildClickListener((adapter1, itemView, position) -> {
            activity.onQuestionItemClick();
        });
        loadQuestions();
    }

    /**
     * Passes the cached activity, which is null after onDetach, and tbId, which is null when no
     * arguments were set.
     */
    private void loadQuestions() {
        ((QuestionListPresenter) getPresenter()).getQuestionList(activity, tbId);
    }

    @Override
    public void onQuestionListLoaded(GoodsDCommentsResponse result) {
        load_status_view.showContent();
        swipeToLoadLayout.setRefreshing(false);
        // Unlike FragmentComments, the adapter takes the result even when it is null or empty,
        // before showEmpty runs.
        adapter.setNewData(result.getComments());
        if (result.getComments() == null || result.getComments().isEmpty()) {
            load_status_view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Ends any refresh first so the indicator does not stay on behind the error view.
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showError();
    }
}
