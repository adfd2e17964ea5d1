/*
 * Binds the three views that FragmentGoodsQuestionList marks with @Bind. bind finds each one by
 * resource id, casts it and assigns it to the target, and unbind nulls the same fields. The ids
 * match the comments binder because both fragments inflate the same layout.
 */
package com.bralario.shoppingguide.page.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

@SuppressWarnings("all")
public class FragmentGoodsQuestionList$$ViewBinder<T extends FragmentGoodsQuestionList> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails rather than returning null when the id is missing, naming the field in the
     * failure message, so the fragment never sees a null field after binding.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'");
        target.load_status_view = (LoadStatusView) finder.castView(view, R.id.load_status_view, "field 'load_status_view'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    }

    /**
     * Releases every view reference set in bind.
     */
    @Override
    public void unbind(T target) {
        target.load_status_view = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
