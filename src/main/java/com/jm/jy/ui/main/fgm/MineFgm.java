/*
 * Shows the signed-in user's avatar and nickname, or the login prompt, and routes the tab's
 * entries. requestUserInfo paints at once from the session and MainAct.userDetailBean, fetches
 * fresh details, stores them in that shared static, repaints and posts REFRESH_USER_INFO_AGAIN. It
 * runs on initNetLink and again after LOGIN_SUCCESS or REFRESH_USER_INFO. In onViewClicked, four
 * entries open for anyone and the others first require a session id.
 */
package com.jm.jy.ui.main.fgm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.bean.UserDetailBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.ui.login.act.LoginAct;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.mine.act.AppSettingAct;
import com.jm.jy.ui.mine.act.GeneralAct;
import com.jm.jy.ui.mine.act.HelpCenterAct;
import com.jm.jy.ui.mine.act.InstitutionalEntryAct;
import com.jm.jy.ui.mine.act.MyCollectAct;
import com.jm.jy.ui.mine.act.MyGroupByAct;
import com.jm.jy.ui.mine.act.MyOrderAct;
import com.jm.jy.ui.mine.act.MyProtocolAct;
import com.jm.jy.ui.mine.act.ServiceAct;
import com.jm.jy.ui.sort.act.MyCouponAct;
import com.jm.jy.utils.GlideUtil;

import org.json.JSONObject;

/**
 * "我的" tab: the user's avatar and nickname (account/getAccountUserInfo into
 * MainAct.userDetailBean), or a login prompt, and the entries to the personal screens. Entries
 * that need an account open LoginAct while logged out.
 */
public class MineFgm extends MyTitleBarFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {

    }

    @Override
    public void initNetLink() {
        requestUserInfo();
    }

    private void requestUserInfo() {
        // The first fillView shows the current state before the request returns; the request is
        // sent even with no session id.
        fillView();
        HttpCenter.getInstance(getActivity()).getUserHttpTool().accountGetAccountUserInfo(getSessionId(), new SimpleErrorResultListener() {
            @Override
            public void normal(int flag, JSONObject json, Object... tag) {
                // The whole response JSON is mapped, so UserDetailBean exposes the user under
                // getData().
                MainAct.userDetailBean = GsonUtil.gsonToBean(json, UserDetailBean.class);
                fillView();
                // A different id from REFRESH_USER_INFO, which this fragment handles itself;
                // posting that one would send the request again in a loop.
                postEvent(MessageEvent.REFRESH_USER_INFO_AGAIN);
            }
        });
    }

    private void fillView() {
        // tvName is null when the views are not bound, for instance when a response arrives after
        // unbind; fillView then does nothing.
        if (tvName == null) return;
        // With no session the prompt and launcher icon are shown even if an old userDetailBean
        // remains; with a session but no bean yet, the views are left unchanged.
        if (TextUtils.isEmpty(getSessionId())) {
            tvName.setText("登录/注册");
            ivAvatar.setImageResource(R.mipmap.ic_launcher);
        } else if (MainAct.userDetailBean != null) {
            GlideUtil.loadImage(getActivity(), MainAct.userDetailBean.getData().getAvatar(), ivAvatar);
            tvName.setText(MainAct.userDetailBean.getData().getNick());
        }
    }

    @OnClick({R.id.ll_user, R.id.tv_order, R.id.tv_group_buy, R.id.tv_coupon, R.id.tv_collect, R.id.tv_setting,
            R.id.tv_general, R.id.tv_entry, R.id.tv_help, R.id.tv_service, R.id.tv_protocol})
    public void onViewClicked(View view) {
        // These four entries open without an account and return before the session check.
        switch (view.getId()) {
            case R.id.tv_general:
                GeneralAct.actionStart(getActivity());
                return;
            case R.id.tv_help:
                HelpCenterAct.actionStart(getActivity());
                return;
            case R.id.tv_service:
                IntentUtil.intentToActivity(getActivity(), ServiceAct.class, new Bundle());
                return;
            case R.id.tv_protocol:
                MyProtocolAct.actionStart(getActivity());
                return;
        }
        // Any other click with an empty session id goes to LoginAct instead of its own screen.
        if (TextUtils.isEmpty(getSessionId())) {
            LoginAct.actionStart(getActivity());
            return;
        }
        switch (view.getId()) {
            // The user header and the setting entry both open AppSettingAct.
            case R.id.ll_user:
            case R.id.tv_setting:
                AppSettingAct.actionStart(getActivity());
                break;
            case R.id.tv_order:
                MyOrderAct.actionStart(getActivity());
                break;
            case R.id.tv_group_buy:
                MyGroupByAct.actionStart(getActivity());
                break;
            case R.id.tv_coupon:
                MyCouponAct.actionStart(getActivity());
                break;
            case R.id.tv_collect:
                MyCollectAct.actionStart(getActivity());
                break;
            case R.id.tv_entry:
                InstitutionalEntryAct.actionStart(getActivity());
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // LOGIN_SUCCESS is posted by LoginAct and XPRegisterUtil after a login, so the tab
        // refreshes without being recreated.
        if (event.getId() == MessageEvent.LOGIN_SUCCESS || event.getId() == MessageEvent.REFRESH_USER_INFO) {
            requestUserInfo();
        }
    }
}
