package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.view.View;

import com.dtk.lib_base.log.LogUtil;

/**
 * A BaseMvpFragment that loads lazily: {@link #lazyLoad()} runs once the views are prepared and
 * again each time the fragment becomes visible (pager hint or show/hide). A subclass whose
 * initView sets isPrepared and calls lazyLoad itself is not called a second time.
 */
public abstract class BaseMvpLazyFragment extends BaseMvpFragment {
    protected boolean isPrepared;
    protected boolean isUserVisible;

    protected abstract BasePresenter initPresenter();

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void initView(View view) {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isUserVisible = getUserVisibleHint() && !isHidden();
        super.onViewCreated(view, savedInstanceState);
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
        boolean shown = visible && !isUserVisible;
        isUserVisible = visible;
        if (shown && isPrepared) {
            lazyLoad();
        }
    }

    /** Base behaviour for a failed load: log it. */
    public void onError(Throwable throwable) {
        LogUtil.log(getClass().getSimpleName() + " error: " + throwable);
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }
}
