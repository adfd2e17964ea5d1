package com.bralario.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * In a RecyclerView of fixed height it lays out only the rows that fit whole, so a strip one tag
 * row high shows exactly one line of tags; at wrap_content it shows them all.
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected boolean showsRow(int bottom) {
        return getHeightMode() != View.MeasureSpec.EXACTLY || bottom <= getHeight() - getPaddingBottom();
    }
}
