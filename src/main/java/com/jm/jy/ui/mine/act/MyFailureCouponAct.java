/*
 * Shows a paged, pull-to-refresh list of the account's coupons, fetched with query type 2, and
 * draws every row as an expired coupon. initViewAndUtil gives the RecyclerView a linear layout and
 * an adapter over the list field, then hands XPRefreshLoadUtil that same list, the adapter and a
 * callback. Each time XPRefreshLoadUtil asks for a page, the callback calls couponPageByAccount.
 * Its response listener stops the refresh animation and passes the response's data object back to
 * XPRefreshLoadUtil.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFailureCouponAct extends MyTitleBarActivity {

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true,"失效券");
    }


    /**
     * Starts this screen with an empty Bundle; no extras are passed.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyFailureCouponAct.class, bundle);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_failure_coupon;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list given to both the adapter and XPRefreshLoadUtil in initRecyclerView.
     */
    private List<MyCouponListBean.DataBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<MyCouponListBean.DataBean.ListBean> adapter;
    private XPRefreshLoadUtil<MyCouponListBean.DataBean.ListBean> xpRefreshLoadUtil;

    private void initRecyclerView() {
        // Uses the bound refreshLayout and recyclerView, so view binding has to be done before
        // initViewAndUtil calls this.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<MyCouponListBean.DataBean.ListBean>(
                getActivity(), R.layout.item_coupon, list) {
            @Override
            public void convert(ViewHolder holder, MyCouponListBean.DataBean.ListBean dataBean, int position) {
                ImageView ivImg1 = holder.getView(R.id.iv_img1);
                ivImg1.setImageResource(R.drawable.yhq_bg_01);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvSubmit = holder.getView(R.id.tv_submit);
                tvPrice.setText("￥" + DoubleUtil.toFormatString(dataBean.getLimitCount()));
                tvTitle.setText(dataBean.getName());
                tvContent.setText("满" + dataBean.getCount() + "元可用");
                tvTime.setVisibility(View.GONE);
                // The grey color and the label broken by newlines, one character per line, mark
                // every row as expired whatever its data.
                tvSubmit.setTextColor(getResources().getColor(R.color.colorBBBBBB));
                tvSubmit.setText("已\n过\n期");
            }
        };
        recyclerView.setAdapter(adapter);
        // startRefresh gets the list and adapter plus the callback that turns a page request into
        // a network call; the page index and size come from XPRefreshLoadUtil.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int startPageIndex, int pageSize) {
                // Query type 2 is fixed here, and the session id comes from the base activity's
                // getSessionId.
                couponPageByAccount(getSessionId(), 2, startPageIndex, pageSize);
            }
        });
    }


    /**
     * Requests one page of coupons for the given session and query type and feeds the result into
     * xpRefreshLoadUtil, so initRecyclerView must have created xpRefreshLoadUtil before this runs.
     */
    public void couponPageByAccount(String sessionid, int querytype, int startPageIndex, int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().couponPageByAccount(
                sessionid, querytype, startPageIndex, pageSize, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // The refresh animation is stopped here and also in error, so it ends
                        // however the request finishes.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // optJSONObject yields null when the response has no "data" object; the
                        // element class passed with it matches the adapter's item type.
                        xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), MyCouponListBean.DataBean.ListBean.class);
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        // The base listener's error handling runs first, then the refresh state is
                        // cleared.
                        super.error(flag, json, tag);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
    }
}
