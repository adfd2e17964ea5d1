/*
 * Sets the page title from page_name, falling back to the activity's own title, and on first
 * creation adds one SnapUpListFragment built from the extras. The getters look up the float button
 * views in this layout on every call.
 */
package com.bralario.shoppingguide.page.rank;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1204222.R;

/**
 * Hosts one SnapUpListFragment and its float buttons. String extras: page_id, page_name,
 * page_index, page_from_stat (source route) and goods_id (the goods to scroll to).
 */
public class SnapUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        String name = getIntent().getStringExtra("page_name");
        ((TextView) findViewById(R.id.tv_snap_up_page_title)).setText(TextUtils.isEmpty(name) ? getTitle() : name);
        // On re-creation the fragment manager restores the fragment already added, so adding it
        // here again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_snap_up_content,
                    SnapUpListFragment.newInstance(number("page_id", -1), name, number("page_index", 0),
                            getIntent().getStringExtra("page_from_stat"), getIntent().getStringExtra("goods_id")))
                    .commit();
        }
    }

    /**
     * A missing extra gives the fallback as well, because Integer.parseInt(null) throws
     * NumberFormatException. Example: page_id "12" gives 12, while an absent or non-numeric
     * page_id gives -1.
     */
    private int number(String extra, int fallback) {
        try {
            return Integer.parseInt(getIntent().getStringExtra(extra));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * These getters are valid only after setContentView, since each runs findViewById anew.
     */
    public RelativeLayout getFloatBtnLayout() {
        return findViewById(R.id.relative_float_btn);
    }

    public LinearLayout getFloatBtnNumLayout() {
        return findViewById(R.id.linear_float_btn_num);
    }

    public TextView getCurrentNumText() {
        return findViewById(R.id.tv_float_btn_num_current);
    }

    public TextView getTotalNumText() {
        return findViewById(R.id.tv_float_btn_num_total);
    }

    public LinearLayout getToTopLayout() {
        return findViewById(R.id.linear_float_btn_to_top);
    }
}
