package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bralario.shoppingguide.net.ApiClient;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.log.LogUtil;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads a picture from its URL (a bare path is taken from the API server) off the main thread
 * (OkHttp), rounds its corners if asked and sets it on the view on the main thread. A failed load
 * leaves the view as it is; a view that was given another URL meanwhile keeps that one.
 */
public class ImageLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final float density;

    private ImageLoader(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public void loadImage(String url, ImageView view) {
        load(url, view, null);
    }

    public void loadRoundImage(String url, SuperDraweeView view, float radius) {
        loadCornerImage(url, view, radius, radius, radius, radius);
    }

    /** Radii in dp: top-left, top-right, bottom-right, bottom-left. */
    public void loadCornerImage(String url, SuperDraweeView view, float topLeft, float topRight,
                                float bottomRight, float bottomLeft) {
        load(url, view, new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    private void load(String url, ImageView view, float[] radiiDp) {
        view.setTag(R.id.image_loader_url, url);
        Single.fromCallable(() -> {
            Request request = new Request.Builder().url(HttpUrl.get(ApiClient.baseUrl()).resolve(url)).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                Bitmap bitmap = response.isSuccessful() && body != null
                        ? BitmapFactory.decodeStream(body.byteStream()) : null;
                if (bitmap == null) {
                    throw new IOException("no picture (" + response.code() + ")");
                }
                return radiiDp == null ? bitmap : round(bitmap, radiiDp, view.getWidth());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (url.equals(view.getTag(R.id.image_loader_url))) {
                        view.setImageBitmap(bitmap);
                    }
                }, e -> LogUtil.log("ImageLoader " + url + ": " + e));
    }

    /** Draws the bitmap clipped to a rounded rect; dp radii are scaled from view to bitmap pixels. */
    private Bitmap round(Bitmap source, float[] radiiDp, int viewWidth) {
        float scale = density * (viewWidth > 0 ? source.getWidth() / (float) viewWidth : 1f);
        float[] radii = new float[radiiDp.length];
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radiiDp[i] * scale;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawPath(path, paint);
        return out;
    }
}
