/*
 * Extends the four-picture binder, so every inherited view is bound first and then poster_pic_5 is
 * looked up as a required view, which throws if the layout lacks it. unbind clears the same fields
 * in the same inheritance order.
 */
package com.bralario.shoppingguide.page.detail.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1204222.R;

/** Binds the four-picture poster's views and the fifth picture. */
public class PosterFiveFragment$$ViewBinder<T extends PosterFiveFragment> extends PosterFourFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.posterPic5 = finder.castView(finder.findRequiredView(source, R.id.poster_pic_5, "field 'posterPic5'"),
                R.id.poster_pic_5, "field 'posterPic5'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.posterPic5 = null;
    }
}
