package com.bralario.shoppingguide.page.personal.setting;

import com.bralario.shoppingguide.base.TitleActivity;

/** User settings screen (not rebuilt: shows its title). */
public class UserSettingNewActivity extends TitleActivity {
}
