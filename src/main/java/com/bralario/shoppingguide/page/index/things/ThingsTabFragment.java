/*
 * Loads the things categories through ThingsTabPresenter as soon as the view is created, and adds
 * one tab per category in list order. Selecting a tab swaps the content frame for a
 * ThingPickFragment built from that category's id and children. The stored categories list is what
 * onTabSelected indexes by tab position, so tab order and list order must stay the same.
 */
package com.bralario.shoppingguide.page.index.things;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.bralario.shoppingguide.page.index.things.presenter.ThingsTabPresenter;
import com.bralario.shoppingguide.storage.prefs.IntroPrefs;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import java.util.List;

/**
 * The things tab: one tab per things category, each showing its sub-categories in a
 * ThingPickFragment. Opens the intro on its first showing until the intro has been shown.
 */
public class ThingsTabFragment extends BaseMvpFragment implements TabLayout.OnTabSelectedListener {
    private final ThingsTabPresenter presenter = new ThingsTabPresenter();
    private TabLayout tabs;
    private LoadStatusView statusView;
    private List<ThingsCategoryBean.CategoriesBean> categories;

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_tab;
    }

    @Override
    protected void initView(View view) {
        // This fragment only reads the flag and never sets it. The intro therefore opens on every
        // creation until something calls IntroPrefs.setIntroShown(true).
        if (!IntroPrefs.isIntroShown()) {
            startActivity(ThingsIntroActivity.newIntent(getActivity()));
        }
        tabs = view.findViewById(R.id.tab_things_category);
        tabs.addOnTabSelectedListener(this);
        statusView = view.findViewById(R.id.load_status_view);
        // Retry runs the same load, which shows loading again before the request.
        statusView.setRetryClickListener(v -> load());
        load();
    }

    private void load() {
        statusView.showLoading();
        presenter.loadCategories();
    }

    public void onCategories(List<ThingsCategoryBean.CategoriesBean> categories) {
        // The list is stored even when it is null or empty, before the check below.
        this.categories = categories;
        if (categories == null || categories.isEmpty()) {
            statusView.showEmpty();
            return;
        }
        statusView.showContent();
        // Tab i stands for categories.get(i). Adding the first tab to an empty TabLayout selects
        // it, which calls onTabSelected and fills the content frame.
        for (ThingsCategoryBean.CategoriesBean category : categories) {
            tabs.addTab(tabs.newTab().setText(category.getName()));
        }
    }

    public void onError(Throwable e) {
        // The failure is logged, and the error state lets the user retry.
        LogUtil.log("things categories: " + e);
        statusView.showError();
    }

    /** Shows the chosen category's sub-categories in place of the last one's. */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes the stored list, so this relies on the tabs having been added
        // in list order.
        ThingsCategoryBean.CategoriesBean category = categories.get(tab.getPosition());
        // replace removes the last category's fragment. commitAllowingStateLoss lets the swap run
        // even after state is saved, at the cost of that swap possibly being lost when state is
        // restored.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_things_content,
                ThingPickFragment.newInstance(category.getId(), category.getChild())).commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
