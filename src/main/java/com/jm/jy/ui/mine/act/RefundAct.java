/*
 * Shows one refund's detail screen. An order list item arrives as a Parcelable extra, and its id
 * is used to request the refund record from the user HTTP tool. The JSON reply is parsed into a
 * RefundInfoBean, and fillView paints the status header, amount, payment account, reason and a
 * three-step progress timeline from it. The header's message row opens a call dialog. The bound
 * views must be injected in onCreate before the reply arrives, because fillView writes to them
 * directly.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.OrderListBean;
import com.jm.jy.bean.RefundInfoBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.widget.dialog.CallMobileDialog;

import org.json.JSONObject;

/**
 * Describe：[退款详情] <br>
 */
public class RefundAct extends MyTitleBarActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_time_hour_one)
    TextView tvTimeHourOne;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_two_top)
    TextView tvTwoTop;
    @BindView(R.id.tv_time_hour_two)
    TextView tvTimeHourTwo;
    @BindView(R.id.tv_two_bottom)
    TextView tvTwoBottom;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_three_top)
    TextView tvThreeTop;
    @BindView(R.id.tv_time_hour_three)
    TextView tvTimeHourThree;
    @BindView(R.id.tv_three_bottom)
    TextView tvThreeBottom;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    /**
     * Order item passed in by actionStart; its id selects which refund record is requested.
     */
    private OrderListBean.DataBean.ListBean bean;
    /**
     * Last parsed refund reply; set only when parsing yields a non-null bean, then read by
     * fillView.
     */
    private RefundInfoBean infoBean;

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        // The key must match the one actionStart writes, or bean stays null and initViewAndUtil
        // fails when it reads the id.
        bean = extras.getParcelable("ListBean");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {

        // The id is turned into a string by concatenation and sent as the refund order id.
        orderRefundOrderDetail(bean.getId() + "");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "退款详情");
    }

    /**
     * Packs the order item under the "ListBean" key that initData reads back, then opens this
     * screen.
     */
    public static void actionStart(Context context, OrderListBean.DataBean.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ListBean", bean);
        IntentUtil.intentToActivity(context, RefundAct.class, bundle);
    }


    /**
     * 退款单详情
     */
    public void orderRefundOrderDetail(String id) {
        // Success replies go to normal; failures fall through to the base listener's error
        // handling unchanged.
        LoadingErrorResultListener eListener = new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // The whole reply JSON is parsed, so fillView reads the record from its data
                // member.
                infoBean = GsonUtil.gsonToBean(json.toString(), RefundInfoBean.class);
                if (infoBean != null) {
                    fillView();
                }

            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        };
        // The session id goes with the request; the reply arrives later in eListener.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderRefundOrderDetail(getSessionId(), id, eListener);
    }

    /**
     * Lays out three timeline steps (created, audited, refunded), then the amount, account and
     * reason. Each timestamp is split at a space: text before the first space fills the date view
     * and the next piece fills the time view, so "A B" puts A in the date and B in the hour.
     */
    private void fillView() {
        RefundInfoBean.DataBean data = infoBean.getData();
        // No else branch here, so a missing create time leaves the first step's views as the
        // layout set them.
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            tvTimeHourOne.setText(data.getCreateTime().split(" ")[1]);
            tvTimeOne.setText(data.getCreateTime().split(" ")[0]);
        }
        if (!TextUtils.isEmpty(data.getAuditTime())) {
            tvTimeHourTwo.setText(data.getAuditTime().split(" ")[1]);
            tvTimeTwo.setText(data.getAuditTime().split(" ")[0]);
        } else {
            // Without an audit time, step two's time views are hidden but keep their space, so the
            // row layout stays fixed.
            tvTimeHourTwo.setVisibility(View.INVISIBLE);
            tvTimeTwo.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(data.getRefundTime())) {
            tvTimeHourThree.setText(data.getRefundTime().split(" ")[1]);
            tvTimeThree.setText(data.getRefundTime().split(" ")[0]);
        } else {
            tvTimeHourThree.setVisibility(View.INVISIBLE);
            tvTimeThree.setVisibility(View.INVISIBLE);
        }
        // Only states 0, 1, 2, 11 and 4 change the header and timeline; any other value leaves
        // those views as the layout defines them.
        switch (data.getState()) {
            // States 1 and 0 share the in-progress look: step two waits for merchant review and
            // step three's texts are hidden.
            case 1:
            case 0:
                //退款中
                tvStatus.setText("退款中");
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.refund_tkz), null);
                tvStatus.setTextColor(Color.parseColor("#11BAF4"));
                ivTwo.setImageResource(R.drawable.refund_process_03);
                ivThree.setImageResource(R.drawable.refund_process_02);
                viewTwo.setBackgroundResource(R.drawable.refund_line_gray);
                tvTwoTop.setText("商家审核中，请耐心等待");
                tvTwoBottom.setVisibility(View.INVISIBLE);
                tvThreeTop.setVisibility(View.INVISIBLE);
                tvThreeBottom.setVisibility(View.INVISIBLE);
                break;
            // States 2 and 11 share the failed look, and the merchant's reason is quoted in step
            // two's text.
            case 2:
            case 11:
                //退款失败
                tvStatus.setText("退款失败");
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.refund_icon_fail), null);
                tvStatus.setTextColor(Color.parseColor("#FF783E"));
                ivTwo.setImageResource(R.drawable.refund_process_01);
                ivThree.setImageResource(R.drawable.refund_process_03);
                viewTwo.setBackgroundResource(R.drawable.refund_line_blue);
                tvTwoTop.setText("商家审核不通过");
                tvTwoBottom.setText("您的退款已受理，商家审核不通过\n" + "原因：" + data.getReason() + "。");
                tvThreeTop.setText("退款失败");
                tvThreeBottom.setVisibility(View.INVISIBLE);
                break;
            // Success look: step three names the refunded amount and the wallet, with pay type 0
            // shown as Alipay and any other value as WeChat.
            case 4:
                //退款成功
                tvStatus.setText("退款成功");
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.refund_icon_succeed), null);
                tvStatus.setTextColor(Color.parseColor("#ff3dd761"));
                ivTwo.setImageResource(R.drawable.refund_process_01);
                ivThree.setImageResource(R.drawable.refund_process_03);
                viewTwo.setBackgroundResource(R.drawable.refund_line_blue);
                tvTwoTop.setText("商家审核已通过");
                tvTwoBottom.setText("您的退款已受理，商家已审核通过");
                tvThreeTop.setText("退款成功");
                tvThreeBottom.setText("已将¥" + DoubleUtil.toFormatString(data.getMoney()) + "金额已退回至您的" + (data.getPayType() == 0 ? "支付宝" : "微信") + " 账户内");
                // On success, step three's time shows the audit time instead of the refund time
                // and is made visible again, since it may have been hidden above.
                if (!TextUtils.isEmpty(data.getAuditTime())) {
                    tvTimeHourThree.setVisibility(View.VISIBLE);
                    tvTimeThree.setVisibility(View.VISIBLE);
                    tvTimeHourThree.setText(data.getAuditTime().split(" ")[1]);
                    tvTimeThree.setText(data.getAuditTime().split(" ")[0]);
                }
                break;
        }

        // Formatted through DoubleUtil, the same helper the success message uses, so both show the
        // amount alike.
        tvMoney.setText("¥ " + DoubleUtil.toFormatString(data.getMoney()));
        // Only pay types 0 and 1 set the account label; other values leave the layout text.
        switch (data.getPayType()) {
            case 0:
                tvAccount.setText("支付宝账户");
                break;
            case 1:
                tvAccount.setText("微信账户");
                break;
        }

        // The reason is shown here for every state, not only for failure.
        tvReason.setText(data.getReason());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate injects the @BindView fields and the click handler that
        // fillView and onViewClicked rely on.
        ButterKnife.bind(this);
    }


    /**
     * Tapping the message row opens the call dialog; the binding class wires this click.
     */
    @OnClick(R.id.rl_msg)
    public void onViewClicked() {
        new CallMobileDialog(getActivity()).show();
    }
}
