/*
 * Password reset form. An EditUtil status listener enables the save button only while all four
 * fields are filled. The code button asks XPRegisterUtil to send a code to the typed number. Save
 * reads the four values, checks that the two passwords match, and posts mobile, new password and
 * code; on success the server's message is shown and the screen closes.
 */
package com.jm.jy.ui.login.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.login.util.XPRegisterUtil;

import org.json.JSONObject;

/**
 * Resets the password of a mobile number with an SMS code; the new password is typed twice.
 */
public class FindPswAct extends MyTitleBarActivity {

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Created in initViewAndUtil and used only by the code button.
     */
    private XPRegisterUtil registerUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_find_psw;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "找回密码");
        setStatusBarBlackFont();
    }

    @Override
    public void initViewAndUtil() {
        registerUtil = new XPRegisterUtil(getActivity());
        // haveNull disables the button with the unable background as soon as any watched field is
        // empty; allFill restores it once all four have text.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                btnSave.setEnabled(false);
                btnSave.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, editMobile, editCode, editPsw, editPsw2);
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, FindPswAct.class, new Bundle());
    }

    @OnClick({R.id.btn_get_code, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The mobile box and the button are handed to the helper, which reads the number
                // and drives the button itself.
                registerUtil.httpGetCode(editMobile, btnGetCode, 3);
                break;
            case R.id.btn_save:
                // The array follows the argument order: [0] mobile, [1] code, [2] password, [3]
                // repeated password. A null return ends the click with no request.
                String[] strings = EditUtil.getEditsStringAutoTip(getActivity(), editMobile, editCode, editPsw, editPsw2);
                if (strings == null) return;
                // Exact string comparison, e.g. "abc1" against "abc2" shows the mismatch toast and
                // sends nothing.
                if (!strings[2].equals(strings[3])) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // The request takes mobile, password, code, so the array is read as [0], [2], [1]
                // and not in field order.
                httpFindPsw(strings[0], strings[2], strings[1]);
                break;
        }
    }

    private void httpFindPsw(String mobile, String password, String code) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpFindPsw(mobile, password, code,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        showDesc(json);
                        // Only success closes the screen; on failure the entered values stay.
                        finish();
                    }
                });
    }
}
