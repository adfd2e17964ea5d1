package com.bralario.shoppingguide.page.index.nine.presenter;

/** The goods of one tag in a grid, page by page. */
public interface GatherGoodsPresenterApi {
    /** Sets up the grid, its load-more and its float button. */
    void initList();

    /** Loads the first page: 70002 with the loading view (first load, retry), 70001 without (pull). */
    void loadData(int type);
}
