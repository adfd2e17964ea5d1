package com.bralario.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bralario.shoppingguide.cache.sign.SignCache;
import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.bralario.shoppingguide.page.index.home.IndexHomeView;
import com.bralario.shoppingguide.page.index.home.bean.HomeCategoryBean;
import com.bralario.shoppingguide.page.search.SearchActivity;
import com.bralario.shoppingguide.page.web.WebViewActivity;
import com.bralario.shoppingguide.user.UserManager;
import com.bralario.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home shell: a page and tab per category, the sign state, the search word, the float ad and
 * the category grid. Answers that come after the view went (views unbound) are dropped.
 */
public class IndexHomePresenter extends BasePresenter<IndexHomeView> {
    private List<HomeCategoryBean> categories = new ArrayList<>();
    private List<HomeCategoryNewFragment> pages = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        attachView(view);
    }

    /** Loads the categories and shows a page and a tab for each. */
    public void initViewPager() {
        ApiClient.call(ApiClient.get().getHomeCategories()).subscribe(list -> {
            HackyViewPager pager = getView().getViewPager();
            if (pager == null) {
                return;
            }
            List<HomeCategoryNewFragment> newPages = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                newPages.add(HomeCategoryNewFragment.newInstance(list.get(i).getName(), list.get(i).getId(), i, "首页"));
            }
            categories = list;
            pages = newPages;
            pager.setAdapter(new FragmentStatePagerAdapter(getView().getFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return newPages.get(position);
                }

                @Override
                public int getCount() {
                    return newPages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return list.get(position).getName();
                }
            });
            getView().getTabLayout().setViewPager(pager);
        }, e -> LogUtil.log("home categories: " + e));
    }

    /**
     * The signed-in user's sign state for today; signed out shows not signed. An answer for a user
     * who is no longer the signed-in one when it arrives is dropped.
     */
    public void showSignInfo() {
        Activity activity = getView().getHostActivity();
        String userId = activity == null ? null : UserManager.getInstance().getUserId(activity);
        if (userId == null || userId.equals(SignCache.get())) {
            showSigned(userId != null);
            return;
        }
        ApiClient.call(ApiClient.get().getSignState(userId))
                .filter(signed -> userId.equals(UserManager.getInstance().getUserId(activity))).subscribe(signed -> {
            if (signed) {
                SignCache.save(userId);
            }
            showSigned(signed);
        }, e -> LogUtil.log("sign state: " + e));
    }

    private void showSigned(boolean signed) {
        if (getView().getSignInfoBase() != null) {
            getView().getSignInfoBase().setVisibility(signed ? View.VISIBLE : View.GONE);
            getView().getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        }
    }

    /** Puts the recommended word into the search bar. */
    public void loadSearchWord() {
        ApiClient.call(ApiClient.get().getSearchWord()).subscribe(word -> {
            if (getView().getSearchRecommendText() != null) {
                getView().getSearchRecommendText().setText(word);
            }
        }, e -> LogUtil.log("search word: " + e));
    }

    /** Shows the float ad when the server has one; its close button hides it. */
    public void initFloatAd() {
        getView().getFloatCloseView().setOnClickListener(v -> getView().getFloatBase().setVisibility(View.GONE));
        ApiClient.call(ApiClient.get().getFloatAd()).subscribe(url -> {
            SuperDraweeView image = getView().getFloatContentImage();
            if (image != null) {
                getView().getFloatBase().setVisibility(View.VISIBLE);
                ImageLoader.with(image.getContext()).loadImage(url, image);
            }
        }, e -> LogUtil.log("float ad: " + e));
    }

    /** Fills the category grid with the category names. */
    public void loadCategoryPop() {
        List<String> names = new ArrayList<>();
        for (HomeCategoryBean category : categories) {
            names.add(category.getName());
        }
        getView().getCategoryGrid().setAdapter(new ArrayAdapter<>(getView().getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    /** The category page at index; a blank one before the categories came. */
    public HomeCategoryNewFragment getFragment(int index) {
        return index < pages.size() ? pages.get(index) : new HomeCategoryNewFragment();
    }

    public void toSearch() {
        Activity activity = getView().getHostActivity();
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    public void openUrl(String url) {
        Activity activity = getView().getHostActivity();
        activity.startActivity(WebViewActivity.createIntent(activity, url));
    }

    /** The page is shown again: the sign state may have changed meanwhile. */
    public void refreshState() {
        showSignInfo();
    }

    /** Nothing on the shell runs in the background (no banner or timer), so these have no work. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void pause() {
    }
}
