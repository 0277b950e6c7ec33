/*
 * Shows a pay-result screen titled 支付结果 from activity_pay_result2, with no view setup and no
 * network calls. actionStart opens it with an empty bundle.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;

public class PayResult2Act extends MyTitleBarActivity {

    @Override
    public void initViewAndUtil() {

    }

    @Override
    protected int layoutResID() {
        return  R.layout.activity_pay_result2;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"支付结果");
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, PayResult2Act.class,bundle);
    }

    @Override
    public void initNetLink() {

    }
}
