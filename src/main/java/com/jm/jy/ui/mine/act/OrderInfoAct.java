/*
 * Shows the detail of one order and offers actions that depend on its state. actionStart puts a
 * list item and an optional groupBy flag into the bundle. initData reads them, and initViewAndUtil
 * hides the voucher rows and requests the order detail by the item's id. On success the response
 * is parsed into infoBean and drawn by fillView. fillView turns the numeric state into a status
 * text, two button labels and a voucher block. Clicks on the two buttons are routed by their
 * current label text, so the labels written in fillView and the cases in setBtnClick must stay
 * identical.
 */
package com.jm.jy.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.OrderInfoBean;
import com.jm.jy.bean.OrderListBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.sort.act.GroupBuyAct;
import com.jm.jy.ui.sort.act.TeachInfoAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PayUtil;
import com.jm.jy.widget.dialog.CallMobileDialog;
import com.jm.jy.widget.dialog.CancelOrderDialog;

import org.json.JSONObject;

public class OrderInfoAct extends MyTitleBarActivity {
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.ll_lesson_info)
    LinearLayout llLessonInfo;
    @BindView(R.id.tv_code_status)
    TextView tvCodeStatus;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_code_num1)
    TextView tvCodeNum1;
    @BindView(R.id.tv_code_num2)
    TextView tvCodeNum2;
    @BindView(R.id.tv_code_num3)
    TextView tvCodeNum3;
    @BindView(R.id.tv_code_num4)
    TextView tvCodeNum4;
    @BindView(R.id.tv_code_num5)
    TextView tvCodeNum5;
    @BindView(R.id.tv_code_num6)
    TextView tvCodeNum6;
    @BindView(R.id.tv_code_num7)
    TextView tvCodeNum7;
    @BindView(R.id.tv_code_num8)
    TextView tvCodeNum8;
    @BindView(R.id.tv_code_num9)
    TextView tvCodeNum9;
    @BindView(R.id.tv_order_username)
    TextView tvOrderUsername;
    @BindView(R.id.tv_order_mobile)
    TextView tvOrderMobile;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.ll_use_time)
    LinearLayout llUseTime;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned only in the detail callback, and null if parsing fails. onViewClicked and
     * setBtnClick read its data for lesson ids, order numbers and names.
     */
    private OrderInfoBean infoBean;
    /**
     * The nine voucher-number rows in display order; index i shows voucher i + 1.
     */
    private TextView[] tvCodeNum;
    /**
     * False when the screen is opened through the single-argument actionStart, since
     * Bundle.getBoolean defaults to false. It changes the status text for states 0 and 1, which
     * amount appears as the order price, and which lesson screen is opened.
     */
    private boolean groupBy;
    /**
     * The list item this screen was opened for. Its id drives the detail request, and it is passed
     * unchanged to the refund screens.
     */
    private OrderListBean.DataBean.ListBean bean;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The keys must match those written by both actionStart overloads.
        bean = bundle.getParcelable("ListBean");
        groupBy = bundle.getBoolean("groupBy");
    }

    @Override
    public void initViewAndUtil() {
        // Every row starts hidden; fillView reveals only one row per voucher returned, up to nine.
        tvCodeNum = new TextView[]{tvCodeNum1, tvCodeNum2, tvCodeNum3, tvCodeNum4, tvCodeNum5, tvCodeNum6, tvCodeNum7, tvCodeNum8, tvCodeNum9};
        for (int m = 0; m < tvCodeNum.length; m++) {
            tvCodeNum[m].setVisibility(View.GONE);
        }
        // The numeric id is turned into a string by concatenation with the empty string.
        orderDetail(bean.getId() + "");
    }

    @Override
    protected void initSetting() {
        super.initSetting();
        setFloatTitle(true);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initTitle() {
        // The right-hand title icon opens the call dialog instead of navigating.
        setTitle(true, "订单详情", R.drawable.order_nav_kf);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CallMobileDialog(getActivity()).show();
            }
        });
        // A transparent bar with a white title and back icon is drawn over the order_top_bg
        // drawable.
        setTitleBarBackgroundColor(R.color.transparent);
        getTitleView().setTextColor(getResources().getColor(R.color.white));
        getLeftImage().setImageResource(R.drawable.icon_back);
        getTitleLayout().setBackgroundResource(R.drawable.order_top_bg);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * groupBy is not put, so the opened screen reads false.
     */
    public static void actionStart(Context context, OrderListBean.DataBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ListBean", listBean);
        IntentUtil.intentToActivity(context, OrderInfoAct.class, bundle);
    }

    public static void actionStart(Context context, OrderListBean.DataBean.ListBean listBean, boolean groupBy) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ListBean", listBean);
        bundle.putBoolean("groupBy", groupBy);
        IntentUtil.intentToActivity(context, OrderInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void orderDetail(String orderId) {
        // Failures go to the listener's default error handling, and the screen stays unfilled.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderDetail(getSessionId(), orderId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // The whole response JSON is parsed. A null result draws nothing, and infoBean
                // stays null.
                infoBean = GsonUtil.gsonToBean(json.toString(), OrderInfoBean.class);
                if (infoBean != null) {
                    fillView(infoBean);
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });

    }

    private void fillView(OrderInfoBean bean) {
        OrderInfoBean.DataBean data = bean.getData();
        // A null or empty validity time is written back as an empty string through the bean's
        // data. The "有效期至" lines below then append nothing, instead of the text "null" that Java
        // string concatenation would give.
        if (TextUtils.isEmpty(bean.getData().getValidityTime())) {
            bean.getData().setValidityTime("");
        }
        // States not listed here, such as 3, leave the buttons and the code block as the layout
        // defines them, while the shared fields below are still filled. Each label set here is a
        // case string in setBtnClick.
        switch (bean.getData().getState()) {
            case 0:
                //未支付
                if (groupBy) {
                    tvStatus.setText("待分享");
                } else {
                    tvStatus.setText("待付款");
                }
                // These two labels lead to the cancel dialog and the payment-method dialog in
                // setBtnClick.
                tvOne.setText("取消订单");
                tvTwo.setText("立即付款");
                llCode.setVisibility(View.GONE);
                break;
            case 1:
                if (groupBy) {
                    tvStatus.setText("待分享");
                } else {
                    tvStatus.setText("待付款");
                }
                // State 1 has the same status text as state 0, but both buttons are hidden and no
                // action is offered.
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                llCode.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("待使用");
                tvOne.setVisibility(View.GONE);
                // This routes to ApplyRefundAct, in red with the spdd_btn_03 background.
                tvTwo.setText("申请退款");
                tvTwo.setTextColor(Color.parseColor("#F71E2D"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_03);
                llCode.setVisibility(View.VISIBLE);
                // The count comes from data.getNum() and does not depend on how many voucher rows
                // are shown.
                tvCodeStatus.setText("可使用（" + data.getNum() + "）");
                tvValidityTime.setText("有效期至" + data.getValidityTime());
                GlideUtil.loadImage(getActivity(), data.getQrcode(), ivCode);
                if (data.getList() != null) {
                    // Rows beyond nine are skipped. With 12 vouchers, rows show "券号1：…" through
                    // "券号9：…" and the last three are not displayed. With 3 vouchers, rows 4 to 9
                    // keep the GONE set in initViewAndUtil.
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (i < 9) {
                            tvCodeNum[i].setVisibility(View.VISIBLE);
                            tvCodeNum[i].setText("券号" + (i + 1) + "：" + data.getList().get(i).getNo());
                        }
                    }
                }
                break;
            case 4:
                tvStatus.setText("退款中");
                // "重新购买" reopens the lesson's purchase screen, and "退款进度" opens RefundAct with the
                // list item.
                tvOne.setText("重新购买");
                tvTwo.setText("退款进度");
                tvTwo.setTextColor(Color.parseColor("#333333"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);
                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("可使用（" + data.getNum() + "）");
                tvValidityTime.setText("有效期至" + data.getValidityTime());
                GlideUtil.loadImage(getActivity(), data.getQrcode(), ivCode);
                if (data.getList() != null) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (i < 9) {
                            tvCodeNum[i].setVisibility(View.VISIBLE);
                            tvCodeNum[i].setText("券号" + (i + 1) + "：" + data.getList().get(i).getNo());
                            // Unlike state 2, the refund, expired and completed states strike
                            // through each voucher number. The flag is ORed into the current paint
                            // flags, so the view's other flags are kept.
                            tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }
                break;
            case 5:
                tvStatus.setText("退款成功");
                tvOne.setText("重新购买");
                tvTwo.setText("退款进度");
                tvTwo.setTextColor(Color.parseColor("#333333"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);
                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("可使用（" + data.getNum() + "）");
                tvValidityTime.setText("有效期至" + data.getValidityTime());
                GlideUtil.loadImage(getActivity(), data.getQrcode(), ivCode);
                if (data.getList() != null) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (i < 9) {
                            tvCodeNum[i].setVisibility(View.VISIBLE);
                            tvCodeNum[i].setText("券号" + (i + 1) + "：" + data.getList().get(i).getNo());
                            tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }
                break;
            case 6:
                tvStatus.setText("已取消");
                tvOne.setText("重新购买");
                // The second button is hidden here, so only the re-buy action remains; its color
                // and background are still reset.
                tvTwo.setVisibility(View.GONE);
                tvTwo.setTextColor(Color.parseColor("#333333"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);
                llCode.setVisibility(View.GONE);
                break;
            case 7:
                tvStatus.setText("已过期");
                tvOne.setText("重新购买");
                // An expired order still offers the refund action, the same case as state 2, but
                // with the gray spdd_btn_01 style.
                tvTwo.setText("申请退款");
                tvTwo.setTextColor(Color.parseColor("#333333"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);
                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("可使用（" + data.getNum() + "）");
                tvValidityTime.setText("有效期至" + data.getValidityTime());
                GlideUtil.loadImage(getActivity(), data.getQrcode(), ivCode);
                if (data.getList() != null) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (i < 9) {
                            tvCodeNum[i].setVisibility(View.VISIBLE);
                            tvCodeNum[i].setText("券号" + (i + 1) + "：" + data.getList().get(i).getNo());
                            tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }
                break;
            case 8:
                tvStatus.setText("已完成");
                tvOne.setText("评价");
                tvTwo.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                // States 8 and 9 label the count as used. They differ only in the first button:
                // "评价" opens the evaluation form and "查看评价" opens the existing evaluation.
                tvCodeStatus.setText("已使用（" + data.getNum() + "）");
                tvValidityTime.setText("有效期至" + data.getValidityTime());
                GlideUtil.loadImage(getActivity(), data.getQrcode(), ivCode);
                if (data.getList() != null) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (i < 9) {
                            tvCodeNum[i].setVisibility(View.VISIBLE);
                            tvCodeNum[i].setText("券号" + (i + 1) + "：" + data.getList().get(i).getNo());
                            tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }
                break;
            case 9:
                tvStatus.setText("已完成");
                tvOne.setText("查看评价");
                tvTwo.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("已使用（" + data.getNum() + "）");
                tvValidityTime.setText("有效期至" + data.getValidityTime());
                GlideUtil.loadImage(getActivity(), data.getQrcode(), ivCode);
                if (data.getList() != null) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (i < 9) {
                            tvCodeNum[i].setVisibility(View.VISIBLE);
                            tvCodeNum[i].setText("券号" + (i + 1) + "：" + data.getList().get(i).getNo());
                            tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }
                break;
        }
        // These shared fields are filled for every state, including states the switch does not
        // match.
        GlideUtil.loadImage(getActivity(), data.getSpecAttrImage(), ivPic);
        tvName.setText(data.getOrganizationName());
        tvOrderUsername.setText(data.getAddressName());
        tvOrderMobile.setText(data.getAddressPhone());
        tvIntro.setText(data.getName());
        tvPrice.setText("¥ " + DoubleUtil.toFormatString(data.getPrice()));
        tvOrder.setText(data.getOrderNo());
        // For group buys the order price row shows money while tvPrice still shows price. For
        // example, price 100 and money 80 give "¥ " plus the formatted 100 and 80. Otherwise both
        // rows show price.
        if(groupBy){
            tvOrderPrice.setText("¥ " + DoubleUtil.toFormatString(data.getMoney()));
        } else {
            tvOrderPrice.setText("¥ " + DoubleUtil.toFormatString(data.getPrice()));
        }
        // Only a coupon exactly equal to 0 hides the row; any other value is shown after a leading
        // minus sign.
        if (data.getCoupon() == 0) {
            llCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("-¥ " + DoubleUtil.toFormatString(data.getCoupon()));
        }
        tvPayMoney.setText("¥ " + DoubleUtil.toFormatString(data.getPaid()));
        // TextUtils.isEmpty treats null and "" alike, so a missing pay time, use time or reason
        // hides its whole row.
        if (TextUtils.isEmpty(data.getPayTime())) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(data.getPayTime());
        }
        if (TextUtils.isEmpty(data.getUseTime())) {
            llUseTime.setVisibility(View.GONE);
        } else {
            llUseTime.setVisibility(View.VISIBLE);
            tvUseTime.setText(data.getUseTime());
        }
        if (TextUtils.isEmpty(data.getReason())) {
            llReason.setVisibility(View.GONE);
        } else {
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(data.getReason());
        }
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.ll_lesson_info})
    public void onViewClicked(View view) {
        // The buttons are dispatched by their visible text, not by which view was tapped, so one
        // view can trigger different actions depending on the state fillView drew.
        switch (view.getId()) {
            case R.id.tv_one:
                setBtnClick(tvOne.getText().toString());
                break;
            case R.id.tv_two:
                setBtnClick(tvTwo.getText().toString());
                break;
            case R.id.ll_lesson_info:
                // This follows the same groupBy split as "重新购买", passing the lesson id as a
                // string.
                if (groupBy) {
                    GroupBuyAct.actionStart(getActivity(), infoBean.getData().getLessonId() + "");
                } else {
                    TeachInfoAct.actionStart(getActivity(), infoBean.getData().getLessonId() + "");
                }
                break;
        }
    }

    private void setBtnClick(String text) {
        // A label that matches no case, such as a layout default shown before the detail loads,
        // does nothing.
        switch (text) {
            case "取消订单":
                CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getActivity());
                cancelOrderDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // The value returned by the cancel dialog's callback is turned into a
                        // string and sent as the cancel reason.
                        orderCancel(getSessionId(), infoBean.getData().getOrderNo(), data.toString());
                    }
                });
                cancelOrderDialog.show();
                break;
            case "立即付款":
                // The left button selects Alipay as pay type 0 and the right selects WeChat as pay
                // type 1. The dialog is dismissed before the pay request starts.
                new MySpecificDialog.Builder(getActivity())
                        .strMessage("请选择支付方式")
                        .strLeft("支付宝")
                        .strRight("微信")
                        .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                            @Override
                            public void onLeftBtnFun(Dialog dialog) {
                                dialog.dismiss();
                                payPay(0, infoBean.getData().getOrderNo());
                            }

                            @Override
                            public void onRightBtnFun(Dialog dialog) {
                                dialog.dismiss();
                                payPay(1, infoBean.getData().getOrderNo());
                            }
                        }).buildDialog().showDialog();
                break;
            case "查看券码":
                actionStart(getActivity(), bean);
                break;
            case "申请退款":
                // The refund screens receive the list item passed in, not the detail bean.
                ApplyRefundAct.actionStart(getActivity(), bean);
                break;
            case "评价":
                // The evaluation form receives the order's data id, organization name and lesson
                // name from the loaded detail.
                EvaluationAct.actionStart(getActivity(), infoBean.getData().getId() + "", infoBean.getData().getOrganizationName(), infoBean.getData().getName());
                break;
            case "查看评价":
                // Viewing an evaluation is keyed by lesson id, not by order id.
                EvaluationInfoAct.actionStart(getActivity(), infoBean.getData().getLessonId() + "");
                break;
            case "重新购买":
                if (groupBy) {
                    GroupBuyAct.actionStart(getActivity(), infoBean.getData().getLessonId() + "");
                } else {
                    TeachInfoAct.actionStart(getActivity(), infoBean.getData().getLessonId() + "");
                }
                break;
            case "退款进度":
                RefundAct.actionStart(getActivity(), bean);
                break;
        }
    }

    /**
     * Pay type 0 passes the response's data field as a string to the Alipay flow. Any other value
     * passes data as a JSON object to the WeChat flow. payType is effectively final, so the
     * callback can capture it.
     */
    public void payPay(int payType, String orderNo) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().payPay(getSessionId(), payType, orderNo, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                PayUtil payUtil = new PayUtil(OrderInfoAct.this.getActivity());
                if (payType == 0) {
                    payUtil.startAlipayPay(json.optString("data"));
                } else {
                    payUtil.startWXPay(json.optJSONObject("data"));
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    /**
     * On success the close-order screen is opened, REFRESH_ORDER is posted for other listeners,
     * and this screen finishes. finish is called directly, so closing does not depend on receiving
     * its own event.
     */
    public void orderCancel(String sessionId, String orderNo, String reason) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderCancel(sessionId, orderNo, reason, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                CloseOrderAct.actionStart(OrderInfoAct.this.getActivity());
                OrderInfoAct.this.postEvent(MessageEvent.REFRESH_ORDER);
                OrderInfoAct.this.finish();
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.REFRESH_ORDER) {
            finish();
        }
    }
}
