/*
 * Shows a short sequence of intro images, one per tap, and closes after the last one or on
 * passIntro. initView records the intro as shown, then clicks the image in code so the first image
 * appears at once. introClick steps through introImages using introIndex.
 */
package com.bralario.shoppingguide.page.index.things;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.storage.prefs.IntroPrefs;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;

public class ThingsIntroActivity extends BaseMvpActivity<BasePresenter> {
    @Bind(R.id.img_intross)
    AppCompatImageView imgIntro;
    @Bind(R.id.layout_intro)
    RelativeLayout layoutIntro;

    private int[] introImages = new int[]{
            R.mipmap.bg_intro_thing1,
            R.mipmap.bg_intro_thing2,
            R.mipmap.bg_intro_thing3
    };

    private int introIndex = 0;

    @OnClick(R.id.tv_pass_intro)
    void passIntro() {
        layoutIntro.setVisibility(View.GONE);
        finish();
    }

    @OnClick(R.id.img_intross)
    void introClick() {
        // introIndex runs 0, 1, 2 on the first three clicks, each showing that image and moving
        // on. On the fourth click it is 3, which is non-zero with 3 % 3 equal to 0, so the index
        // resets and the activity closes. The 3 matches the length of introImages.
        if (introIndex == 0 || introIndex % 3 != 0) {
            imgIntro.setImageDrawable(getResources().getDrawable(introImages[introIndex]));
            introIndex++;
        } else {
            introIndex = 0;
            finish();
        }
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ThingsIntroActivity.class);
        return intent;
    }

    @Override
    protected BasePresenter newPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        // Marked as shown on opening, before any tap, so skipping or leaving early still counts.
        IntroPrefs.setIntroShown(true);
        // imgIntro is set in the same bind step that attaches its click listener, so this click
        // reaches introClick and shows the first image.
        imgIntro.performClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_things_intro;
    }
}
