/*
 * A share poster with two square pictures side by side; everything else comes from the one-picture
 * poster. newInstance reuses the parent's argument bundle. initView lets the parent bind and load
 * the first picture, then sizes both pictures equally and loads the second URL.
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

/** Share poster with two square pictures side by side; the rest as the one-picture poster. */
public class PosterTwoFragment extends PosterOneFragment {
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;

    /** Same arguments as {@link PosterOneFragment#newInstance}. */
    public static PosterTwoFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picUrls,
                                                boolean needQrCode) {
        PosterTwoFragment fragment = new PosterTwoFragment();
        // The parent's factory builds the arguments, which are moved onto this instance so that
        // both classes read the same keys.
        fragment.setArguments(PosterOneFragment.newInstance(goodsBean, picUrls, needQrCode).getArguments());
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        for (SuperDraweeView pic : new SuperDraweeView[]{posterPic1, posterPic2}) {
            ViewGroup.LayoutParams lp = pic.getLayoutParams();
            // Both pictures become 125dp squares; at density 2 that is 250 by 250 pixels.
            lp.width = DensityUtils.dpToPx(125);
            lp.height = lp.width;
            pic.setLayoutParams(lp);
        }
        // Index 1 holds the second URL; when only one picture was passed, the second slot stays
        // without an image.
        if (picUrls != null && picUrls.size() > 1) {
            ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(1), posterPic2, 5f);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }
}
