/*
 * Shows the detail of one group-buy order: it reads an order item from the launch bundle, asks the
 * server for the full detail, and fills the screen from the response. fillView picks a status
 * label, the two action buttons and the redemption-code block from the order state. It also runs a
 * live countdown and a member avatar strip while the group still needs people. The action buttons
 * carry no ids of their own; setBtnClick dispatches on their visible text, so the labels set in
 * fillView must match its case strings exactly. The parsed response is kept in infoBean, and the
 * share, rebuy, evaluate, cancel and pay actions read it.
 */
package com.jm.jy.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.OrderListBean;
import com.jm.jy.bean.PinOrderInfoBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.sort.act.GroupBuyAct;
import com.jm.jy.ui.sort.act.TeachInfoAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PayUtil;
import com.jm.jy.widget.dialog.CallMobileDialog;
import com.jm.jy.widget.dialog.CancelOrderDialog;
import com.jm.jy.widget.dialog.ShareDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen state lives in fields. bean is the order item passed in at launch, infoBean is the
 * server's detail for it, and arrayList backs the avatar strip.
 */
public class PinOrderInfoAct extends MyTitleBarActivity {

    @BindView( R.id.iv_pic )
    CircleImageView ivPic;
    @BindView( R.id.tv_name )
    TextView tvName;
    @BindView( R.id.tv_intro )
    TextView tvIntro;
    @BindView( R.id.tv_price )
    TextView tvPrice;
    @BindView( R.id.tv_order )
    TextView tvOrder;
    @BindView( R.id.tv_order_price )
    TextView tvOrderPrice;
    @BindView( R.id.ll_coupon )
    LinearLayout llCoupon;
    @BindView( R.id.tv_coupon )
    TextView tvCoupon;
    @BindView( R.id.tv_pay_money )
    TextView tvPayMoney;
    @BindView( R.id.ll_pay_time )
    LinearLayout llPayTime;
    @BindView( R.id.tv_pay_time )
    TextView tvPayTime;
    @BindView( R.id.ll_use_time )
    LinearLayout llUseTime;
    @BindView( R.id.tv_use_time )
    TextView tvUseTime;
    @BindView( R.id.ll_reason )
    LinearLayout llReason;
    @BindView( R.id.tv_reason )
    TextView tvReason;
    @BindView( R.id.tv_one )
    TextView tvOne;
    @BindView( R.id.tv_two )
    TextView tvTwo;
    @BindView( R.id.ll_code )
    LinearLayout llCode;
    @BindView( R.id.tv_code_status )
    TextView tvCodeStatus;
    @BindView( R.id.tv_validity_time )
    TextView tvValidityTime;
    @BindView( R.id.iv_code )
    ImageView ivCode;
    @BindView( R.id.tv_status )
    TextView tvStatus;
    /**
     * Holds the nine code rows, tv_code_num1 to tv_code_num9, in order, so entry i of the order's
     * code list maps to row i. It is built in initViewAndUtil from the bound views.
     */
    private TextView[] tvCodeNum;
    @BindView( R.id.tv_order_username )
    TextView tvOrderUsername;
    @BindView( R.id.tv_order_mobile )
    TextView tvOrderMobile;
    @BindView( R.id.tv_code_num1 )
    TextView tvCodeNum1;
    @BindView( R.id.tv_code_num2 )
    TextView tvCodeNum2;
    @BindView( R.id.tv_code_num3 )
    TextView tvCodeNum3;
    @BindView( R.id.tv_code_num4 )
    TextView tvCodeNum4;
    @BindView( R.id.tv_code_num5 )
    TextView tvCodeNum5;
    @BindView( R.id.tv_code_num6 )
    TextView tvCodeNum6;
    @BindView( R.id.tv_code_num7 )
    TextView tvCodeNum7;
    @BindView( R.id.tv_code_num8 )
    TextView tvCodeNum8;
    @BindView( R.id.tv_code_num9 )
    TextView tvCodeNum9;
    @BindView( R.id.ll_lesson_info )
    LinearLayout llLessonInfo;
    /**
     * Comes from the launch bundle. Its id drives the detail request, and the refund screens and
     * the 查看券码 action receive this item rather than infoBean.
     */
    private OrderListBean.DataBean.ListBean bean;
    @BindView( R.id.tv_apply_refund )
    TextView tvApplyRefund;
    @BindView( R.id.tv_tip )
    TextView tvTip;
    @BindView( R.id.recyclerView )
    RecyclerView recyclerView;
    @BindView( R.id.tv_share )
    TextView tvShare;
    @BindView( R.id.ll_user )
    LinearLayout llUser;
    @BindView( R.id.iv_avatar )
    CircleImageView ivAvatar;

