/*
 * Robolectric tests for the personal-center tab, the fourth bottom-bar item of IndexActivity. Each
 * test signs in or stays signed out through UserManager before openTab(), then reads the texts
 * under scroll_personal, using waitFor() to idle until a server-supplied value appears. They cover
 * the signed-out prompt and grids, figures for a signed-in user and their reload when the tab is
 * shown again after another login, a late answer dropped after sign-out, the skeleton staying up
 * when the server fails, and the title fading in on scroll. The server is started before each test
 * rather than after.
 */
package com.bralario.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.page.index.IndexActivity;
import com.bralario.shoppingguide.page.personal.login.LoginActivity;
import com.bralario.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.bralario.shoppingguide.server.StubServer;
import com.bralario.shoppingguide.user.UserManager;
import com.dataoke.shoppingguide.app1204222.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {
    /**
     * The application context is passed to UserManager for login and logout.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Opens the launcher on the personal tab (the 4th bottom-bar item). */
    private void openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        tab(3);
    }

    /**
     * Bottom-bar items are addressed by child position: 1 is the 9.9 tab and 3 is this tab.
     */
    private void tab(int index) {
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(index).performClick();
    }

    private List<String> texts() {
        return Screen.texts(activity.findViewById(R.id.scroll_personal));
    }

    private void waitFor(String text) {
        MainLooper.idleUntil(() -> texts().contains(text));
    }

    /**
     * Consumes the recorded start, so each call returns the next activity started after the
     * previous one.
     */
    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutShowsLoginPromptAndGrids() {
        openTab();
        waitFor("积分抽奖");
        assertTrue(texts().containsAll(Arrays.asList("登录/注册", "推广素材", "新人专享", "联系客服")));
        assertFalse(texts().contains("我的积分"));
        // When signed out, the skeleton is expected to be hidden once the grids have loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.skeleton_root).getVisibility());

        activity.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void signedInShowsServerFiguresAndRefreshesWhenShownAgain() {
        UserManager.getInstance().login(context, "u1", "小明", null);
        openTab();
        waitFor("1280");
        assertTrue(texts().containsAll(Arrays.asList("小明", "已连续签到3天", "¥36.50", "¥128.00")));
        assertFalse(texts().contains("登录/注册"));
        activity.findViewById(R.id.tv_personal_login_register).performClick();
        // Signed in, the login/register view must start nothing, so no activity is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Switching tabs away, logging in as a different user and coming back must reload the
        // figures; the old user's sign-in streak must be gone.
        tab(1);
        UserManager.getInstance().login(context, "u2", "小红", null);
        tab(3);
        waitFor("50");
        assertTrue(texts().containsAll(Arrays.asList("小红", "今日未签到，签到领5积分", "¥0.00", "¥8.80")));
        assertFalse(texts().contains("已连续签到3天"));
    }

    @Test
    public void anAnswerArrivingAfterSignOutIsDropped() {
        UserManager.getInstance().login(context, "u1", "小明", null);
        openTab();
        waitFor("1280");
        // The resume before logout sends a request as the signed-in user; the one after logout,
        // plus an 800 ms idle, lets that answer arrive, and its figures must not be shown.
        controller.pause().resume();
        UserManager.getInstance().logout(context);
        controller.pause().resume();
        MainLooper.idleFor(800);
        assertTrue(texts().contains("登录/注册"));
        assertFalse(texts().contains("1280"));
    }

    @Test
    public void withTheServerFailingKeepsTheSkeletonAndHidesFigures() throws Exception {
        UserManager.getInstance().login(context, "u1", "小明", null);
        StubServer.start().setFailing(true);
        openTab();
        MainLooper.idleFor(300);
        // The user name still shows while the server fails, but the figures stay hidden and the
        // skeleton remains visible.
        assertTrue(texts().contains("小明"));
        assertFalse(texts().contains("我的积分"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skeleton_root).getVisibility());
    }

    @Test
    public void settingsOpensAndScrollingFadesTheTitleIn() {
        openTab();
        waitFor("积分抽奖");
        View title = activity.findViewById(R.id.linear_personal_title_base);
        // The title is fully transparent at the top and fully opaque after scrolling far down; the
        // zero delta demands exact values.
        assertEquals(0f, title.getAlpha(), 0f);
        activity.findViewById(R.id.scroll_personal).scrollTo(0, 10000);
        assertEquals(1f, title.getAlpha(), 0f);

        // The settings entry must start UserSettingNewActivity.
        activity.findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingNewActivity.class.getName(), next());
    }
}
