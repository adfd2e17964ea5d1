/*
 * Adds no behaviour of its own; both constructors pass straight to RecyclerView, so it acts
 * exactly like one.
 */
package com.bralario.shoppingguide.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The app's goods-list RecyclerView. */
public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
