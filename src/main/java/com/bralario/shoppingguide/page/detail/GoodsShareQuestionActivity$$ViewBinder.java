/*
 * Binds the question screen's top bar and web view to the activity's fields, failing if either id
 * is missing from the layout, and unbind nulls both fields again.
 */
package com.bralario.shoppingguide.page.detail;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1204222.R;

public class GoodsShareQuestionActivity$$ViewBinder<T extends GoodsShareQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.topBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"),
                R.id.top_bar, "field 'topBar'");
        target.webContent = finder.castView(finder.findRequiredView(source, R.id.ad_webview_qs,
                "field 'webContent'"), R.id.ad_webview_qs, "field 'webContent'");
    }

    @Override
    public void unbind(T target) {
        target.topBar = null;
        target.webContent = null;
    }
}
