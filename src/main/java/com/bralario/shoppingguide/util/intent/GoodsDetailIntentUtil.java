package com.bralario.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.bralario.shoppingguide.model.IntentGoodsDetailBean;
import com.bralario.shoppingguide.page.detail.GoodsDetailActivity;

public class GoodsDetailIntentUtil {

    /** Starts the goods detail screen with the bean as the extra "intentBean". */
    public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("intentBean", bean));
    }
}
