/*
 * Lets the user pick up to five of a product's pictures and shows a poster layout that matches how
 * many are picked. It asks the presenter for a QR code tied to that selection and saves the
 * rendered poster as a JPEG. The intent's bean seeds the picture strip, and each selection change
 * rebuilds the indicator, swaps in the one fragment for that count and starts a new QR request.
 * posterStyle and the five fragment fields record which fragment is current, so the checkbox and
 * presenter callbacks reach it. Saving first asks for storage permission, then renders
 * layoutGoodsContent on an io thread and writes the file on the main thread.
 */
package com.bralario.shoppingguide.page.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.page.detail.adapter.GoodsSharePosterMakeTopAdapter;
import com.bralario.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.bralario.shoppingguide.page.detail.bean.GoodsShareBean;
import com.bralario.shoppingguide.page.detail.contract.PosterMakeContract;
import com.bralario.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.bralario.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.bralario.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.bralario.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.bralario.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.bralario.shoppingguide.page.detail.presenter.PosterMakePresenter;
import com.bralario.shoppingguide.page.detail.util.ImageSaver;
import com.bralario.shoppingguide.util.origin.OriginUtil;
import com.bralario.shoppingguide.util.recycler.SpaceItemDecoration;
import com.bralario.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.BaseConstants;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.statusbar.TitleBarUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

