/*
 * Renders an item's questions, with the content on one line and the nick and date beneath it,
 * joined by two spaces.
 */
package com.bralario.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Comment;

import java.util.List;

/** Question rows; a tap on a row's question goes to the OnItemChildClickListener. */
public class GoodsQEListAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public GoodsQEListAdapter(List<Comment> data) {
        super(R.layout.item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // Registers the row container as a child view, so a tap reaches the
        // OnItemChildClickListener with its position rather than the plain item click.
        helper.setText(R.id.tv_question_content, item.getContent())
                .setText(R.id.tv_question_info, item.getNick() + "  " + item.getDate())
                .addOnClickListener(R.id.linear_question_item);
    }
}
