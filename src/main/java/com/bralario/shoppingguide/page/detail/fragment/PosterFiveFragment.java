/*
 * A share poster with one large picture above a row of four small square ones; everything else
 * comes from the four-picture poster. newInstance borrows the parent's argument bundle. initView
 * lets the parent bind and load its pictures first, then resizes the small row and loads the fifth
 * URL.
 */
package com.bralario.shoppingguide.page.detail.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bralario.shoppingguide.page.detail.bean.GoodsShareBean;
import com.bralario.shoppingguide.util.display.DensityUtils;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;

/** Share poster with a large picture over a row of four small ones; the rest as the four-picture one. */
public class PosterFiveFragment extends PosterFourFragment {
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;

    /** Same arguments as {@link PosterFourFragment#newInstance}. */
    public static PosterFiveFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> pics,
                                                 boolean isShowShareRule) {
        PosterFiveFragment fragment = new PosterFiveFragment();
        // The parent's factory builds the argument bundle, which is moved to this instance so both
        // classes read the same keys.
        fragment.setArguments(PosterFourFragment.newInstance(goodsShareBean, pics, isShowShareRule).getArguments());
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        for (SuperDraweeView pic : new SuperDraweeView[]{posterPic2, posterPic3, posterPic4, posterPic5}) {
            ViewGroup.LayoutParams lp = pic.getLayoutParams();
            // Four cells share 260dp, each less 10dp for spacing. On a 3x screen that is 780 / 4 -
            // 30 = 165px, and the height copies the width to keep each cell square.
            lp.width = DensityUtils.dpToPx(260) / 4 - DensityUtils.dpToPx(10);
            lp.height = lp.width;
            pic.setLayoutParams(lp);
        }
        ArrayList<String> pics = getArguments().getStringArrayList("pics");
        // The fifth URL is at index 4; with four or fewer pictures, that slot gets no image.
        if (pics != null && pics.size() > 4) {
            ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(4), posterPic5, 5f);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }
}
