package com.jm.jy.ui.setting.util;

import android.app.Activity;

import com.jm.jy.ui.main.util.XPMainUtil;

/**
 * The update check started by the user: also says so when this build is the newest.
 */
public class XPAboutUsUtil extends XPMainUtil {

    public XPAboutUsUtil(Activity activity) {
        super(activity);
    }

    public void checkVersion() {
        checkVersion(true);
    }
}
