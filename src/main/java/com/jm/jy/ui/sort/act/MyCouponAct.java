/*
 * Lists the user's coupons in a paged, pull-to-refresh RecyclerView and starts AgencyInfoAct with
 * the coupon id when a row is tapped. XPRefreshLoadUtil drives the paging: its callback calls
 * couponPageByAccount with the session id, type 0 and the page numbers it supplies. The response's
 * "data" object is then parsed into the list the adapter renders. Both the success and error paths
 * stop the refresh spinner. A separate text view opens MyFailureCouponAct.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.MyCouponListBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.mine.act.MyFailureCouponAct;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCouponAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by the adapter and the refresh utility: the utility fills it and the adapter reads
     * it. It must stay the same instance, because the adapter was handed this reference.
     */
    private List<MyCouponListBean.DataBean.ListBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<MyCouponListBean.DataBean.ListBean>  xpRefreshLoadUtil;
    private BaseRecyclerAdapter<MyCouponListBean.DataBean.ListBean> adapter;
    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"我的优惠券");
    }

    private void initRecyclerView(){
        // Created before startRefresh so it can drive refreshLayout and own the paging state.
        xpRefreshLoadUtil =  new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        // Applies a linear layout manager to recyclerView. canScroll(true) leaves the list
        // scrollable.
        new LayoutManagerTool
                .Builder(getActivity(),recyclerView)
                .canScroll(true)
                .build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<MyCouponListBean.DataBean.ListBean>(getActivity(),R.layout.item_coupon,list) {


            @Override
            public void convert(ViewHolder holder, MyCouponListBean.DataBean.ListBean bean, int position) {
                //价格
                TextView tvPrice = holder.getView(R.id.tv_price);
                //优惠券类型
                TextView tvTitle = holder.getView(R.id.tv_title);
                //满多少元可用
                TextView tvContent = holder.getView(R.id.tv_content);
                //优惠时间
                TextView tvTime = holder.getView(R.id.tv_time);
                //立即使用
                TextView tvSubmit = holder.getView(R.id.tv_submit);

                // The amount shown is getLimitCount, formatted by DoubleUtil after a ￥ sign. The
                // threshold line uses getCount instead, so a count of 100 gives 满100元可用.
                tvPrice.setText("￥"+DoubleUtil.toFormatString(bean.getLimitCount()));
                tvTitle.setText(bean.getName());
                tvContent.setText("满"+bean.getCount()+"元可用");
                // The time row is hidden for every coupon in this list.
                tvTime.setVisibility(View.GONE);
                // The newlines stack the four characters vertically, one per line.
                tvSubmit.setText("立\n即\n使\n用");

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
						// The id is passed as a string made by concatenating with "".
						AgencyInfoAct.actionStart(MyCouponAct.this.getActivity(), bean.getId()+"");
                    }
                });

            }
        };

        recyclerView.setAdapter(adapter);

        // The utility supplies pageNum and pageSize to the callback; this activity keeps no page
        // counters of its own.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNum, int pageSize) {
                couponPageByAccount(getSessionId(),0,pageNum,pageSize);
            }
        });
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyCouponAct.class,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The three ids share one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.tv_failure_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                break;
            case R.id.ll_two:
                break;
            case R.id.tv_failure_coupon:
                MyFailureCouponAct.actionStart(getActivity());
                break;
        }
    }

    public void couponPageByAccount(String sessionId,int type, int pageNum, int pageSize){
        // type is passed to the request unchanged; the paging callback always sends 0.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().couponPageByAccount(sessionId, type, pageNum, pageSize, new LoadingErrorResultListener(getActivity()) {
             @Override
             public void normal(int flag, JSONObject json, Object... tag) {
                 // Runs on success before the rows are merged, so the spinner ends whatever the
                 // page contains.
                 xpRefreshLoadUtil.stopRefreshLoad();
                 // Only the "data" object and the row class are passed, and the utility parses the
                 // rows into list.
                 xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), MyCouponListBean.DataBean.ListBean.class);
             }

             @Override
             public void error(int flag, JSONObject json, Object... tag) {
                 // super.error keeps the listener's shared error handling. The spinner is stopped
                 // here as well so a failed page does not leave it running.
                 super.error(flag, json, tag);
                 xpRefreshLoadUtil.stopRefreshLoad();
             }
         });
    }

    public void couponGetGoodsMaxByAccount(final String sessionId, String couponId){
        HttpCenter.getInstance(getActivity()).getUserHttpTool().couponGetGoodsMaxByAccount(sessionId,couponId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object... tag) {

            }

            @Override
            public void error(int flag, JSONObject json, Object... tag) {
                super.error(flag, json, tag);
            }
        });
    }



    @Override
    public void initNetLink() {

    }
}
