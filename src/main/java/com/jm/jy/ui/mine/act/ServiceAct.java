/*
 * Shows the activity_service layout with the title bar hidden, and it does no network or view
 * setup.
 */
package com.jm.jy.ui.mine.act;

import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;

public class ServiceAct extends MyTitleBarActivity {
    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_service;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }
}
