package com.dtk.lib_base.entity;

/** EventBus event: the user signed in or out. */
public class LoginPoster {
}
