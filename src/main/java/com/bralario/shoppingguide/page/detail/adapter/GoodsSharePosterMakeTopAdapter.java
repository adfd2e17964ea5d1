/*
 * Shows the goods pictures as rounded thumbnails, with a check mark on the picked ones. A tap
 * flips that bean's selected flag, redraws the cell and notifies the listener, which can then call
 * getSelectedList. The selection is stored in the beans themselves, so convert reads it back every
 * time a cell is rebound.
 */
package com.bralario.shoppingguide.page.detail.adapter;

import com.bralario.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Thumbnails of the goods pictures; a tap picks or unpicks one and tells the listener. */
public class GoodsSharePosterMakeTopAdapter extends BaseQuickAdapter<GoodsSelectedBean, BaseViewHolder> {
    private OnSelectChangedListener listener;

    public GoodsSharePosterMakeTopAdapter(List<GoodsSelectedBean> data) {
        super(R.layout.item_goods_share_poster_make_top, data);
        setOnItemClickListener((adapter, view, position) -> {
            GoodsSelectedBean item = getData().get(position);
            item.setSelected(!item.isSelected());
            // Only the tapped cell is rebound, and convert then shows or hides its check mark.
            notifyItemChanged(position);
            if (listener != null) {
                // The listener runs after the flag has changed, so getSelectedList already
                // includes this tap.
                listener.onSelectChanged();
            }
        });
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    /** The picked pictures in list order. */
    public ArrayList<GoodsSelectedBean> getSelectedList() {
        // Builds a fresh list on each call; when nothing is picked the list is empty, not null.
        ArrayList<GoodsSelectedBean> selected = new ArrayList<>();
        for (GoodsSelectedBean item : getData()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSelectedBean item) {
        ImageLoader.with(helper.itemView.getContext())
                .loadRoundImage(item.getPicUrl(), helper.getView(R.id.img_poster_make_pic), 4f);
        helper.setVisible(R.id.tv_poster_make_check, item.isSelected());
    }

    public interface OnSelectChangedListener {
        void onSelectChanged();
    }
}
