package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;

/**
 * Result screen opened from ll_two on the coupon list. It uses the same layout as CouponResultAct
 * but binds no views or handlers.
 */
public class CouponResult2Act extends MyTitleBarActivity {
    private int result;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt yields 0 if the extra is missing. actionStart always sets it.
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
        IntentUtil.intentToActivity(context, CouponResult2Act.class, bundle);
    }

}
