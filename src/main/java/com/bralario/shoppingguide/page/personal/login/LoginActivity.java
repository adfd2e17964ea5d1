/*
 * Builds the intent other screens use to open sign-in, such as the personal centre's
 * login/register text.
 */
package com.bralario.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;

import com.bralario.shoppingguide.base.TitleActivity;

/** Sign-in screen (not rebuilt: shows its title). */
public class LoginActivity extends TitleActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
