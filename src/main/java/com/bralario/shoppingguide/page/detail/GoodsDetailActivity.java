package com.bralario.shoppingguide.page.detail;

import com.bralario.shoppingguide.base.TitleActivity;

/** The goods detail screen (not rebuilt); receives an IntentGoodsDetailBean as "intentBean". */
public class GoodsDetailActivity extends TitleActivity {
}
