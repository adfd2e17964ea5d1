/*
 * Shows the question-detail layout inside a GoodsDetailsCommentsActivity. It does no loading or
 * view setup of its own, and its presenter is a plain BasePresenter. Like the sibling fragments,
 * it caches the host on attach and clears it on detach.
 */
package com.bralario.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {
    public static String ARG_TB_ID = "tbID";

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    private GoodsDetailsCommentsActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    /**
     * Writes tbId under FragmentComments.ARG_TB_ID, whose value equals this class's own ARG_TB_ID.
     */
    public static FragmentGoodsQuestionDetail newInstance(String tbId) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle args = new Bundle();
        args.putString(FragmentComments.ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast makes attaching to any host other than GoodsDetailsCommentsActivity throw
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

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    protected void initView(View view) {

    }
}
