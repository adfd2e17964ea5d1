/*
 * Hosts the home screen: a top bar with search, sign-in and message entries, a tab strip over a
 * paged HackyViewPager, a pop-up category grid and a floating ad. The fragment owns the views and
 * IndexHomePresenter owns the logic. initData starts the presenter's pager, sign info, search word
 * and float ad, and the presenter receives this fragment as its IndexHomeView, whose getters
 * expose the views. Many views are also kept in static fields, set in inflateLayout and
 * onCreateView, so other code can read the current instance's views through static getters;
 * onDestroyView nulls them. Every opening and closing of the category pop in this file goes
 * through setCategoryPopVisible, which drives its icon, animation, second overlay and popState.
 */
package com.bralario.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1204222.R;
import com.bralario.shoppingguide.cache.sign.SignCache;
import com.bralario.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.bralario.shoppingguide.page.personal.login.LoginActivity;
import com.bralario.shoppingguide.page.personal.msg.MessageActivity;
import com.bralario.shoppingguide.page.point.SignInActivity;
import com.bralario.shoppingguide.user.UserManager;
import com.bralario.shoppingguide.util.display.DensityUtils;
import com.bralario.shoppingguide.util.stat.track.PageTracker;
import com.bralario.shoppingguide.util.stat.track.event.EventParams;
import com.bralario.shoppingguide.util.stat.track.event.EventTracker;
import com.bralario.shoppingguide.widget.HackyViewPager;
import com.bralario.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * @描述 首页 fragment
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Filled by the binder when onCreateView calls ButterKnife.bind, and nulled by
     * ButterKnife.unbind in onDestroyView; outside that window these fields read null.
     */
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    /**
     * Bound from the same id that inflateLayout stores in the static strategyBase.
     */
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;

    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;

    /**
     * Static copies of views from the most recent inflateLayout, shared with code that has no
     * reference to the fragment. A later instance overwrites them, and onDestroyView sets them to
     * null, after which the static getters return null.
     */
    public static View bannerBackground;
    public static View norBackground;
    public static View norBackground1;
    public static View norBackground2;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    private static View snapLineTop;
    private static View snapLineBottom;
    private static LinearLayout strategyBase;
    private static TextView currentCountText;
    private static TextView totalCountText;
    private static LinearLayout floatBtnNumBase;
    private static LinearLayout floatToTopBase;
    private static RelativeLayout floatBtnBase;

    /**
     * Found inside the indicator layout that initData adds to frame_index_home_tab_base; null
     * until initData runs.
     */
    private CustomTabLayout tabLayout;

    private IndexHomePresenter presenter;

    /**
     * Holds the last value passed to setCategoryPopVisible, even when a close call found the pop
     * already hidden. Because it is static, it can be read from outside the fragment.
     */
    public static boolean isCategoryPopOpen = false;
    private Animation popAnimation;
    /**
     * 0 means the next tap on the pick-open button opens the pop, and 1 means it closes it. It is
     * set to 1 on open, and goes back to 0 only through a close that finds the pop shown.
     */
    private int popState;

    /**
     * Assigned in onCreateView rather than inflateLayout, where its right margin is then forced to
     * 10 dp.
     */
    public static LinearLayout floatBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    static LinearLayout dragFloatBase;

    /**
     * Only written here, and only to false, in onDestroyView.
     */
    public static boolean isActive = false;

    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gridViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;

    /**
     * Read in initData and used as top padding, so the top bar's content starts below the status
     * bar.
     */
    private int statusBarHeight;

    private VisibilityListener listener;

    /**
     * onVisible reports true after asking the presenter to refresh and resume. onInvisible reports
     * false before pausing the presenter.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    /**
     * Stores the tag under the "tag" argument key; nothing in this fragment reads it back.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static View getSnapLineTop() {
        return snapLineTop;
    }

    public static View getSnapLineBottom() {
        return snapLineBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatBase() {
        return dragFloatBase;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getCurrentCountText() {
        return currentCountText;
    }

    public static TextView getTotalCountText() {
        return totalCountText;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    // 界面上层1透明度
    private static void setOverlayAlpha1(float alpha) {
        // The catch swallows any exception, such as a NullPointerException when onDestroyView has
        // already cleared the static views; in that case the call does nothing.
        try {

            // Only exactly 1.0 shows, and only exactly 0.0 hides, overlay 1 and pickFixationBase3.
            // Any value in between leaves visibility as it was, so 0.5 on a hidden overlay sets
            // the alpha but the overlay stays GONE.
            if (alpha == 1.0f) {
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }

            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);

        } catch (Exception e) {

        }
    }

    // 界面上层2透明度
    private static void setOverlayAlpha2(float alpha) {
        try {

            // Same rule for overlay 2 and pickFixationBase4, which the category pop shows while it
            // is open and hides when it closes.
            if (alpha == 1.0f) {
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }

            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Returns whether the key was consumed. Back closes the category pop and returns true only
     * when the pop is shown; otherwise it returns false so the host handles it. Any other key code
     * returns true.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearIndexHomePopBase.isShown()) {
                setCategoryPopVisible(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    public void refreshData() {
        // Does nothing until initPresenter has created the presenter; after that, it asks the
        // presenter to set up the view pager again.
        if (presenter != null)
            presenter.initViewPager();
    }

    public void pausePresenter() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view. ButterKnife.bind searches it for every @Bind id,
        // and floatBase is then looked up in the same root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        floatBase = (LinearLayout) view.findViewById(R.id.linear_float_base);

        // Layout params can be absent, so a wrap_content default stands in. If they are already
        // margin params, only the right margin becomes 10 dp and the other margins are kept.
        // Otherwise they are copied into new margin params with margins 0, 0, 10 dp, 0.
        ViewGroup.LayoutParams lp = floatBase.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.rightMargin = DensityUtils.dpToPx(10);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(lp);
            marginLayoutParams.setMargins(0, 0, DensityUtils.dpToPx(10), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);

        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class field. Every static view below comes from this inflation, so
        // the statics always belong to the most recent instance.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlays start hidden at alpha 0, and become visible again only when set to exactly
        // 1.0.
        setOverlayAlpha1(0.0f);
        setOverlayAlpha2(0.0f);

        snapLineTop = rootView.findViewById(R.id.index_home_line_snap_top);
        snapLineBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);

        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);

        currentCountText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalCountText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatBase = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);

    }

    @Override
    public void initPresenter() {
        // Creates the presenter with this fragment as its view. initData dereferences presenter
        // without a null check, so this must have run first.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initData() {
        statusBarHeight = DensityUtils.getStatusBarHeight();
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);
        // Inflated with attachToRoot false and then added explicitly. tabLayout is looked up
        // inside the frame, so the indicator layout must contain index_home_custom_tab.
        View tabBase = LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(tabBase);
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14f, 14f);
        // 28 dp converted to pixels and negated, then used as the tab layout's scroll offset.
        int offsetX = -DensityUtils.dpToPx(28);
        tabLayout.setScrollOffset(offsetX);

        // These four presenter calls run before any click listener is attached.
        presenter.initViewPager();
        presenter.showSignInfo();
        presenter.loadSearchWord();
        presenter.initFloatAd();
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        // Starts the pop closed, with the category icon and popState 0, the same state a close
        // through setCategoryPopVisible leaves.
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        popState = 0;
        // Both the close view and the pop's own container close the pop on tap; taps on grid items
        // go to the item listener set in setupCategoryPop.
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopVisible(false);
            }
        });

        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopVisible(false);
            }
        });

        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popState decides the toggle. At 0, categories are reloaded and the pop opens; at
                // 1, the pop closes and the pager is made non-focusable.
                if (popState == 0) {
                    setupCategoryPop();
                    setCategoryPopVisible(true);
                } else if (popState == 1) {
                    setCategoryPopVisible(false);
                    indexHomeViewPager.setFocusable(false);
                }

            }
        });
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the pick label in color_white with overlay 1 hidden. Any other page
                // switches the label to color_white_70 and shows overlay 1 at full alpha; for
                // example, swiping from page 0 to page 2 makes overlay 1 visible.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setOverlayAlpha1(0.0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setOverlayAlpha1(1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the tab strip's scroll, then scrollToPage closes the pop and animates the
                // pager to page 0.
                tabLayout.scrollTo(0, 0);
                scrollToPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

    }

    /**
     * Opening always runs. Closing acts only if the pop container isShown, which also requires
     * every ancestor to be visible. A close on a hidden pop only restores the icon and
     * isCategoryPopOpen, leaving popState and the floating views as they were.
     */
    private void setCategoryPopVisible(boolean visible) {
        isCategoryPopOpen = visible;
        if (visible) {
            setOverlayAlpha2(1.0f);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            // A fresh animation is loaded on each call, then applied to the grid alone, not the
            // container.
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;
            // While the pop is open, the floating button and the drag ad are hidden; closing
            // brings back only dragFloatBase.
            floatBtnBase.setVisibility(View.INVISIBLE);
            dragFloatBase.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (linearIndexHomePopBase.isShown()) {
                // Overlay 2 and the drag ad change at once, while the container is hidden only
                // when the dismiss animation ends.
                setOverlayAlpha2(0.0f);
                dragFloatBase.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridViewIndexHomePop.startAnimation(popAnimation);
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The remind strip disappears as soon as the dismiss animation starts.
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);
                        // The container goes GONE at the end, so isShown is false afterwards and a
                        // second close skips this branch.
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState returns to 0 right away, before the dismiss animation has finished.
                popState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is tracked with an empty name each time the fragment becomes visible.
        PageTracker.trackPage(activity.getApplicationContext(), "");
        // Any exception here, such as from a null presenter, is swallowed; if refreshState throws,
        // onResume is skipped.
        try {
            presenter.refreshState();
            presenter.onResume();
        } catch (Exception e) {

        }

        if (listener != null) {
            listener.onVisibilityChanged(true);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
        // Pause failures are swallowed, and the listener has already been told of the change by
        // this point.
        try {
            presenter.onPause();
        } catch (Exception e) {

        }
    }

    /**
     * Keeps a single listener; a later call replaces it, and passing null stops the callbacks.
     */
    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onEmptyHook() {
    }

    /**
     * Acts only when the intent carries both an INTENT_FROM_TYPE string and an IntentDataBean
     * under "intentBean". Type 6 closes the pop and opens the bean's URL through the presenter.
     * Type 13 jumps to page 0 without animation and passes the intent on to the page 0 fragment.
     * Any other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean dataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && dataBean != null) {
            int type = dataBean.getType();
            switch (type) {
                case 6: //跳转链接
                    String url = dataBean.getUrl();
                    setCategoryPopVisible(false);
                    presenter.openUrl(url);
                    break;
                case 13://跳转首页
                    indexHomeViewPager.setCurrentItem(0, false);
                    presenter.getFragment(0).onNewIntent(intent);
                    break;
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the @Bind fields after the base class teardown, stores "-1" in SignCache, and
        // marks the fragment inactive before clearing the statics.
        super.onDestroyView();
        ButterKnife.unbind(this);
        SignCache.save("-1");
        isActive = false;
        // The static views are this view's; dropping them lets the activity go.
        bannerBackground = norBackground = norBackground1 = norBackground2 = snapLineTop = snapLineBottom = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = strategyBase = null;
        floatBtnNumBase = floatToTopBase = floatBase = dragFloatBase = null;
        currentCountText = totalCountText = null;
        floatBtnBase = null;
    }

    @Override
    protected void onFragmentDestroy() {
    }

    /**
     * Closes the pop before scrolling, so a page jump always leaves it shut; the scroll itself is
     * animated.
     */
    private void scrollToPage(int page) {
        setCategoryPopVisible(false);
        indexHomeViewPager.setCurrentItem(page, true);
    }

    /**
     * Asks the presenter to load the categories, then sets the item listener again on every open.
     * The item position is used directly as the page index: the fourth item, position 3, scrolls
     * to page 3, and the floating button stays hidden.
     */
    private void setupCategoryPop() {
        presenter.loadCategoryPop();
        gridViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                scrollToPage(position);
                floatBtnBase.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in initData reach here; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
        }
    }

    private void openSearch() {
        // Each top bar entry closes the category pop before it navigates.
        setCategoryPopVisible(false);
        presenter.toSearch();
    }

    private void openMessage() {
        setCategoryPopVisible(false);

        // The click is tracked before the login check, so it is recorded whether or not the user
        // is logged in.
        EventParams eventParams = new EventParams();
        eventParams.setEventType("click");
        eventParams.setEventName("");
        eventParams.setEventPosition("");
        eventParams.setEventMode("normal");
        EventTracker.onEvent(getActivity().getApplicationContext(), eventParams.getEventType(),
                eventParams.getEventName(), eventParams.getEventPosition(), eventParams.getEventMode(), eventParams.getEventProperties());

        String eventRoute = EventTracker.buildEventRoute(false, eventParams.getEventPosition(), eventParams.getEventName());
        // A logged-in user gets MessageActivity, with the event route packed into an
        // IntentDataBean under "intentBean", the same key onNewIntent reads. Otherwise the login
        // screen opens.
        if (UserManager.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean dataBean = new IntentDataBean();
            dataBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", dataBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.createIntent(activity));
        }

    }

    private void openSignIn() {
        setCategoryPopVisible(false);

        EventParams eventParams = new EventParams();
        eventParams.setEventType("click");
        eventParams.setEventName("");
        eventParams.setEventPosition("");
        eventParams.setEventMode("normal");
        EventTracker.onEvent(getActivity().getApplicationContext(), eventParams.getEventType(),
                eventParams.getEventName(), eventParams.getEventPosition(), eventParams.getEventMode(), eventParams.getEventProperties());

        EventTracker.buildEventRoute(false, eventParams.getEventPosition(), eventParams.getEventName());
        // A logged-in user gets SignInActivity with no extras; otherwise the login screen opens.
        if (UserManager.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.createIntent(activity));
        }
    }

    @Override
    public TextView getSearchRecommendText() {
        // The IndexHomeView getters below hand the presenter the views; the ones backed by @Bind
        // fields return null after onDestroyView.
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignInfoBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyContainer() {
        // Returns the static strategyBase set in inflateLayout, not the bound
        // index_home_strategy_base field.
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        // activity is the base class field, returned as the presenter's host for starting screens.
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return gridViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBase() {
        // Returns the static floatBase assigned in onCreateView, which onDestroyView sets to null.
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public void resetOverlayAlpha() {
        // Shows overlay 2 at full alpha and then hides it at 0, so unless an exception is
        // swallowed it ends GONE with alpha 0.
        try {
            setOverlayAlpha2(1.0f);
            setOverlayAlpha2(0.0f);

        } catch (Exception e) {

        }
    }

}
