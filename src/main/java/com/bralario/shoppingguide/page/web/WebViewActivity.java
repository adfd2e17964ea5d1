package com.bralario.shoppingguide.page.web;

import android.content.Context;
import android.content.Intent;

import com.bralario.shoppingguide.base.TitleActivity;

/** A web page (not rebuilt: shows its title); the page's address is the extra {@link #EXTRA_URL}. */
public class WebViewActivity extends TitleActivity {
    public static final String EXTRA_URL = "url";

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url);
    }
}
