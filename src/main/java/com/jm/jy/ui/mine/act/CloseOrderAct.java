/*
 * Shows a close-order page whose return control finishes the activity; ButterKnife.bind in
 * onCreate wires the views and the click method, and actionStart opens the page with an empty
 * bundle.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;

/**
 * 关闭订单页
 */
public class CloseOrderAct extends MyTitleBarActivity {
    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    /**
     * No extras are passed, so the page depends on nothing from the caller.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CloseOrderAct.class, bundle);
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate; it looks up tv_result and tv_return, which must exist in
        // the window by then.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_result, R.id.tv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_result:
                break;
            case R.id.tv_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_close_order;
    }
}
