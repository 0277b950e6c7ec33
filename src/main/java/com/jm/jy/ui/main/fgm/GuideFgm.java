/*
 * Shows the fragment_guide page with its title bar hidden; a tap on tv_setting opens GeneralAct,
 * and the page loads nothing and binds no fields.
 */
package com.jm.jy.ui.main.fgm;

import android.view.View;

import butterknife.OnClick;

import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.ui.mine.act.GeneralAct;

/**
 * A page with one settings entry, which opens the general settings.
 */
public class GuideFgm extends MyTitleBarFragment {

    @Override
    protected int layoutResID() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {

    }

    @Override
    public void initNetLink() {

    }

    @OnClick(R.id.tv_setting)
    public void onViewClicked() {
        GeneralAct.actionStart(getActivity());
    }
}
