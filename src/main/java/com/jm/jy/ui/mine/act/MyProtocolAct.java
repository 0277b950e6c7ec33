/*
 * Opens a titled screen for the user agreement and privacy policy, whose content comes only from
 * the activity_my_protocol layout; it loads no data and sets up no views.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;

public class MyProtocolAct extends MyTitleBarActivity {

    @Override
    public void initNetLink() {
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    protected void initTitle() {
        setTitle(true,"用户协议和隐私政策");
    }


    /**
     * Starts the screen with an empty Bundle, since no extras are read.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyProtocolAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_protocol;
    }

}
