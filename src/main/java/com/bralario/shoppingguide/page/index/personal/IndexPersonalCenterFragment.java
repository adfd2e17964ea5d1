/*
 * Shows the personal-center screen and hands the work of filling it to a presenter. The fragment
 * inflates the layout, sizes two spacer views to the status-bar height and lets ButterKnife fill
 * its view fields. Then, in initData, it wires the settings click, asks the presenter to load and
 * connects scrolling to the title bar. Each time the screen is shown or resumed, it asks the
 * presenter to refresh. The presenter reaches the views only through the IndexPersonalCenterView
 * getters. These return the bound fields, so they are null before ButterKnife.bind and after
 * ButterKnife.unbind.
 */
package com.bralario.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenter;
import com.bralario.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenterImpl;
import com.bralario.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.bralario.shoppingguide.util.display.DensityUtils;
import com.bralario.shoppingguide.util.ScrollTitleUtil;
import com.bralario.shoppingguide.widget.MyGridView;
import com.bralario.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/*
 *  个人中心页面
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalCenterView {
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    // 自定义项
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    // 骨架
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;
    // 虚拟View
    View personalTopBase;
    View personalTopBaseSecond;

    // P层
    private IndexPersonalCenterPresenter presenter;

    /**
     * The tag is stored in the arguments bundle rather than a field, so Android restores it when
     * it recreates the fragment through the no-argument constructor.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not examined.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the inherited rootView. Both spacers must be looked up from it before
        // setTopBaseHeight runs, since that method dereferences both.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int statusBarHeight = DensityUtils.getStatusBarHeight();
        personalTopBase = rootView.findViewById(R.id.index_personal_top_base);
        personalTopBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(statusBarHeight);
    }

    /**
     * 设置置顶栏的高度
     * @param statusBarHeight 置顶栏的高度
     */
    private void setTopBaseHeight(int statusBarHeight) {
        // One LayoutParams instance is given to both spacers, so they share the same size object.
        // For a status bar of 72 pixels, both become full width and 72 pixels tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight;
        personalTopBase.setLayoutParams(params);
        personalTopBaseSecond.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // This line and the presenter call read bound fields and the presenter. initData must
        // therefore run after ButterKnife.bind and initPresenter, or these lines throw a
        // NullPointerException.
        linear_personal_to_setting.setOnClickListener(this);

        presenter.loadData();

        setScrollListener();

        // isPrepared is set only after the listeners and the first load are in place, so
        // lazyLoad never sees a half-initialised screen.
        isPrepared = true;
        lazyLoad();
    }

    private void setScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
                // t and oldt are the new and previous vertical scroll offsets. The spacer and the
                // title bar receive the same pair, so they react together on every scroll step.
                ScrollTitleUtil.handleScroll(getContext(), t, oldt, personalTopBase);
                ScrollTitleUtil.handleScroll(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter receives the fragment as its IndexPersonalCenterView. onVisible and
        // onResume skip refreshing while this field is still null.
        presenter = new IndexPersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Both onVisible and onResume refresh, so the presenter can be asked to refresh twice in a
        // row when both callbacks fire close together.
        if (presenter != null) {
            presenter.refreshData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onEmptyHook() {

    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            try {
                isUserVisible = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because the view to bind is the one super returns;
        // ButterKnife needs that hierarchy to find the ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every @Bind field through the binder's unbind. From here
        // on, the view getters return null to the presenter.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the settings row is given this listener, in initData, so any other id falls to the
        // default branch and is ignored.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                navigateToSetting();
                break;
            default:
                break;
        }
    }

    private void navigateToSetting() {
        // 客户设置界面
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        // Started through getActivity(), so the fragment must still be attached when the click
        // arrives.
        getActivity().startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from BaseChildFragment rather than calling
        // getActivity().
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public NotifyingScrollView getScrollPersonal() {
        // These getters hand the bound views to the presenter unchanged. Each returns null once
        // the binder's unbind has run, so callers need the fragment's view to still be alive.
        return scrollPersonal;
    }

    @Override
    public ImageView getImgUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getTvLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getRelativeSignBase() {
        return relative_sign_base;
    }

    @Override
    public TextView getTvSignRemind() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getLinearSignIn() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getLinearNotSignRemind() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getTvNotSignRemind() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getLinearPointInfo() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getLinearPointInfoRules() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getTvPointInfoNum() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getLinearPointInfoWithdraw() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getLinearPointInfoStore() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getTvEstimateLastMonth() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getTvEstimateThisMonth() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getLinearGoodsStatus() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getLinearToMyOrder() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getLinearToCollect() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getLinearToFootprint() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getLinearConfigActBase() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getImgConfigAct() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getLinearTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getGridTkTools() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getLinearActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getGridActivity() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getLinearToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getGridTools() {
        // Exposing a new view to the presenter takes a @Bind field, an entry in both the binder's
        // bind and unbind, and a getter declared in IndexPersonalCenterView.
        return grid_personal_center_tools;
    }

}
