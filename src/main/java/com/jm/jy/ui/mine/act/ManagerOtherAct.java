/*
 * Shows and changes whether the signed-in account is linked to WeChat or QQ. initNetLink fetches
 * the current link state into infoBean, and fillView paints one button per platform from it. A tap
 * on a linked platform asks for confirmation and then unlinks. A tap on an unlinked one starts
 * Umeng authorization, whose callback sends the returned id to the server to link it. After each
 * successful server call the matching flag in infoBean is flipped locally and only that button is
 * repainted, without fetching the state again.
 */
package com.jm.jy.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.widget.MySpecificDialog;
import com.jm.api.widget.SingleLineDialog;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.CheckBindBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.OtherLoginUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方账号管理
 */
public class ManagerOtherAct extends MyTitleBarActivity {
    @BindView(R.id.tv_bind_wecat)
    TextView tvBindWecat;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;
    /**
     * Latest link state from the server, or null until the first successful fetch. Its WeChat and
     * QQ flags are 1 when linked and 0 otherwise, and they are flipped in place after each
     * successful link or unlink.
     */
    private CheckBindBean infoBean;

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {
        // The only fetch of the link state on this screen; later changes are applied to infoBean
        // locally.
        accountIsBinding();
    }


    @Override
    protected void initTitle() {
        setTitle(true, "管理第三方账号");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_manager_other;
    }

    /**
     * The empty Bundle passes no extras; this screen reads its state from the server.
     */
    public static void actionStart(Context mContext) {
        Bundle mBundle = new Bundle();
        IntentUtil.intentToActivity(mContext, ManagerOtherAct.class, mBundle);
    }


