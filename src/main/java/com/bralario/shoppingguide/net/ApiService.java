package com.bralario.shoppingguide.net;

import com.bralario.shoppingguide.page.index.personal.bean.PersonalCenterBean;
import com.bralario.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's API server. */
public interface ApiService {

    /** The share FAQ as URL-encoded HTML. */
    @GET("share/faq")
    Observable<BaseResult<String>> getShareQuestion();

    /** A user's personal centre figures: points, estimates, sign state. */
    @GET("personal/center")
    Observable<BaseResult<PersonalCenterBean>> getPersonalCenter(@Query("user_id") String userId);

    /** The personal centre's three tool grids. */
    @GET("personal/tools")
    Observable<BaseResult<PersonalToolsBean>> getPersonalTools();

    /** One snap-up rank list, goods in rank order. */
    @GET("rank/snap_up")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@Query("page_id") String pageId);

    /** An item's comments with their keyword tags. */
    @GET("goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getComments(@Query("tbId") String tbId);

    /** An item's questions, as the comments of the answer. */
    @GET("goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getQuestionList(@Query("tbId") String tbId);
}
