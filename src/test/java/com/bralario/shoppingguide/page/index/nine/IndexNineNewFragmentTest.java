/*
 * Robolectric tests for the 9.9 tab of IndexActivity, which open() reaches by clicking the second
 * bottom-bar item. The home tab reuses the same view ids, so find() searches only inside the
 * fragment tagged "index_nine". page() returns the pager itself while it has no adapter, and
 * otherwise the view of the fragment at the given index. One test covers a failed first load and
 * retry, the top navigation and category tabs, an empty category and the navigation into a
 * gathering list. The other covers pull-to-refresh gated by the app bar, a push intent opening a
 * web page, and back finishing the activity.
 */
package com.bralario.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.page.index.IndexActivity;
import com.bralario.shoppingguide.page.web.WebViewActivity;
import com.bralario.shoppingguide.server.StubServer;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.IntentDataBean;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    /**
     * Finishes the activity's lifecycle and restarts the shared server, resetting the failing mode
     * the first test sets.
     */
    @After
    public void close() throws Exception {
        controller.pause().stop().destroy();
        StubServer.start();
    }

    /**
     * Unlike the home test, open() does not start the server, so each test chooses the server mode
     * before calling it.
     */
    private void open() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(1).performClick();
    }

    /** A view of the 9.9 tab (the home tab has the same ids). */
    private <T extends View> T find(int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("index_nine").getView().findViewById(id);
    }

    private View page(int index) {
        ViewPager pager = find(R.id.viewpager);
        // Returning the pager while it has no adapter lets idleUntil conditions read texts before
        // any page exists instead of dereferencing a null adapter.
        return pager.getAdapter() == null ? pager : ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    @Test
    public void errorRetryNavigationTabsGoodsNoDataGathering() throws Exception {
        StubServer.start().setFailing(true);
        open();
        View status = find(R.id.load_status_view);
        MainLooper.idleUntil(() -> Screen.texts(status).contains("加载失败，点击重试"));
        StubServer.start();
        status.performClick();
        // Success needs both the retry view hidden and page 0 showing the two goods.
        MainLooper.idleUntil(() -> status.getVisibility() == View.GONE && Screen.texts(page(0)).containsAll(Arrays.asList("纸巾10包", "挂钩20个")));
        ViewGroup navigation = find(R.id.recycler_nine_new_top_navigation);
        assertEquals(Arrays.asList("零食专区", "日用百货", "母婴童装", "精选好物"), Screen.texts(navigation));
        ViewGroup tabs = find(R.id.custom_smart_text_tab);
        assertEquals(Arrays.asList("精选", "零食", "日用", "数码"), Screen.texts(tabs));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        MainLooper.idleUntil(() -> Screen.texts(page(3)).contains("暂无数据"));

        // The first navigation entry must start NineGatherGoodsListActivity, passing its title and
        // tag as the "intent_title" and "intent_tag" extras.
        navigation.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("零食专区", next.getStringExtra("intent_title"));
        assertEquals("snack", next.getStringExtra("intent_tag"));
    }

    @Test
    public void refreshWithAppBarOpenPushUrlAndBack() throws Exception {
        StubServer.start();
        open();
        MainLooper.idleUntil(() -> Screen.texts(page(0)).contains("纸巾10包"));
        SwipeToLoadLayout swipe = find(R.id.swipeToLoadLayout);
        AppBarLayout appBar = find(R.id.app_bar_layout);
        // With the app bar collapsed, a refresh request is expected to be refused immediately;
        // once expanded, the same request starts and later ends after the reload.
        appBar.setExpanded(false, false);
        MainLooper.idleFor(200);
        swipe.setRefreshing(true);
        assertFalse(swipe.isRefreshing());
        appBar.setExpanded(true, false);
        MainLooper.idleFor(200);
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        MainLooper.idleUntil(() -> !swipe.isRefreshing() && Screen.texts(page(0)).contains("纸巾10包"));

        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("https://example.com/nine");
        // The push bean sets only a URL, with no type, and is still expected to open
        // WebViewActivity with that URL.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/nine", web.getStringExtra(WebViewActivity.EXTRA_URL));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // With no popup open, a back key pair finishes the activity synchronously.
        assertTrue(activity.isFinishing());
    }
}
