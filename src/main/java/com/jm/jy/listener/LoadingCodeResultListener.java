/*
 * Callback base that routes each JSON response by its integer "code" field to error (0), normal
 * (1) or code3 (3). It does so only while the Context, used as an Activity, is not finishing.
 * Subclasses supply error and normal and may override code3.
 */
package com.jm.jy.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jm.api.util.SharedAccount;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.main.act.MainAct;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 带dialog错误处理的回调基类
 */
public abstract class LoadingCodeResultListener extends LoadingResultListener {

    public abstract void error(int flag, JSONObject json, Object[] tag);

    public abstract void normal(int flag, JSONObject json, Object[] tag);

    public LoadingCodeResultListener(Context context) {
        super(context);
    }

    @Override
    public void success(final int flag, Call call, Response response, JSONObject json, final Object[] tag) {
        // The cast throws ClassCastException if the listener was built with a non-Activity
        // Context.
        Activity activity = (Activity) context;
        if (activity != null && !activity.isFinishing()) {
            // optInt yields 0 when "code" is missing or not numeric, so such responses reach
            // error.
            int code = json.optInt("code");
            if (code == 0) {
                //如果用户账号被冻结，则需要弹出弹框让用户重新登陆
                if (json.toString().contains("账号已冻结锁定")) {
                    //清空当前账号的登录信息
                    UserData.getInstance().clear();
                    // The frozen-account text is matched anywhere in the serialized JSON, not only
                    // in one field.
                    SharedAccount.getInstance(context).delete();
                    new MySpecificDialog.Builder(context).strMessage("您的账号已被冻结，请联系管理员解冻！").strCenter("确认").myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                        @Override
                        public void onCenterBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            //重新返回首页
                            ActivitiesManager.getInstance().popAllActivity();
                            // The activity stack is cleared first so MainAct opens as the only
                            // screen.
                            MainAct.actionStart(LoadingCodeResultListener.this.context);
                        }
                    }).buildDialog().showDialogOutSildeNoClose();
                }
                // error still runs after the freeze dialog is shown.
                error(flag, json, tag);
            } else if (code == 1)
                normal(flag, json, tag);
            // This is a separate if, not an else branch, and any code other than 0, 1 or 3 calls
            // no handler.
            if (code == 3) {
                code3(flag, json, tag);
            }
        }


    }

    /**
     * 对应code=3的操作,默认什么都不做
     */
    public void code3(int flag, JSONObject json, Object[] tag) {

    }
}
