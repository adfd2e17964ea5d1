/*
 * Requests one rank list by page id and drives the view's loading state around the request.
 */
package com.bralario.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.rank.contract.SnapUpListContract;
import com.dtk.lib_base.mvp.BasePresenter;

public class SnapUpListPresenter extends BasePresenter<SnapUpListContract.IView> {

    /** Loads one rank list, showing the loading state meanwhile. */
    public void loadData(Context context, String pageId) {
        // Loading is shown before the request. On success it is hidden and then the list is shown.
        // On failure only onError is called, so ending the loading state there is up to the view.
        if (getView() != null) {
            getView().showLoading("");
        }
        ApiClient.call(ApiClient.get().getSnapUpList(pageId)).subscribe(entity -> {
            if (getView() != null) {
                getView().hideLoading();
                getView().showSnapUpList(entity);
            }
        }, e -> {
            if (getView() != null) {
                getView().onError(e);
            }
        });
    }
}
