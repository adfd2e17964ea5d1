package com.dtk.lib_base;

/** Keys of fragment arguments. */
public class Constants {
    public static final String KEY_LIST = "key_list";
}
