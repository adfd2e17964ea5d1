/*
 * Extends the one-picture binder, so the inherited views are bound first and then poster_pic_2 is
 * looked up as a required view, which throws if the layout lacks it. unbind clears the fields in
 * the same inheritance order.
 */
package com.bralario.shoppingguide.page.detail.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1204222.R;

/** Binds the one-picture poster's views and the second picture. */
public class PosterTwoFragment$$ViewBinder<T extends PosterTwoFragment> extends PosterOneFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.posterPic2 = finder.castView(finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'"),
                R.id.poster_pic_2, "field 'posterPic2'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.posterPic2 = null;
    }
}
