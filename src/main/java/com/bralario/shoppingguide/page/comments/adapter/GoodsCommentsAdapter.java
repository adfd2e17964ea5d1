/*
 * Lists an item's comments, one row each of nick, content and date. It can also end paging with a
 * text footer in place of the library's plain end state.
 */
package com.bralario.shoppingguide.page.comments.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bralario.shoppingguide.App;
import com.bralario.shoppingguide.util.display.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Comment;

import java.util.List;

public class GoodsCommentsAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public GoodsCommentsAdapter(List<Comment> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        helper.setText(R.id.tv_comment_nick, item.getNick())
                .setText(R.id.tv_comment_content, item.getContent())
                .setText(R.id.tv_comment_date, item.getDate());
    }

    /** Ends load-more with a footer showing text (BRVAH 2.x has no such overload). */
    public void loadMoreEnd(String text) {
        // Drops any earlier footer first, so repeated calls leave a single footer rather than a
        // stack of them.
        removeAllFooterView();
        TextView footer = new TextView(App.getContext());
        footer.setText(text);
        footer.setTextColor(Color.GRAY);
        footer.setGravity(Gravity.CENTER);
        // Adds 12dp of padding above and below, converted to pixels for the current screen
        // density.
        footer.setPadding(0, DensityUtils.dpToPx(12), 0, DensityUtils.dpToPx(12));
        addFooterView(footer);
        // The footer goes in before the no-argument loadMoreEnd, so the list stops paging with the
        // text already showing.
        loadMoreEnd();
    }
}
