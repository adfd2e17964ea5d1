/*
 * Fetches one sub-category's goods and hands them, or the error, to the attached
 * ThingPickSubFragment. If no view is attached when the answer arrives, it is dropped.
 */
package com.bralario.shoppingguide.page.index.things.presenter;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.things.ThingPickSubFragment;
import com.dtk.lib_base.mvp.BasePresenter;

public class ThingPickSubPresenter extends BasePresenter<ThingPickSubFragment> {

    /**
     * parentId and cid go to the API unchanged.
     */
    public void loadGoods(String parentId, String cid) {
        ApiClient.call(ApiClient.get().getThingsGoods(parentId, cid)).subscribe(goods -> {
            if (getView() != null) {
                getView().onGoods(goods);
            }
        }, e -> {
            if (getView() != null) {
                getView().onError(e);
            }
        });
    }
}
