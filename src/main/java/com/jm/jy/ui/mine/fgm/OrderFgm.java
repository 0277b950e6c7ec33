/*
 * Shows one tab of the user's order list in a paged pull-to-refresh RecyclerView, filtered by an
 * order state that is picked from the tab index in the arguments bundle. initData reads the tab
 * index. initViewAndUtil then builds the refresh helper and the adapter, and the helper's page
 * callback calls orderPage, whose response fills the shared list. Each row shows two buttons whose
 * labels depend on the order state, and a click is routed by the button's text to the cancel, pay,
 * refund, review or rebuy flow. A successful cancel and some MessageEvents reload the list through
 * the same helper, so initViewAndUtil must have run first.
 */
package com.jm.jy.ui.mine.fgm;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.bean.OrderListBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.mine.act.ApplyRefundAct;
import com.jm.jy.ui.mine.act.CloseOrderAct;
import com.jm.jy.ui.mine.act.EvaluationAct;
import com.jm.jy.ui.mine.act.EvaluationInfoAct;
import com.jm.jy.ui.mine.act.OrderInfoAct;
import com.jm.jy.ui.mine.act.RefundAct;
import com.jm.jy.ui.sort.act.TeachInfoAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PayUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.jm.jy.widget.dialog.CancelOrderDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单
 */
