package com.dtk.lib_base.mvp;

/**
 * Holds the screen a presenter answers; the screen attaches itself when it creates the presenter
 * and detaches when it is destroyed, so late answers find no view and are dropped.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