    public void accountIsBinding() {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().accountIsBinding(getSessionId(), new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // Replaces the cached state. A null parse result leaves the buttons as they were
                // and leaves taps ignored.
                infoBean = GsonUtil.gsonToBean(json.toString(), CheckBindBean.class);
                if (infoBean != null) {
                    fillView(infoBean);
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }


    /**
     * authorize selects the platform ("1" WeChat, "3" QQ). type "1" unlinks after a confirmation
     * dialog, and any other type links at once. ids is the platform user id, which is empty when
     * unlinking.
     */
    public void accountBinding(final String authorize, final String type, final String ids) {
        // Any platform code other than "1" or "3" leaves the name empty in the dialog texts.
        String typeName = "";
        switch (authorize) {
            case "1":
                typeName = "微信";
                break;
            case "3":
                typeName = "QQ";
                break;

        }
        final String finalTypeName = typeName;

        if (type.equals("1")) {
            new MySpecificDialog.Builder(getActivity()).strMessage("解绑" + finalTypeName + "后您将无法使用" + finalTypeName + "登录，您确定要解绑吗？").strLeft("取消").strRight("解绑").myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                @Override
                public void onLeftBtnFun(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightBtnFun(Dialog dialog) {
                    // The dialog is closed before the request starts, so a failed request leaves
                    // no dialog open.
                    dialog.dismiss();
                    HttpCenter.getInstance(ManagerOtherAct.this.getActivity()).getUserHttpTool().accountBinding(ManagerOtherAct.this.getSessionId(), authorize, type, ids, new LoadingErrorResultListener(ManagerOtherAct.this.getActivity()) {
                        @Override
                        public void normal(int flag, JSONObject json, Object[] tag) {
                            // A success is assumed to have changed the state, so the flag is
                            // toggled rather than read back. For example, WeChat 1 becomes 0 and
                            // its button then shows the bind label.
                            showDesc(json);
                            switch (authorize) {
                                case "1":
                                    // Relies on infoBean being non-null. The unlink path is only
                                    // reached when bind has seen a loaded infoBean.
                                    infoBean.getData().setWeichat(infoBean.getData().getWeichat() == 1 ? 0 : 1);
                                    showView(infoBean.getData().getWeichat(), tvBindWecat);
                                    break;
                                case "3":
                                    infoBean.getData().setQq(infoBean.getData().getQq() == 1 ? 0 : 1);
                                    showView(infoBean.getData().getQq(), tvBindQq);
                                    break;
                            }
                        }

                        @Override
                        public void error(int flag, JSONObject json, Object[] tag) {
                            super.error(flag, json, tag);
                            // When the server's error text says the id is already taken by another
                            // account, a dialog explains how to release it. showDelayClose is
                            // given 3.
                            if (getDesc(json).contains("被绑定")) {
                                SingleLineDialog dialog = new SingleLineDialog();
                                dialog.initDialog(ManagerOtherAct.this.getActivity(), "此" + finalTypeName + "号，已被绑定,请使用相应的第三方账号登录. 然后在[设置>通用>管理第三方账号]中解除绑定。");
                                dialog.showDelayClose(3);
                            }
                        }
                    });
                }
            }).buildDialog().showDialog();
        } else {
            // Linking sends no confirmation, because the user has just completed authorization
            // with the platform.
            HttpCenter.getInstance(getActivity()).getUserHttpTool().accountBinding(getSessionId(), authorize, type, ids, new LoadingErrorResultListener(getActivity()) {
                @Override
                public void normal(int flag, JSONObject json, Object[] tag) {
                    showDesc(json);
                    switch (authorize) {
                        case "1":
                            infoBean.getData().setWeichat(infoBean.getData().getWeichat() == 1 ? 0 : 1);
                            showView(infoBean.getData().getWeichat(), tvBindWecat);
                            break;
                        case "3":
                            infoBean.getData().setQq(infoBean.getData().getQq() == 1 ? 0 : 1);
                            showView(infoBean.getData().getQq(), tvBindQq);
                            break;
                    }
                }

                @Override
                public void error(int flag, JSONObject json, Object[] tag) {
                    super.error(flag, json, tag);
                    if (getDesc(json).contains("被绑定")) {
                        SingleLineDialog dialog = new SingleLineDialog();
                        dialog.initDialog(ManagerOtherAct.this.getActivity(), "此" + finalTypeName + "号，已被绑定,请使用相应的第三方账号登录. 然后在[设置>通用>管理第三方账号]中解除绑定。");
                        dialog.showDelayClose(3);
                    }
                }
            });
        }
    }

    /**
     * Expects getData() to be non-null; both platform buttons are repainted from one response.
     */
    private void fillView(CheckBindBean infoBean) {
        showView(infoBean.getData().getQq(), tvBindQq);
        showView(infoBean.getData().getWeichat(), tvBindWecat);

    }

    /**
     * 0 gives a white "bind" button and 1 a blue "unbind" button. Any other value leaves the view
     * unchanged.
     */
    private void showView(int isBind, TextView mTextView) {
        switch (isBind) {
            case 0://未绑定
                mTextView.setText("绑定");
                mTextView.setBackgroundResource(R.drawable.third_party_btn_01);
                mTextView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1://绑定
                mTextView.setText("解除绑定");
                mTextView.setBackgroundResource(R.drawable.third_party_btn_02);
                mTextView.setTextColor(Color.parseColor("#3D9DF6"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * QQ maps to platform code "3" and WeChat to "1", the same codes accountBinding and the server
     * calls use.
     */
    @OnClick({R.id.tv_bind_qq, R.id.tv_bind_wecat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_qq:
                bind("3");
                break;
            case R.id.tv_bind_wecat:
                bind("1");
                break;
        }
    }

    /**
     * If the flag is 1, this unbinds with empty ids. Otherwise it starts third-party
     * authorization, and umAuthListener performs the bind once an id comes back. Until the binding
     * state has arrived a tap does nothing.
     */
    private void bind(String authorize) {
        if (infoBean == null) return;
        switch (authorize) {
            case "1":
                // The choice is made from the cached flag, so it follows the last server response
                // or local toggle, not a fresh check.
                if (infoBean.getData().getWeichat() == 1) {
                    accountBinding("1", "1", "");
                } else {
                    otherTypeLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
            case "3":
                if (infoBean.getData().getQq() == 1) {
                    accountBinding("3", "1", "");
                } else {
                    otherTypeLogin(SHARE_MEDIA.QQ);
                }
                break;
        }

    }

    public void otherTypeLogin(SHARE_MEDIA shareMedia) {
        // The result arrives asynchronously in umAuthListener, not as a return value.
        OtherLoginUtil.login(this, shareMedia, umAuthListener);
    }

    // umeng 回调
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Each platform reports its user id under its own key: "openid" for QQ and "uid" for
        // WeChat. An empty id shows a failure toast and sends nothing.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            if (platform.equals(SHARE_MEDIA.QQ)) {
                String openid = map.get("openid");
                String iconurl = map.get("profile_image_url");
                String nickname = map.get("screen_name");
                if (TextUtils.isEmpty(openid)) {
                    showToast("授权失败，请稍后再试");
                } else {
                    // Type "0" takes the direct linking branch of accountBinding.
                    accountBinding("3", "0", openid);
                }
            }
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                String openid = map.get("uid");
                String iconurl = map.get("profile_image_url");
                String nickname = map.get("screen_name");
                if (TextUtils.isEmpty(openid)) {
                    showToast("授权失败，请稍后再试");
                } else {
                    accountBinding("1", "0", openid);
                }

            }

            if (platform.equals(SHARE_MEDIA.SINA)) {
                String uid = map.get("uid");
                String iconurl = map.get("avatar_large");
                String nickname = map.get("screen_name");
                if (TextUtils.isEmpty(uid)) {
                    showToast("授权失败，请稍后再试");
                } else {
                    accountBinding("2", "1", uid);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showToast("取消授权");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
