/*
 * Fetches the share link for a poster and hands it to the attached view. It also renders a
 * laid-out view into a bitmap so the poster can be saved.
 */
package com.bralario.shoppingguide.page.detail.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.detail.contract.PosterMakeContract;
import com.dtk.lib_base.mvp.BasePresenter;

public class PosterMakePresenter extends BasePresenter<PosterMakeContract.PosterMakeView> {

    /** Asks for the share link of the picked pictures (comma-joined URLs); coupon is "1" or "0". */
    public void requestQrCode(Context context, String id, String goodsId, String picUrls, String hasCoupon,
                              String originType) {
        // The answer may come after the view detached, so each branch checks getView() first; a
        // failure reaches the view as onQrCodeFailed, without the error.
        ApiClient.call(ApiClient.get().getShareQrCode(id, goodsId, picUrls, hasCoupon, originType)).subscribe(url -> {
            if (getView() != null) {
                getView().onQrCodeReceived(url);
            }
        }, e -> {
            if (getView() != null) {
                getView().onQrCodeFailed();
            }
        });
    }

    /** The view as drawn, on white (a JPEG has no transparency). */
    public Bitmap createBitmap(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so the view must be laid out before
        // this is called.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled before view.draw so that transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
