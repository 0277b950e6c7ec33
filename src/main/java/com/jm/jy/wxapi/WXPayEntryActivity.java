/*
 * Receives the intent WeChat sends back after a payment, lets the SDK's handleIntent turn it into
 * a callback on this activity, and closes the activity at once. Only pay responses are passed on
 * to PayUtil.showPayResult.
 */
package com.jm.jy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jm.jy.utils.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's answer to PayUtil.startWXPay: errCode 0 is paid, anything else unpaid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument to createWXAPI is null; handleIntent then calls onReq or onResp on
        // this handler.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types fall through with no result shown.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtil.showPayResult(this, resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
    }
}
