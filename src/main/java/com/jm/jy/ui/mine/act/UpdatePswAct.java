/*
 * Lets the user change the password by typing the old one and the new one twice. EditUtil watches
 * all three boxes: haveNull disables the save button and gives it the unable drawable, and allFill
 * enables it. A click passes the three boxes and the session id to XPAlterPswUtil.httpSubmitData2.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.ui.setting.util.XPAlterPswUtil;

public class UpdatePswAct extends MyTitleBarActivity {

    @BindView(R.id.edit_old_psw)
    EditText editOldPsw;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;
    @BindView(R.id.btn_save)
    Button btnSave;
    private XPAlterPswUtil xpAlterPswUtil;

    @Override
    public void initViewAndUtil() {
        // This is the only place the helper is created. onViewClicked depends on it, so it stays
        // null until this method has run.
        xpAlterPswUtil = new XPAlterPswUtil(getActivity());
        initEdit();
    }

    private void initEdit() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                // The button is disabled as well as given a new drawable, so onViewClicked cannot
                // fire while haveNull is in effect.
                btnSave.setEnabled(false);
                btnSave.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, editOldPsw, editPsw, editPsw2);//EditText
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "修改密码");
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, UpdatePswAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_update_psw;
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        xpAlterPswUtil.httpSubmitData2(editOldPsw, editPsw, editPsw2,getSessionId());
    }
}
