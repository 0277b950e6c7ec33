/*
 * Shows the user's group-buy orders in a pull-to-refresh list, filtered by a server status that
 * comes from the "type" argument read in initData. initViewAndUtil builds the adapter over the
 * shared list and starts XPRefreshLoadUtil. The util's page callback calls orderPinPage, and the
 * response goes back to that util, which updates the list and adapter it was given. Each row's
 * badge and buttons depend on the order state, and button clicks are routed by their visible label
 * in setBtnClick. Payment-success and order-refresh events reload the list.
 */
package com.jm.jy.ui.mine.fgm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.bean.GroupBuyListBean;
import com.jm.jy.bean.OrderListBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.mine.act.ApplyRefundAct;
import com.jm.jy.ui.mine.act.EvaluationAct;
import com.jm.jy.ui.mine.act.EvaluationInfoAct;
import com.jm.jy.ui.mine.act.OrderInfoAct;
import com.jm.jy.ui.mine.act.PinOrderInfoAct;
import com.jm.jy.ui.mine.act.RefundAct;
import com.jm.jy.ui.sort.act.GroupBuyAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PayUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.jm.jy.widget.dialog.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyGroupByFgm extends MyTitleBarFragment {
    /**
     * Page type from the arguments. Types 0, 1 and 2 are sent as the same status number, and on
     * PAY_SUCCESS only types 0 and 1 reload.
     */
    private int type;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseRecyclerAdapter<GroupBuyListBean.DataBean.ListBean> adapter;
    private XPRefreshLoadUtil<GroupBuyListBean.DataBean.ListBean> xpRefreshLoadUtil;
    /**
     * The same list instance is given to both the adapter and startRefresh, so rows the util puts
     * here are the rows shown. Assigning a new list to this field would leave the adapter on the
     * old one.
     */
    private List<GroupBuyListBean.DataBean.ListBean> list = new ArrayList<>();
    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_group_by;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a fragment started without "type"
        // behaves as type 0.
        type = bundle.getInt("type");
    }

    @Override
    public void initViewAndUtil(View v) {
        initRecyclerView();
    }
    private void initRecyclerView(){
        // The util is created before the adapter exists. It receives the list and adapter later,
        // in startRefresh, after setAdapter has run.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupBuyListBean.DataBean.ListBean>(getActivity(), R.layout.item_order_group_by, list) {
            @Override
            public void convert(ViewHolder holder, GroupBuyListBean.DataBean.ListBean bean, int position) {
                // There are five fixed avatar slots. Each slot is hidden first, then shown only if
                // the pin user list has an entry at that index. For example, three users show
                // slots 1 to 3 and leave 4 and 5 hidden, and a null list hides all five. Hiding
                // first matters because rows are reused, so a slot shown for a fuller group would
                // otherwise stay visible.
                ImageView[] ivAvatars = new ImageView[5];
                int[] ids = {R.id.iv_avatar1,R.id.iv_avatar2,R.id.iv_avatar3,R.id.iv_avatar4,R.id.iv_avatar5};
                for(int i=0;i<ivAvatars.length;i++){
                    ivAvatars[i] = holder.getView(ids[i]);
                    ivAvatars[i].setVisibility(View.GONE);
                    if(bean.getPinUserList()!=null && bean.getPinUserList().size()>i){
                        ivAvatars[i].setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(MyGroupByFgm.this.getActivity(),bean.getPinUserList().get(i).getAvatar(),ivAvatars[i]);
                    }
                }

                ImageView ivOrg = holder.getView(R.id.iv_org);
                ImageView ivPic = holder.getView(R.id.iv_pic);
                // These row lookups share names with the fragment's bound fields. Inside convert,
                // tvOne, tvTwo, tvType and llType refer to this row's views.
                TextView tvOne = holder.getView(R.id.tv_one);
                TextView tvTwo = holder.getView(R.id.tv_two);
                TextView tvType = holder.getView(R.id.tv_type);
                LinearLayout llType = holder.getView(R.id.ll_type);
                TextView tvPinNum = holder.getView(R.id.tv_pin_num);
                // Reset before the state switch, for the same row-reuse reason. Each case then
                // turns on only the badge or member block it needs, and hides the second button
                // where it has none.
                tvType.setVisibility(View.GONE);
                llType.setVisibility(View.GONE);
                tvTwo.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(MyGroupByFgm.this.getActivity(),bean.getOrganizationImg(),ivOrg);
                GlideUtil.loadImage(MyGroupByFgm.this.getActivity(),bean.getSpecAttrImage(),ivPic);
                holder.setText(R.id.tv_org_name,bean.getOrganizationName());
                holder.setText(R.id.tv_name,bean.getName());
                holder.setText(R.id.tv_content,bean.getIntro());
                holder.setText(R.id.tv_price, "¥ " + bean.getPrice());
                holder.setText(R.id.tv_num,"x"+bean.getNum());
                // The unit price is concatenated as it is, while the paid total goes through
                // DoubleUtil.toFormatString.
                holder.setText(R.id.tv_total_price, "¥ " + DoubleUtil.toFormatString(bean.getPaid()));
                // The labels set in each case are the same strings that setBtnClick switches on. A
                // label changed here needs its matching case changed there, or the button does
                // nothing.
                switch (bean.getState()){
                    case 1://待成团
                        llType.setVisibility(View.VISIBLE);
                        // The string concatenation turns the residue value into text for the pin
                        // count view.
                        tvPinNum.setText(""+bean.getResidue());
                        tvOne.setText("分享好友");
                        tvTwo.setText("申请退款");
                        break;
                    case 2://已成团
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("待使用");
                        tvOne.setText("查看券码");
                        tvTwo.setVisibility(View.GONE);
                        break;
                    case 4://退款中
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("退款中");
                        tvOne.setText("重新购买");
                        tvTwo.setText("退款进度");
                        tvTwo.setBackgroundResource(R.drawable.spdd_btn_01);
                        tvTwo.setTextColor(getResources().getColor(R.color.color333333));
                        ivAvatar.setVisibility(View.GONE);
                        break;
                    case 5://退款完成
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("退款成功");
                        tvOne.setText("重新购买");
                        tvTwo.setText("退款进度");
                        ivAvatar.setVisibility(View.GONE);
                        break;
                    case 7://已过期
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("已过期");
                        tvOne.setText("重新购买");
                        tvTwo.setText("申请退款");
                        ivAvatar.setVisibility(View.GONE);
                        break;
                    case 8://待评论
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("已完成");
                        tvOne.setText("评价");
                        tvTwo.setVisibility(View.GONE);
                        ivAvatar.setVisibility(View.GONE);
                        break;
                    case 9://已完成
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("已完成");
                        tvOne.setText("查看评价");
                        tvTwo.setVisibility(View.GONE);
                        ivAvatar.setVisibility(View.GONE);
                        break;
                    case 12://退款失败
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("退款失败");
                        tvOne.setText("重新购买");
                        tvTwo.setText("退款进度");
                        ivAvatar.setVisibility(View.GONE);
                        break;
                }
                // Clicks read the button's text at click time, not the state. They pass the bound
                // row item so the chosen action gets its ids.
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setBtnClick(tvOne.getText().toString(),bean);
                    }
                });
                tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setBtnClick(tvTwo.getText().toString(),bean);
                    }
                });
                // Tapping anywhere else on the row opens the detail screen chosen by turnToInfo.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        turnToInfo(bean);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page,int pageSize) {
                // Only types 0, 1 and 2 are mapped, each to the same number. Any other type sends
                // status -1; for example, type 3 requests status -1.
                int status = -1;
                switch (type){
                    case 0:
                        status = 0;
                        break;
                    case 1:
                        status = 1;
                        break;
                    case 2:
                        status = 2;
                        break;
                }
                // page and pageSize are passed through unchanged from the util's callback.
                orderPinPage(getSessionId(),status,page,pageSize);
            }
        });
    }
    /**
     * Builds an order-list entry from the group-buy row (id, money, name, num, payType) because
     * both detail screens take that type. State 1 opens PinOrderInfoAct. Every other state,
     * including refund states 4, 5 and 12, opens OrderInfoAct with true, so the refund branch and
     * the else branch lead to the same screen.
     */
    private void turnToInfo(GroupBuyListBean.DataBean.ListBean bean){
        OrderListBean.DataBean.ListBean listBean = new OrderListBean.DataBean.ListBean();
        listBean.setId(bean.getId());
        listBean.setMoney(bean.getMoney());
        listBean.setName(bean.getName());
        listBean.setNum(bean.getNum());
        listBean.setPayType(bean.getPayType());
        if(bean.getState() == 4 || bean.getState() == 5 || bean.getState() == 12){//退款相关
            OrderInfoAct.actionStart(getActivity(),listBean,true);
        }else if(bean.getState() == 1){//待成团
            PinOrderInfoAct.actionStart(getActivity(),listBean);
        }else{
            OrderInfoAct.actionStart(getActivity(),listBean,true);
        }
    }
    /**
     * Both outcomes stop the refresh or load animation, and on error the base listener handles the
     * failure first. On success the "data" object and the row class go to refreshListData, which
     * is the only way fetched rows reach the list in this class.
     */
    public void orderPinPage(String sessionId,int status,int page,int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderPinPage(sessionId,status,page,pageSize,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        xpRefreshLoadUtil.stopRefreshLoad();
                        xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), GroupBuyListBean.DataBean.ListBean.class);
                    }
                });
    }
    @Override
    protected void initTitle() {
        hideTitleBar();
    }
    @Override
    public void initNetLink() {

    }
    /**
     * Dispatches on the button's visible label, so the strings must match those set in convert
     * exactly, and an unknown label does nothing. Each case builds only the fields its screen is
     * given. Refund progress passes just the id, and a refund request copies id, money, name and
     * num. Re-buy and view-evaluation use lessonId, not the order id.
     */
    private void setBtnClick(String btn,GroupBuyListBean.DataBean.ListBean bean ){
        switch (btn){
            case "重新购买":
                GroupBuyAct.actionStart(getActivity(),""+bean.getLessonId());
                break;
            case "退款进度":
                OrderListBean.DataBean.ListBean listBean = new OrderListBean.DataBean.ListBean();
                listBean.setId(bean.getId());
                RefundAct.actionStart(getActivity(),listBean);
                break;
            case "申请退款":
                OrderListBean.DataBean.ListBean listBean1 = new OrderListBean.DataBean.ListBean();
                listBean1.setId(bean.getId());
                listBean1.setMoney(bean.getMoney());
                listBean1.setName(bean.getName());
                listBean1.setNum(bean.getNum());
                ApplyRefundAct.actionStart(getActivity(),listBean1);
                break;
            case "评价":
                // The evaluation screen receives the order id, organization name and product name
                // as strings.
                EvaluationAct.actionStart(getActivity(),bean.getId()+"",bean.getOrganizationName(),bean.getName());
                break;
            case "查看评价":
                EvaluationInfoAct.actionStart(getActivity(),bean.getLessonId()+"");
                break;
            case "分享好友":
                // The share dialog gets the product name as title, the intro as description and
                // the order id, along with the fixed "pinOrder" key and 4.
                ShareDialog shareDialog = new ShareDialog(getActivity());
                String desc = bean.getIntro();
                String title = bean.getName();
                shareDialog.setData("pinOrder",title,desc,""+bean.getId(),4);
                shareDialog.show();
                break;
            case "查看券码":
                // Viewing the coupon code has no screen of its own here. It opens the same detail
                // route as a row tap.
                turnToInfo(bean);
                break;
        }
    }
    /**
     * A payType of 0 starts Alipay with "data" read as a string; any other value starts WeChat Pay
     * with "data" read as an object. The session from getSessionId goes first and the orderNo
     * parameter third.
     */
    public void payPay(int payType,String orderNo){
        HttpCenter.getInstance(getActivity()).getUserHttpTool().payPay(getSessionId(),payType,orderNo, new LoadingErrorResultListener(getActivity()){

            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                PayUtil payUtil = new PayUtil(getActivity());
                if(payType == 0){
                    payUtil.startAlipayPay(json.optString("data"));
                }else{
                    payUtil.startWXPay(json.optJSONObject("data"));
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);

            }
        });
    }
    @Override
    public void onEventCallBack(MessageEvent e) {
        super.onEventCallBack(e);
        // Payment success reloads only types 0 and 1, so type 2 lists ignore it. An order-refresh
        // event reloads a list of any type.
        if (e.getId() == MessageEvent.PAY_SUCCESS) {
            if(type==0 || type==1) {
               xpRefreshLoadUtil.reloadListData();
            }
        }
        if(e.getId()==MessageEvent.REFRESH_ORDER){
            xpRefreshLoadUtil.reloadListData();
        }
    }

}
