/*
 * Refund request page for one order, passed in as a parcelable list item. It shows the order's
 * name, count, amount and payment method, and offers six reason rows, of which exactly one is
 * marked at a time; the last row opens a free-text box. Submitting sends the order id and the
 * chosen reason text to orderRefundOnlyMoney. On success it shows the server's message, posts
 * REFRESH_ORDER and closes.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.OrderListBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

public class ApplyRefundAct extends MyTitleBarActivity {
    @BindView(R.id.tv_teach_name)
    TextView tvTeachName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_reason_num)
    TextView tvReasonNum;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;

    /**
     * Read from the "ListBean" extra in initData; actionStart writes the same key, so the page
     * must be started through actionStart or with that extra set.
     */
    private OrderListBean.DataBean.ListBean bean;

    /**
     * reason holds the label text of the selected row and position holds its index, 0 to 5;
     * selectReason sets both.
     */
    private String reason;
    private TextView[] tvReason;
    private int position;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        bean = bundle.getParcelable("ListBean");
    }

    @Override
    public void initViewAndUtil() {
        tvTeachName.setText(bean.getName());
        tvNum.setText(bean.getNum() + "");
        // The amount is shown as a yen sign and a space before the DoubleUtil-formatted number.
        tvMoney.setText("¥ " + DoubleUtil.toFormatString(bean.getMoney()));
        int payType = bean.getPayType();
        // Only 0 and 1 have labels; any other pay type leaves tvPayType with its layout text.
        switch (payType) {
            case 0:
                tvPayType.setText("支付宝");
                break;
            case 1:
                tvPayType.setText("微信");
                break;
        }
        reason = tvOne.getText().toString();
        // The row order here must match the indices used in onViewClicked, because selectReason
        // uses the index to pick the row.
        tvReason = new TextView[]{tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix};
        // Selecting index 0 marks the first row and hides the free-text box, so the page opens
        // with a preset reason chosen.
        selectReason(0);
    }

    @Override
    public void initNetLink() {

    }

    private void initEdit() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, editReason);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "申请退款");
    }

    public static void actionStart(Context con, OrderListBean.DataBean.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ListBean", bean);
        IntentUtil.intentToActivity(con, ApplyRefundAct.class, bundle);
    }

    /**
     * 订单仅退款
     */
    public void orderRefundOnlyMoney(String orderNo, String reason) {
        // Only for the sixth row (position 5) is the reason parameter replaced by the typed text;
        // the field keeps the row label. For example, with the sixth row chosen and the typed text
        // null or empty, the toast is shown and no request is sent.
        if (position == 5) {
            reason = EditUtil.getEditString(editReason);
        }
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入退款原因");
            return;
        }
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderRefundOnlyMoney(
                getSessionId(), orderNo, reason, new LoadingErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // Success shows the server's description, posts REFRESH_ORDER for any
                        // listener of that event, then closes the page.
                        showDesc(json);
                        postEvent(MessageEvent.REFRESH_ORDER);
                        finish();
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_apply_refund;
    }

    @OnClick({R.id.btn_submit, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The order id is sent as a string made from bean.getId(). reason is the label of
                // the selected row, and orderRefundOnlyMoney replaces it for the sixth row.
                orderRefundOnlyMoney(bean.getId() + "", reason);
                break;
            case R.id.tv_one:
                selectReason(0);
                break;
            case R.id.tv_two:
                selectReason(1);
                break;
            case R.id.tv_three:
                selectReason(2);
                break;
            case R.id.tv_four:
                selectReason(3);
                break;
            case R.id.tv_five:
                selectReason(4);
                break;
            case R.id.tv_six:
                selectReason(5);
                break;
        }
    }

    private void selectReason(int selector) {
        position = selector;
        // Each row gets either the selected drawable or the unselected circle on its right side,
        // so exactly one row is marked after every call.
        for (int i = 0; i < tvReason.length; i++) {
            if (i == selector) {
                reason = tvReason[i].getText().toString();
                tvReason[i].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.pay_radio_sel), null);
            } else {
                tvReason[i].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.circle_825), null);
            }
        }
        // Only the last row, index 5, shows rlReason; choosing any other row hides it, though text
        // already typed stays in editReason.
        if (selector == tvReason.length - 1) {
            rlReason.setVisibility(View.VISIBLE);
        } else {
            rlReason.setVisibility(View.GONE);
        }
    }

}
