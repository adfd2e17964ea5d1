package com.bralario.shoppingguide.page.point;

import com.bralario.shoppingguide.base.TitleActivity;

/** Daily sign-in (not rebuilt: shows its title). */
public class SignInActivity extends TitleActivity {
}