public class OrderFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Tab index read from the arguments. httpListRecord maps it to a server order state, and
     * onEventCallBack checks it to decide whether a payment event should reload this tab.
     */
    private int type;
    /**
     * Backing list shared by the adapter and xpRefreshLoadUtil; the helper fills it from each page
     * response, so it must stay the same instance that both were given.
     */
    private List<OrderListBean.DataBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<OrderListBean.DataBean.ListBean> adapter;

    /**
     * Created in initRecyclerView and used by every network callback and event handler here, so
     * none of them may run before initViewAndUtil.
     */
    private XPRefreshLoadUtil<OrderListBean.DataBean.ListBean> xpRefreshLoadUtil;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when the key is absent, which selects the pending-payment tab; a null
        // bundle throws here.
        type = bundle.getInt("type");
    }

    //设置recyclerView 的显示
    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<OrderListBean.DataBean.ListBean>(getActivity(), R.layout.item_order, list) {

            @Override
            public void convert(ViewHolder holder, OrderListBean.DataBean.ListBean bean, int position) {

                ImageView iv_org = holder.getView(R.id.iv_org);
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                TextView tv_one = holder.getView(R.id.tv_one);
                TextView tv_two = holder.getView(R.id.tv_two);
                TextView tv_type = holder.getView(R.id.tv_type);

                GlideUtil.loadImage(getActivity(), bean.getOrganizationImg(), iv_org);
                GlideUtil.loadImage(getActivity(), bean.getSpecAttrImage(), iv_pic);

//        待付款0 已取消6 已完成8 已评价9 课程过期7
//        待使用2 申请退款中4 退款成功5 退款失败 12


                holder.setText(R.id.tv_org_name, bean.getOrganizationName());
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_content, bean.getIntro());
                holder.setText(R.id.tv_price, "¥ " + bean.getPrice());
                holder.setText(R.id.tv_num, "x" + bean.getNum());
                holder.setText(R.id.tv_num_goods, "共" + bean.getNum() + "件商品，实付：");
                holder.setText(R.id.tv_total_price, "¥ " + bean.getMoney());
                // 复用的 item 可能被隐藏过按钮或改过样式，先恢复显示和默认样式
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setTextColor(Color.parseColor("#333333"));
                tv_two.setBackgroundResource(R.drawable.spdd_btn_01);
                // The labels set here are the exact strings setBtnClick switches on, so a label
                // changed here must also be changed there.
                switch (bean.getState()) {
                    case 0:
                        tv_type.setText("待付款");
                        tv_one.setText("取消订单");
                        tv_two.setText("立即付款");
                        tv_two.setBackgroundResource(R.drawable.spdd_btn_02);
                        break;
                    case 2:
                        tv_type.setText("待使用");
                        tv_one.setText("查看券码");
                        tv_two.setText("申请退款");
                        tv_two.setTextColor(Color.parseColor("#F71E2D"));
                        tv_two.setBackgroundResource(R.drawable.spdd_btn_03);
                        break;
                    case 4:
                        tv_type.setText("退款中");
                        tv_one.setText("重新购买");
                        tv_two.setText("退款进度");
                        tv_two.setTextColor(Color.parseColor("#333333"));
                        tv_two.setBackgroundResource(R.drawable.spdd_btn_01);
                        break;
                    case 5:
                        tv_type.setText("退款成功");
                        tv_one.setText("重新购买");
                        tv_two.setText("退款进度");
                        break;
                    case 6:
                        tv_type.setText("已取消");
                        tv_one.setText("重新购买");
                        tv_two.setVisibility(View.GONE);
                        break;
                    case 7:
                        tv_type.setText("已过期");
                        tv_one.setText("重新购买");
                        tv_two.setText("申请退款");
                        break;
                    case 8:
                        tv_type.setText("已完成");
                        tv_one.setText("评价");
                        tv_two.setVisibility(View.GONE);
                        break;
                    case 9:
                        tv_type.setText("已完成");
                        tv_one.setText("查看评价");
                        tv_two.setVisibility(View.GONE);
                        break;
                    case 12:
                        tv_type.setText("退款失败");
                        // Refund failed shows neither button, so the row only responds to the root
                        // click that opens the order detail.
                        tv_one.setVisibility(View.GONE);
                        tv_two.setVisibility(View.GONE);
                        break;
                }

                // The listener reads the button's text at click time, so the action follows the
                // label set in this bind. For example, state 0 puts 取消订单 on tv_one, and a click
                // opens CancelOrderDialog.
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setBtnClick(tv_one.getText().toString(), bean);
                    }
                });

                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setBtnClick(tv_two.getText().toString(), bean);
                    }
                });

                // A tap anywhere else on the row opens the order detail for this bean.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderInfoAct.actionStart(getActivity(), bean);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // startRefresh hands list and adapter to the helper, which calls httpListRecord with a
        // page and pageSize each time it needs data.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                // Tab 0 requests state 0 (pending payment), 1 requests 2 (to use), 2 requests 8
                // (completed) and 3 requests 6 (cancelled). Any other tab keeps -1, so type 5
                // sends state -1.
                int state = -1;
                switch (type) {
                    case 0:
                        state = 0;
                        break;
                    case 1:
                        state = 2;
                        break;
                    case 2:
                        state = 8;
                        break;
                    case 3:
                        state = 6;
                        break;
                }
                orderPage(getSessionId(), state, page, pageSize);
            }
        });

    }

    @Override
    public void initViewAndUtil(View view) {
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Sends the cancel request with the reason picked in CancelOrderDialog. On success it opens
     * CloseOrderAct and reloads this tab, so the list is fetched again from the first page.
     */
    public void orderCancel(String sessionId, String order_no, String reason) {
        HttpCenter.getInstance(getActivity())
                .getUserHttpTool()
                .orderCancel(sessionId, order_no, reason, new LoadingErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        CloseOrderAct.actionStart(getActivity());
                        xpRefreshLoadUtil.reloadListData();
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        // Failure is left to LoadingErrorResultListener's default handling, and
                        // the list is not reloaded.
                        super.error(flag, json, tag);
                    }

                });
    }

    /**
     * Routes a button click by its visible label; a label with no matching case does nothing.
     */
    private void setBtnClick(String s, OrderListBean.DataBean.ListBean bean) {
        switch (s) {
            case "取消订单":
                CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getActivity());
                cancelOrderDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // data is whatever the dialog returns as the reason, passed on in its
                        // string form.
                        orderCancel(getSessionId(), bean.getOrderNo(), data.toString());
                    }
                });
                cancelOrderDialog.show();
                break;
            case "立即付款":
                // The left button pays with Alipay (payType 0) and the right with WeChat (payType
                // 1). Each dismisses the dialog before requesting payment.
                new MySpecificDialog.Builder(getActivity())
                        .strMessage("请选择支付方式")
                        .strLeft("支付宝")
                        .strRight("微信")
                        .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                            @Override
                            public void onLeftBtnFun(Dialog myDialog) {
                                myDialog.dismiss();
                                payPay(0, bean.getOrderNo());
                            }

                            @Override
                            public void onRightBtnFun(Dialog myDialog) {
                                myDialog.dismiss();
                                payPay(1, bean.getOrderNo());
                            }
                        })
                        .buildDialog()
                        .showDialog();


                break;
            case "查看券码":
                OrderInfoAct.actionStart(getActivity(), bean);

                break;
            case "申请退款":
                ApplyRefundAct.actionStart(getActivity(), bean);

                break;
            case "评价":
                // Review passes the order id, while 重新购买 and 查看评价 below pass the lesson id.
                EvaluationAct.actionStart(getActivity(), bean.getId() + "", bean.getOrganizationName(), bean.getName());

                break;
            case "重新购买":
                TeachInfoAct.actionStart(getActivity(), bean.getLessonId() + "");

                break;
            case "退款进度":
                RefundAct.actionStart(getActivity(), bean);

                break;
            case "查看评价":

                EvaluationInfoAct.actionStart(getActivity(), bean.getLessonId() + "");
                break;
        }
    }

    /**
     * Asks the server for payment parameters for orderNo; payType 0 means Alipay and any other
     * value means WeChat.
     */
    public void payPay(int payType, String orderNo) {
        HttpCenter.getInstance(getActivity())
                .getUserHttpTool()
                .payPay(getSessionId(), payType, orderNo, new LoadingErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        PayUtil payUtil = new PayUtil(getActivity());
                        if (payType == 0) {
                            // The Alipay path reads data as a string, while the WeChat path reads
                            // it as a JSON object.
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


    //订单列表
    public void orderPage(String sessionId, int state, int page, int pageSize) {
        // Called from the helper's page callback with the state derived from type; the helper
        // supplies page and pageSize.
        HttpCenter.getInstance(getActivity())
                .getUserHttpTool()
                .orderPage(sessionId, state, page, pageSize, new LoadingErrorResultListener(getActivity()) {

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // Stops the refresh or load indicator, then hands the response's data
                        // object to the helper, which parses the items as ListBean into list.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), OrderListBean.DataBean.ListBean.class);
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                        // The error path also stops the indicator, so it does not keep spinning
                        // after a failed page.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                });
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // PAY_SUCCESS reloads only tabs 0 (pending payment) and 1 (to use), while REFRESH_ORDER
        // below reloads whichever tab this is.
        if (messageEvent.getId() == MessageEvent.PAY_SUCCESS) {
            if (type == 0 || type == 1) {
                xpRefreshLoadUtil.reloadListData();
            }
        }
        if (messageEvent.getId() == MessageEvent.REFRESH_ORDER) {
            xpRefreshLoadUtil.reloadListData();
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_order;
    }
}
