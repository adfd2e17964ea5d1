/*
 * Opens ThingsIntroActivity through its newIntent factory and checks that it shows three images in
 * turn, records the visit in shared preferences, and finishes on the last tap or on skip.
 */
package com.bralario.shoppingguide.page.index.things;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1204222.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThingsIntroActivityTest {

    private ThingsIntroActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        ThingsIntroActivity activity = Robolectric.buildActivity(ThingsIntroActivity.class,
                ThingsIntroActivity.newIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getCreatedFromResId gives the resource id the shown drawable was loaded from, so tests
     * compare it with mipmap ids.
     */
    private static int shownImage(ThingsIntroActivity activity) {
        ImageView image = activity.findViewById(R.id.img_intross);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static void tap(ThingsIntroActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsThroughTheThreeImagesThenCloses() {
        ThingsIntroActivity activity = open();
        assertEquals(R.mipmap.bg_intro_thing1, shownImage(activity));
        // The flag is already true right after opening, so the visit counts even if the intro is
        // left early.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("intro_prefs", Context.MODE_PRIVATE)
                .getBoolean("things_intro_shown", false));

        tap(activity, R.id.img_intross);
        assertEquals(R.mipmap.bg_intro_thing2, shownImage(activity));
        tap(activity, R.id.img_intross);
        assertEquals(R.mipmap.bg_intro_thing3, shownImage(activity));
        // The third image is still on screen; only the tap after it finishes the activity.
        assertFalse(activity.isFinishing());
        tap(activity, R.id.img_intross);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipHidesTheIntroAndCloses() {
        ThingsIntroActivity activity = open();
        tap(activity, R.id.tv_pass_intro);
        // Skip hides the intro layout as well as finishing.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_intro).getVisibility());
        assertTrue(activity.isFinishing());
    }
}
