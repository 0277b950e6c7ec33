/*
 * Runs the order screen for buying one lesson. Launch extras give the lesson id, names, unit price
 * and buy info. The screen shows a quantity stepper, a coupon discount, name and phone fields and
 * an Alipay/WeChat choice. Totals are recomputed from teachNum, price and the static couponMoney,
 * which onRestart reads again whenever the screen comes back to the front. Buying first creates an
 * order on the server, then requests payment data for the returned order id and hands it to
 * PayUtil. The can flag blocks a second submission while a request is in flight, and a PAY_SUCCESS
 * event or the leave dialog's success callback closes the screen.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.utils.PayUtil;
import com.jm.jy.widget.dialog.CommonDialog;
import com.jm.jy.widget.dialog.UpdateMobileDialog;

import org.json.JSONObject;

public class SubmitOrderAct extends MyTitleBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teach_name)
    TextView tvTeachName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_teach_num)
    TextView tvTeachNum;
    @BindView(R.id.tv_teach_price)
    TextView tvTeachPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_buy_info)
    TextView tvBuyInfo;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.webView_buy_info)
    WebView webViewBuyInfo;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    private int lessonId;
    private double price;
    private String orgName;
    private String teachName;
    private String buyInfo;
    private int teachNum = 1;
    private int selectType = 0;  //0支付宝 1微信
    /**
     * Public static so code outside this activity can set the discount and coupon id;
     * initViewAndUtil resets them to 0 and -1 each time the screen initializes, so a coupon from
     * an earlier order does not carry over.
     */
    public static double couponMoney;
    public static int couponId = -1;
    /**
     * Stays -1 when the launcher did not pass a groupId; the value is sent unchanged to
     * orderCreate.
     */
    private int groupId = -1;


    @Override
    protected void initTitle() {
        // The title bar's back control shows the same leave confirmation as onBackPressed, and
        // finish runs only from the dialog's success callback.
        setTitle(true, "提交订单");
        setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setData("", "您的订单尚未支付，是否放弃本次付款？", "取消", "确定");
                dialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        finish();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Static, yet written per launch by initData, so it always holds the flag of the most recently
     * initialized instance; it decides orderType 4 (group buy) versus 0 in the buy click.
     */
    public static boolean groupBy;
    public static int groupByNum = 1;

    /**
     * Omits groupBy and groupId, so initData falls back to false and -1 for them.
     */
    public static void actionStart(Context context, int lessonId, String orgName, String teachName, double price, String buyInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putString("orgName", orgName);
        bundle.putString("teachName", teachName);
        bundle.putDouble("price", price);
        bundle.putString("buyInfo", buyInfo);
        IntentUtil.intentToActivity(context, SubmitOrderAct.class, bundle);
    }

    /**
     * Omits groupId, which initData then reads as -1.
     */
    public static void actionStart(Context context, int lessonId, String orgName, String teachName, double price, String buyInfo, boolean groupBy) {
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putString("orgName", orgName);
        bundle.putString("teachName", teachName);
        bundle.putDouble("price", price);
        bundle.putString("buyInfo", buyInfo);
        bundle.putBoolean("groupBy", groupBy);
        IntentUtil.intentToActivity(context, SubmitOrderAct.class, bundle);
    }

    public static void actionStart(Context context, int lessonId, String orgName, String teachName, double price, String buyInfo, boolean groupBy, int groupId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putString("orgName", orgName);
        bundle.putString("teachName", teachName);
        bundle.putDouble("price", price);
        bundle.putString("buyInfo", buyInfo);
        bundle.putBoolean("groupBy", groupBy);
        bundle.putInt("groupId", groupId);
        IntentUtil.intentToActivity(context, SubmitOrderAct.class, bundle);
    }

    /**
     * The getBoolean and getInt defaults let all three actionStart overloads share this reader; a
     * missing lessonId or price reads as 0.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        this.lessonId = bundle.getInt("lessonId");
        this.orgName = bundle.getString("orgName");
        this.teachName = bundle.getString("teachName");
        this.price = bundle.getDouble("price");
        this.buyInfo = bundle.getString("buyInfo");
        this.groupBy = bundle.getBoolean("groupBy", false);
        this.groupId = bundle.getInt("groupId", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_submit_order;
    }

    /**
     * Runs after the views are bound, since it writes to tvCoupon and the other bound fields.
     */
    @Override
    public void initViewAndUtil() {
        //初始化
        couponMoney = 0;
        couponId = -1;
        tvCoupon.setText("");
        fillView();
        initEdit();
        // The phone is prefilled only when MainAct already holds a user profile; otherwise the
        // field starts empty and the buy button stays disabled.
        if (MainAct.userDetailBean != null)
            EditUtil.setText(tvMobile, MainAct.userDetailBean.getData().getPhone());
    }

    /**
     * The buy button is enabled, with the active background, only while both the name field and
     * the phone field are non-empty; any empty field switches it back to disabled.
     */
    private void initEdit() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                btnBuy.setEnabled(false);
                btnBuy.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                btnBuy.setEnabled(true);
                btnBuy.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, editName, tvMobile);
    }

    /**
     * buyInfo is shown twice, as plain text and rendered as HTML in the WebView; requestTeachPrice
     * then fills in the initial totals.
     */
    private void fillView() {
        tvName.setText(orgName);
        tvTeachName.setText(teachName);
        tvPrice.setText("¥ " + DoubleUtil.toFormatString(price));
        tvBuyInfo.setText(buyInfo);

        WebViewUtil.setWebViewSetting(webViewBuyInfo);
        WebViewUtil.loadHtml(buyInfo, webViewBuyInfo);

        requestTeachPrice();
    }

    /**
     * Recomputes the figures locally without any network call. For example, with price 50,
     * teachNum 3 and couponMoney 20, the subtotal is 150 and the order total is 150 − 20 = 130.
     */
    private void requestTeachPrice() {
        tvTeachNum.setText(teachNum + "");
        tvTeachPrice.setText("¥ " + DoubleUtil.toFormatString(teachNum * price));
        tvOrderPrice.setText("¥ " + DoubleUtil.toFormatString(teachNum * price - couponMoney));
    }

    /**
     * Coming back from another activity, for example the coupon picker, refreshes the totals and
     * the coupon label from the current static couponMoney; after any restart the label reads "-
     * ¥" followed by the formatted amount, even when it is 0.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestTeachPrice();
        tvCoupon.setText("- ¥" + DoubleUtil.toFormatString(couponMoney));
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.PAY_SUCCESS) {
            finish();
        }
    }

    @OnClick({R.id.ll_alipay, R.id.ll_wechat, R.id.btn_buy, R.id.tv_del, R.id.tv_add, R.id.ll_coupon, R.id.edit_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // The quantity never drops below 1. tv_add has no upper bound.
                if (teachNum > 1)
                    teachNum -= 1;
                requestTeachPrice();
                break;
            case R.id.tv_add:
                teachNum += 1;
                requestTeachPrice();
                break;
            case R.id.btn_buy:
                // The order is created only when haveLoginShowDialog(false) returns true. The name
                // and phone are read at tap time, and the group flag maps to order type 4,
                // otherwise 0.
                if (haveLoginShowDialog(false))
                    orderCreate(
                            getSessionId()
                            , lessonId
                            , teachNum
                            , couponId
                            , selectType
                            , EditUtil.getEditString(editName)
                            , EditUtil.getEditString(tvMobile)
                            , groupBy ? 4 : 0
                            , groupId
                    );
                break;
            case R.id.ll_alipay:
                selectType = 0;
                ivAlipay.setImageResource(R.drawable.order_radio_sel);
                ivWechat.setImageResource(R.drawable.order_radio_nor);
                break;
            case R.id.ll_coupon:
                // The coupon picker receives the current subtotal, e.g. 3 × 50 = 150.
                SelectCouponAct.actionStart(getActivity(), teachNum * price);
                break;
            case R.id.ll_wechat:
                selectType = 1;
                ivWechat.setImageResource(R.drawable.order_radio_sel);
                ivAlipay.setImageResource(R.drawable.order_radio_nor);
                break;
            case R.id.edit_mobile:
                UpdateMobileDialog dialog = new UpdateMobileDialog(getActivity());
                dialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        // The dialog's result replaces the phone shown, which also feeds the
                        // enable check on the buy button.
                        tvMobile.setText(object.toString());
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * super is not called, so the back key never closes the screen directly; it leaves only
     * through the confirmation dialog's success callback.
     */
    @Override
    public void onBackPressed() {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setData("", "您的订单尚未支付，是否放弃本次付款？", "取消", "确定");
        dialog.setRequestCallBack(new RequestCallBack() {
            @Override
            public void success(Object object) {
                finish();
            }
        });
        dialog.show();
    }

    //创建订单
    private boolean can = true;

    /**
     * Returns silently while a previous submission is still pending. On success the response's
     * data field is taken as the order id and passed straight to payPay.
     */
    public synchronized void orderCreate(String sessionId, int lessonId, int num, int couponId, int payType, String userName, String userPhone, int orderType, int groupId) {
        if (!can)
            return;
        can = false;
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderCreate(sessionId, lessonId, num, couponId, payType, userName, userPhone, orderType, groupId,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        String orderId = json.optString("data");
                        // Reads the selectType field when the response arrives, not the payType
                        // argument; both match unless the user switches the method while the
                        // request is in flight.
                        payPay(selectType, orderId);
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                        showDesc(json);
                        // Re-enabling only after the error message lets the user correct the input
                        // and tap buy again.
                        can = true;
                    }
                });
    }

    /**
     * payType 0 treats data as the Alipay order string; any other value treats data as the JSON
     * object PayUtil uses for WeChat.
     */
    public void payPay(final int payType, String orderId) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().payPay(getSessionId(), payType, orderId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                PayUtil payUtil = new PayUtil(getActivity());
                if (payType == 0)
                    payUtil.startAlipayPay(json.optString("data"));
                else
                    payUtil.startWXPay(json.optJSONObject("data"));

                // Keeps can false for 2000 ms after the payment SDK starts, so taps that arrive
                // while it opens are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        can = true;
                    }
                }, 2000);

            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
                // A failed payment request re-enables buying at once, so the whole order-plus-pay
                // sequence can be repeated.
                can = true;
            }
        });
    }
}
