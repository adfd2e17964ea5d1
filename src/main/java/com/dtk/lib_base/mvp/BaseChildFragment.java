package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the index tabs. onCreateView only inflates ({@link #inflateLayout} sets rootView), so
 * a subclass may bind its views after super.onCreateView returns; then, in onViewCreated, come
 * {@link #initPresenter()} and {@link #initData()}. The tab is visible while it is neither hidden
 * (host show/hide) nor hinted away (pager): {@link #onVisible()}/{@link #onInvisible()} follow
 * that while resumed, and {@link #lazyLoad()} runs on becoming visible once prepared.
 */
public abstract class BaseChildFragment extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected boolean isPrepared;
    protected boolean isUserVisible;

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initData();

    /** The host's back key; true when the tab handled it (or it is another key). */
    public abstract boolean handleBackKey(int keyCode, KeyEvent event);

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onFragmentDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onEmptyHook() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isUserVisible = getUserVisibleHint() && !isHidden();
        initPresenter();
        initData();
        // IndexNineNewFragment and IndexPersonalCenterFragment set isPrepared and call lazyLoad at the
        // end of initData themselves.
        if (!isPrepared) {
            isPrepared = true;
            if (isUserVisible) {
                lazyLoad();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setUserVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setUserVisible(!hidden && getUserVisibleHint());
    }

    private void setUserVisible(boolean visible) {
        if (visible == isUserVisible) {
            return;
        }
        isUserVisible = visible;
        if (isResumed()) {
            if (visible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
        if (visible && isPrepared) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisible) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        if (isUserVisible) {
            onInvisible();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onFragmentDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
