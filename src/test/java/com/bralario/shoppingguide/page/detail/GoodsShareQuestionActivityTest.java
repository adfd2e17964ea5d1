/*
 * Robolectric tests for the share-FAQ screen, which each test opens through the activity's own
 * createIntent. With the stub server running, the test checks three things: the top bar title,
 * that the web view eventually receives an HTML page through loadDataWithBaseURL, and that the
 * left back item finishes the activity. With the server stopped, the test checks that nothing is
 * ever loaded and the activity stays open. Every test runs against the shared stub server, which
 * the @After hook restarts.
 */
package com.bralario.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.server.StubServer;
import com.dataoke.shoppingguide.app1204222.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareQuestionActivityTest {

    /**
     * Runs after every test; it is needed because staysEmptyWithTheServerStopped stops the shared
     * stub server, and later tests rely on it answering.
     */
    @After
    public void restartServer() throws Exception {
        StubServer.start();
    }

    private static GoodsShareQuestionActivity open() {
        return Robolectric.buildActivity(GoodsShareQuestionActivity.class,
                GoodsShareQuestionActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * The shadow records the last loadDataWithBaseURL call, which the tests poll instead of
     * rendering the page.
     */
    private static ShadowWebView web(GoodsShareQuestionActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.ad_webview_qs));
    }

    @Test
    public void showsTheDecodedFaqAndGoesBack() throws Exception {
        StubServer.start();
        GoodsShareQuestionActivity activity = open();
        assertTrue(Screen.texts(activity.findViewById(R.id.top_bar)).contains("分享常见问题"));
        // The FAQ arrives asynchronously, so the main looper is idled until the shadow has
        // recorded a load; asserting straight away would see null.
        MainLooper.idleUntil(() -> web(activity).getLastLoadDataWithBaseURL() != null);
        String html = web(activity).getLastLoadDataWithBaseURL().data;
        // The test expects the web view to get a whole HTML document, not the raw server payload;
        // the html string is passed as the failure message so a mismatch prints it.
        assertTrue(html, html.startsWith("<html>"));
        assertTrue(html, html.contains("<h3>1. 如何分享商品？</h3>"));

        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysEmptyWithTheServerStopped() {
        StubServer.stop();
        GoodsShareQuestionActivity activity = open();
        // There is no event to wait for here, so a fixed 500 ms idle gives the failed request time
        // to finish; a null last load then shows the failure left the web view untouched.
        MainLooper.idleFor(500);
        assertNull(web(activity).getLastLoadDataWithBaseURL());
        assertEquals(false, activity.isFinishing());
    }
}
