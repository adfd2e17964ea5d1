package com.dtk.lib_base;

/** Keys of the values handed to screens and fragments. */
public class BaseConstants {
    /** The bean a screen or fragment is opened with. */
    public static final String INTENT_KEY_BEAN = "key_bean";
}
