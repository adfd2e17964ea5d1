/*
 * Wires the poster-making screen's layout views into the activity's fields and routes taps on the
 * confirm area to savePictures. unbind clears the same eight fields, so the activity keeps no view
 * references afterwards.
 */
package com.bralario.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1204222.R;

public class GoodsSharePosterMakeActivity$$ViewBinder<T extends GoodsSharePosterMakeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: if an id is missing from the inflated layout, binding fails
        // with an error that names the field given in the description string.
        target.tvIndicator = finder.castView(finder.findRequiredView(source, R.id.tv_indicator,
                "field 'tvIndicator'"), R.id.tv_indicator, "field 'tvIndicator'");
        target.rvGoodsPics = finder.castView(finder.findRequiredView(source, R.id.rv_goods_pics,
                "field 'rvGoodsPics'"), R.id.rv_goods_pics, "field 'rvGoodsPics'");
        target.layoutGoodsContent = finder.castView(finder.findRequiredView(source, R.id.layout_goods_content,
                "field 'layoutGoodsContent'"), R.id.layout_goods_content, "field 'layoutGoodsContent'");
        View view;
        // The confirm view is looked up once and used for both the field and the click listener,
        // which is why its description names both.
        view = finder.findRequiredView(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm' and method 'savePictures'");
        target.layoutBottomConfirm = finder.castView(view, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'");
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being dispatched, then calls savePictures on the bound activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savePictures();
            }
        });
        target.checkbox = finder.castView(finder.findRequiredView(source, com.alibaba.alibclinkpartner.R.id.checkbox,
                "field 'checkbox'"), com.alibaba.alibclinkpartner.R.id.checkbox, "field 'checkbox'");
        target.imageLeftBack = finder.castView(finder.findRequiredView(source, R.id.image_left_back,
                "field 'imageLeftBack'"), R.id.image_left_back, "field 'imageLeftBack'");
        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_list_title,
                "field 'tvGoodsListTitle'"), R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.llTitleBar = finder.castView(finder.findRequiredView(source, R.id.ll_title_bar,
                "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind, so no view references outlive the layout
        // they came from.
        target.tvIndicator = null;
        target.rvGoodsPics = null;
        target.layoutGoodsContent = null;
        target.layoutBottomConfirm = null;
        target.checkbox = null;
        target.imageLeftBack = null;
        target.tvGoodsListTitle = null;
        target.llTitleBar = null;
    }
}
