package com.bralario.shoppingguide.net;

import com.bralario.shoppingguide.App;
import com.dataoke.shoppingguide.app1204222.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client. Its base URL is the string resource api_base_url, which the system property
 * api.base.url overrides (tests and the start command point it at the stand-in's port).
 */
public class ApiClient {
    private static String baseUrl;
    private static ApiService service;

    public static synchronized ApiService get() {
        String url = baseUrl();
        if (service == null || !url.equals(baseUrl)) {
            baseUrl = url;
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static String baseUrl() {
        return System.getProperty("api.base.url", App.getContext().getString(R.string.api_base_url));
    }

    /** Runs a request on the io thread and answers its data on the main thread; a non-zero code is an error. */
    public static <T> Observable<T> call(Observable<BaseResult<T>> request) {
        return request.map(result -> {
            if (result.getCode() != 0 || result.getData() == null) {
                throw new IllegalStateException("code " + result.getCode() + ": " + result.getMsg());
            }
            return result.getData();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
