/*
 * Shows one page per child category of a parent category, with a title strip above a ViewPager and
 * a grid chooser that jumps to a page. newInstance packs the parent id and child list into the
 * arguments. initView calls initTabs, which reads them back and, when the list is present, builds
 * the strip, the pager adapter and the link between them. Tapping the arrow opens a grid built
 * from the same list, so a cell's position equals its page index; tapping a cell hides the grid
 * and moves the pager. updateFloatButtons and updateFloatProgress are public entry points that
 * hand state to FloatButtonUtil.
 */
package com.bralario.shoppingguide.page.index.things;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.util.FloatButtonUtil;
import com.bralario.shoppingguide.widget.RoundLineIndicator;
import com.bralario.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @describe 好物Tab碎片
 */

public class ThingPickFragment extends BaseMvpFragment {
    @Bind(R.id.sub_viewpager)
    ViewPager viewpager;
    @Bind(R.id.sub_indicator)
    MagicIndicator magicIndicator;

    @Bind(R.id.pop_line)      View pop_line;
    @Bind(R.id.img_arrrow_choise)
    AppCompatImageView img_arrow;


    /**
     * The binder makes this the arrow's click handler. initView also sets a listener that calls
     * showChoicePopup directly, so the result is the same whichever listener is in place.
     */
    @OnClick(R.id.img_arrrow_choise)
    void showPopw(){
        showChoicePopup();
    }


    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;



    @Bind(R.id.img_pop_arrrow_choise)
    AppCompatImageView imgPopArrrowChoise;


    /**
     * Only hides the grid panel; the pager stays on its current page.
     */
    @OnClick(R.id.img_pop_arrrow_choise)
    void dismissChoice(){
        user_pop_choice_things_category.setVisibility(View.GONE);
    }

    @Bind(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Shared by the title strip, the pager adapter and the grid adapter, so index i means the same
     * category in all three. It stays null when the fragment has no arguments.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans;

    /**
     * Both values travel in the arguments Bundle, which the system keeps when it recreates the
     * fragment. initTabs reads them back under the same keys.
     */
    public static ThingPickFragment newInstance(String parentId,ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans) {

        Bundle args = new Bundle();
        args.putParcelableArrayList(Constants.KEY_LIST, childBeans);
        args.putString("parentId", parentId);
        ThingPickFragment fragment = new ThingPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in initTabs from the arguments and passed on to every sub page.
     */
    String parentId;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_page;
    }

    @Override
    protected void initView(View rootView) {
        // This replaces the debounced listener the binder put on the same view, so taps here reach
        // showChoicePopup without debouncing.
        img_arrow.setOnClickListener(view -> showChoicePopup());
        initTabs();
    }

    private void initTabs() {
        Bundle args = getArguments();
        // With no arguments both fields stay null and the block below is skipped, leaving the
        // strip and pager without content.
        if (args != null) {
            childBeans = args.getParcelableArrayList(Constants.KEY_LIST);
            parentId = args.getString("parentId");
        }

        if (childBeans != null) {

            magicIndicator.setBackgroundColor(Color.WHITE);

            CommonNavigator navigator = new CommonNavigator(getActivity());
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // One title per child, the same count as SubPagerAdapter.getCount, so titles
                    // and pages line up by index.
                    return childBeans.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    titleView.setNormalColor(context.getResources().getColor(R.color.color_category_level1_normal));
                    titleView.setSelectedColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
                    titleView.setText(childBeans.get(index).getName());
                    titleView.setTextSize(13);
                    // index is captured per title, so tapping the third title (index 2) moves the
                    // pager to page 2.
                    titleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    RoundLineIndicator indicator = new RoundLineIndicator(context);
                    indicator.setMode(1);
                    // Sizes are given in dp and converted to pixels for this screen: a 2 dp line
                    // with an 8 dp corner radius.
                    indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8.0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return indicator;
                }
            });

            magicIndicator.setNavigator(navigator);

