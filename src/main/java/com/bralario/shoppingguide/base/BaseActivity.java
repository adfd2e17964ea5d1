package com.bralario.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen built in this order: {@link #initIntentData()} (from {@link #intent}), the layout and
 * its views bound, {@link #initPresenter()}, {@link #initView(Bundle)}, {@link #initData()}. Its
 * clicks go to {@link #onClick}; requests added to {@link #disposables} end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;
    protected String pageTag;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public abstract void initPresenter();

    protected abstract void initIntentData();

    protected abstract void initData();

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initIntentData();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
