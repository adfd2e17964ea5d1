/*
 * Opens SnapUpActivity with a page_id and an optional goods_id extra against StubServer and checks
 * the rank list it builds. The first three goods share a header row, later goods take one row
 * each, and an end text follows the last. Other tests cover scrolling to a given goods, the detail
 * intent from cards and rows, the empty and failure views with retry, and the float button's
 * position and total. open() and the teardown each call StubServer.start().
 */
package com.bralario.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralario.shoppingguide.MainLooper;
import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.model.IntentGoodsDetailBean;
import com.bralario.shoppingguide.page.detail.GoodsDetailActivity;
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
public class SnapUpActivityTest {

    @After
    public void restartServer() throws Exception {
        StubServer.start();
    }

    /**
     * goodsId may be null, as most tests pass it.
     */
    private static SnapUpActivity open(String pageId, String goodsId) throws Exception {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpActivity.class)
                .putExtra("page_id", pageId).putExtra("goods_id", goodsId);
        return Robolectric.buildActivity(SnapUpActivity.class, intent).setup().get();
    }

    private static List<String> texts(SnapUpActivity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    private static RecyclerView list(SnapUpActivity activity) {
        // swipe_target is also the id SwipeToLoadLayout looks for as its pull-to-refresh target.
        return activity.findViewById(R.id.swipe_target);
    }

    @Test
    public void showsTopThreeInTheHeaderThenRowsAndTheEnd() throws Exception {
        SnapUpActivity activity = open("1", null);
        MainLooper.idleUntil(() -> texts(activity).contains("NO.4"));
        // Child 0 is the header row, so all three rank cards' texts appear in one view; child 1 is
        // the first plain row, NO.4, holding exactly rank, title and price.
        assertTrue(Screen.texts(list(activity).getChildAt(0)).containsAll(Arrays.asList(
                "NO.1", "空气炸锅", "¥33.9", "NO.2", "不锈钢保温杯", "NO.3", "无线蓝牙耳机")));
        assertEquals(Arrays.asList("NO.4", "夏季防晒霜", "¥51.9"), Screen.texts(list(activity).getChildAt(1)));
        // Scrolling to the last adapter position brings the end text into view; page 1 is expected
        // to run to NO.20.
        list(activity).scrollToPosition(list(activity).getAdapter().getItemCount() - 1);
        MainLooper.idleUntil(() -> texts(activity).contains("没有更多商品了"));
        assertTrue(texts(activity).containsAll(Arrays.asList("NO.20", "静音挂钟")));

        // Page 2 has only two goods, so no NO.3 card text may appear.
        SnapUpActivity small = open("2", null);
        MainLooper.idleUntil(() -> texts(small).contains("没有更多商品了"));
        assertTrue(texts(small).containsAll(Arrays.asList("NO.1", "硅胶锅铲", "NO.2", "迷你加湿器")));
        assertFalse(texts(small).contains("NO.3"));
    }

    @Test
    public void scrollsToTheHighlightedGoods() throws Exception {
        // Goods r1 sits at rank 11, so the list opens near it with the first rank's title off
        // screen.
        SnapUpActivity activity = open("1", "r1");
        MainLooper.idleUntil(() -> texts(activity).contains("加厚珊瑚绒毛毯"));
        assertTrue(texts(activity).contains("NO.11"));
        assertFalse(texts(activity).contains("空气炸锅"));
    }

    @Test
    public void rankCardsAndRowsOpenTheGoodsDetail() throws Exception {
        SnapUpActivity activity = open("1", null);
        MainLooper.idleUntil(() -> texts(activity).contains("NO.4"));
        View header = list(activity).getChildAt(0);
        // The ids do not follow rank order (r9, r4, r2, r15), so each card and row must pass its
        // own goods rather than its position.
        assertOpens(activity, header.findViewById(R.id.relative_rank_1_base), "r9", "空气炸锅");
        assertOpens(activity, header.findViewById(R.id.relative_rank_2_base), "r4", "不锈钢保温杯");
        assertOpens(activity, header.findViewById(R.id.relative_rank_3_base), "r2", "无线蓝牙耳机");
        assertOpens(activity, list(activity).getChildAt(1), "r15", "夏季防晒霜");
    }

    private static void assertOpens(SnapUpActivity activity, View view, String id, String title) {
        view.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries an IntentGoodsDetailBean under intentBean; its id, name and
        // an image url built from the id are checked.
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) next.getSerializableExtra("intentBean");
        assertEquals(id, bean.getId());
        assertEquals(title, bean.getGoodsName());
        assertEquals("https://img.invalid/rank/" + id + ".jpg", bean.getImage());
    }

    @Test
    public void showsEmptyAndErrorViewsAndRetries() throws Exception {
        SnapUpActivity empty = open("3", null);
        MainLooper.idleUntil(() -> texts(empty).contains("暂无数据"));

        // Failing is set on the server that start() returns, and the activity is built directly
        // rather than through open(), which would call start() again.
        StubServer.start().setFailing(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpActivity.class).putExtra("page_id", "1");
        SnapUpActivity activity = Robolectric.buildActivity(SnapUpActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> texts(activity).contains("加载失败，点击重试"));
        // After start() is called again, a tap on the status view is expected to load page 1 and
        // remove the failure text.
        StubServer.start();
        activity.findViewById(R.id.load_status_view).performClick();
        MainLooper.idleUntil(() -> texts(activity).contains("NO.4"));
        assertFalse(texts(activity).contains("加载失败，点击重试"));
    }

    @Test
    public void floatButtonShowsPositionAndTotalPastTenItems() throws Exception {
        SnapUpActivity activity = open("1", null);
        MainLooper.idleUntil(() -> texts(activity).contains("NO.4"));
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatButton.getVisibility());
        list(activity).scrollToPosition(list(activity).getAdapter().getItemCount() - 1);
        MainLooper.idleUntil(() -> floatButton.getVisibility() == View.VISIBLE);
        // findFirstVisibleItemPosition counts the header row as position 0; the button must show
        // that number beside the total 18, and only once the position is past 10.
        int first = ((LinearLayoutManager) list(activity).getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 10);
        assertEquals(Arrays.asList(String.valueOf(first), "18"), Screen.texts(floatButton));
    }
}
