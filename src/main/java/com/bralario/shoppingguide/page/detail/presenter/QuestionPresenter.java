/*
 * Loads the share FAQ content once and passes it to the view if one is still attached.
 */
package com.bralario.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.detail.contract.QuestionContract;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BasePresenter;

public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView> {

    /** A failed load leaves the page as it is. */
    public void loadQuestionContent(Context context) {
        // The view is checked when the answer arrives, because it may have detached while the
        // request ran.
        ApiClient.call(ApiClient.get().getShareQuestion()).subscribe(content -> {
            if (getView() != null) {
                getView().onContentLoaded(content);
            }
        }, e -> LogUtil.log("share faq: " + e));
    }
}
