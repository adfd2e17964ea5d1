package com.bralario.shoppingguide.page.search;

import com.bralario.shoppingguide.base.TitleActivity;

/** Search (not rebuilt: shows its title). */
public class SearchActivity extends TitleActivity {
}
