/*
 * Lists the coupons an organization offers and lets the user receive them one at a time, or all at
 * once from the title bar's right button. The organization id arrives in the start bundle and is
 * used to load the list into arrayList, the same list the adapter renders. Receiving a coupon
 * calls the server with the coupon id and the item's index, marks that item as received and opens
 * a result screen. When a RECEIVE_COUPON event arrives, this screen finishes.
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
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.CouponListBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 优惠券领取
 **/
public class CouponAct extends MyTitleBarActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate; it is null before that call returns.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the start bundle, and null if the caller put no "organizationId"; it is passed
     * unchanged to the list request.
     */
    private String organizationId;
    private BaseRecyclerAdapter<CouponListBean.DataBean> recyclerAdapter;

    /**
     * The adapter is built around this exact instance, so responses refill it in place instead of
     * assigning a new list; receive callbacks index into it by position.
     */
    private List<CouponListBean.DataBean> arrayList = new ArrayList<>();

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        organizationId = bundle.getString("organizationId");

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();

    }

    @Override
    public void initNetLink() {
        // The organization id from initData is sent with the session id, so initData must have run
        // before this request.
        couponList(getSessionId(), organizationId);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "优惠券", "一键领取");
        // One tap sends one receive request per listed coupon not yet received, passing its index
        // so the matching item is marked. Each success opens a result screen.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index i is the item's position in arrayList, which is what couponReceive
                // later marks. For example, with three coupons where only the second is received,
                // requests go out for indices 0 and 2.
                for (int i = 0; i < arrayList.size(); i++) {
                    CouponListBean.DataBean dataBean = arrayList.get(i);
                    if (!dataBean.isIsGet()) {
                        couponReceive(getSessionId(), dataBean.getId() + "", i);
                    }
                }
            }
        });
    }

    /**
     * Puts the organization id under the key that initData reads back, so the two strings must
     * stay identical.
     */
    public static void actionStart(Context context, String organizationId) {
        Bundle bundle = new Bundle();
        bundle.putString("organizationId", organizationId);
        IntentUtil.intentToActivity(context, CouponAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field and the @OnClick handler for ll_one and ll_two against this
        // activity's window.
        ButterKnife.bind(this);
    }

    /**
     * Both rows open a result screen with result 0; ll_one goes to CouponResultAct and ll_two to
     * CouponResult2Act.
     */
    @OnClick({R.id.ll_one, R.id.ll_two})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                CouponResultAct.actionStart(getActivity(), 0);
                break;
            case R.id.ll_two:
                CouponResult2Act.actionStart(getActivity(), 0);
                break;
        }
    }

    /**
     * 可领取优惠券列表
     *
     * @param sessionId
     * @param organizationId
     */
    public void couponList(String sessionId, String organizationId) {
        // normal runs on a successful response; error defers entirely to
        // LoadingErrorResultListener's own handling.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().couponList(sessionId, organizationId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object... tag) {
                // If the JSON cannot be parsed into a bean, the old list and display are kept
                // unchanged.
                CouponListBean bean = GsonUtil.gsonToBean(json.toString(), CouponListBean.class);
                if (bean != null) {
                    // Clearing first replaces the whole list instead of appending, so a repeated
                    // request does not duplicate coupons.
                    arrayList.clear();
                    arrayList.addAll(bean.getData());
                    // The check allows a response that arrives before initRecyclerView has created
                    // the adapter; the list is still filled and is shown once the adapter exists.
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object... tag) {
                super.error(flag, json, tag);
            }
        });

    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();

        // The adapter receives arrayList itself, so it renders whatever clear and addAll leave in
        // that list.
        recyclerAdapter = new BaseRecyclerAdapter<CouponListBean.DataBean>(getActivity(), R.layout.item_coupon, arrayList) {
            @Override
            public void convert(final ViewHolder helper, final CouponListBean.DataBean bean, final int position) {
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvContent = helper.getView(R.id.tv_content);
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvSubmit = helper.getView(R.id.tv_submit);

                // The amount is formatted by DoubleUtil after a currency sign, and the minimum
                // spend limit is placed inside a fixed text; the time row is always hidden.
                tvPrice.setText("￥" + DoubleUtil.toFormatString(bean.getCount()));
                tvTitle.setText(bean.getName());
                tvContent.setText("满" + bean.getLimitCount() + "元可用");
                tvTime.setVisibility(View.GONE);

                // A tap on an item already marked received only shows a toast; otherwise the
                // item's current position is sent so the callback marks the same entry.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isIsGet()) {
                            showToast("已领取");
                        } else {
                            couponReceive(getSessionId(), bean.getId() + "", position);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * 优惠券领取
     *
     * @param sessionId
     * @param couponId
     */
    public void couponReceive(String sessionId, String couponId, int position) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().couponReceive(sessionId, couponId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object... tag) {
                showDesc(json);
                // The index is used to find the entry, so this relies on arrayList having the same
                // order as when the request was sent.
                arrayList.get(position).setIsGet(true);
                CouponResultAct.actionStart(getActivity(), 0);
            }

            @Override
            public void error(int flag, JSONObject json, Object... tag) {
                super.error(flag, json, tag);
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // The result screens post this event from their use button, which closes the list along
        // with them.
        if (messageEvent.getId() == MessageEvent.RECEIVE_COUPON) {
            finish();
        }
    }
}
