/*
 * Drives the poster maker on goods read from stubs/data.json against the StubServer. open builds
 * the activity from a GoodsShareBean and waits for either a readable QR code or the error QR
 * image. The helpers reach into the poster fragment in layout_goods_content and read an
 * ImageView's bitmap, its pixel at (60, 60) or the link in the QR code. The tests cover the first
 * poster, picking two to five pictures, QR failure with retry and the QR toggle, and saving with
 * and without storage permission.
 */
package com.bralario.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.page.detail.bean.GoodsShareBean;
import com.bralario.shoppingguide.page.detail.fragment.*;
import com.bralario.shoppingguide.server.StubServer;
import com.dataoke.shoppingguide.app1204222.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsSharePosterMakeActivityTest {
    /**
     * Hex RGB values that name the pictures in the links and are also their expected pixel
     * colours; e.g. e53935 becomes 0xFFE53935 once the alpha byte is ORed in.
     */
    private static final String[] PICS = {"e53935", "fb8c00", "fdd835", "43a047", "1e88e5"};
    /**
     * Picture views by poster slot, in the same order as PICS.
     */
    private static final int[] PIC_IDS = {R.id.poster_pic_1, R.id.poster_pic_2, R.id.poster_pic_3, R.id.poster_pic_4, R.id.poster_pic_5};
    private GoodsSharePosterMakeActivity activity;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Opens the maker on goods i of the stand-in's data; waits for the QR code or the error image. */
    private void open(int i, boolean qr) throws Exception {
        // The relative path resolves against the working directory.
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8"), JsonObject.class);
        GoodsShareBean bean = new Gson().fromJson(data.getAsJsonArray("share_goods").get(i), GoodsShareBean.class);
        activity = Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.createIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
        // The QR is fetched on another thread, so this waits on either outcome: a decodable code
        // when qr is true, the error image otherwise.
        MainLooper.idleUntil(() -> qr ? qr() != null : shows(R.id.img_qr_share, R.drawable.view_error_qr));
    }

    private Fragment poster() {
        // Whichever fragment fills layout_goods_content at the moment, so it changes as pictures
        // are picked.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_goods_content);
    }

    private View view(int id) {
        return poster().getView().findViewById(id);
    }

    private boolean shows(int id, int drawable) {
        Drawable shown = ((ImageView) view(id)).getDrawable();
        // Drawables loaded from one resource share a constant state, which makes this an identity
        // test for the shown image.
        return shown != null && shown.getConstantState() == activity.getDrawable(drawable).getConstantState();
    }

    private Bitmap bitmap(int id) {
        return ((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap();
    }

    /**
     * Any failure, such as no drawable yet or one that is not a bitmap, reads as 0, so idleUntil
     * keeps waiting.
     */
    private int colour(int id) {
        try {
            return bitmap(id).getPixel(60, 60);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The link in the current poster's QR code, or null. It is read as the pure QR image it is: a
     * search for finder patterns misses about one link in two hundred, and a barcode reader may
     * take a row for a 1D code (the link holds the stand-in server's port, so which links changes
     * from run to run).
     */
    private String qr() {
        try {
            Bitmap image = bitmap(R.id.img_qr_share);
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            // The pixels go in as ARGB ints, PURE_BARCODE tells the reader the image holds only
            // the code, and the text is URL-decoded to compare with the plain links in the tests.
            return URLDecoder.decode(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText(), "UTF-8");
        } catch (Exception e) {
            // Null covers both no bitmap yet and an unreadable code.
            return null;
        }
    }

    private void tap(int position) {
        ((RecyclerView) activity.findViewById(R.id.rv_goods_pics)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs only work already queued on the main looper, not answers still on their way from
        // the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String indicator() {
        return ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString();
    }

    @Test
    public void opensOnPosterOneWithQr() throws Exception {
        open(0, true);
        // Goods 0 with its first picture picked: the link ends with the goods id path, that
        // picture and the coupon and origin values.
        assertTrue(qr().endsWith("/share/622334455667?pics=/img/e53935.png&coupon=1&origin=2"));
        RecyclerView list = activity.findViewById(R.id.rv_goods_pics);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // Only the first row carries the check mark.
            assertEquals(i == 0, Screen.texts(list.getChildAt(i)).contains("✓"));
        }
        assertEquals("1/5", indicator());
        assertSame(PosterOneFragment.class, poster().getClass());
        // Waits for the picture to load, checked by its colour at (60, 60).
        MainLooper.idleUntil(() -> colour(R.id.poster_pic_1) == 0xFFE53935);
        // Goods 0 shows seven texts in the info block, against five for goods 1 below, which lack
        // the original price and the coupon line.
        assertEquals(Arrays.asList("夏季纯棉短袖T恤男宽松圆领打底衫", "券后¥", "39.9", "¥59.9", "20元券", "6月30日前有效", "长按识别二维码"),
                Screen.texts(view(R.id.layout_goods_info)));
        assertTrue((((TextView) view(R.id.tv_price_origin)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(shows(R.id.img_goods_channel, R.drawable.view_ic_tmall_tag_long));
        // The back button finishes the activity.
        activity.findViewById(R.id.image_left_back).performClick();
        assertTrue(activity.isFinishing());

        // Goods 1 has two pictures, so the indicator reads 1/2 and its link carries coupon=0 and
        // origin=1.
        open(1, true);
        assertTrue(qr().endsWith("/share/633445566778?pics=/img/00897b.png&coupon=0&origin=1"));
        assertEquals("1/2", indicator());
        assertEquals(Arrays.asList("便携折叠晴雨两用伞", "到手价¥", "25.8", "7月15日前有效", "长按识别二维码"),
                Screen.texts(view(R.id.layout_goods_info)));
        assertTrue(shows(R.id.img_goods_channel, R.drawable.view_ic_taobao_tag_long));
    }

    @Test
    public void picksShowTheirPosterAndQr() throws Exception {
        open(0, true);
        Class<?>[] posters = {PosterTwoFragment.class, PosterThreeFragment.class, PosterFourFragment.class, PosterFiveFragment.class};
        for (int n = 2; n <= 5; n++) {
            tap(n - 1);
            // e.g. n = 3 gives
            // pics=/img/e53935.png,/img/fb8c00.png,/img/fdd835.png&coupon=1&origin=2, the picked
            // pictures in pick order.
            String pics = "pics=/img/" + String.join(".png,/img/", Arrays.copyOf(PICS, n)) + ".png&coupon=1&origin=2";
            // String.valueOf turns a null from qr() into "null", so the wait does not throw while
            // the new code is still loading.
            MainLooper.idleUntil(() -> String.valueOf(qr()).endsWith(pics));
            // Each count of pictures has its own poster fragment, from PosterTwoFragment for two
            // up to PosterFiveFragment for five.
            assertSame(posters[n - 2], poster().getClass());
            assertEquals(n + "/5", indicator());
            for (int k = 0; k < n; k++) {
                // Slot k shows picture k; e.g. slot 2 waits for 0xFFFDD835.
                int id = PIC_IDS[k], rgb = Integer.parseInt(PICS[k], 16) | 0xFF000000;
                MainLooper.idleUntil(() -> colour(id) == rgb);
            }
        }
        // All five are picked by now, so tapping each again unpicks it, leaving 0/5 and the poster
        // area hidden.
        for (int i = 0; i < 5; i++) {
            tap(i);
        }
        assertEquals("0/5", indicator());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_goods_content).getVisibility());
    }

    @Test
    public void qrFailureRetriesAndCheckboxTogglesQr() throws Exception {
        // With the server failing from the start, open waits for the error image and saving is
        // refused with a toast.
        StubServer.start().setFailing(true);
        open(0, false);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        assertEquals("请先获取到二维码后再保存!", ShadowToast.getTextOfLatestToast());

        // With the server stopped, picking a second picture also ends on the error image; after a
        // restart, a tap on that image retries and loads a code for both pictures.
        StubServer.stop();
        tap(1);
        MainLooper.idleUntil(() -> poster() instanceof PosterTwoFragment && shows(R.id.img_qr_share, R.drawable.view_error_qr));
        StubServer.start();
        view(R.id.img_qr_share).performClick();
        MainLooper.idleUntil(() -> qr() != null && qr().endsWith("pics=/img/e53935.png,/img/fb8c00.png&coupon=1&origin=2"));

        // The first checkbox click hides the QR and its tip (INVISIBLE, keeping their space), and
        // the second shows them again.
        for (int visibility : new int[]{View.INVISIBLE, View.VISIBLE}) {
            activity.findViewById(R.id.checkbox).performClick();
            assertEquals(visibility, view(R.id.img_qr_share).getVisibility());
            assertEquals(visibility, view(R.id.tv_tip1).getVisibility());
        }
    }

    @Test
    public void savesWithStoragePermission() throws Exception {
        open(0, true);
        MainLooper.idleUntil(() -> colour(R.id.poster_pic_1) == 0xFFE53935);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        // Lets the save click's permission request be recorded before it is answered.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denying both permissions ends in the warning toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请授权存储权限", ShadowToast.getTextOfLatestToast());

        // Granting both at the application and clicking again lets the save go ahead, which ends
        // in the success toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        MainLooper.idleUntil(() -> "海报已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.matches("dtk_share_\\d+\\.jpg"));
        // Exactly one matching file, so the denied attempt wrote nothing.
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        View content = activity.findViewById(R.id.layout_goods_content), pic = view(R.id.poster_pic_1);
        // The JPEG is the poster area drawn at its laid-out size.
        assertEquals(content.getWidth() + "x" + content.getHeight(), jpeg.getWidth() + "x" + jpeg.getHeight());
        int centre = jpeg.getPixel(pic.getLeft() + pic.getWidth() / 2, pic.getTop() + pic.getHeight() / 2);
        // JPEG changes exact colours, so the first picture's centre is checked per channel: red
        // above 200 and green below 100, which 0xE53935 meets with 229 and 57.
        assertTrue(Integer.toHexString(centre), (centre >> 16 & 0xFF) > 200 && (centre >> 8 & 0xFF) < 100);
    }
}
