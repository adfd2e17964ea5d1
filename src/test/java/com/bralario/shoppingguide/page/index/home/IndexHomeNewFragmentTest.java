/*
 * Robolectric tests for the home tab of the launcher IndexActivity, run against the shared stub
 * server. They cover the goods grid paging with its failure and retry view, the search, sign-in
 * and messages entries for signed-out and signed-in users, the category popup, push intents
 * delivered through newIntent, and the floating position/to-top button. Each test first calls
 * open(), which starts the server, builds the activity and idles until the first category page
 * shows its first goods; pager() and page() then resolve the view of the current pager page.
 * close() drives the activity to destroy and restarts the server after each test, so a failing
 * mode set by one test does not reach the next.
 */
package com.bralario.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.page.index.IndexActivity;
import com.bralario.shoppingguide.page.personal.login.LoginActivity;
import com.bralario.shoppingguide.page.personal.msg.MessageActivity;
import com.bralario.shoppingguide.page.point.SignInActivity;
import com.bralario.shoppingguide.page.search.SearchActivity;
import com.bralario.shoppingguide.page.web.WebViewActivity;
import com.bralario.shoppingguide.server.StubServer;
import com.bralario.shoppingguide.user.UserManager;
import com.bralario.shoppingguide.widget.HackyViewPager;
import com.bralario.shoppingguide.widget.MyGridView;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.IntentDataBean;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {
    /**
     * Kept so close() can finish the lifecycle and tests can call newIntent or pause().resume() to
     * run the activity's resume and new-intent handling again.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @After
    public void close() throws Exception {
        // Restarting the server matters because several tests leave it in setFailing(true) mode.
        controller.pause().stop().destroy();
        StubServer.start();
    }

    /** Opens the launcher and waits for the first category's goods. */
    private void open() throws Exception {
        StubServer.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // The adapter check comes first and short-circuits the &&, so page() is not called while
        // the pager has no adapter, which would fail on the null cast result.
        MainLooper.idleUntil(() -> pager().getAdapter() != null && Screen.texts(page()).contains("抽纸24包"));
    }

    private HackyViewPager pager() {
        return activity.findViewById(R.id.index_home_view_pager);
    }

    private View page() {
        // Asks the adapter for the fragment at the pager's current index and returns that
        // fragment's view, which the tests search by id and by text.
        return ((FragmentStatePagerAdapter) pager().getAdapter()).getItem(pager().getCurrentItem()).getView();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // A fixed 300 ms idle after each click lets posted work run before the caller asserts on
        // the result.
        MainLooper.idleFor(300);
    }

    private Class<?> started() throws Exception {
        // getNextStartedActivity consumes the recorded start, so consecutive calls see successive
        // starts; returning a Class lets tests compare against class literals.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void goodsGridPagesRefreshesFailsAndRetries() throws Exception {
        open();
        assertEquals(Arrays.asList("精选", "女装", "数码", "家居"), Screen.texts(activity.findViewById(R.id.index_home_custom_tab)));
        RecyclerView list = page().findViewById(R.id.swipe_target);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Equal tops for the first two children show they sit side by side in the two-column grid.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        list.scrollToPosition(9);
        // Scrolling to position 9 is expected to load the next page, taking the adapter to 15
        // items.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 15);

        // With the server failing, a pull-to-refresh must end in the retry prompt and must also
        // stop the refreshing state.
        StubServer.start().setFailing(true);
        SwipeToLoadLayout swipe = page().findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        View status = page().findViewById(R.id.load_status_view);
        MainLooper.idleUntil(() -> Screen.texts(status).contains("加载失败，点击重试"));
        assertFalse(swipe.isRefreshing());

        StubServer.start();
        // Clicking the retry view detaches it at once (checked synchronously); after the reload
        // succeeds it is expected back in the hierarchy but GONE.
        status.performClick();
        assertNull(status.getParent());
        MainLooper.idleUntil(() -> status.getParent() != null && status.getVisibility() == View.GONE);
        // Scrolling back to the top and seeing the first goods again confirms the reloaded list
        // begins with the first page.
        list.scrollToPosition(0);
        MainLooper.idleUntil(() -> Screen.texts(page()).contains("抽纸24包"));
    }

    @Test
    public void signedOutSearchSignMessagesAndFloatAd() throws Exception {
        open();
        assertEquals("夏季连衣裙", ((TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());
        click(R.id.linear_index_home_search_base);
        assertEquals(SearchActivity.class, started());
        assertTrue(shown(R.id.linear_index_home_not_sign_base));
        assertFalse(shown(R.id.linear_index_home_sign_base));
        // No user is logged in here, so both the sign entry and the messages entry are expected to
        // route to LoginActivity.
        click(R.id.relative_index_home_sign_base);
        assertEquals(LoginActivity.class, started());
        click(R.id.linear_index_home_msg_base);
        assertEquals(LoginActivity.class, started());

        assertTrue(shown(R.id.linear_float_base));
        click(R.id.linear_float_close);
        assertFalse(shown(R.id.linear_float_base));
    }

    @Test
    public void signedInOpensSignInAndMessages() throws Exception {
        // Logging in before open() makes the first sign-state request run for a signed-in user;
        // the test then waits, because the signed-in panel only appears once that answer arrives.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "u1", "Ann", null);
        open();
        MainLooper.idleUntil(() -> shown(R.id.linear_index_home_sign_base));
        assertFalse(shown(R.id.linear_index_home_not_sign_base));
        click(R.id.relative_index_home_sign_base);
        assertEquals(SignInActivity.class, started());
        click(R.id.linear_index_home_msg_base);
        // peek reads the messages intent without consuming it, so started() below still sees the
        // same start; its IntentDataBean must carry an empty event route.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(MessageActivity.class, started());
        assertEquals("", ((IntentDataBean) intent.getSerializableExtra("intentBean")).getEventRoute());
    }

    /**
     * Each pause().resume() re-runs resume handling; the request made while logged in can answer
     * after logout, and the 800 ms idle lets it arrive, yet the panel must stay signed-out.
     */
    @Test
    public void aSignStateArrivingAfterSignOutIsDropped() throws Exception {
        open();
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "u1", "Ann", null);
        controller.pause().resume();
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        controller.pause().resume();
        MainLooper.idleFor(800);
        assertTrue(shown(R.id.linear_index_home_not_sign_base));
        assertFalse(shown(R.id.linear_index_home_sign_base));
    }

    /**
     * Sends a full down/up back key pair, idles, and reports whether the activity began finishing.
     */
    private boolean back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        MainLooper.idleFor(300);
        return activity.isFinishing();
    }

    @Test
    public void categoryGridPagesAndClosesBackKeyAndFirstPage() throws Exception {
        open();
        click(R.id.linear_index_home_category_pick_open);
        assertTrue(shown(R.id.index_home_category_pop_base));
        MyGridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(Arrays.asList("精选", "女装", "数码", "家居"), Screen.texts(grid));
        // Clicking the fourth cell (index 3) must close the popup and move the pager to page 3,
        // whose category is expected to be empty.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        MainLooper.idleFor(300);
        assertFalse(shown(R.id.index_home_category_pop_base));
        assertEquals(3, pager().getCurrentItem());
        MainLooper.idleUntil(() -> Screen.texts(page()).contains("暂无数据"));

        click(R.id.linear_index_home_category_pick_open);
        click(R.id.index_home_v_pop_close);
        assertFalse(shown(R.id.index_home_category_pop_base));
        click(R.id.linear_index_home_category_pick_open);
        // While the popup is open, back closes the popup instead of finishing the activity.
        assertFalse(back());
        assertFalse(shown(R.id.index_home_category_pop_base));

        // The fixed pick returns the pager to page 0; only then does back finish the activity.
        click(R.id.linear_index_home_pick_fixation_base);
        assertEquals(0, pager().getCurrentItem());
        assertTrue(back());
    }

    /**
     * Builds the extras that push intents use: a "push" source marker and an IntentDataBean under
     * "intentBean" with the given type and URL.
     */
    private static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void newIntentsAndSignInAndOutReload() throws Exception {
        open();
        // Type 6 with a URL is expected to start WebViewActivity with that URL; type 13 without a
        // URL is expected to move the pager back to page 0.
        controller.newIntent(push(6, "https://example.com/act"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/act", web.getStringExtra(WebViewActivity.EXTRA_URL));
        pager().setCurrentItem(2, false);
        controller.newIntent(push(13, null));
        assertEquals(0, pager().getCurrentItem());
        MainLooper.idleUntil(() -> Screen.texts(page()).contains("抽纸24包"));

        // Page 1's view is captured before logging in, so the test can check afterwards that only
        // the current page showed the failure.
        View next = ((FragmentStatePagerAdapter) pager().getAdapter()).getItem(1).getView();
        StubServer.start().setFailing(true);
        // A login is expected to reload the current page; with the server failing, that page shows
        // the retry prompt, while page 1 must not.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "u1", "Ann", null);
        MainLooper.idleUntil(() -> Screen.texts(page()).contains("加载失败，点击重试"));
        MainLooper.idleFor(300);
        assertFalse(Screen.texts(next).contains("加载失败，点击重试"));

        StubServer.start();
        View status = page().findViewById(R.id.load_status_view);
        // Logout is expected to reload as well: the status view detaches synchronously, then
        // returns hidden once the working server answers, and page 1 loads its own goods when
        // selected.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        assertNull(status.getParent());
        MainLooper.idleUntil(() -> status.getParent() != null && status.getVisibility() == View.GONE);
        pager().setCurrentItem(1, false);
        MainLooper.idleUntil(() -> Screen.texts(page()).containsAll(Arrays.asList("雪纺连衣裙", "纯棉T恤", "阔腿裤")));
    }

    @Test
    public void floatButtonFollowsScrollToTopPopupAndPages() throws Exception {
        open();
        RecyclerView list = page().findViewById(R.id.swipe_target);
        GridLayoutManager layout = (GridLayoutManager) list.getLayoutManager();
        View floatButton = ((View) pager().getParent()).findViewById(R.id.relative_float_btn);
        list.scrollToPosition(9);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        // The button is expected to appear only after scrolling far down, showing the first
        // visible position and the total of 15.
        MainLooper.idleUntil(() -> floatButton.getVisibility() == View.VISIBLE);
        int first = layout.findFirstVisibleItemPosition();
        assertEquals(Arrays.asList(String.valueOf(first), "15"), Screen.texts(floatButton));
        // A small upward scroll switches the button to the to-top label; clicking it must return
        // the list to position 0 and hide the button.
        list.smoothScrollBy(0, -10);
        MainLooper.idleUntil(() -> Screen.texts(floatButton).equals(Arrays.asList("顶部")));
        floatButton.findViewById(R.id.linear_float_btn_to_top).performClick();
        MainLooper.idleFor(300);
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertFalse(floatButton.isShown());

        list.scrollToPosition(14);
        MainLooper.idleUntil(() -> floatButton.isShown());
        // Opening the popup hides the button. It stays hidden on page 1, whose list is at the top.
        // Back on page 0, still scrolled down, it shows again with the current first position.
        click(R.id.linear_index_home_category_pick_open);
        assertFalse(floatButton.isShown());
        click(R.id.index_home_v_pop_close);
        pager().setCurrentItem(1, false);
        MainLooper.idleUntil(() -> Screen.texts(page()).contains("阔腿裤"));
        assertFalse(floatButton.isShown());
        pager().setCurrentItem(0, false);
        MainLooper.idleFor(300);
        assertTrue(floatButton.isShown());
        assertEquals(String.valueOf(layout.findFirstVisibleItemPosition()),
                ((TextView) floatButton.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
    }
}
