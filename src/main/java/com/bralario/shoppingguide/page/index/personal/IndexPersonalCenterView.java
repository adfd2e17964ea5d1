/*
 * Declares what a presenter uses to reach the personal-center screen: the host activity, the
 * fragment itself, and each view it fills or listens to. IndexPersonalCenterFragment implements
 * every method by returning its bound field, so results are null outside the fragment's bound view
 * lifetime.
 */
package com.bralario.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralario.shoppingguide.widget.MyGridView;
import com.bralario.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_view.imageview.SuperDraweeView;

public interface IndexPersonalCenterView {
    Activity getHostActivity();

    Fragment getFragment();

    /**
     * The view getters return concrete widget types, so the presenter can call type-specific
     * methods without casting.
     */
    NotifyingScrollView getScrollPersonal();

    ImageView getImgUserLogo();

    TextView getTvLoginRegister();

    RelativeLayout getRelativeSignBase();

    TextView getTvSignRemind();

    LinearLayout getLinearSignIn();

    LinearLayout getLinearNotSignRemind();

    TextView getTvNotSignRemind();

    LinearLayout getLinearPointInfo();

    LinearLayout getLinearPointInfoRules();

    TextView getTvPointInfoNum();

    LinearLayout getLinearPointInfoWithdraw();

    LinearLayout getLinearPointInfoStore();

    TextView getTvEstimateLastMonth();

    TextView getTvEstimateThisMonth();

    LinearLayout getLinearGoodsStatus();

    LinearLayout getLinearToMyOrder();

    LinearLayout getLinearToCollect();

    LinearLayout getLinearToFootprint();

    LinearLayout getLinearConfigActBase();

    SuperDraweeView getImgConfigAct();

    LinearLayout getSkeletonRoot();

    LinearLayout getLinearTkToolsBase();

    MyGridView getGridTkTools();

    LinearLayout getLinearActivityBase();

    MyGridView getGridActivity();

    LinearLayout getLinearToolsBase();

    MyGridView getGridTools();
}
