package com.bralario.shoppingguide.net;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's API server. */
public interface ApiService {

    /** The share FAQ as URL-encoded HTML. */
    @GET("share/faq")
    Observable<BaseResult<String>> getShareQuestion();

    /** The share link of a poster: goods, comma-joined picture URLs, coupon flag "1"/"0", origin type. */
    @GET("share/qrcode")
    Observable<BaseResult<String>> getShareQrCode(@Query("id") String id, @Query("goods_id") String goodsId,
            @Query("pics") String pics, @Query("coupon") String hasCoupon, @Query("origin") String originType);
}
