/*
 * Both requests share LogoutListener, so a successful logout and a successful deletion do the same
 * local cleanup; only the server call differs. Failures are left to LoadingErrorResultListener.
 */
package com.jm.jy.ui.setting.util;

import android.app.Activity;

import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.bean.UserData;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.main.act.MainAct;

import org.json.JSONObject;

/**
 * Logout and account deletion; both end the local login and restart on the main screen.
 */
public class XPSettingUtil {

    private Activity activity;

    public XPSettingUtil(Activity activity) {
        this.activity = activity;
    }

    public void httpLogout(String sessionId) {
        HttpCenter.getInstance(activity).getUserHttpTool().httpLogout(sessionId, new LogoutListener());
    }

    public void httpDelAccount(String sessionId) {
        HttpCenter.getInstance(activity).getUserHttpTool().httpDelAccount(sessionId, new LogoutListener());
    }

    /**
     * Non-static so it can reach the outer activity; each request creates its own instance.
     */
    private class LogoutListener extends LoadingErrorResultListener {

        LogoutListener() {
            super(activity);
        }

        @Override
        public void normal(int flag, JSONObject json, Object[] tag) {
            MyToast.showToast(activity, json.optString("desc"));
            // Login state is wiped from memory, from storage and from MainAct's static field
            // before the activity stack is cleared. As a result, none of the old session is left
            // in those three places when MainAct starts.
            UserData.getInstance().clear();
            SharedAccount.getInstance(activity).delete();
            MainAct.userDetailBean = null;
            ActivitiesManager.getInstance().popAllActivity();
            MainAct.actionStart(activity);
        }
    }
}
