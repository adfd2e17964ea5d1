/*
 * Fetches an item's questions by tbId and hands them to the attached view on the main thread.
 * Server error codes and empty data reach onError through ApiClient.call.
 */
package com.bralario.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.comments.contract.QuestionListContract.QuestionListView;
import com.dtk.lib_base.mvp.BasePresenter;

public class QuestionListPresenter extends BasePresenter<QuestionListView> {

    /** Answers with onQuestionListLoaded, or onError when the load fails. */
    public void getQuestionList(Context context, String tbId) {
        ApiClient.call(ApiClient.get().getQuestionList(tbId)).subscribe(result -> {
            // A null view means the screen went away during the request, so the result is
            // discarded.
            if (getView() != null) {
                getView().onQuestionListLoaded(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().onError(e);
            }
        });
    }
}