            // Keeping as many off-screen pages as there are children means each sub page, once
            // created, stays alive while the user swipes instead of being rebuilt. ViewPager
            // raises a limit below 1 to 1, so an empty list still works.
            viewpager.setOffscreenPageLimit(childBeans.size());
            // The child fragment manager ties the sub pages to this fragment rather than to the
            // activity.
            viewpager.setAdapter(new SubPagerAdapter(getChildFragmentManager(), parentId, childBeans));
            // Forwards the pager's scroll and selection events to the indicator, so swiping moves
            // the highlighted title. Title taps reach the pager through their own listeners set
            // above.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }
    }

    private void showChoicePopup() {
        // Without data the grid would be empty, so a toast is shown and the panel stays hidden.
        if (childBeans == null || childBeans.size() == 0) {
            ToastUtil.show("暂无筛选数据");
            return;
        }
        user_pop_choice_things_category.setVisibility(View.VISIBLE);

        // A new adapter and layout manager are made each time the grid opens. Both read the
        // current childBeans, so the grid mirrors the tabs.
        GridAdapter adapter = new GridAdapter(R.layout.user_item_text_things_category, childBeans);
        // Four columns: with ten children the grid has three rows, and position 5 sits in row 1,
        // column 1, counting from zero.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);

        // The grid position is used directly as the page index. This holds because the grid and
        // the pager are both built from childBeans in the same order.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            user_pop_choice_things_category.setVisibility(View.GONE);
            viewpager.setCurrentItem(position);
        });
    }

    /**
     * num goes straight to FloatButtonUtil.setFloatButtonState together with the counter and
     * to-top layouts.
     */
    public void updateFloatButtons(int num) {
        FloatButtonUtil.setFloatButtonState(
                num,
                linearFloatBtnNum,
                linearFloatBtnToTop
        );
    }

    /**
     * total is turned into text by string concatenation, so 25 becomes the text 25. recyclerView
     * is handed to FloatButtonUtil together with the float button views.
     */
    public void updateFloatProgress(int part, int total, RecyclerView recyclerView) {
        FloatButtonUtil.setFloatButtonNum(
                part,
                "" + total,
                0,
                relativeFloatBtn,
                tvFloatBtnNumCurrent,
                tvFloatBtnNumTotal,
                linearFloatBtnToTop,
                recyclerView
        );

        // After the counter update the state is set with 0, the same call that updateFloatButtons
        // makes with its argument.
        FloatButtonUtil.setFloatButtonState(0, linearFloatBtnNum, linearFloatBtnToTop);
    }

    /**
     * @ 二级选择适配器
     */
    public class GridAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ThingsCategoryBean.CategoriesBean.ChildBean, BaseViewHolder> {

        /**
         * Items are the list passed in; showChoicePopup passes childBeans, so the grid has one
         * cell per child category.
         */
        public GridAdapter(
                int layoutResId,
                ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> data) {
            super(layoutResId, data);
        }

        /**
         * Runs for each cell being shown. The label is set in setItemName, so a subclass can
         * change only the label.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, ThingsCategoryBean.CategoriesBean.ChildBean simpleBean) {
            setItemName(baseViewHolder, simpleBean);
        }

        /**
         * 显示子分类名称
         */
        protected void setItemName(
                BaseViewHolder baseViewHolder,
                ThingsCategoryBean.CategoriesBean.ChildBean simpleBean) {
            ((TextView) baseViewHolder.getView(R.id.name)).setText(simpleBean.getName());
        }
    }

    /**
     * Static, so it holds no reference to the fragment; it gets the parent id and child list
     * through its constructor.
     */
    private static class SubPagerAdapter extends FragmentPagerAdapter {
        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> children;
        String parentId;

        public SubPagerAdapter(FragmentManager fm, String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> children) {
            super(fm);
            this.children = children;
            this.parentId = parentId;
        }

        /**
         * FragmentPagerAdapter calls this only when the manager has no fragment for the position
         * yet. Each page is therefore built once per child, from the parent id and that child.
         */
        @Override
        public Fragment getItem(int position) {
            return ThingPickSubFragment.newInstance(parentId, children.get(position));
        }

        @Override
        public int getCount() {
            // Same count as the title strip, so every title has a page.
            return children.size();
        }
    }
}
