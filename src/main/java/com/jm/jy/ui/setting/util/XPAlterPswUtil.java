/*
 * Reads the old, new and repeated password and checks that the two new entries match. It then
 * sends them with the session id, shows the server's desc, and finishes the activity.
 */
package com.jm.jy.ui.setting.util;

import android.app.Activity;
import android.widget.EditText;

import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

/**
 * Changes the password with the old one; closes the screen on success.
 */
public class XPAlterPswUtil {

    private Activity activity;

    public XPAlterPswUtil(Activity activity) {
        this.activity = activity;
    }

    public void httpSubmitData2(EditText editOldPsw, EditText editPsw, EditText editPsw2, String sessionId) {
        String[] strings = EditUtil.getEditsStringAutoTip(activity, editOldPsw, editPsw, editPsw2);
        // A null result ends the call without sending any request.
        if (strings == null) return;
        if (!strings[1].equals(strings[2])) {
            MyToast.showToast(activity, "两次输入的密码不一致");
            return;
        }
        // The array follows the edit order (0 old, 1 new, 2 repeat), but httpAlterPsw2 takes the
        // new password before the old one.
        HttpCenter.getInstance(activity).getUserHttpTool().httpAlterPsw2(sessionId, strings[1], strings[0], new LoadingErrorResultListener(activity) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                MyToast.showToast(activity, json.optString("desc"));
                activity.finish();
            }
        });
    }
}
