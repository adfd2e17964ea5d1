/*
 * Keeps one boolean in a private preferences file reached through the app context. Reads default
 * to false, so the intro counts as not shown until setIntroShown(true) is called. Both methods are
 * static and keep no state of their own.
 */
package com.bralario.shoppingguide.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralario.shoppingguide.App;

/** Whether the things intro has been shown. */
public class IntroPrefs {
    private static final String NAME = "intro_prefs";
    private static final String KEY_THINGS_INTRO_SHOWN = "things_intro_shown";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isIntroShown() {
        return prefs().getBoolean(KEY_THINGS_INTRO_SHOWN, false);
    }

    public static void setIntroShown(boolean shown) {
        // apply writes to disk later, but a read made right after already sees the new value.
        prefs().edit().putBoolean(KEY_THINGS_INTRO_SHOWN, shown).apply();
    }
}
