/*
 * Both payment paths end in showPayResult. A paid result posts PAY_SUCCESS and opens PayResultAct;
 * any other result opens PayResult2Act.
 */
package com.jm.jy.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.ui.sort.act.PayResult2Act;
import com.jm.jy.ui.sort.act.PayResultAct;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;

/**
 * Hands an order to Alipay or WeChat Pay. The WeChat answer arrives in the wxapi pay entry
 * activity, which reports it through showPayResult.
 */
public class PayUtil {

    private Activity activity;

    public PayUtil(Activity activity) {
        this.activity = activity;
    }

    public void startAlipayPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and the result is
        // posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only status 9000 counts as paid; any other code, or a missing one, takes the
                // not-paid path.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPayResult(activity, paid);
                    }
                });
            }
        }).start();
    }

    /**
     * The fields come from the server's JSON under lowercase keys; a missing key becomes an empty
     * string.
     */
    public void startWXPay(JSONObject data) {
        String appId = data.optString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid");
        req.packageValue = data.optString("package");
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.sign = data.optString("sign");
        // A false return means the request was not sent, so no result will arrive for it.
        if (!api.sendReq(req)) {
            MyToast.showToast(activity, "请先安装微信");
        }
    }

    /**
     * Static so callers without a PayUtil instance can report a result. The event is posted before
     * the result screen opens.
     */
    public static void showPayResult(Activity activity, boolean paid) {
        if (paid) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.PAY_SUCCESS));
            PayResultAct.actionStart(activity);
        } else {
            MyToast.showToast(activity, "支付未完成");
            PayResult2Act.actionStart(activity);
        }
    }
}
