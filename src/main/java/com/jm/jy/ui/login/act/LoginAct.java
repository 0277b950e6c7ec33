/*
 * Signs the user in either with mobile and password or through a UMeng social authorization, and
 * both paths end in loginSuccess, which stores the returned user, opens the main screen, posts
 * LOGIN_SUCCESS and closes. Third-party logins go through umAuthListener first, which pulls the
 * platform id, avatar and nickname from the SDK map before httpAuthorize sends them. The login
 * button's state follows EditUtil's watch on both edit fields. UMeng needs onActivityResult
 * forwarded so its authorization can report back.
 */
package com.jm.jy.ui.login.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.SharedAccount;
import com.jm.api.util.UMengAnalyticsUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.UserData;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.config.change.DataConfig;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.OtherLoginUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

/**
 * Logs in with mobile and password, or through QQ / WeChat / Weibo. A third-party id the server
 * has no phone for (code 3) goes on to LoginBindPhoneAct.
 */
public class LoginAct extends MyTitleBarActivity {

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int layoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
        setStatusBarBlackFont();
    }

    @Override
    public void initViewAndUtil() {
        // Button state comes only from these callbacks, so a new required field must be added here
        // as well as to the getEditsStringAutoTip call in onViewClicked.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, editMobile, editPsw);
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, LoginAct.class, new Bundle());
    }

    @OnClick({R.id.btn_login, R.id.tv_code_login, R.id.tv_find_psw, R.id.img_qq, R.id.img_we_chat, R.id.img_wei_bo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String strPhone = EditUtil.getEditString(editMobile);
                // The phone check runs before the combined field check, so input under 11
                // characters stops here with the format toast; 11 or more characters pass on to
                // the next check.
                if (TextUtils.isEmpty(strPhone) || strPhone.length() < 11) {
                    showToast("请检查手机格式");
                    return;
                }
                // getEditsStringAutoTip returns the texts in argument order, or null when it
                // refuses the input; strings[0] is the mobile and strings[1] the password.
                String[] strings = EditUtil.getEditsStringAutoTip(getActivity(), editMobile, editPsw);
                if (strings == null) return;
                httpLogin(strings[0], strings[1]);
                break;
            case R.id.tv_code_login:
                CodeLoginAct.actionStart(getActivity());
                break;
            case R.id.tv_find_psw:
                FindPswAct.actionStart(getActivity());
                break;
            case R.id.img_qq:
                // All three platforms share umAuthListener; the result reaches it after
                // onActivityResult forwards it to UMShareAPI.
                OtherLoginUtil.login(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.img_we_chat:
                OtherLoginUtil.login(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.img_wei_bo:
                OtherLoginUtil.login(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // QQ gives its id as "openid", WeChat and Weibo as "uid"; authorize is 1 WeChat, 2 Weibo, 3 QQ.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            String ids = map.get(platform.equals(SHARE_MEDIA.QQ) ? "openid" : "uid");
            // A Weibo login takes the avatar from "avatar_large", QQ and WeChat from
            // "profile_image_url"; the nickname is read from "screen_name" for every platform.
            String iconUrl = map.get(platform.equals(SHARE_MEDIA.SINA) ? "avatar_large" : "profile_image_url");
            int authorize = platform.equals(SHARE_MEDIA.WEIXIN) ? 1 : platform.equals(SHARE_MEDIA.SINA) ? 2 : 3;
            // An empty or missing id stops here with a toast, and no request is sent.
            if (TextUtils.isEmpty(ids)) {
                showToast("授权失败，请稍后再试");
            } else {
                httpAuthorize(ids, iconUrl, map.get("screen_name"), authorize);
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

    /**
     * strPhone is final because the listener saves it as the mobile login after a successful
     * response; the third-party path never saves a mobile.
     */
    private void httpLogin(final String strPhone, String strPsw) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpLogin(strPhone, strPsw,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        SharedAccount.getInstance(context).saveMobileLogin(strPhone);
                        loginSuccess(json, "帐号密码");
                    }
                });
    }

    /**
     * ids is final so code3 can hand it to LoginBindPhoneAct; the avatar, nickname and authorize
     * type are not passed on to that screen.
     */
    private void httpAuthorize(final String ids, String imgUrl, String nick, int authorize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpAuthorize(ids, imgUrl, nick, authorize,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        loginSuccess(json, "第三方");
                    }

                    @Override
                    public void code3(int flag, JSONObject json, Object[] tag) {
                        LoginBindPhoneAct.actionStart(getActivity(), ids);
                    }
                });
    }

    /**
     * Steps run in order: parse "data" into UserData and keep the same JSON string in
     * SharedAccount, report the sign-in with provider as its label and the user id as a string,
     * open the main screen, post LOGIN_SUCCESS so other login screens and the Mine tab react, then
     * finish. The id is read after save, so analytics gets the new user's id.
     */
    private void loginSuccess(JSONObject obj, String provider) {
        String str = obj.optJSONObject("data").toString();
        UserData.getInstance().save(GsonUtil.gsonToBean(str, UserData.class));
        SharedAccount.getInstance(getActivity()).saveUserInfo(str);
        UMengAnalyticsUtil.onProfileSignIn(provider, UserData.getInstance().getId() + "");
        DataConfig.turnToMain(getActivity());
        postEvent(MessageEvent.LOGIN_SUCCESS);
        finish();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Code login and phone binding log in on their own screens; this one closes with them.
        if (event.getId() == MessageEvent.LOGIN_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI reads the result here to finish the authorization that OtherLoginUtil.login
        // started and to report it to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
