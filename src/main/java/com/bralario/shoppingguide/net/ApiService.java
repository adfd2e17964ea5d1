package com.bralario.shoppingguide.net;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The app's API server. */
public interface ApiService {

    /** The share FAQ as URL-encoded HTML. */
    @GET("share/faq")
    Observable<BaseResult<String>> getShareQuestion();
}
