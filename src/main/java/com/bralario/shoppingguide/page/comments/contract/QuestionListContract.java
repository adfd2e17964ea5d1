package com.bralario.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

public interface QuestionListContract {

    interface QuestionListView {
        /** The questions come as the answer's comments. */
        void onQuestionListLoaded(GoodsDCommentsResponse result);

        void onError(Throwable e);
    }
}
