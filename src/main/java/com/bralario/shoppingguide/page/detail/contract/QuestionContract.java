/*
 * Has a single callback: the view receives the FAQ text still URL-encoded and decodes it itself.
 */
package com.bralario.shoppingguide.page.detail.contract;

public interface QuestionContract {

    interface QuestionView {
        /** The FAQ content, URL-encoded. */
        void onContentLoaded(String content);
    }
}
