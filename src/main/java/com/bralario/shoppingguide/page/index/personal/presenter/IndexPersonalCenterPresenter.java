package com.bralario.shoppingguide.page.index.personal.presenter;

/** Fills the personal centre tab. */
public interface IndexPersonalCenterPresenter {

    /** First load: user area, figures and the tool grids (skeleton until the grids come). */
    void loadData();

    /** Reloads the user area and the signed-in user's figures. */
    void refreshData();
}
