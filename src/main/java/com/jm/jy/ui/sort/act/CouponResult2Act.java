/*
 * Shows a receive-result screen whose use button posts RECEIVE_COUPON and then closes the screen.
 * The button is wired with findViewById in initViewAndUtil, and actionStart puts the result code
 * under the key that initData reads.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;

/**
 * Result screen opened from ll_two on the coupon list. It uses the same layout and use button as
 * CouponResultAct.
 */
public class CouponResult2Act extends MyTitleBarActivity {
    /**
     * Filled from the start bundle; getInt gives 0 when the "result" key is absent.
     */
    private int result;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        result = bundle.getInt("result");

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_coupon_result;
    }

    @Override
    public void initViewAndUtil() {
        // Posting before finish lets any screen that handles RECEIVE_COUPON, such as the coupon
        // list, close together with this one.
        findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postEvent(MessageEvent.RECEIVE_COUPON);
                finish();
            }
        });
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
        IntentUtil.intentToActivity(context, CouponResult2Act.class, bundle);
    }

}
