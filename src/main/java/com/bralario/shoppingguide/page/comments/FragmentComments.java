/*
 * Shows a product's comments in a pull-to-refresh list, topped by an optional header of keyword
 * tags that toggles between two tag lists. initView reads the product id, builds the list and
 * header, then calls loadComments, which asks the CommentsPresenter to fetch. The presenter
 * answers through onCommentsLoaded or onError, which move the status view between loading,
 * content, empty and error. Pull-to-refresh and the retry button both rerun loadComments. The host
 * must be a GoodsDetailsCommentsActivity, because onAttach casts to it.
 */
package com.bralario.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.bralario.shoppingguide.page.comments.contract.CommentsContract.CommentsView;
import com.bralario.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.bralario.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.bralario.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class FragmentComments extends BaseMvpFragment implements CommentsView {
    /**
     * Argument key for the product id; the sibling fragments store their id under this constant
     * too.
     */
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
     * loadComments casts getPresenter() to CommentsPresenter, so an override must return that type
     * or a subclass.
     */
    protected CommentsPresenter newPresenter() {
        return new CommentsPresenter();
    }

    private GoodsDetailsCommentsActivity activity;
    private String tbId;

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    /**
     * Stores tbId in the argument bundle, where readArguments picks it up during initView.
     */
    public static FragmentComments newInstance(String tbId) {
        FragmentComments fragment = new FragmentComments();
        Bundle args = new Bundle();
        args.putString(ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both onAttach overloads cast the host, so attaching to any other activity throws
     * ClassCastException.
     */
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

    /**
     * The layout managers and header inflation in initView read activity, so they rely on an
     * attached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * Without arguments tbId stays null, and that null goes straight to the presenter.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            tbId = args.getString(ARG_TB_ID);
        }
    }

    /**
     * The adapter must exist before initHeader adds a header to it, the list gets its adapter only
     * after the header is in place, and loading starts last so results find every view ready.
     */
    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        load_status_view.showLoading();
        // The swipe layout only refreshes. The adapter's load-more listener does nothing, and
        // loadMoreEnd closes the list after each load.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this::loadComments);
        load_status_view.setRetryClickListener(v -> loadComments());

        // Starts empty; setNewData fills it when results arrive.
        adapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));

        initHeader();

        swipeTarget.setAdapter(adapter);
        loadComments();
    }

    private CommentsTagFlexBoxAdapter tagAdapter;

    private GoodsCommentsAdapter adapter;
    private RecyclerView singleLineTags;
    private RecyclerView allTags;
    /**
     * false is the collapsed state: singleLineTags shown, allTags hidden, arrow pointing down.
     */
    private boolean expanded = false;
    private AppCompatImageButton arrowButton;

    /**
     * Inflates a new header on each call and points singleLineTags, allTags, arrowButton and
     * tagAdapter at it. expanded is not reset, so a rebuilt header opens in the last toggled
     * state.
     */
    private void initHeader() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        adapter.addHeaderView(header);
        // Empty callback registered against swipeTarget; no further page is ever requested.
        adapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);

        singleLineTags = (RecyclerView) header.findViewById(R.id.rv_single_line_comments);
        allTags = (RecyclerView) header.findViewById(R.id.rv_comments);
        arrowButton = (AppCompatImageButton) header.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            updateExpandState();
        });
        // Applies the current expanded value at once, so the tag lists start in a consistent state
        // before any tags arrive.
        updateExpandState();

        MyFlexboxLayoutManager singleLineLayoutManager = new MyFlexboxLayoutManager(activity);
        singleLineLayoutManager.setFlexDirection(FlexDirection.ROW);
        singleLineLayoutManager.setFlexWrap(FlexWrap.WRAP);
        singleLineLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        MyFlexboxLayoutManager multiLineLayoutManager = new MyFlexboxLayoutManager(activity);
        multiLineLayoutManager.setFlexDirection(FlexDirection.ROW);
        multiLineLayoutManager.setFlexWrap(FlexWrap.WRAP);
        multiLineLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        allTags.setLayoutManager(multiLineLayoutManager);
        singleLineTags.setLayoutManager(singleLineLayoutManager);

        // One adapter feeds both tag lists, so a single setNewData updates whichever one is
        // visible.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        allTags.setAdapter(tagAdapter);
        singleLineTags.setAdapter(tagAdapter);
    }

    /**
     * Passes getActivity() rather than the cached activity field.
     */
    private void loadComments() {
        ((CommentsPresenter) getPresenter()).getComments(getActivity(), tbId);
    }

    /**
     * Example: with keywords empty and comments present, the header is removed and the comments
     * show. With keywords present and comments empty, the header keeps its new tags but the status
     * view ends on showEmpty.
     */
    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse result) {
        load_status_view.showContent();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (result.getKeywords() != null && !result.getKeywords().isEmpty()) {
            // An earlier result without keywords removed the header, so it is rebuilt before new
            // tags are set; otherwise the existing header is reused.
            if (adapter.getHeaderLayoutCount() == 0) {
                initHeader();
            }

            tagAdapter.setNewData(result.getKeywords());
        } else {
            adapter.removeAllHeaderView();
        }

        if (result.getComments() != null && ! result.getComments().isEmpty()) {
            adapter.setNewData(result.getComments());
            // With no paging, each successful load ends the list with the "no more comments"
            // footer text.
            adapter.loadMoreEnd("没有更多评论了");
        } else {
            // The adapter keeps its previous rows here; only the status view changes.
            load_status_view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stops the refresh indicator whether or not a pull started this load.
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showError();
    }

    /**
     * Driven by arrowButton; exactly one of the two tag lists is visible at a time.
     */
    private void updateExpandState() {
        if (!expanded) {
            singleLineTags.setVisibility(View.VISIBLE);
            allTags.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineTags.setVisibility(View.GONE);
            allTags.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
