package com.bralario.shoppingguide.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dtk.lib_base.entity.LoginPoster;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user, kept in SharedPreferences. Sign-in itself is not rebuilt: nobody is signed
 * in at first, and only {@link #login} (called by tests) signs one in. Signing in and out posts a
 * {@link LoginPoster}.
 */
public class UserManager {
    private static final String NAME = "user_prefs";
    private static final String KEY_ID = "user_id";
    private static final String KEY_NAME = "user_name";
    private static final String KEY_LOGO = "user_logo";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    public void login(Context context, String userId, String name, String logoUrl) {
        prefs(context).edit().putString(KEY_ID, userId).putString(KEY_NAME, name)
                .putString(KEY_LOGO, logoUrl).apply();
        EventBus.getDefault().post(new LoginPoster());
    }

    public void logout(Context context) {
        prefs(context).edit().clear().apply();
        EventBus.getDefault().post(new LoginPoster());
    }

    public String getUserId(Context context) {
        return prefs(context).getString(KEY_ID, null);
    }

    public String getUserName(Context context) {
        return prefs(context).getString(KEY_NAME, null);
    }

    public String getUserLogo(Context context) {
        return prefs(context).getString(KEY_LOGO, null);
    }
}
