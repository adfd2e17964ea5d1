/*
 * Drives the personal centre tab through IndexPersonalCenterView. loadData wires the
 * login/register text, calls refreshData and requests the tool grids. refreshData redraws the user
 * area from the user stored in UserManager and, only when someone is signed in, requests that
 * user's figures. The two answers arrive later in showCenter and showTools. Each of these checks
 * bound() again, because the views may have gone between the request and the answer.
 */
package com.bralario.shoppingguide.page.index.personal.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.bralario.shoppingguide.net.ApiClient;
import com.bralario.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.bralario.shoppingguide.page.index.personal.bean.PersonalCenterBean;
import com.bralario.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.bralario.shoppingguide.page.personal.login.LoginActivity;
import com.bralario.shoppingguide.user.UserManager;
import com.bralario.shoppingguide.widget.MyGridView;
import com.dataoke.shoppingguide.app1204222.R;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * Signed out, the user area offers login/register (opening the login screen) and the figures are
 * hidden; signed in, it shows the user and the server's figures for that user. Answers that come
 * after the views were unbound, or for a user no longer signed in, are dropped; a failed load
 * leaves the page as it is.
 */
public class IndexPersonalCenterPresenterImpl extends BasePresenter<IndexPersonalCenterView>
        implements IndexPersonalCenterPresenter {

    /**
     * The view is attached here, so it is already in place when loadData first runs.
     */
    public IndexPersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        attachView(view);
    }

    /** The view while its views are bound, else null. */
    private IndexPersonalCenterView bound() {
        // A view whose login/register text is null counts as unbound. Every method here that
        // touches views starts with this check and returns if the result is null.
        IndexPersonalCenterView view = getView();
        return view != null && view.getTvLoginRegister() != null ? view : null;
    }

    /** The layout shows the skeleton in the grids' place until their answer comes. */
    @Override
    public void loadData() {
        IndexPersonalCenterView view = bound();
        if (view == null) {
            return;
        }
        // Sign-in is checked when the text is clicked, not when the listener is set. Once a user
        // is signed in, a click does nothing, so refreshData never needs to replace this listener.
        view.getTvLoginRegister().setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogin(v.getContext())) {
                v.getContext().startActivity(LoginActivity.createIntent(v.getContext()));
            }
        });
        // The user area is drawn before the tools request goes out. Only loadData asks for the
        // tools, and refreshData does not.
        refreshData();
        // If the tools request fails, the error is only logged, so the skeleton stays in place of
        // the grids.
        ApiClient.call(ApiClient.get().getPersonalTools()).subscribe(this::showTools,
                e -> LogUtil.log("personal tools: " + e));
    }

    @Override
    public void refreshData() {
        IndexPersonalCenterView view = bound();
        if (view == null) {
            return;
        }
        Context context = view.getTvLoginRegister().getContext();
        UserManager user = UserManager.getInstance();
        // The sign-in state is read once and then decides the name, the logo and whether the
        // figures are requested, so all three agree within one refresh.
        boolean login = user.isLogin(context);
        view.getTvLoginRegister().setText(login ? user.getUserName(context)
                : context.getString(R.string.personal_login_register));
        // Signed out, the logo is null. Signed in with no stored logo, it is null or empty. Either
        // way the default drawable is shown.
        String logo = login ? user.getUserLogo(context) : null;
        if (TextUtils.isEmpty(logo)) {
            view.getImgUserLogo().setImageResource(R.drawable.personal_logo);
        } else {
            ImageLoader.with(context).loadImage(logo, view.getImgUserLogo());
        }
        // Signed out, both the sign area and the point area are hidden and no request is made.
        // Only showCenter makes them visible again.
        if (!login) {
            view.getRelativeSignBase().setVisibility(View.GONE);
            view.getLinearPointInfo().setVisibility(View.GONE);
            return;
        }
        // The id is captured before the request, and the filter compares it with the id stored
        // when the answer arrives. Example: the request goes out for user "a", then the user signs
        // out, so getUserId returns null. "a".equals(null) is false, and the answer is dropped.
        // userId is non-empty here because login was true.
        String userId = user.getUserId(context);
        ApiClient.call(ApiClient.get().getPersonalCenter(userId)).filter(bean -> userId.equals(user.getUserId(context)))
                .subscribe(this::showCenter, e -> LogUtil.log("personal center: " + e));
    }

    private void showCenter(PersonalCenterBean bean) {
        IndexPersonalCenterView view = bound();
        if (view == null) {
            return;
        }
        Context context = view.getTvLoginRegister().getContext();
        // Exactly one of the two rows is visible. Example: isSigned true shows the signed row and
        // hides the reminder. Both texts below are filled either way.
        view.getLinearSignIn().setVisibility(bean.isSigned() ? View.VISIBLE : View.GONE);
        view.getLinearNotSignRemind().setVisibility(bean.isSigned() ? View.GONE : View.VISIBLE);
        view.getTvSignRemind().setText(context.getString(R.string.personal_signed_days, bean.getSign_days()));
        view.getTvNotSignRemind().setText(context.getString(R.string.personal_not_signed, bean.getSign_point()));
        view.getTvPointInfoNum().setText(String.valueOf(bean.getPoint()));
        view.getTvEstimateThisMonth().setText(context.getString(R.string.personal_money, bean.getEstimate_this_month()));
        view.getTvEstimateLastMonth().setText(context.getString(R.string.personal_money, bean.getEstimate_last_month()));
        // The areas become visible only after every text is set. This undoes the GONE set by a
        // signed-out refresh.
        view.getRelativeSignBase().setVisibility(View.VISIBLE);
        view.getLinearPointInfo().setVisibility(View.VISIBLE);
    }

    private void showTools(PersonalToolsBean tools) {
        IndexPersonalCenterView view = bound();
        if (view == null) {
            return;
        }
        // The skeleton goes as soon as any answer arrives, even if all three lists are empty and
        // so every section is hidden.
        view.getSkeletonRoot().setVisibility(View.GONE);
        showGrid(view.getLinearTkToolsBase(), view.getGridTkTools(), tools.getTk_tools());
        showGrid(view.getLinearActivityBase(), view.getGridActivity(), tools.getActivity());
        showGrid(view.getLinearToolsBase(), view.getGridTools(), tools.getTools());
    }

    /** A grid with no items hides its section. */
    private static void showGrid(LinearLayout base, MyGridView grid, List<String> names) {
        // A null list and an empty list both count as no items. Example: tk_tools = [] hides that
        // section, and its grid keeps whatever adapter it had before.
        boolean any = names != null && !names.isEmpty();
        base.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            grid.setAdapter(new ArrayAdapter<>(grid.getContext(), R.layout.item_personal_tool, names));
        }
    }
}