    /**
     * Renders arrayList. A null entry stands for an empty seat in the group, and a non-null entry
     * is a joined member.
     */
    private BaseRecyclerAdapter<PinOrderInfoBean.DataBean.ListBean> recyclerAdapter;


    /**
     * Stays null until orderDetail gets a response that Gson can parse. Most click paths
     * dereference it.
     */
    private PinOrderInfoBean infoBean;
    /**
     * fillView registers the countdown callback with this instance, and onDestroy closes it.
     */
    private ReciprocalUtil reciprocalUtil = new ReciprocalUtil();

    /**
     * closeAll runs before super.onDestroy, so the countdown callback is released while the views
     * it writes to still belong to a live activity.
     */
    @Override
    protected void onDestroy() {
        if (reciprocalUtil != null) {
            reciprocalUtil.closeAll();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key "ListBean" must match the one actionStart writes. Otherwise bean is null and
        // initViewAndUtil fails on bean.getId().
        bean = bundle.getParcelable("ListBean");
    }

    /**
     * Left empty on purpose. The detail request is sent from initViewAndUtil, after the recycler
     * view and the code rows are ready.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
        // The order of this array must follow the order of the code rows in the layout, because
        // fillView reveals rows by index.
        tvCodeNum = new TextView[]{tvCodeNum1, tvCodeNum2, tvCodeNum3, tvCodeNum4,
                tvCodeNum5, tvCodeNum6, tvCodeNum7, tvCodeNum8, tvCodeNum9};
        // All code rows start hidden. fillView shows only as many as the order's code list has
        // entries, and only in the states that show the code block.
        for (int i = 0; i < tvCodeNum.length; i++) {
            tvCodeNum[i].setVisibility(View.GONE);
        }
        // The id is turned into a string with + "". The request needs bean to have been set in
        // initData.
        orderDetail(bean.getId() + "");
    }

    /**
     * Sets up a horizontal avatar strip over arrayList. The adapter is created once here, and
     * fillView later changes the list and calls notifyDataSetChanged.
     */
    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView).orientation(LinearLayoutManager.HORIZONTAL)
                .build().linearLayoutMgr();
        // The adapter gets arrayList, which is declared further down. Field initializers run
        // before any method, so the list already exists when this runs.
        recyclerAdapter = new BaseRecyclerAdapter<PinOrderInfoBean.DataBean.ListBean>(getActivity(), R.layout.item_pin, arrayList) {
            @Override
            public void convert(ViewHolder holder, PinOrderInfoBean.DataBean.ListBean bean, int position) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                RelativeLayout rl_master = holder.getView(R.id.rl_master);
                // Null entries are the padding that fillView adds for each free seat. They show a
                // fixed placeholder image, with the leader badge hidden.
                if (bean == null) {
                    ivAvatar.setImageResource(R.drawable.order_share_tx);
                    rl_master.setVisibility(View.INVISIBLE);
                } else {
                    GlideUtil.loadImage(PinOrderInfoAct.this.getActivity(), bean.getAvatar(), ivAvatar);
                    // Only an isleader value of exactly 1 shows the rl_master badge. Any other
                    // value hides it, because the holder may be reused from a leader's row.
                    if (bean.getIsleader() == 1) {
                        rl_master.setVisibility(View.VISIBLE);
                    } else {
                        rl_master.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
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

    /**
     * The title shows "订单详情" with a service icon on the right. The bar is transparent with white
     * title text, so it sits over the order_top_bg background.
     */
    @Override
    protected void initTitle() {
        setTitle(true, "订单详情", R.drawable.order_nav_kf);
        // Tapping the right-hand icon opens CallMobileDialog. It does not depend on any order
        // data, so it works before the detail has loaded.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CallMobileDialog(getActivity()).show();
            }
        });
        setTitleBarBackgroundColor(R.color.transparent);
        getTitleView().setTextColor(getResources().getColor(R.color.white));
        getLeftImage().setImageResource(R.drawable.icon_back);
        getTitleLayout().setBackgroundResource(R.drawable.order_top_bg);
    }

