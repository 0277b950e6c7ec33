/*
 * Help center screen that shows activity_help_center under the title "帮助中心"; it loads no data and
 * sets up no views, and actionStart opens it with an empty bundle.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;

public class HelpCenterAct extends MyTitleBarActivity {

    @Override
    protected void initTitle() {
        setTitle(true,"帮助中心");
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context){
        IntentUtil.intentToActivity(context,HelpCenterAct.class,new Bundle());
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_help_center;
    }
}
