/*
 * Binds a mixed list in which the type-1 item carries a whole SnapUpListItemEntityPhp and each
 * type-2 item carries one NormGoodsBean. bindGoods draws both, with a rank label. Binding the
 * type-1 item also arms a one-shot timer for the end of the period, which calls the reload
 * listener. Each such bind cancels the previous timer first, so at most one is pending. The
 * context is captured on attach, and loadMoreEnd(String) needs it to build its footer.
 */
package com.bralario.shoppingguide.page.rank.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralario.shoppingguide.model.SnapUpListMultiItemPhp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rank list: type 1 is the header (banner, end of the period, cards for ranks 1-3), type 2 a
 * row from rank 4 on. When the period ends the reload listener is called for the next list.
 */
public class SnapUpListMultiAdapter extends BaseMultiItemQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {
    /**
     * Card i shows rank i + 1, so the header holds at most three goods.
     */
    private static final int[] RANK_CARDS = {R.id.relative_rank_1_base, R.id.relative_rank_2_base,
            R.id.relative_rank_3_base};
    /**
     * Because the handler uses the main looper, the reload listener runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnReloadListener reloadListener;
    private final Runnable reload = () -> {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    };
    /**
     * This stays null until onAttachedToRecyclerView runs.
     */
    private Context context;

    /** pageId names the list; drawing it does not need it. */
    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        super(data);
        // The item types are 1 for the header layout and 2 for a row.
        addItemType(1, R.layout.item_snap_up_rank_top);
        addItemType(2, R.layout.item_snap_up_rank_row);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    /** Ends paging and shows text as the list's last line. */
    public void loadMoreEnd(String text) {
        // The earlier footer is removed first, so repeated calls leave a single end line.
        removeAllFooterView();
        TextView end = new TextView(context);
        end.setText(text);
        end.setGravity(Gravity.CENTER);
        end.setPadding(0, 30, 0, 30);
        addFooterView(end);
        loadMoreEnd();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getItemType() == 2) {
            // With the type-1 item at position 0 and no header view, position 1 gives rank 4,
            // which follows the three cards.
            bindGoods(helper.itemView, item.getRankListSnap(), helper.getAdapterPosition() + 3);
            helper.addOnClickListener(R.id.linear_snap_up_item_base);
            return;
        }
        SnapUpListItemEntityPhp top = item.getRankTopSnap();
        ImageView banner = helper.getView(R.id.img_snap_up_banner);
        ImageLoader.with(banner.getContext()).loadImage(top.getBanner(), banner);
        // Both times are in seconds, which is why they are scaled by 1000 for postDelayed and for
        // Date. Example: deadline 1000 and server_time 940 give left 60, so the reload fires after
        // 60000 ms.
        long left = top.getDeadline() - top.getServer_time();
        // A rebind cancels any pending reload, so the timer follows the latest header data.
        handler.removeCallbacks(reload);
        // If left is 0 or less, nothing is posted: no reload follows and the deadline text is
        // empty.
        if (left > 0) {
            handler.postDelayed(reload, left * 1000);
        }
        // The deadline is shown as hours and minutes in the device's default time zone.
        helper.setText(R.id.tv_snap_up_deadline, left > 0 ? "本期榜单 " + new SimpleDateFormat("HH:mm",
                Locale.CHINA).format(new Date(top.getDeadline() * 1000)) + " 更新" : "");
        for (int i = 0; i < RANK_CARDS.length; i++) {
            // Example: two goods in the data draw cards 1 and 2 and hide card 3.
            boolean shown = i < top.getData().size();
            helper.setGone(RANK_CARDS[i], shown);
            if (shown) {
                bindGoods(helper.getView(RANK_CARDS[i]), top.getData().get(i), i + 1);
                helper.addOnClickListener(RANK_CARDS[i]);
            }
        }
    }

    /**
     * The view must contain all four ids. This holds for a row layout and for each rank card.
     */
    private static void bindGoods(View view, NormGoodsBean goods, int rank) {
        ((TextView) view.findViewById(R.id.tv_snap_up_rank)).setText("NO." + rank);
        ((TextView) view.findViewById(R.id.tv_snap_up_title)).setText(goods.getTitle());
        ((TextView) view.findViewById(R.id.tv_snap_up_price)).setText("¥" + goods.getPrice());
        ImageView picture = view.findViewById(R.id.img_snap_up_pic);
        ImageLoader.with(picture.getContext()).loadImage(goods.getImage(), picture);
    }

    public interface OnReloadListener {
        void onReload();
    }
}
