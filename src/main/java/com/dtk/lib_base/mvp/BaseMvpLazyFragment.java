package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dtk.lib_base.log.LogUtil;

/**
 * Like BaseMvpFragment, and loads lazily: {@link #lazyLoad()} runs once the views are prepared
 * and again each time the fragment becomes visible (pager hint or show/hide). A subclass whose
 * initView sets isPrepared and calls lazyLoad itself is not called a second time.
 */
public abstract class BaseMvpLazyFragment extends Fragment {
    protected boolean isPrepared;
    protected boolean isUserVisible;
    private BasePresenter presenter;

    protected abstract BasePresenter initPresenter();

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        isUserVisible = getUserVisibleHint() && !isHidden();
        initView(view);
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

    public BasePresenter getPresenter() {
        return presenter;
    }

    /** Base behaviour for a failed load: log it. */
    public void onError(Throwable throwable) {
        LogUtil.log(getClass().getSimpleName() + " error: " + throwable);
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
