/*
 * Serves verification-code and phone-binding requests for screens that pass in their Activity,
 * which it uses for toasts, HTTP listeners and finishing. httpGetCode checks that the mobile has
 * exactly 11 characters, requests a code and, only on a successful response, locks the button into
 * a count-down. accountBdLogin checks the fields and the password pair, sends the binding and, on
 * success, stores the user as LoginAct.loginSuccess does but without the analytics call, then
 * opens the main screen, broadcasts LOGIN_SUCCESS and finishes the activity.
 */
package com.jm.jy.ui.login.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.bean.UserData;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.config.change.DataConfig;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Verification codes (with the 60 s count-down on the button) and binding a phone to a
 * third-party account.
 */
public class XPRegisterUtil {

    private Activity activity;

    public XPRegisterUtil(Activity activity) {
        this.activity = activity;
    }

    public void httpGetCode(EditText editMobile, Button btnCode, int type) {
        httpGetCode(EditUtil.getEditString(editMobile), btnCode, type);
    }

    /**
     * type goes to the server unchanged; a request that never reaches normal leaves the button
     * enabled, so the user can ask again.
     */
    public void httpGetCode(String mobile, final Button btnCode, int type) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            MyToast.showToast(activity, "请检查手机格式");
            return;
        }
        HttpCenter.getInstance(activity).getUserHttpTool().httpGetCode(mobile, type, new LoadingErrorResultListener(activity) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                MyToast.showToast(activity, json.optString("desc"));
                startCountDown(btnCode);
            }
        });
    }

    private void startCountDown(final Button btnCode) {
        // The label is captured before it turns into seconds so onFinish can restore it.
        final CharSequence text = btnCode.getText();
        btnCode.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left shows "60s" and 400 ms shows "1s", so
                // the button never reads "0s" before onFinish.
                btnCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnCode.setText(text);
                btnCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * Fields come back in argument order: mobile, password, repeated password, code; the request
     * sends the mobile, ids, the code and the first password.
     */
    public void accountBdLogin(EditText editMobile, EditText editPsw, EditText editPsw2, EditText editCode, String ids) {
        String[] strings = EditUtil.getEditsStringAutoTip(activity, editMobile, editPsw, editPsw2, editCode);
        if (strings == null) return;
        if (!strings[1].equals(strings[2])) {
            MyToast.showToast(activity, "两次输入的密码不一致");
            return;
        }
        final String mobile = strings[0];
        HttpCenter.getInstance(activity).getUserHttpTool().accountBdLogin(mobile, ids, strings[3], strings[1], new LoadingErrorResultListener(activity) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                SharedAccount.getInstance(activity).saveMobileLogin(mobile);
                String str = json.optJSONObject("data").toString();
                UserData.getInstance().save(GsonUtil.gsonToBean(str, UserData.class));
                SharedAccount.getInstance(activity).saveUserInfo(str);
                DataConfig.turnToMain(activity);
                // LoginAct listens for LOGIN_SUCCESS and finishes, so the login screen closes
                // along with this activity.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.LOGIN_SUCCESS));
                activity.finish();
            }
        });
    }
}
