/*
 * Robolectric tests for the gathering goods list, opened with the same "intent_title" and
 * "intent_tag" extras that the 9.9 tab's navigation sends. open() builds the activity and idles
 * until a given text appears anywhere in its window, so the same helper can wait for goods, the
 * empty prompt or the failure prompt. One test checks the empty state and the failed-then-retried
 * state. The other checks the title, page-by-page loading, the float position button, a refresh
 * that resets the list, and the back button.
 */
package com.bralario.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.server.StubServer;
import com.dataoke.shoppingguide.app1204222.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    /**
     * Restarts the shared stub server after each test so a failing mode does not carry over.
     */
    @After
    public void restartServer() throws Exception {
        StubServer.start();
    }

    /** Opens the gathering and waits for text. */
    private static NineGatherGoodsListActivity open(String title, String tag, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", title).putExtra("intent_tag", tag);
        NineGatherGoodsListActivity activity = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> texts(activity).contains(text));
        return activity;
    }

    private static List<String> texts(NineGatherGoodsListActivity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void noDataErrorAndRetry() throws Exception {
        StubServer.start();
        // The "kids" tag is expected to yield no goods. A second activity opened while the server
        // fails shows the retry prompt; clicking it after a restart loads the snack goods and
        // clears the prompt.
        open("母婴童装", "kids", "暂无数据");
        StubServer.start().setFailing(true);
        NineGatherGoodsListActivity activity = open("零食专区", "snack", "加载失败，点击重试");
        StubServer.start();
        activity.findViewById(R.id.load_status_view).performClick();
        MainLooper.idleUntil(() -> texts(activity).contains("辣条") && !texts(activity).contains("加载失败，点击重试"));
    }

    @Test
    public void titleGoodsByPageFloatButtonRefreshAndBack() throws Exception {
        StubServer.start();
        NineGatherGoodsListActivity activity = open("零食专区", "snack", "辣条");
        // The first four window texts are expected to be the back label, the title from the extra,
        // and the first goods' name and price.
        assertEquals(Arrays.asList("返回", "零食专区", "辣条", "¥9.9"), texts(activity).subList(0, 4));
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        list.scrollToPosition(9);
        // Two more pages load as the list scrolls: the count reaches 20 after position 9 and then
        // 22 after position 19, so the last page adds only 2 items.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 22 && floatButton.getVisibility() == View.VISIBLE);
        int first = ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The float button shows the first visible position and the total of 22, and hides again
        // at the top.
        assertEquals(Arrays.asList(String.valueOf(first), "22"), Screen.texts(floatButton));
        list.scrollToPosition(0);
        MainLooper.idleUntil(() -> floatButton.getVisibility() == View.GONE);

        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        MainLooper.idleUntil(() -> !swipe.isRefreshing());
        // A refresh discards the later pages, leaving a single page of 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
