/*
 * The callbacks a comments screen implements: the presenter answers each request with either the
 * loaded comments or the failure.
 */
package com.bralario.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

public interface CommentsContract {

    interface CommentsView {
        void onCommentsLoaded(GoodsDCommentsResponse result);

        void onError(Throwable e);
    }
}
