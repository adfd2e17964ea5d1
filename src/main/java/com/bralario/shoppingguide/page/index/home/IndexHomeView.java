/*
 * The home shell's widgets as IndexHomePresenter uses them: the category pager and tabs, the sign
 * and search areas, the float ad and the category grid.
 */
package com.bralario.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralario.shoppingguide.widget.HackyViewPager;
import com.bralario.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/** The home shell (IndexHomeNewFragment) as its presenter sees it. */
public interface IndexHomeView {
    TextView getSearchRecommendText();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignInfoBase();

    View getPlaceholderView();

    LinearLayout getMsgBase();

    View getMsgPointView();

    LinearLayout getStrategyContainer();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    /**
     * Its child fragment manager holds the category pages.
     */
    Fragment getFragment();

    /**
     * The presenter takes null here to mean the shell's views are gone.
     */
    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseView();

    /**
     * A null image makes the presenter skip showing the float ad.
     */
    SuperDraweeView getFloatContentImage();

    void resetOverlayAlpha();
}
