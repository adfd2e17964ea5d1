package com.bralario.shoppingguide.page.detail.contract;

public interface QuestionContract {

    interface View2 {
        /** The FAQ content, URL-encoded. */
        void onContentLoaded(String content);
    }
}