    /**
     * Call this to open the screen. It puts the order item under the key "ListBean", which
     * initData reads back.
     */
    public static void actionStart(Context context, OrderListBean.DataBean.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ListBean", bean);
        IntentUtil.intentToActivity(context, PinOrderInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. Any code that reads the bound
        // views needs this binding to have run.
        ButterKnife.bind(PinOrderInfoAct.this);
    }


    /**
     * Shared between the adapter and fillView. In state 1 it holds the members returned by the
     * server, then one null for each remaining seat.
     */
    private List<PinOrderInfoBean.DataBean.ListBean> arrayList = new ArrayList<>();

    /**
     * 订单详情
     *
     * @param id 订单 id
     */
    public void orderDetail(String id) {

        // Sends the session id and order id. On success the JSON is parsed into infoBean and, if
        // parsing worked, fillView runs. If parsing gives null, the views keep their layout
        // defaults. Errors go to the base listener.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderPinDetail(
                getSessionId(), id,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        infoBean = GsonUtil.gsonToBean(json.toString(), PinOrderInfoBean.class);
                        if (infoBean != null) {
                            fillView(infoBean);
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object... tag) {
                        super.error(flag, json, tag);
                    }
                }
        );
    }

    /**
     * Called once per successful detail response. The state switch sets the status block, then
     * every state falls through to fill the shared product, price and payment fields.
     */
    private void fillView(PinOrderInfoBean bean) {
        PinOrderInfoBean.DataBean dataBean = bean.getData();
        // TextUtils.isEmpty is true for null as well as "". Storing "" here means the later "有效期至"
        // + validityTime shows nothing instead of the text "null".
        if (TextUtils.isEmpty(dataBean.getValidityTime())) {
            bean.getData().setValidityTime("");
        }
        // Values other than 1, 2, 6, 7, 8, 9 and 10 match no case. The status block then keeps its
        // layout defaults, but the common fields below are still filled.
        switch (bean.getData().getState()) {
            case 1://待分享
                tvStatus.setText("待分享");
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);

                llCode.setVisibility(View.GONE);
                llUser.setVisibility(View.VISIBLE);
                // The list is cleared and refilled only when the server returns members. The seat
                // loop below then appends one null for each free seat. For example, 2 members and
                // a residue of 3 give 5 cells, the last 3 as placeholders.
                if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                    arrayList.clear();
                    arrayList.addAll(dataBean.getList());
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
                // Reads getPin() without a null check, so a state-1 response must carry the pin
                // object.
                for (int i = 0; i < bean.getData().getPin().getResidue(); i++) {
                    arrayList.add(null);
                }
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }

                String endTime = bean.getData().getPin().getEndTime();
                try {
                    // Gives the seconds left until the pin's end time, parsed with the pattern
                    // yyyy-MM-dd HH:mm:ss. A ParseException skips the tip text and the countdown
                    // setup and only prints the stack trace.
                    long timeStamp = (DateUtil.getCalander(endTime, "yyyy-MM-dd HH:mm:ss").getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000;//转换成秒
                    // For example, 3725 seconds gives hour 1, minute 3725 % 3600 / 60 = 2 and
                    // second 5, which formats as "01:02:05".
                    long hour = timeStamp / 60 / 60;
                    long minute = timeStamp % 3600 / 60;
                    long second = timeStamp % 60;
                    StringBuilder sb = new StringBuilder();
                    // Only values 0 to 9 get a leading zero. Hours are not capped at 24, so 30
                    // hours left shows as "30:".
                    if (hour >= 0 && hour <= 9) {
                        sb.append("0" + hour + ":");
                    } else {
                        sb.append(hour + ":");
                    }
                    if (minute >= 0 && minute <= 9) {
                        sb.append("0" + minute + ":");
                    } else {
                        sb.append(minute + ":");
                    }
                    if (second >= 0 && second <= 9) {
                        sb.append("0" + second);
                    } else {
                        sb.append(second);
                    }
                    tvTip.setText("仅剩" + bean.getData().getPin().getResidue() + "个名额，还差" + sb.toString() + "结束");
                    // Starts the repeating callback. onStart does nothing, and onCycle rebuilds
                    // the tip text on each call.
                    reciprocalUtil.cycle(1000, new ReciprocalUtil.OnCycleCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCycle() {
                            // Each call re-reads the end time and recomputes from the current
                            // clock. The shown time does not drift from an added-up tick count,
                            // and it stays right however often the callback fires.
                            String endTime = bean.getData().getPin().getEndTime();
                            try {
                                long timeStamp = (DateUtil
                                        .getCalander(endTime, "yyyy-MM-dd HH:mm:ss").getTimeInMillis()
                                        - Calendar.getInstance().getTimeInMillis()) / 1000;//转换成秒
                                long hour = timeStamp / 60 / 60;
                                long minute = timeStamp % 3600 / 60;
                                long second = timeStamp % 60;
                                StringBuilder sb = new StringBuilder();
                                if (hour >= 0 && hour <= 9) {
                                    sb.append("0" + hour + ":");
                                } else {
                                    sb.append(hour + ":");
                                }
                                if (minute >= 0 && minute <= 9) {
                                    sb.append("0" + minute + ":");
                                } else {
                                    sb.append(minute + ":");
                                }
                                if (second >= 0 && second <= 9) {
                                    sb.append("0" + second);
                                } else {
                                    sb.append(second);
                                }
                                tvTip.setText("仅剩" + bean.getData().getPin().getResidue() + "个名额，还差" + sb.toString() + "结束");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Paid but not yet used. The second button reads "申请退款" so that setBtnClick routes it
            // to ApplyRefundAct, and the code block shows the count, the validity date and the QR
            // image.
            case 2://待使用
                tvStatus.setText("待使用");
                tvOne.setVisibility(View.GONE);
                tvTwo.setText("申请退款");
                tvTwo.setTextColor(Color.parseColor("#F71E2D"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_03);

                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("可使用（" + dataBean.getNum() + "）");
                tvValidityTime.setText("有效期至" + dataBean.getValidityTime());
                GlideUtil.loadImage(getActivity(), dataBean.getQrcode(), ivCode);
                // Reveals one row for each code entry, by index into tvCodeNum. This state does
                // not strike the codes through, unlike states 7 to 10.
                if (dataBean.getList() != null) {
                    for (int i = 0; i < dataBean.getList().size(); i++) {
                        tvCodeNum[i].setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The first button reads "重新购买", which setBtnClick sends to TeachInfoAct with the
            // pin's lesson id. The code block is hidden.
            case 6://已取消
                tvStatus.setText("已取消");
                tvOne.setText("重新购买");
                tvTwo.setVisibility(View.GONE);
                tvTwo.setTextColor(Color.parseColor("#333333"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);

                llCode.setVisibility(View.GONE);
                break;
            // Expired, but the first button still offers "申请退款". The codes are shown with
            // strike-through.
            case 7://已过期
                tvStatus.setText("已过期");
                tvOne.setText("申请退款");
                tvTwo.setVisibility(View.GONE);
                tvTwo.setTextColor(Color.parseColor("#333333"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);

                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("可使用（" + dataBean.getNum() + "）");
                tvValidityTime.setText("有效期至" + dataBean.getValidityTime());
                GlideUtil.loadImage(getActivity(), dataBean.getQrcode(), ivCode);
                if (dataBean.getList() != null) {
                    for (int i = 0; i < dataBean.getList().size(); i++) {
                        tvCodeNum[i].setVisibility(View.VISIBLE);
                        // ORs in STRIKE_THRU_TEXT_FLAG so the other paint flags on the row stay as
                        // they are.
                        tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                break;
            // Completed orders offer "评价", which setBtnClick routes to EvaluationAct with the
            // order id, organization name and order name.
            case 8://已完成
                tvStatus.setText("已完成");
                tvOne.setText("评价");
                tvTwo.setVisibility(View.GONE);

                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("已使用（" + dataBean.getNum() + "）");
                tvValidityTime.setText("有效期至" + dataBean.getValidityTime());
                GlideUtil.loadImage(getActivity(), dataBean.getQrcode(), ivCode);
                if (dataBean.getList() != null) {
                    for (int i = 0; i < dataBean.getList().size(); i++) {
                        tvCodeNum[i].setVisibility(View.VISIBLE);
                        tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                break;
            // Shows the same "已完成" label and struck-through codes as state 8, but both buttons are
            // hidden, so no action is offered.
            case 9:
                tvStatus.setText("已完成");
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);

                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("已使用（" + dataBean.getNum() + "）");
                tvValidityTime.setText("有效期至" + dataBean.getValidityTime());
                GlideUtil.loadImage(getActivity(), dataBean.getQrcode(), ivCode);
                if (dataBean.getList() != null) {
                    for (int i = 0; i < dataBean.getList().size(); i++) {
                        tvCodeNum[i].setVisibility(View.VISIBLE);
                        tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                break;
            // Refund in progress. The first button reads "重新购买" and the second "退款进度", which opens
            // RefundAct. The count text still reads "可使用" while the codes are struck through.
            case 10://退款中
                tvStatus.setText("退款中");
                tvOne.setText("重新购买");
                tvTwo.setText("退款进度");
                tvTwo.setTextColor(Color.parseColor("#333333"));
                tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);

                llCode.setVisibility(View.VISIBLE);
                tvCodeStatus.setText("可使用（" + dataBean.getNum() + "）");
                tvValidityTime.setText("有效期至" + dataBean.getValidityTime());
                GlideUtil.loadImage(getActivity(), dataBean.getQrcode(), ivCode);
                if (dataBean.getList() != null) {
                    for (int i = 0; i < dataBean.getList().size(); i++) {
                        tvCodeNum[i].setVisibility(View.VISIBLE);
                        tvCodeNum[i].setPaintFlags(tvCodeNum[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                break;
        }

        // These fields are filled for every state. The product image uses getSpecAttrImage, and
        // the contact row shows the address name and phone.
        GlideUtil.loadImage(getActivity(), dataBean.getSpecAttrImage(), ivPic);
        tvName.setText(dataBean.getOrganizationName());
        tvOrderUsername.setText(dataBean.getAddressName());
        tvOrderMobile.setText(dataBean.getAddressPhone());

        tvIntro.setText(dataBean.getName());
        // The headline price is price minus coupon. For example, 100 and 20 show "¥ " followed by
        // the formatted 80. The original price goes to tvOrderPrice.
        tvPrice.setText("¥ " + DoubleUtil.toFormatString(dataBean.getPrice() - dataBean.getCoupon()));
        tvOrder.setText(dataBean.getOrderNo());
        tvOrderPrice.setText("¥ " + DoubleUtil.toFormatString(dataBean.getPrice()));
        // The coupon row appears only for a nonzero coupon. It shows the coupon as a negative
        // amount.
        if (dataBean.getCoupon() == 0) {
            llCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("-¥ " + DoubleUtil.toFormatString(dataBean.getCoupon()));
        }
        // Shows the server's paid amount rather than recomputing it from price and coupon. The
        // pay-time row is hidden when no pay time is given.
        tvPayMoney.setText("¥ " + DoubleUtil.toFormatString(dataBean.getPaid()));
        if (TextUtils.isEmpty(dataBean.getPayTime())) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(dataBean.getPayTime());
        }
        // The use-time and reason rows are always hidden on this screen, whatever the state.
        llUseTime.setVisibility(View.GONE);
        llReason.setVisibility(View.GONE);
    }

    /**
     * 点击事件
     */
    @OnClick( {R.id.tv_one, R.id.tv_two, R.id.tv_apply_refund, R.id.tv_share, R.id.ll_lesson_info} )
    public void onViewClicked(View view) {
        // tv_one and tv_two pass their current text, so what they do depends on what fillView last
        // set. tv_apply_refund and tv_share pass fixed labels.
        switch (view.getId()) {
            case R.id.tv_one:
                setBtnClick(tvOne.getText().toString());
                break;
            case R.id.tv_two:
                setBtnClick(tvTwo.getText().toString());
                break;
            case R.id.tv_apply_refund:
                setBtnClick("申请退款");
                break;
            case R.id.tv_share:
                setBtnClick("分享好友");
                break;
            case R.id.ll_lesson_info:
                // This needs infoBean from a completed orderDetail response; until then a tap
                // does nothing.
                if (infoBean == null) return;
                GroupBuyAct.actionStart(getActivity(), infoBean.getData().getPin().getLessonId() + "");
                break;
        }
    }

    /**
     * Maps a button label to an action. The strings must match fillView's labels exactly. fillView
     * never assigns 取消订单, 查看券码 or 立即付款, so those branches run only when a button shows that text
     * from elsewhere.
     */
    private void setBtnClick(String btnText) {
        // Any label with no case does nothing. This covers an empty string or the layout's default
        // button text.
        switch (btnText) {
            case "分享好友":
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setData("pinOrder", infoBean.getData().getName(),
                        Html.fromHtml(infoBean.getData().getName()).toString(),
                        infoBean.getData().getId() + "", 4);
                shareDialog.show();
                break;
            case "重新购买":
                TeachInfoAct.actionStart(getActivity(), infoBean.getData().getPin().getLessonId() + "");
                break;
            case "申请退款":
                // Passes the launch item bean, not infoBean, so this action works from the intent
                // data alone.
                ApplyRefundAct.actionStart(getActivity(), bean);
                break;
            case "退款进度":
                RefundAct.actionStart(getActivity(), bean);
                break;
            // The dialog returns the chosen reason through success. orderCancel then sends it with
            // the order number from infoBean.
            case "取消订单":
                CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getActivity());
                cancelOrderDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object reason) {
                        orderCancel(getSessionId(), infoBean.getData().getOrderNo(), reason.toString());
                    }
                });
                cancelOrderDialog.show();
                break;
            case "查看券码":
                // Reopens this same screen for the same order item.
                actionStart(getActivity(), bean);
                break;
            case "评价":
                EvaluationAct.actionStart(getActivity(), infoBean.getData().getId() + "",
                        infoBean.getData().getOrganizationName(), infoBean.getData().getName());
                break;
            // Shows a two-button dialog. The left button is payment type 0 and the right is type
            // 1, matching payPay's parameter. Each handler dismisses the dialog before the request
            // starts.
            case "立即付款":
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
        }
    }


    /**
     * @param payType 支付方式  0-支付宝  1-微信
     * @param orderNo 订单号
     */
    public void payPay(final int payType, String orderNo) {

        // Asks the server for payment parameters. For type 0 the "data" field is read as a string,
        // and for any other type as a JSON object. optString gives "" and optJSONObject gives null
        // when the field is absent.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().payPay(
                getSessionId(), payType, orderNo,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        PayUtil payUtil = new PayUtil(getActivity());
                        if (payType == 0) {//支付宝
                            payUtil.startAlipayPay(json.optString("data"));
                        } else {//微信
                            payUtil.startWXPay(json.optJSONObject("data"));
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object... tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

    /**
     * 订单取消
     *
     * @param orderNo 订单号
     * @param reason  取消原因
     */
    public void orderCancel(String sessionId, String orderNo, String reason) {

        // On success this opens CloseOrderAct, posts REFRESH_ORDER and finishes this screen.
        // Errors are left to the base listener, and the screen stays open.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderCancel(
                sessionId, orderNo, reason,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        // CloseOrderAct is started before finish, so the user moves on to it
                        // instead of back to the order list.
                        CloseOrderAct.actionStart(getActivity());
                        postEvent(MessageEvent.REFRESH_ORDER);
                        finish();
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object... tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

    /**
     * Handles events from the base class's event channel. Only REFRESH_ORDER is acted on.
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Any instance of this screen that receives REFRESH_ORDER closes. That includes one opened
        // through 查看券码, after an order change posted by orderCancel.
        if (event.getId() == MessageEvent.REFRESH_ORDER) {
            finish();
        }
    }

}
