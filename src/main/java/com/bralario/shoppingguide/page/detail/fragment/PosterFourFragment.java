/*
 * Shows a share poster for one goods item: four square pictures, the price and coupon details, a
 * shop-channel tag, the title, an expiry line and an optional QR code. newInstance stores the
 * bean, the picture list and a show flag as arguments. initView sizes the pictures, reads those
 * arguments back, loads the images, sets QR visibility and fills the text through bindGoodsInfo.
 * showQrCode, showQrCodeFailed and getRetryView change the QR image afterwards. initView reads the
 * @Bind fields, so they must be bound before it runs.
 */
package com.bralario.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.page.detail.bean.GoodsShareBean;
import com.bralario.shoppingguide.util.display.DensityUtils;
import com.bralario.shoppingguide.util.time.DateUtil;
import com.bralario.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.BaseConstants;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.screen.ScreenUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 淘宝分享海报
 */
public class PosterFourFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    /**
     * Assigned only in initView. bindGoodsInfo reads this field, not only its parameter, when it
     * computes the expiry date.
     */
    private GoodsShareBean goodsShareBean;
    /**
     * initView replaces this empty list with the argument list, which is null if the "pics" key is
     * absent.
     */
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * Builds the fragment's arguments. The "pics" and "show" keys must match the keys read back in
     * initView.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsShareBean,
                                                 ArrayList<String> pics,
                                                 boolean isShowShareRule) {
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        // The bean is stored as Serializable and cast back to GoodsShareBean in initView.
        bundle.putSerializable(BaseConstants.INTENT_KEY_BEAN, goodsShareBean);
        bundle.putStringArrayList("pics", pics);
        bundle.putBoolean("show", isShowShareRule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        ViewGroup.LayoutParams params1 = posterPic1.getLayoutParams();
        // The main picture is 260 dp minus 20 dp and made square. At a density of 2, that is 520 -
        // 40 = 480 px.
        params1.width = DensityUtils.dpToPx(130 * 2) - DensityUtils.dpToPx(20);
        params1.height = params1.width;
        posterPic1.setLayoutParams(params1);
        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // This is integer division of the pixel width, then 20 dp is subtracted. At a density of
        // 2: 520 / 3 = 173, and 173 - 40 = 133 px square. The same size is used for pictures 2 to
        // 4.
        params2.width = DensityUtils.dpToPx(130 * 2) / 3 - DensityUtils.dpToPx(20);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);
        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = DensityUtils.dpToPx(130 * 2) / 3 - DensityUtils.dpToPx(20);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);
        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = DensityUtils.dpToPx(130 * 2) / 3 - DensityUtils.dpToPx(20);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);
        Bundle bundle = getArguments();
        // Without arguments the pictures keep their new sizes, but no image, text or QR visibility
        // is set.
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(BaseConstants.INTENT_KEY_BEAN);
            pics = bundle.getStringArrayList("pics");
            // At least four URLs are needed. With fewer, none of the four pictures is loaded, and
            // URLs past the fourth are ignored. getActivity() must be non-null here.
            if (pics != null && pics.size() > 3) {
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(0), posterPic1, 5.0f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(1), posterPic2, 5.0f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(2), posterPic3, 5.0f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(3), posterPic4, 5.0f);
            }
            // If the flag is absent it defaults to false, which hides both the tip and the QR
            // image.
            setShowQrCode(bundle.getBoolean("show", false));
            // This runs after goodsShareBean is assigned above, because bindGoodsInfo reads that
            // field for the end time.
            bindGoodsInfo(goodsShareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain all sixteen bound ids, or the view binding throws.
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Nothing shown in this fragment calls the presenter.
        return new BasePresenter<>();
    }

    /**
     * 绑定商品信息
     */
    private void bindGoodsInfo(GoodsShareBean goodsShareBean) {
        if (goodsShareBean != null) {
            // The coupon branch runs when the parsed coupon value is above zero. For a coupon of
            // "5", the coupon text becomes the formatted number followed by 元券, and the
            // struck-through original price is shown.
            if (NumberUtil.parseDouble(goodsShareBean.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + NumberUtil.formatNumber(goodsShareBean.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // setFlags replaces every paint flag, leaving only strike-through and
                // anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG
                                | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShareBean.getPrice());

                // This branch builds the prefix from goods_price_text, while the no-coupon branch
                // uses goods_price_type. Both add ¥ after it.
                tvPricePre.setText(
                        String.format(Locale.CHINESE,
                                "%s¥",
                                goodsShareBean.getGoods_price_text()));
                tvCoupon.setText(
                        String.format(Locale.CHINESE,
                                "%s元券",
                                NumberUtil.formatNumber(goodsShareBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon's space in the layout. tvPriceOrigin is not touched
                // here, so it keeps whatever visibility it already has.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsShareBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShareBean.getPrice());
            }

            // Only the exact value 1 selects the Tmall tag. Every other value gets the Taobao tag.
            if (goodsShareBean.getIs_tmall() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsTitle = goodsShareBean.getTitle();
            if (!TextUtils.isEmpty(goodsTitle)) {
                SpannableString spannableString = new SpannableString(goodsTitle);
                // The span indents only the first line of the title by 23 dp; later lines start at
                // the margin. An empty or null title leaves tvGoodsName unchanged.
                spannableString.setSpan(
                        new LeadingMarginSpan.Standard(ScreenUtil.dp2px(tvGoodsName.getContext(), 23),
                                0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // The end time is converted from seconds to milliseconds. The 1000L makes the product
            // a long, so a value like 1700000000 becomes 1700000000000 without int overflow.
            long endTime = this.goodsShareBean.getGoods_end_time() * 1000L;
            // The text is the month number, 月, the day number, then 日前有效.
            String limitDate = DateUtil.getMonth(endTime)
                    + "月"
                    + DateUtil.getDay(endTime)
                    + "日前有效";
            tvLimitDate.setText(limitDate);
        }
    }

    /**
     * 二维码分享加载失败显示的图片
     */
    public void showQrCodeFailed() {
        // Only the drawable changes; the view's visibility stays as it was.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setShowQrCode(boolean isShowShareRule) {
        // The tip and the QR image are always shown or hidden together. INVISIBLE keeps their
        // space, so the poster layout does not shift.
        tv_tip1.setVisibility(isShowShareRule ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isShowShareRule ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String qr, boolean isShow) {
        // With an empty or null string the view is made visible regardless of isShow, and its
        // current image is kept. Otherwise isShow sets visibility, and a bitmap encoded from the
        // string replaces the image.
        if (TextUtils.isEmpty(qr)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrBitmap = QrCodeUtil.createQrCode(qr);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    /**
     * This returns the same view that showQrCode and showQrCodeFailed change, not a separate
     * control.
     */
    public AppCompatImageView getRetryView() {
        return imgQrShare;
    }
}
