package com.bralario.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the home category pages (pages of a ViewPager). onCreateView only inflates
 * ({@link #inflateContentView} sets rootView), so a subclass may bind after super.onCreateView;
 * {@link #createPresenter()} and {@link #initViews()} follow in onViewCreated. The page is visible
 * while hinted (pager) and not hidden: {@link #onPageShow()}/{@link #onPageHide()} follow that
 * while resumed, and {@link #loadData()} runs on becoming visible once prepared.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected boolean isPrepared;
    protected boolean isVisible;
    /** Set once the page has been prepared while visible, i.e. its lazy load has run. */
    protected boolean isLoaded;

    protected abstract void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void createPresenter();

    protected abstract void initViews();

    protected void loadData() {
    }

    protected void onPageShow() {
    }

    protected void onPageHide() {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isVisible = getUserVisibleHint() && !isHidden();
        createPresenter();
        initViews();
        // HomeCategoryNewFragment sets isPrepared and calls loadData at the end of initViews itself.
        if (!isPrepared) {
            isPrepared = true;
            if (isVisible) {
                loadData();
            }
        }
        isLoaded |= isVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(!hidden && getUserVisibleHint());
    }

    private void setVisible(boolean visible) {
        if (visible == isVisible) {
            return;
        }
        isVisible = visible;
        if (isResumed()) {
            if (visible) {
                onPageShow();
            } else {
                onPageHide();
            }
        }
        if (visible && isPrepared) {
            loadData();
            isLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            onPageShow();
        }
    }

    @Override
    public void onPause() {
        if (isVisible) {
            onPageHide();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        isLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