public class GoodsSharePosterMakeActivity extends BaseMvpActivity<PosterMakePresenter> implements PosterMakeContract.PosterMakeView {
    @Bind(R.id.tv_indicator)
    AppCompatTextView tvIndicator;
    @Bind(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics;
    @Bind(R.id.layout_goods_content)
    FrameLayout layoutGoodsContent;
    @Bind(R.id.layout_bottom_confirm)
    RelativeLayout layoutBottomConfirm;
    @Bind(com.alibaba.alibclinkpartner.R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    /**
     * True when the bean's coupon price parses above zero; it is sent as "1" or "0" with every QR
     * request.
     */
    private boolean hasCoupon = false;
    private GoodsSharePosterMakeTopAdapter topAdapter;
    private GoodsShareBean goodsShareBean;
    /**
     * URLs of the currently selected pictures in the order getSelectedList returns them.
     * refreshSelection clears and refills the list, and requestPosterData joins it.
     */
    private ArrayList<String> selectedPicUrls = new ArrayList<>();
    /**
     * Derived from the bean's origin through OriginUtil and sent to the presenter as a decimal
     * string.
     */
    private int originType;

    /**
     * A style number always equals the count of selected pictures it serves, from 1 to 5.
     * posterStyle tells every callback which fragment field is current.
     */
    private static final int POSTER_STYLE_ONE = 1;
    private static final int POSTER_STYLE_TWO = 2;
    private static final int POSTER_STYLE_THREE = 3;
    private static final int POSTER_STYLE_FOUR = 4;
    private static final int POSTER_STYLE_FIVE = 5;
    private int posterStyle = POSTER_STYLE_ONE;

    /**
     * Set to true in onQrCodeReceived and back to false when a request starts or fails.
     * savePictures checks it only while the QR checkbox is ticked.
     */
    private boolean qrCodeReady = false;

    /**
     * Only the field matching posterStyle holds the fragment now in the container. The other
     * fields can still point at fragments that a later replace removed.
     */
    private PosterOneFragment posterOneFragment;
    private PosterTwoFragment posterTwoFragment;
    private PosterThreeFragment posterThreeFragment;
    private PosterFourFragment posterFourFragment;
    private PosterFiveFragment posterFiveFragment;

    /**
     * The bean travels as a Serializable extra under BaseConstants.INTENT_KEY_BEAN and is read back in
     * handleIntent.
     */
    public static Intent createIntent(Context context, GoodsShareBean goodsShareBean) {
        Intent intent = new Intent(context, GoodsSharePosterMakeActivity.class);
        intent.putExtra(BaseConstants.INTENT_KEY_BEAN, goodsShareBean);
        return intent;
    }

    /**
     * With the QR checkbox ticked, saving waits until a QR code has arrived and otherwise shows a
     * toast. With the checkbox unticked, saving goes ahead at once. Both paths that save go
     * through the storage permission check.
     */
    @OnClick(R.id.layout_bottom_confirm)
    void savePictures() {
        if (qrCodeReady && checkbox.isChecked()) {
            checkStoragePermission();
        } else if (checkbox.isChecked()) {
            ToastUtil.show("请先获取到二维码后再保存!");
        } else {
            checkStoragePermission();
        }
    }

    /**
     * A missing extra or a null bean leaves every field untouched, so no pictures are loaded.
     * Otherwise the coupon flag and origin type are set before loadPictures, because loadPictures
     * leads to requestPosterData, which sends both values.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(BaseConstants.INTENT_KEY_BEAN)) {
            goodsShareBean = (GoodsShareBean) intent.getSerializableExtra(BaseConstants.INTENT_KEY_BEAN);
            if (goodsShareBean != null) {
                hasCoupon = NumberUtil.parseDouble(goodsShareBean.getQuan_price()) > 0;
                originType = OriginUtil.getOriginType(goodsShareBean.getOrigin());
                loadPictures(goodsShareBean);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPictures writes into topAdapter, so the intent must be handled after initView has
        // created the adapter and bound the views.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebinds the screen to a new bean when the activity is reused. If the new bean has no
        // pictures, the previous strip and poster stay on screen while goodsShareBean, hasCoupon
        // and originType are already replaced.
        handleIntent(intent);
    }

    @Override
    protected boolean showDefaultStatusBar() {
        return false;
    }

    @Override
    protected PosterMakePresenter newPresenter() {
        return new PosterMakePresenter();
    }

    @Override
    protected void initView() {
        imageLeftBack.setImageResource(R.drawable.icon_norm_back_white);
        imageLeftBack.setOnClickListener(v -> finish());
        tvGoodsListTitle.setText("制作拼图海报");
        tvGoodsListTitle.setTextColor(Color.WHITE);
        TitleBarUtil.setTitleBarPadding(this, llTitleBar, true);
        // The adapter starts with no data; loadPictures supplies the list once a bean is
        // available.
        topAdapter = new GoodsSharePosterMakeTopAdapter(null);
        rvGoodsPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsPics.setAdapter(topAdapter);
        // Toggling any picture in the strip recomputes the URLs, the indicator, the poster
        // fragment and the QR request.
        topAdapter.setOnSelectChangedListener(() -> refreshSelection());

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, SpaceItemDecoration.TYPE_HORIZONTAL, 7);
        // The decoration is added only when none exists, so running initView again does not stack
        // extra spacing between items.
        if (rvGoodsPics.getItemDecorationCount() == 0) {
            rvGoodsPics.addItemDecoration(spaceItemDecoration);
        }
        // Forwards the checkbox state to the fragment that posterStyle marks as current, and skips
        // it when that field is still null.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (posterStyle) {
                    case POSTER_STYLE_ONE:
                        if (posterOneFragment != null) {
                            posterOneFragment.setShowQrCode(isChecked);
                        }
                        break;
                    case POSTER_STYLE_TWO:
                        if (posterTwoFragment != null) {
                            posterTwoFragment.setShowQrCode(isChecked);
                        }
                        break;
                    case POSTER_STYLE_THREE:
                        if (posterThreeFragment != null) {
                            posterThreeFragment.setShowQrCode(isChecked);
                        }
                        break;
                    case POSTER_STYLE_FOUR:
                        if (posterFourFragment != null) {
                            posterFourFragment.setShowQrCode(isChecked);
                        }
                        break;
                    case POSTER_STYLE_FIVE:
                        if (posterFiveFragment != null) {
                            posterFiveFragment.setShowQrCode(isChecked);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_goods_share_poster_make;
    }

    /**
     * Builds at most five entries from the bean's pictures, and only the first is preselected.
     * Example: with 8 pictures, 5 entries are made with entry 0 selected, so refreshSelection
     * shows "1/5" and the single-picture poster.
     */
    private void loadPictures(final GoodsShareBean goodsShareBean) {
        if (goodsShareBean != null && goodsShareBean.getPic_list() != null && goodsShareBean.getPic_list().size() > 0) {
            ArrayList<GoodsSelectedBean> selectedPicsList = new ArrayList<>();
            // The cap of five matches the five poster styles, so every selection count has a
            // fragment.
            int maxCount = goodsShareBean.getPic_list().size() >= 5 ? 5 : goodsShareBean.getPic_list().size();

            for (int i = 0; i < maxCount; i++) {
                GoodsSelectedBean goodsSelectedBean = new GoodsSelectedBean();
                goodsSelectedBean.setPicUrl(goodsShareBean.getPic_list().get(i));
                goodsSelectedBean.setSelected(i == 0);
                selectedPicsList.add(goodsSelectedBean);
            }
            topAdapter.setNewData(selectedPicsList);
            topAdapter.notifyDataSetChanged();
            refreshSelection();
        }
    }

    /**
     * Rebuilds selectedPicUrls from the adapter, shows the indicator as selected over total, and
     * then displays the poster for that selection. Example: 3 of 5 selected gives "3/5" and the
     * three-picture fragment.
     */
    private void refreshSelection() {
        ArrayList<GoodsSelectedBean> tempSelected = topAdapter.getSelectedList();
        selectedPicUrls.clear();
        if (tempSelected != null && tempSelected.size() > 0) {
            for (GoodsSelectedBean goodsSelectedBean : tempSelected) {
                selectedPicUrls.add(goodsSelectedBean.getPicUrl());
            }
        }
        // A fixed locale keeps the digit formatting of the indicator independent of the device's
        // settings.
        tvIndicator.setText(String.format(Locale.CHINESE, "%d/%d", selectedPicUrls.size(), topAdapter.getData().size()));
        showPosterFragment(selectedPicUrls, goodsShareBean);
    }

    /**
     * With zero selected, the container is hidden and no QR request is sent. Otherwise a new
     * fragment for the count replaces the one in layoutGoodsContent and is given the current
     * checkbox state. posterStyle is set before the request so the callbacks find that fragment.
     * Since loadPictures caps entries at five, counts 1 to 5 cover every selection it produces.
     */
    private void showPosterFragment(ArrayList<String> selectedPics, GoodsShareBean goodsShareBean) {
        if (selectedPics == null || selectedPics.size() < 1) {
            layoutGoodsContent.setVisibility(View.GONE);
        } else {
            layoutGoodsContent.setVisibility(View.VISIBLE);
            int count = selectedPics.size();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            switch (count) {
                case 1:
                    posterStyle = POSTER_STYLE_ONE;
                    posterOneFragment = PosterOneFragment.newInstance(goodsShareBean, selectedPics, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterOneFragment, PosterOneFragment.class.getSimpleName());
                    break;
                case 2:
                    posterStyle = POSTER_STYLE_TWO;
                    posterTwoFragment = PosterTwoFragment.newInstance(goodsShareBean, selectedPics, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterTwoFragment, PosterTwoFragment.class.getSimpleName());
                    break;
                case 3:
                    posterStyle = POSTER_STYLE_THREE;
                    posterThreeFragment = PosterThreeFragment.newInstance(goodsShareBean, selectedPics, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterThreeFragment, PosterThreeFragment.class.getSimpleName());
                    break;
                case 4:
                    posterStyle = POSTER_STYLE_FOUR;
                    posterFourFragment = PosterFourFragment.newInstance(goodsShareBean, selectedPics, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterFourFragment, PosterFourFragment.class.getSimpleName());
                    break;
                case 5:
                    posterStyle = POSTER_STYLE_FIVE;
                    posterFiveFragment = PosterFiveFragment.newInstance(goodsShareBean, selectedPics, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterFiveFragment, PosterFiveFragment.class.getSimpleName());
                    break;
            }
            // Each new layout is followed by its own QR request, because the fragment was just
            // created without a QR code.
            transaction.commit();
            requestPosterData();
        }
    }

    /**
     * Joins the selected URLs with commas, so [a, b, c] becomes "a,b,c". It then asks the
     * presenter for a QR code, passing the bean's two ids, the joined URLs, the coupon flag as "1"
     * or "0" and the origin type as text. Without a bean or a selection, nothing is sent.
     */
    private void requestPosterData() {
        if (goodsShareBean != null && selectedPicUrls != null && selectedPicUrls.size() > 0) {
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedPicUrls.size(); i++) {
                builder.append(selectedPicUrls.get(i));
                if (i < selectedPicUrls.size() - 1) {
                    builder.append(",");
                }
            }
            // Cleared before the request, so a ticked-checkbox save waits for the code that
            // belongs to this selection.
            qrCodeReady = false;
            getPresenter().requestQrCode(getApplicationContext(), goodsShareBean.getId(),goodsShareBean.getGoods_id(),
                builder.toString(), (hasCoupon ? "1" : "0"), "" + originType);
        }
    }

    /**
     * Marks the QR code as unavailable and tells the current fragment to show its failure state.
     * It then points the fragment's retry view at requestPosterData, which resends the request for
     * the current selection.
     */
    @Override
    public void onQrCodeFailed() {
        qrCodeReady = false;
        switch (posterStyle) {
            case POSTER_STYLE_ONE:
                if (posterOneFragment != null) {
                    posterOneFragment.showQrCodeFailed();
                    posterOneFragment.getRetryView().setOnClickListener(v -> requestPosterData());
                }
                break;
            case POSTER_STYLE_TWO:
                if (posterTwoFragment != null) {
                    posterTwoFragment.showQrCodeFailed();
                    posterTwoFragment.getRetryView().setOnClickListener(v -> requestPosterData());
                }
                break;
            case POSTER_STYLE_THREE:
                if (posterThreeFragment != null) {
                    posterThreeFragment.showQrCodeFailed();
                    posterThreeFragment.getRetryView().setOnClickListener(v -> requestPosterData());
                }
                break;
            case POSTER_STYLE_FOUR:
                if (posterFourFragment != null) {
                    posterFourFragment.showQrCodeFailed();
                    posterFourFragment.getRetryView().setOnClickListener(v -> requestPosterData());
                }
                break;
            case POSTER_STYLE_FIVE:
                if (posterFiveFragment != null) {
                    posterFiveFragment.showQrCodeFailed();
                    posterFiveFragment.getRetryView().setOnClickListener(v -> requestPosterData());
                }
                break;
        }
    }

    @Override
    public void onQrCodeReceived(String qrCodeUrl) {
        qrCodeReady = true;
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            switch (posterStyle) {
                case POSTER_STYLE_ONE:
                    if (posterOneFragment != null) {
                        // The checkbox state goes along with the URL, so the fragment decides
                        // whether the code is actually shown.
                        posterOneFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case POSTER_STYLE_TWO:
                    if (posterTwoFragment != null) {
                        posterTwoFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case POSTER_STYLE_THREE:
                    if (posterThreeFragment != null) {
                        posterThreeFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case POSTER_STYLE_FOUR:
                    if (posterFourFragment != null) {
                        posterFourFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case POSTER_STYLE_FIVE:
                    if (posterFiveFragment != null) {
                        posterFiveFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
            }
        }
    }

    /**
     * Requests read and write storage together. RxPermissions emits true only when both are
     * granted, and the subscription is registered through addDisposable.
     */
    private void checkStoragePermission() {
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 权限通过
                        generateAndSavePoster();
                    } else {
                        ToastUtil.show("请授权存储权限");
                    }
                }));
    }

    /**
     * The presenter renders layoutGoodsContent to a bitmap on an io thread. On the main thread,
     * ImageSaver receives that bitmap, the value 100 and a name like dtk_share_<millis>.jpg. An
     * exception thrown while rendering or saving reaches the error consumer, which shows a failure
     * toast.
     */
    private void generateAndSavePoster() {
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(getPresenter().createBitmap(layoutGoodsContent));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        ImageSaver.saveBitmap(GoodsSharePosterMakeActivity.this, bitmap, 100,
                            "dtk_share_" + System.currentTimeMillis() + ".jpg");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show("海报保存失败");
                    }
                }));
    }
}
