/*
 * Screen where a user binds a phone number. It collects mobile, code, password and repeated
 * password, enables the submit button only while all four fields are filled, and hands these
 * inputs plus an "ids" string to XPRegisterUtil for the bind login. Other screens open it through
 * actionStart, which puts ids in a bundle under the same key that initData reads. ButterKnife
 * binds the views in onCreate, and every click arrives in onViewClicked, which dispatches on the
 * view id.
 */
package com.jm.jy.ui.login.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.ui.common.act.ProtocolAct;
import com.jm.jy.ui.login.util.XPRegisterUtil;

public class LoginBindPhoneAct extends MyTitleBarActivity {
    /**
     * Passed in by actionStart and forwarded unchanged to accountBdLogin on submit.
     */
    private String ids;

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_not_bind)
    Button btnNotBind;

    /**
     * Created in initViewAndUtil and used for both the code request and the submit.
     */
    private XPRegisterUtil xpRegisterUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_login_bind_phone;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Reads the key that actionStart writes; if the key is absent, getString returns null and
        // that null is what submit forwards.
        ids = savedInstanceState.getString("ids");

    }

    @Override
    public void initViewAndUtil() {
        xpRegisterUtil = new XPRegisterUtil(getActivity());

        //edit是否全部填写了的回调
        initEdit();
    }

    private void initEdit() {
        // Going by the callback's two methods, submit is disabled with the unable background while
        // a field is empty, and enabled with the normal background once all four fields have text.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView editText) {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, editMobile, editCode, editPsw, editPsw2);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
        setStatusBarBlackFont();
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Builds the bundle carrying ids and starts this activity from the given context.
     */
    public static void actionStart(Context context, String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        IntentUtil.intentToActivity(context, LoginBindPhoneAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view in place, because every bound id is required and a
        // missing one throws.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_get_code, R.id.btn_not_bind, R.id.tv_protocol, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                ProtocolAct.actionStart(getActivity(),2);
                break;
            case R.id.btn_get_code:
                xpRegisterUtil.httpGetCode(editMobile,btnGetCode,1);
                break;
            // Choosing not to bind simply closes this screen.
            case R.id.btn_not_bind:
                finish();
                break;
            case R.id.btn_submit:
                // Submit goes ahead only when the protocol checkbox is ticked; otherwise a toast
                // asks the user to accept the agreements and nothing is sent.
                if (cbProtocol.isChecked()) {
                    xpRegisterUtil.accountBdLogin(editMobile, editPsw, editPsw2, editCode,  ids);
                } else {
                    showToast("请勾选《用户协议》和《隐私政策》");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a dialog saying the number is already registered and to log in with phone and
     * password; its single center button only dismisses it.
     */
    private void showHadBindDialog() {
        new MySpecificDialog.Builder(getActivity())
                .strMessage("该手机账号已被注册，请直接使用 手机账号和密码登录。")
                .strCenter("确定")
                .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                    @Override
                    public void onCenterBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .buildDialog()
                .show();
    }

}
