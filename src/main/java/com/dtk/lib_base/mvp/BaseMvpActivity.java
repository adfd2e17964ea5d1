/*
 * Runs a fixed setup in onCreate: optional white light status bar, layout, view binding, presenter
 * attach, then initView; onDestroy reverses it, dropping subscriptions before detaching the
 * presenter and unbinding views.
 */
package com.dtk.lib_base.mvp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.dtk.lib_base.statusbar.StatusBarUtil;

/**
 * Sets the layout, binds the views, creates the presenter and then fills the screen in
 * {@link #initView()}; work added with {@link #addDisposable} ends with the screen.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {
    protected Context context;
    private P presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract P newPresenter();

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected boolean showDefaultStatusBar() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Subclasses return false from showDefaultStatusBar to style the status bar themselves.
        if (showDefaultStatusBar()) {
            StatusBarUtil.setColor(this, Color.WHITE);
            StatusBarUtil.setLightMode(this);
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView, since views are looked up in the inflated layout,
        // and precede initView so it can use them.
        ButterKnife.bind(this);
        presenter = newPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    public P getPresenter() {
        return presenter;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // clear disposes pending work but leaves the container reusable; done first so no result
        // reaches a detached presenter or unbound views.
        disposables.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
