/*
 * Copies the fragment's views out of an inflated layout into its fields, and clears them again.
 * bind looks up each id in source through the ButterKnife finder, with one required lookup per
 * field, and casts the result to the field's type. unbind sets the same fields back to null. The
 * fragment calls ButterKnife.bind with its root view in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.bralario.shoppingguide.page.index.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.widget.HackyViewPager;
import com.bralario.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * ButterKnife finds this binder by the target class name plus the $$ViewBinder suffix. T is
 * bounded by the fragment type, so the same field assignments work on the fragment or any subclass
 * of it.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch holder for each looked-up view. Every lookup overwrites it, so each cast has to
        // read it before the next findRequiredView runs.
        View view;
        // findRequiredView fails instead of returning null when the id is not in source, and the
        // quoted description names the field in the error. Every lookup here is required, so a
        // layout missing any one of these ids stops bind at that point, and the fields after it
        // stay unset.
        view = finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        // castView converts the found view to the declared field type, here LinearLayout. If the
        // layout holds a different view type under this id, the call fails with the same field
        // description.
        target.linear_index_home_search_base = finder.castView(view, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        target.tv_index_home_search_recommend = finder.castView(view, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        view = finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        target.relative_index_home_sign_base = finder.castView(view, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        target.linear_index_home_not_sign_base = finder.castView(view, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        view = finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.img_index_home_not_sign_pic = finder.castView(view, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        view = finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        target.tv_index_home_not_sign_remind = finder.castView(view, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        view = finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        target.linear_index_home_sign_base = finder.castView(view, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        view = finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        target.gf_index_home_sign_pic = finder.castView(view, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        view = finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'");
        // The field is typed as a plain View, so the found view is assigned directly and castView
        // is not needed.
        target.v_p_holder = view;
        view = finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        target.linear_index_home_msg_base = finder.castView(view, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        view = finder.findRequiredView(source, R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'");
        target.v_index_home_msg_point = view;
        view = finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        target.index_home_strategy_base = finder.castView(view, R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        target.linear_index_home_strategy_btn = finder.castView(view, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");

        // Container for the tab strip; the fragment's initData inflates the indicator tab layout
        // into it.
        view = finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        target.frame_index_home_tab_base = finder.castView(view, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
        target.tv_index_home_pick_fixation1 = finder.castView(view, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        target.tv_index_home_pick_fixation2 = finder.castView(view, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        target.tv_index_home_pick_fixation = finder.castView(view, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        target.linear_index_home_pick_fixation_base = finder.castView(view, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        target.linear_index_home_category_pick_open = finder.castView(view, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        // From here on, field names no longer follow id names: index_home_new_top_base fills
        // indexHomeNewTopBase. The description string always carries the field name, not the id.
        view = finder.findRequiredView(source, R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'");
        target.indexHomeNewTopBase = finder.castView(view, R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'");
        view = finder.findRequiredView(source, R.id.index_home_view_pager, "field 'indexHomeViewPager'");
        target.indexHomeViewPager = finder.castView(view, R.id.index_home_view_pager, "field 'indexHomeViewPager'");
        view = finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'");
        target.linearFloatClose = finder.castView(view, R.id.linear_float_close, "field 'linearFloatClose'");
        // The float ad image id fills imageFloatContent, a SuperDraweeView field, so the layout
        // must declare that type or a subclass of it.
        view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.imageFloatContent = finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatContent'");
        view = finder.findRequiredView(source, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
        target.linearIndexHomeCategoryPickRemind = finder.castView(view, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
        // The category pick icon id fills imgIndexHomeDeploy, the field whose background the
        // fragment swaps between the open and close drawables.
        view = finder.findRequiredView(source, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
        target.imgIndexHomeDeploy = finder.castView(view, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
        view = finder.findRequiredView(source, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
        target.linearIndexHomePopBase = finder.castView(view, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
        view = finder.findRequiredView(source, R.id.index_home_grid_pop_category, "field 'gridViewIndexHomePop'");
        // The grid lands in a MyGridView field, so castView fails if the layout declares only a
        // plain GridView under this id.
        target.gridViewIndexHomePop = finder.castView(view, R.id.index_home_grid_pop_category, "field 'gridViewIndexHomePop'");
        view = finder.findRequiredView(source, R.id.index_home_v_pop_close, "field 'viewIndexHomePopClose'");
        // The pop close view is bound as a plain View, with no cast.
        target.viewIndexHomePopClose = view;
    }

    @Override
    public void unbind(T target) {
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.v_p_holder = null;
        target.linear_index_home_msg_base = null;
        target.v_index_home_msg_point = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.frame_index_home_tab_base = null;
        target.tv_index_home_pick_fixation1 = null;
        target.tv_index_home_pick_fixation2 = null;
        target.tv_index_home_pick_fixation = null;
        target.linear_index_home_pick_fixation_base = null;
        target.linear_index_home_category_pick_open = null;
        target.indexHomeNewTopBase = null;
        target.indexHomeViewPager = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.linearIndexHomeCategoryPickRemind = null;
        target.imgIndexHomeDeploy = null;
        target.linearIndexHomePopBase = null;
        target.gridViewIndexHomePop = null;
        target.viewIndexHomePopClose = null;
    }
}
