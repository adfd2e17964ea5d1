/*
 * Connects ThingsIntroActivity to its layout. bind stores the intro image and its container on the
 * activity and wires debounced clicks: the image calls introClick and tv_pass_intro calls
 * passIntro. tv_pass_intro gets a listener but no field, which is why unbind clears only two
 * fields.
 */
package com.bralario.shoppingguide.page.index.things;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1204222.R;

public class ThingsIntroActivity$$ViewBinder<T extends ThingsIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image is looked up once and serves as both field and click source, so imgIntro becomes
    // non-null only together with this listener.
    view = (View) finder.findRequiredView(source, R.id.img_intross, "field 'imgIntro' and method 'introClick'");
    target.imgIntro = (AppCompatImageView) finder.castView(view, R.id.img_intross, "field 'imgIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introClick();
      }
    });
    target.layoutIntro = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'"), R.id.layout_intro, "field 'layoutIntro'");
    ((View) finder.findRequiredView(source, R.id.tv_pass_intro, "method 'passIntro'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passIntro();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgIntro = null;
    target.layoutIntro = null;
  }
}
