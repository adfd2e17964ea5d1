/*
 * Drives the comments screen against the StubServer. open starts the server and builds the
 * activity for a goods id and list type. The tests wait on visible texts through MainLooper,
 * because answers arrive on other threads, and then tap, pull or press back and check texts,
 * visibilities and drawables. The server is started again after each test, and the tests rely on a
 * plain start to clear the failing mode one of them sets.
 */
package com.bralario.shoppingguide.page.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailsCommentsActivityTest {
    /**
     * Its appearing in the list is the tests' sign that comments have loaded.
     */
    private static final String LAST_COMMENT = "价格实惠，用券后很划算。";

    private GoodsDetailsCommentsActivity activity;

    @After
    public void restartServer() throws Exception {
        StubServer.start();
    }

    private void open(String tbId, String type) throws Exception {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsCommentsActivity.class)
                .putExtra(GoodsDetailsCommentsActivity.EXTRA_TB_ID, tbId)
                .putExtra(GoodsDetailsCommentsActivity.EXTRA_TYPE, type);
        activity = Robolectric.buildActivity(GoodsDetailsCommentsActivity.class, intent).setup().get();
    }

    /**
     * Visible texts under one view; hidden subtrees are skipped, so a GONE status view gives an
     * empty list.
     */
    private List<String> texts(int id) {
        return Screen.texts(activity.findViewById(id));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idles 100 ms of real time so that work posted by the click runs.
        MainLooper.idleFor(100);
    }

    private void assertTags(boolean expanded) {
        // Collapsed shows the one-line tag list and a down arrow; expanded swaps in the full list
        // and an up arrow, checked by the resource the drawable came from.
        assertEquals(expanded ? View.GONE : View.VISIBLE, activity.findViewById(R.id.rv_single_line_comments).getVisibility());
        assertEquals(expanded ? View.VISIBLE : View.GONE, activity.findViewById(R.id.rv_comments).getVisibility());
        ImageView arrow = activity.findViewById(R.id.btn_arrow);
        assertEquals(expanded ? R.drawable.view_arrow_black_up : R.drawable.view_arrow_black_down,
                shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commentsShowWithOneLineOfTagsThatExpands() throws Exception {
        open("10001", null);
        MainLooper.idleUntil(() -> texts(R.id.swipe_target).contains(LAST_COMMENT));
        assertTrue(texts(R.id.swipe_target).containsAll(Arrays.asList("小***鱼", "面料很舒服，穿着不闷，已经回购第二次了。",
                "2019-03-02", "没有更多评论了")));
        List<String> line = texts(R.id.rv_single_line_comments);
        // The collapsed line holds three tags, while the expanded list below holds eight texts,
        // including one not on the line.
        assertEquals(Arrays.asList("质量很好(128)", "物流很快(96)", "性价比高(75)"), line);
        assertTags(false);

        tap(R.id.btn_arrow);
        assertTags(true);
        assertEquals(8, texts(R.id.rv_comments).size());
        assertTrue(texts(R.id.rv_comments).contains("客服热情(12)"));
        tap(R.id.btn_arrow);
        assertTags(false);
    }

    @Test
    public void pullRefreshesAndErrorsOfferRetry() throws Exception {
        open("10001", null);
        MainLooper.idleUntil(() -> texts(R.id.swipe_target).contains(LAST_COMMENT));
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        View status = activity.findViewById(R.id.load_status_view);
        // A drag down from near the top starts a refresh at once; since the list already has
        // content, the status view stays GONE afterwards.
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        MainLooper.idleUntil(() -> !swipe.isRefreshing());
        assertEquals(View.GONE, status.getVisibility());

        // With the server failing, the refresh ends in the error state; a plain start then lets
        // the tap on it reload the list.
        StubServer.start().setFailing(true);
        pull(swipe);
        MainLooper.idleUntil(() -> !swipe.isRefreshing());
        assertEquals(Arrays.asList("加载失败，点击重试"), texts(R.id.load_status_view));
        StubServer.start();
        status.performClick();
        MainLooper.idleUntil(() -> status.getVisibility() == View.GONE);
        assertTrue(texts(R.id.swipe_target).contains(LAST_COMMENT));

        // Goods 10002 has comments but no tag line, whose view is then absent from the tree.
        open("10002", null);
        MainLooper.idleUntil(() -> texts(R.id.swipe_target).contains("还不错，就是等了几天才发货。"));
        assertNull(activity.findViewById(R.id.rv_single_line_comments));

        // Goods 10003 has no comments, so the empty state shows instead.
        open("10003", null);
        MainLooper.idleUntil(() -> texts(R.id.load_status_view).contains("暂无数据"));
        assertFalse(texts(R.id.swipe_target).contains(LAST_COMMENT));
    }

    private static void pull(View view) {
        // Down at y 20, then move and up at y 300, all at x 100 and time 0, so the layout reads
        // one 280 px pull.
        for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, event[0], 100, event[1], 0));
        }
    }

    @Test
    public void questionsShowAndOpenTheirDetail() throws Exception {
        // In questions mode, tapping the second item opens a detail screen in place of the list,
        // and back brings the list back.
        open("10001", GoodsDetailsCommentsActivity.TYPE_QUESTIONS);
        MainLooper.idleUntil(() -> texts(R.id.swipe_target).contains("洗了会缩水吗？"));
        assertTrue(texts(R.id.swipe_target).containsAll(Arrays.asList("这款会起球吗？", "l***y  2019-02-28")));
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_question_item).performClick();
        MainLooper.idleFor(100);
        assertNull(activity.findViewById(R.id.swipe_target));
        assertTrue(texts(android.R.id.content).contains("问题详情"));

        activity.onBackPressed();
        // Waits until the list is back in the view tree and shows its questions again.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.swipe_target) != null
                && texts(R.id.swipe_target).contains("这款会起球吗？"));
        assertFalse(texts(android.R.id.content).contains("问题详情"));
    }
}
