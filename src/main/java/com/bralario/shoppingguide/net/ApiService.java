package com.bralario.shoppingguide.net;

import com.dtk.lib_base.entity.ThingsCategoryBean;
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

    /** The things categories with their sub-categories. */
    @GET("things/categories")
    Observable<BaseResult<ThingsCategoryBean>> getThingsCategories();

    /** The goods of one sub-category (cid) of the things category parentId. */
    @GET("things/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getThingsGoods(@Query("parentId") String parentId, @Query("cid") String cid);
}
