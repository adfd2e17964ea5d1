package com.bralario.shoppingguide.page.personal.msg;

import com.bralario.shoppingguide.base.TitleActivity;

/** Messages (not rebuilt: shows its title); started with the extra "intentBean". */
public class MessageActivity extends TitleActivity {
}
