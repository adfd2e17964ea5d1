package com.bralario.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Even spacing between the items of a list. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /** A horizontal row: the space goes between neighbours. */
    public static final int TYPE_HORIZONTAL = 10010;
    /** A two-column grid: the space goes between the columns and under each row. */
    public static final int TYPE_GRID_TWO = 10024;

    private final int type;
    private final int space;

    /** space is in dp. */
    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        this.space = Math.round(space * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (type == TYPE_HORIZONTAL) {
            outRect.left = position > 0 ? space : 0;
        } else if (type == TYPE_GRID_TWO) {
            outRect.left = position % 2 == 1 ? space / 2 : 0;
            outRect.right = position % 2 == 0 ? space / 2 : 0;
            outRect.bottom = space;
        }
    }
}
