/*
 * Wraps one row of the rank list for a BRVAH multi-type adapter, which reads getItemType to choose
 * the row's layout. The type is fixed at construction, and the caller fills the field that matches
 * it: rankTopSnap for the header and rankListSnap for a goods row. The other field stays null
 * unless it is set.
 */
package com.bralario.shoppingguide.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

/** An item of the rank list: type 1 the header with ranks 1-3, type 2 one goods row. */
public class SnapUpListMultiItemPhp implements MultiItemEntity {
    /**
     * Final, so a row never changes its layout after it has been added.
     */
    private final int itemType;
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
