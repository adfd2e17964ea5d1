/*
 * Shows each comment keyword as a tag. convert joins the word with its count, so a keyword
 * "quality" with count 12 reads "quality(12)".
 */
package com.bralario.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Keyword;

import java.util.List;

/** Keyword tags, shown as "word(count)". */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<Keyword, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<Keyword> data) {
        super(R.layout.item_comments_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Keyword item) {
        helper.setText(R.id.tv_comments_tag, item.getWord() + "(" + item.getCount() + ")");
    }
}
