package com.bralario.shoppingguide.net;

import com.bralario.shoppingguide.page.index.personal.bean.PersonalCenterBean;
import com.bralario.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.bralario.shoppingguide.page.index.home.bean.HomeCategoryBean;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.bralario.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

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

    /** The home categories, one tab each. */
    @GET("home/categories")
    Observable<BaseResult<List<HomeCategoryBean>>> getHomeCategories();

    /** The search bar's recommended word. */
    @GET("home/search-word")
    Observable<BaseResult<String>> getSearchWord();

    /** The float ad's picture URL; no data when there is no ad. */
    @GET("home/float-ad")
    Observable<BaseResult<String>> getFloatAd();

    /** Whether the user has signed in today. */
    @GET("home/sign")
    Observable<BaseResult<Boolean>> getSignState(@Query("user_id") String userId);

    /** A page (from 1) of a home category's goods. */
    @GET("home/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getHomeGoods(@Query("cid") String categoryId,
            @Query("page") int page, @Query("page_size") int pageSize);

    /** The share link of a poster: goods, comma-joined picture URLs, coupon flag "1"/"0", origin type. */
    @GET("share/qrcode")
    Observable<BaseResult<String>> getShareQrCode(@Query("id") String id, @Query("goods_id") String goodsId,
            @Query("pics") String pics, @Query("coupon") String hasCoupon, @Query("origin") String originType);

    /** The things categories with their sub-categories. */
    @GET("things/categories")
    Observable<BaseResult<ThingsCategoryBean>> getThingsCategories();

    /** The goods of one sub-category (cid) of the things category parentId. */
    @GET("things/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getThingsGoods(@Query("parentId") String parentId, @Query("cid") String cid);

    /** The 9.9 tab's navigation entries and tabs. */
    @GET("nine/index")
    Observable<BaseResult<NineIndexBean>> getNineIndex();

    /** A page (from 1) of the 9.9 goods under a tag (a tab's or a gathering's). */
    @GET("nine/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getNineGoods(@Query("tag") String tag,
            @Query("page") int page, @Query("page_size") int pageSize);
}
