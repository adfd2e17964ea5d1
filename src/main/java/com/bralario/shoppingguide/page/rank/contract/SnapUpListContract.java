/*
 * Lists what a rank list view gives SnapUpListPresenter: loading shown and hidden around one
 * request, then the list or an error.
 */
package com.bralario.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

public interface SnapUpListContract {

    interface IView {
        void showSnapUpList(SnapUpListItemEntityPhp entity);

        void showLoading(String tipStr);

        void hideLoading();

        void onError(Throwable throwable);

        void showTip(String tipStr);
    }
}
