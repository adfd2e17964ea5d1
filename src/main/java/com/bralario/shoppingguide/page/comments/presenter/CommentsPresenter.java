/*
 * Fetches an item's comments by tbId and reports to the attached view on the main thread. Through
 * ApiClient.call, a non-zero code or empty data arrives as onError.
 */
package com.bralario.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.comments.contract.CommentsContract.CommentsView;
import com.dtk.lib_base.mvp.BasePresenter;

public class CommentsPresenter extends BasePresenter<CommentsView> {

    /** Answers with onCommentsLoaded, or onError when the load fails. */
    public void getComments(Context context, String tbId) {
        ApiClient.call(ApiClient.get().getComments(tbId)).subscribe(result -> {
            // The view may have detached while the request ran, so each callback checks for it and
            // drops the result if it is gone.
            if (getView() != null) {
                getView().onCommentsLoaded(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().onError(e);
            }
        });
    }
}
