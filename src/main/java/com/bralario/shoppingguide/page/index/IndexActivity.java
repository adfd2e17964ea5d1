/*
 * Hosts the four index tab fragments in one container and switches between them from the bottom
 * bar, whose children are matched to tabs by position. selectTab is the single path: it hides the
 * current tab, adds or shows the chosen one under its tag and marks its bar item. The current
 * index then routes the back key and new intents to the shown tab.
 */
package com.bralario.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralario.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.bralario.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.bralario.shoppingguide.page.index.things.ThingsTabFragment;
import com.bralario.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.mvp.BaseChildFragment;

/**
 * The launcher: the four index tabs (home, 9.9, things, personal) over a bottom bar. Each tab is
 * created when first chosen and then shown or hidden.
 */
public class IndexActivity extends AppCompatActivity {
    /**
     * Fragment tags by tab position; a tab is found again through its tag, so this order must
     * match createTab and the bar's children.
     */
    private static final String[] TAGS = {"index_home", "index_nine", "index_things", "index_personal"};

    private ViewGroup bottomBar;
    /**
     * -1 until the first selectTab, which is why hiding is skipped on that call.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        bottomBar = findViewById(R.id.linear_index_bottom_bar);
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            final int index = i;
            // Each child gets its own copy of the loop index, so tapping the second child selects
            // tab 1.
            bottomBar.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        // Home is shown first; from here on current is at least 0, which currentTab relies on.
        selectTab(0);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeNewFragment.newInstance(TAGS[0]);
            case 1:
                return IndexNineNewFragment.newInstance(TAGS[1]);
            case 2:
                return new ThingsTabFragment();
            case 3:
                return IndexPersonalCenterFragment.newInstance(TAGS[index]);
            default:
                return new Fragment();
        }
    }

    private void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (current >= 0) {
            transaction.hide(manager.findFragmentByTag(TAGS[current]));
        }
        Fragment tab = manager.findFragmentByTag(TAGS[index]);
        // A tab is built only the first time it is chosen; after that the hidden instance is shown
        // again with its state.
        if (tab == null) {
            transaction.add(R.id.frame_index_content, createTab(index), TAGS[index]);
        } else {
            transaction.show(tab);
        }
        // commitNow applies the change before returning, so currentTab and later findFragmentByTag
        // calls see the new tab at once.
        transaction.commitNow();
        current = index;
        // Only the chosen bar child is marked selected; for example, index 2 selects the third
        // child and clears the rest.
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            bottomBar.getChildAt(i).setSelected(i == index);
        }
    }

    private Fragment currentTab() {
        return getSupportFragmentManager().findFragmentByTag(TAGS[current]);
    }

    /** The current tab sees the back key first; it returns false when it leaves the key to the activity. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment tab = currentTab();
        if (keyCode == KeyEvent.KEYCODE_BACK && tab instanceof BaseChildFragment
                && ((BaseChildFragment) tab).handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Fragment tab = currentTab();
        if (tab instanceof BaseChildFragment) {
            ((BaseChildFragment) tab).onNewIntent(intent);
        }
    }
}
