/*
 * Builds a goods share poster with one large square picture and two smaller square pictures. It
 * also shows the same price, coupon, channel tag, title, expiry and QR areas as the one-picture
 * poster. newInstance stores the bean, the picture links and the QR flag as arguments. initView
 * sizes the three pictures, reads the arguments back, loads the pictures, applies the QR flag and
 * calls showGoodsInfo to fill the text. Afterwards a caller sets the QR image with showQrCode or
 * showQrCodeFailed, and can reach the same image view through getRetryView.
 */
package com.bralario.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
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
import com.bralario.shoppingguide.util.picload.QrCodeUtil;
import com.bralario.shoppingguide.util.time.DateUtil;
import com.dtk.lib_base.BaseConstants;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.screen.ScreenUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterThreeFragment extends BaseMvpFragment {
  @Bind(R.id.poster_pic_1)
  SuperDraweeView  posterPic1;//海报背景图片
  @Bind(R.id.poster_pic_2)
  SuperDraweeView  posterPic2;//海报背景图片
  @Bind(R.id.poster_pic_3)
  SuperDraweeView  posterPic3;//海报背景图片
  @Bind(R.id.tv_price_pre)
  AppCompatTextView tvPricePre;//价格类型
  @Bind(R.id.tv_price)
  AppCompatTextView tvPrice;//商品价格
  @Bind(R.id.tv_price_origin)
  AppCompatTextView tvPriceOrigin;//商品原价
  @Bind(R.id.tv_coupon)
  TextView         tvCoupon;//商品优惠劵
  @Bind(R.id.layout_coupon)
  LinearLayout     layoutCoupon;//商品优惠劵布局
  @Bind(R.id.img_goods_channel)
  AppCompatImageView imgGoodsChannel;//频道
  @Bind(R.id.tv_goods_name)
  AppCompatTextView  tvGoodsName;//商品名称
  @Bind(R.id.tv_limit_date)
  TextView         tvLimitDate;//有效期
  @Bind(R.id.layout_goods_info)
  RelativeLayout   layoutGoodsInfo;//商品信息布局
  @Bind(R.id.img_qr_share) AppCompatImageView imgQrShare;//二维码
  @Bind(R.id.tv_tip1) AppCompatTextView  tv_tip1;//提示文字
  @Bind(R.id.layout_colum1) LinearLayout layout_colum1;

  /**
   * Filled from the arguments in initView; showGoodsInfo reads it again through this.goodsBean for
   * the end time.
   */
  private GoodsShareBean goodsBean;
  /**
   * Replaced by the "pics" argument, which is null when that key is missing.
   */
  private ArrayList<String> picUrls = new ArrayList<>();

  public static PosterThreeFragment newInstance(GoodsShareBean goodsBean,
      ArrayList<String> picUrls, boolean needQrCode) {
    // The keys written here must match the ones initView reads back: the bean under
    // INTENT_KEY_BEAN, "pics" and "show".
    Bundle bundle = new Bundle();
    PosterThreeFragment fragment = new PosterThreeFragment();
    bundle.putSerializable(BaseConstants.INTENT_KEY_BEAN, goodsBean);
    bundle.putStringArrayList("pics", picUrls);
    bundle.putBoolean("show",needQrCode);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Sizing runs before the arguments are checked, so the pictures get their sizes even with no
   * arguments. Without arguments nothing is loaded and the text stays as the layout has it.
   */
  @Override protected void initView(View rootView) {
    //setParams
    ViewGroup.LayoutParams lp = posterPic1.getLayoutParams();
    lp.width = DensityUtils.dpToPx(260);
    lp.height = lp.width;
    posterPic1.setLayoutParams(lp);

    lp = posterPic2.getLayoutParams();
    // Each small picture is half the 260dp width less 20dp. For example, if dpToPx(260) is 520 and
    // dpToPx(20) is 40, each side is 520 / 2 - 40 = 220 pixels. Integer division drops any odd
    // pixel.
    lp.width = DensityUtils.dpToPx(260) / 2 - DensityUtils.dpToPx(20);
    lp.height = lp.width;
    posterPic2.setLayoutParams(lp);

    lp = posterPic3.getLayoutParams();
    lp.width = DensityUtils.dpToPx(260) / 2 - DensityUtils.dpToPx(20);
    lp.height = lp.width;
    posterPic3.setLayoutParams(lp);

    Bundle bundle = getArguments();
    if (bundle != null) {
      goodsBean = (GoodsShareBean) bundle.getSerializable(BaseConstants.INTENT_KEY_BEAN);
      picUrls = bundle.getStringArrayList("pics");
      // All three pictures load only when the list holds at least three links. With one or two
      // links none of them loads, and links past the third are ignored.
      if (null != picUrls && picUrls.size() > 2) {
        // Each load passes a single rounding value of 5, unlike the per-corner values of the
        // one-picture poster.
        ImageLoader.with(getActivity().getApplicationContext())
            .loadRoundImage(picUrls.get(0), posterPic1, 5f);
        ImageLoader.with(getActivity().getApplicationContext())
            .loadRoundImage(picUrls.get(1), posterPic2, 5f);
        ImageLoader.with(getActivity().getApplicationContext())
            .loadRoundImage(picUrls.get(2), posterPic3, 5f);
      }
      // A missing "show" reads as false, which hides the tip and the QR code.
      setShowQrCode(bundle.getBoolean("show", false));

      showGoodsInfo(goodsBean);
    }
  }

  @Override protected int getLayoutId() {
    // This layout must contain every id the binder looks up, including the three pictures and the
    // column layout.
    return R.layout.fragment_goods_share_poster_make3;
  }

  @Override protected BasePresenter createPresenter() {
    return new BasePresenter<>();
  }

  /**
   * Branches on the coupon value. A value parsing above zero, such as 3, shows the coupon box, the
   * struck-through original price and the formatted value followed by 元券. Zero or below makes the
   * coupon box invisible and builds the prefix from the price type.
   */
  private void showGoodsInfo(GoodsShareBean goodsBean) {
    if (goodsBean != null) {
      if (NumberUtil.parseDouble(goodsBean.getQuan_price()) > 0.0) {
        layoutCoupon.setVisibility(View.VISIBLE);
        tvPriceOrigin.setVisibility(View.VISIBLE);
        String str = "¥" + NumberUtil.formatNumber(goodsBean.getOriginal_price());
        tvPriceOrigin.setText(str);
        // setFlags overwrites all paint flags with strike-through plus anti-alias.
        tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPrice.setText(goodsBean.getPrice());
        tvPricePre.setText(
            String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
        tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatNumber(goodsBean.getQuan_price())));
      } else {
        layoutCoupon.setVisibility(View.INVISIBLE);
        tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
        tvPrice.setText(goodsBean.getPrice());
      }
      // 频道
      if (goodsBean.getIs_tmall() == 1) {
        imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
      } else {
        imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
      }
      // 商品名称
      String goodsName = goodsBean.getTitle();
      if (!TextUtils.isEmpty(goodsName)) {
        Spannable wordtoSpan = new SpannableString(goodsName);
        // The 23dp margin applies to the first line only, and later lines of a long title start
        // flush left. An empty or null title leaves the view's text unchanged.
        wordtoSpan.setSpan(
            new LeadingMarginSpan.Standard(ScreenUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0,
            wordtoSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvGoodsName.setText(wordtoSpan);
      }
      // 有效期
      long date = this.goodsBean.getGoods_end_time() * 1000l;
      String limitTime = DateUtil.getMonth(date) + "月" + DateUtil.getDay(date) + "日前有效";
      tvLimitDate.setText(limitTime);
    }
  }

  /**
   * 二维码生成失败
   */
  public void showQrCodeFailed() {
    // getResources needs the fragment to be attached to a host when this runs.
    imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
  }

  /**
   * 修改提示信息和二维码的可见性
   *
   * @param show true： 显示 false：隐藏
   */
  public void setShowQrCode(boolean show) {
    // INVISIBLE keeps the views' space, so the poster layout does not shift.
    tv_tip1.setVisibility(show? View.VISIBLE:View.INVISIBLE);
    imgQrShare.setVisibility(show?View.VISIBLE:View.INVISIBLE);
  }

  /**
   * 根据是否显示提示文本设置显示二维码
   * @param qrStr 二维码内容
   * @param show 是否显示
   */
  public void showQrCode(String qrStr, boolean show) {
    // With empty content the QR view is made visible regardless of show and gets no new bitmap.
    if (TextUtils.isEmpty(qrStr)) {//二维码内容为空
      imgQrShare.setVisibility(View.VISIBLE);
    } else {
      // Non-empty content follows show for visibility and always gets a freshly built bitmap.
      imgQrShare.setVisibility(show? View.VISIBLE:View.INVISIBLE);
      Bitmap bitmap = QrCodeUtil.createQrCode(qrStr);

      imgQrShare.setImageBitmap(bitmap);
    }
  }

  public AppCompatImageView getRetryView() {
    // Returns the QR view that showQrCode and showQrCodeFailed update.
    return imgQrShare;
  }
}
