/*
 * Binds goods beans to grid cells of item_goods_grid. BaseQuickAdapter calls convert once per cell
 * with the bean for that position, which sets the title and the yuan-prefixed price and hands the
 * picture URL to ImageLoader for the cell's image view.
 */
package com.bralario.shoppingguide.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/** Goods as grid cells: picture, title and "¥price". */
public class GoodsGridAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {

    public GoodsGridAdapter(List<NormGoodsBean> data) {
        super(R.layout.item_goods_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBean item) {
        helper.setText(R.id.tv_goods_grid_title, item.getTitle());
        // The price is joined as it stands, with no rounding or formatting: a price of "12.9"
        // shows as ¥12.9.
        helper.setText(R.id.tv_goods_grid_price, "¥" + item.getPrice());
        ImageView picture = helper.getView(R.id.img_goods_grid_pic);
        ImageLoader.with(picture.getContext()).loadImage(item.getImage(), picture);
    }
}
