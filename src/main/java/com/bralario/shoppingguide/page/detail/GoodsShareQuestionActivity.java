/*
 * Shows a page of text loaded by the presenter. initView sets a white, light-mode status bar and a
 * top bar with a back button and title, then asks the presenter for the content. onContentLoaded
 * URL-decodes the text, formats it with HtmlUtil and loads it into the web view.
 */
package com.bralario.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.page.detail.contract.QuestionContract;
import com.bralario.shoppingguide.page.detail.presenter.QuestionPresenter;
import com.bralario.shoppingguide.util.html.HtmlUtil;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.statusbar.StatusBarUtil;
import com.dtk.lib_view.topbar.QMUITopBar;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 常见问题
 */
public class GoodsShareQuestionActivity extends BaseMvpActivity<QuestionPresenter> implements QuestionContract.QuestionView {

    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.ad_webview_qs)
    AdvancedWebView webContent;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsShareQuestionActivity.class);
        return intent;
    }

    @Override
    protected QuestionPresenter newPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setLightMode(this);

        topBar.addLeftBackButton().setOnClickListener(v -> finish());
        topBar.setTitle(getString(R.string.app_title_shere_question));
        // The content arrives later through onContentLoaded, not as a return value.
        getPresenter().loadQuestionContent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share_list_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Null or empty content is ignored. Decoding turns %XX sequences into characters and '+' into
     * spaces, so "a+b%3F" becomes "a b?". If decoding throws UnsupportedEncodingException, the
     * undecoded text is still formatted and loaded.
     */
    @Override
    public void onContentLoaded(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                content = URLDecoder.decode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            webContent.loadHtml(HtmlUtil.formatHtml(content));
        }
    }
}
