package com.bralario.shoppingguide.cache.sign;

/** The id of the user the server has shown signed in today, or "-1" when none is known. */
public class SignCache {
    private static String signedUserId = "-1";

    public static void save(String userId) {
        signedUserId = userId;
    }

    public static String get() {
        return signedUserId;
    }
}
