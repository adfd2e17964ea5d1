/*
 * Drives the things tab of IndexActivity under Robolectric, with StubServer.start() called before
 * each test. openThingsTab builds the activity, taps the third bottom-bar entry and waits until a
 * known goods name is on screen. The helpers tap views by text or id, drag with synthetic touch
 * events or draw frames, and each then lets the main looper run so the app reacts. The tests check
 * the sub-category titles and pager, the float button after a scroll, the sub-category popup grid,
 * and that the intro starts only on the first visit.
 */
package com.bralario.shoppingguide.page.index.things;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.page.index.IndexActivity;
import com.bralario.shoppingguide.server.StubServer;
import com.dataoke.shoppingguide.app1204222.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThingPickFragmentTest {
    private IndexActivity activity;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    private void openThingsTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        tapBottomBar(2);
        MainLooper.idleUntil(() -> texts().contains("折叠收纳箱"));
    }

    private void tapBottomBar(int index) {
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(index).performClick();
        MainLooper.idleFor(50);
    }

    private List<String> texts() {
        return Screen.texts(activity.findViewById(R.id.frame_index_content));
    }

    private void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, so the
        // first match in traversal order is clicked; with no match get(0) throws
        // IndexOutOfBoundsException.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        MainLooper.idleFor(50);
    }

    /** A view of the things tab (the home tab holds views of the same ids). */
    private View view(int id) {
        // getView() is null until that fragment has created its view, so this only works after
        // openThingsTab.
        return activity.getSupportFragmentManager().findFragmentByTag("index_things").getView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        MainLooper.idleFor(50);
    }

    /** Draws the window for a while as the screen would, so smooth scrolls run to their end. */
    private void drawFrames() {
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the laid-out window; a zero width or height would make
        // createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Fifteen draws, each followed by 50 ms of looper time, give smooth scrolls 750 ms to
        // settle.
        for (int i = 0; i < 15; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A finger moved across the view by (dx, dy) around its centre, then lifted. */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starting at (size - d) / 2 centres the stroke on the view: with width 1000 and dx -800
        // the finger goes from x 900 to x 100.
        float x = (view.getWidth() - dx) / 2;
        float y = (view.getHeight() - dy) / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Eight moves 20 ms apart and the lift at 180 ms give the view a speed as well as a
        // distance.
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 8, y + dy * i / 8, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void showsSubCategoryTitlesAndTheGoodsOfTheChosenOne() {
        openThingsTab();
        View titles = activity.findViewById(R.id.sub_indicator);
        ViewPager pager = activity.findViewById(R.id.sub_viewpager);
        assertEquals(asList("收纳", "厨房", "清洁", "家纺"), Screen.texts(titles));
        assertFalse(texts().contains("不粘炒锅"));

        // A leftward drag of 80% of the width moves the pager from the first to the second
        // sub-category.
        drag(pager, -0.8f * pager.getWidth(), 0);
        drawFrames();
        MainLooper.idleUntil(() -> texts().contains("不粘炒锅"));
        assertEquals(1, pager.getCurrentItem());

        // Tapping the third title selects pager item 2 directly, and that title takes the
        // highlight colour.
        tap(titles, "清洁");
        drawFrames();
        MainLooper.idleUntil(() -> texts().contains("厨房湿巾"));
        assertEquals(2, pager.getCurrentItem());
        ArrayList<View> found = new ArrayList<>();
        titles.findViewsWithText(found, "清洁", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(activity.getResources().getColor(R.color.color_home_pick_ddq_ani_bac),
                ((TextView) found.get(0)).getCurrentTextColor());
    }

    @Test
    public void scrollingShowsTheFloatButton() {
        openThingsTab();
        ViewPager pager = activity.findViewById(R.id.sub_viewpager);
        RecyclerView list = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        drag(list, 0, -320);
        assertEquals(View.VISIBLE, view(R.id.relative_float_btn).getVisibility());
        // Right after the drag the number block shows 6 as its second text; once frames have run
        // it gives way to the to-top button.
        assertEquals("6", Screen.texts(view(R.id.linear_float_btn_num)).get(1));
        drawFrames();
        assertEquals(View.GONE, view(R.id.linear_float_btn_num).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linear_float_btn_to_top).getVisibility());

        tap(R.id.linear_float_btn_to_top);
        assertEquals(View.GONE, view(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void gridOfSubCategoriesPagesThereAndCloses() {
        openThingsTab();
        View popup = activity.findViewById(R.id.user_pop_choice_things_category);
        tap(R.id.img_arrrow_choise);
        assertEquals(asList("全部分类", "收纳", "厨房", "清洁", "家纺"), Screen.texts(popup));

        // The entry is searched only inside recycleView so the same title on the tabs is not
        // tapped; it is the fourth title, hence pager item 3.
        tap(activity.findViewById(R.id.recycleView), "家纺");
        assertEquals(View.GONE, popup.getVisibility());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.sub_viewpager)).getCurrentItem());
        MainLooper.idleUntil(() -> texts().contains("纯棉四件套"));

        tap(R.id.img_arrrow_choise);
        tap(R.id.img_pop_arrrow_choise);
        assertEquals(View.GONE, popup.getVisibility());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.sub_viewpager)).getCurrentItem());

        // Child 0 of the TabLayout is its tab strip, and child 2 of that is the third category
        // tab.
        TabLayout categories = activity.findViewById(R.id.tab_things_category);
        ((ViewGroup) categories.getChildAt(0)).getChildAt(2).performClick();
        MainLooper.idleFor(50);
        tap(R.id.img_arrrow_choise);
        // For that category the arrow shows a toast and the popup stays hidden.
        assertEquals("暂无筛选数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.user_pop_choice_things_category).getVisibility());
    }

    @Test
    public void onlyTheFirstVisitOpensTheIntro() {
        openThingsTab();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThingsIntroActivity.class.getName(), intro.getComponent().getClassName());
        // Setting up the intro stores things_intro_shown, as ThingsIntroActivityTest checks, which
        // is why later visits start nothing.
        Robolectric.buildActivity(ThingsIntroActivity.class, intro).setup();

        tapBottomBar(0);
        tapBottomBar(2);
        // getNextStartedActivity consumes each intent it returns, so null means switching tabs
        // started nothing new; a fresh IndexActivity must not either.
        assertNull(shadowOf(activity).getNextStartedActivity());
        openThingsTab();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
