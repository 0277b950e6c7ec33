/*
 * Shows the receive-result screen opened after a coupon is received or when ll_one is tapped. Its
 * use button, bound through ButterKnife, posts RECEIVE_COUPON and then finishes, so the coupon
 * list that handles the event closes too. The result code travels in the start bundle under
 * "result".
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;

public class CouponResultAct extends MyTitleBarActivity {
    private int result;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when the bundle lacks "result", which is also the value every caller in
        // CouponAct passes.
        result = bundle.getInt("result");

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_coupon_result;
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "领取结果");
    }

    public static void actionStart(Context context, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt("result", result);
        IntentUtil.intentToActivity(context, CouponResultAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires tv_use to onViewClicked; without this call the use button does nothing.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_use)
    public void onViewClicked() {
        // The event goes out first so listeners such as CouponAct can finish before this screen
        // closes.
        postEvent(MessageEvent.RECEIVE_COUPON);
        finish();
    }
}
