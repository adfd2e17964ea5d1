package com.bralario.shoppingguide.widget.toast;

import android.widget.Toast;

import com.bralario.shoppingguide.App;

/** A short toast on the application context. */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
