/*
 * Fetches the things categories and hands the category list, or the failure, to ThingsTabFragment.
 * Without an attached view the result is dropped.
 */
package com.bralario.shoppingguide.page.index.things.presenter;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.things.ThingsTabFragment;
import com.dtk.lib_base.mvp.BasePresenter;

public class ThingsTabPresenter extends BasePresenter<ThingsTabFragment> {

    public void loadCategories() {
        ApiClient.call(ApiClient.get().getThingsCategories()).subscribe(bean -> {
            if (getView() != null) {
                // Only the inner list is passed on. If it is null, the fragment shows the empty
                // state.
                getView().onCategories(bean.getCategories());
            }
        }, e -> {
            if (getView() != null) {
                getView().onError(e);
            }
        });
    }
}
