package com.bralario.shoppingguide.net;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's API server. */
public interface ApiService {

    /** The share FAQ as URL-encoded HTML. */
    @GET("share/faq")
    Observable<BaseResult<String>> getShareQuestion();

    /** An item's comments with their keyword tags. */
    @GET("goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getComments(@Query("tbId") String tbId);

    /** An item's questions, as the comments of the answer. */
    @GET("goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getQuestionList(@Query("tbId") String tbId);
}
