/*
 * Lists the coupons that can be applied to an order amount and hands the tapped one back to
 * SubmitOrderAct through its static couponId and couponMoney fields before closing. initNetLink
 * fetches the list using the amount from the launch bundle and the static AgencyInfoAct.id. The
 * response replaces the adapter's backing list. Pull to refresh and load more are both turned off,
 * so the list loads once per screen.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.UseCouponBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectCouponAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Order amount the coupons are checked against, read from the launch bundle.
     */
    private double money;
    private XPRefreshLoadUtil<UseCouponBean.DataBean> xpRefreshLoadUtil;
    private List<UseCouponBean.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<UseCouponBean.DataBean> adapter;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A missing key gives 0.0.
        money = bundle.getDouble("money");
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }

    @Override
    public void initNetLink() {
        couponUseList();
    }

    private void initRecyclerView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<UseCouponBean.DataBean>(getActivity(), R.layout.item_coupon, list) {
            @Override
            public void convert(ViewHolder holder, final UseCouponBean.DataBean data, int position) {
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvSubmit = holder.getView(R.id.tv_submit);
                // The price line shows getLimitCount while the threshold line uses getCount. The
                // same getLimitCount is stored as couponMoney on tap, so the displayed and applied
                // values match.
                tvPrice.setText("￥" + DoubleUtil.toFormatString(data.getLimitCount()));
                tvTitle.setText(data.getName());
                tvContent.setText("满" + data.getCount() + "元可用");
                tvTime.setVisibility(View.GONE);
                tvSubmit.setText("立\n即\n使\n用");
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is returned via setResult; the choice lives only in these static
                        // fields.
                        SubmitOrderAct.couponId = data.getId();
                        SubmitOrderAct.couponMoney = data.getLimitCount();
                        finish();
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void couponUseList() {
        // money is sent as text, so 99.0 goes out as "99.0".
        HttpCenter.getInstance(getActivity()).getUserHttpTool().couponUseList(getSessionId(), money + "",AgencyInfoAct.id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                UseCouponBean bean = GsonUtil.gsonToBean(json.toString(), UseCouponBean.class);
                // If parsing yields null the old list is kept; otherwise the list is cleared first
                // so entries are not duplicated.
                if (bean != null) {
                    list.clear();
                    list.addAll(bean.getData());
                    // The guard skips the refresh if the response arrives before the adapter
                    // exists.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "选择优惠券");
    }

    public static void actionStart(Context context,double money) {
        Bundle bundle = new Bundle();
        bundle.putDouble("money",money);
        IntentUtil.intentToActivity(context, SelectCouponAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_coupon;
    }
}
