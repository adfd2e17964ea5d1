package com.bralario.shoppingguide.page.index.home.presenter;

/** A home category page's goods grid. */
public interface HomeCategoryPresenter {
    /** Sets the float button for the first visible position (the page was shown again). */
    void updatePosition(int position);

    void initList();

    void initListeners();

    /** Loads the first page: 70002 with the skeleton (first load, retry), 70001 without (pull). */
    void loadData(int type);

    /** Reloads the first page of a list that is built. */
    void onLoginStateChanged();
}
