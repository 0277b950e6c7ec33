/*
 * Logs a user in with a mobile number and an SMS code. initEdit switches the submit button between
 * enabled and disabled, each with its own background, through EditUtil's callbacks on the two
 * fields. The get-code button checks the number's length and passes the request to XPRegisterUtil,
 * and submit reads both fields and calls accountLoginByMobileCode. On success the user data is
 * saved, analytics records the sign-in, the main screen opens, LOGIN_SUCCESS is posted and this
 * screen closes.
 */
package com.jm.jy.ui.login.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.jm.jy.ui.login.util.XPRegisterUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class CodeLoginAct extends MyTitleBarActivity {


    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private XPRegisterUtil registerUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_code_login;
    }

    @Override
    public void initViewAndUtil() {
        // registerUtil must exist before the get-code button is pressed, because onViewClicked
        // uses it without a null check.
        registerUtil = new XPRegisterUtil(getActivity());
    }

    @Override
    public void initNetLink() {
        initEdit();
    }

    private void initEdit() {
        // Both callbacks set the submit button's enabled state and its background together, so the
        // two always match.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, editMobile, editCode);
    }


    @Override
    protected void initTitle() {
        setTitle(true, "");
        setStatusBarBlackFont();
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, CodeLoginAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views it looks up must already be in the
        // window by then.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                String strPhone = EditUtil.getEditString(editMobile);
                // An entry that is null, empty or shorter than 11 characters is rejected with a
                // toast. For example, a 10-character entry stops here, while one of 11 or more
                // passes, and no digit check is made.
                if (TextUtils.isEmpty(strPhone) || strPhone.length() < 11) {
                    showToast("请检查手机格式");
                    return;
                }
                registerUtil.httpGetCode(editMobile, btnGetCode, 0);
                break;
            case R.id.btn_submit:
                checkLogin(editMobile, editCode);
                break;
        }
    }

    public void checkLogin(EditText mobileEdit, EditText codeEdit) {
        // A null result stops the login. Otherwise the values come back in the order the fields
        // were passed, mobile first and code second.
        String[] strings = EditUtil.getEditsStringAutoTip(getActivity(), mobileEdit, codeEdit);
        if (strings == null) return;
        httpLogin(strings[0], strings[1]);
    }

    //================================接口=================================

    /*
     * 登录操作
     * */
    private void httpLogin(final String strPhone, String strCode) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().accountLoginByMobileCode(strPhone, strCode,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void fail(int requestCode, Call call, Exception e, Object... params) {
                        super.fail(requestCode, call, e, params);
                    }

                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        SharedAccount.getInstance(context).saveMobileLogin(strPhone);
                        // The data object is used twice: it is parsed into the UserData singleton
                        // and also saved raw as JSON. The analytics sign-in then reads the id from
                        // the singleton, so it must come after the save.
                        String str = json.optJSONObject("data").toString();
                        UserData.getInstance().save(GsonUtil.gsonToBean(str, UserData.class));
                        SharedAccount.getInstance(context).saveUserInfo(str);
                        UMengAnalyticsUtil.onProfileSignIn("帐号密码", UserData.getInstance().getId() + "");
                        // The main screen is opened and LOGIN_SUCCESS posted before finish closes
                        // this screen.
                        DataConfig.turnToMain(context);
                        postEvent(MessageEvent.LOGIN_SUCCESS);
                        finish();
                    }
                });
    }

}
