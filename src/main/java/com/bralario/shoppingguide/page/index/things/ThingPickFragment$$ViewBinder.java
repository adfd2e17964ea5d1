/*
 * Connects ThingPickFragment to its layout. bind finds each view by id, casts it to the field's
 * type and stores it on the fragment. It also attaches debounced click listeners that call
 * showPopw and dismissChoice. unbind clears the same twelve fields, so the fragment holds no views
 * afterwards. bind must run before fragment code touches these fields, and they are null again
 * once unbind has run.
 */
package com.bralario.shoppingguide.page.index.things;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1204222.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingPickFragment$$ViewBinder<T extends ThingPickFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an exception naming the field when the layout lacks the id, and
    // castView does the same when the view is not a ViewPager. A layout mismatch therefore shows
    // up here rather than as a null later.
    target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'"), R.id.sub_viewpager, "field 'viewpager'");
    target.magicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'"), R.id.sub_indicator, "field 'magicIndicator'");
    // pop_line is kept as a plain View, so only the lookup is needed and no cast.
    target.pop_line = (View) finder.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
    View view;
    // One lookup serves both the field and the click method, and the description names both, so an
    // error points at either use.
    view = (View) finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopw'");
    target.img_arrow = (AppCompatImageView) finder.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the chooser
    // once. ThingPickFragment.initView later sets its own listener on this same view, which
    // replaces this one; both lead to showChoicePopup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopw();
      }
    });
    target.tvFloatBtnNumCurrent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    target.linearFloatBtnNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    target.linearFloatBtnToTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    target.relativeFloatBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
    View view1;
    // Same pattern for the close arrow: one view backs both the field and dismissChoice.
    view1 = (View) finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise' and method 'dismissChoice'");
    target.imgPopArrrowChoise = (AppCompatImageView) finder.castView(view1, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissChoice();
      }
    });
    target.user_pop_choice_things_category = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'"), R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
    target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to their views.
    target.viewpager = null;
    target.magicIndicator = null;
    target.pop_line = null;
    target.img_arrow = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnNum = null;
    target.linearFloatBtnToTop = null;
    target.relativeFloatBtn = null;
    target.imgPopArrrowChoise = null;
    target.user_pop_choice_things_category = null;
    target.recycleView = null;
  }
}
