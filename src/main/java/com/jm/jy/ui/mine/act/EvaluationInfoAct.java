/*
 * Shows a paged, pull-to-refresh list of evaluations for one id. actionStart puts the id into a
 * bundle. initData reads it back, and initViewAndUtil builds the list. The list, adapter and
 * XPRefreshLoadUtil share one backing list. The util asks for each page through the callback,
 * which calls orderGoodsStarPage with the stored id. A successful response hands its "data" object
 * back to the util to fill the list. Both success and error stop the refresh or load indicator.
 * Each row shows the avatar, name, time, text, a five-star rating and up to three optional images.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.GoodStarPageBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.StarUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//评价详情
public class EvaluationInfoAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared backing list: the adapter renders it and xpRefreshLoadUtil fills and clears it as
     * pages arrive, so it must stay the same instance for both.
     */
    private List<GoodStarPageBean.DataBean.ListBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<GoodStarPageBean.DataBean.ListBean> xpRefreshLoadUtil;
    private String id;
    private BaseRecyclerAdapter<GoodStarPageBean.DataBean.ListBean> adapter;

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills recyclerView and refreshLayout by id. It succeeds only if the layout from
        // layoutResID is already set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The id is the one actionStart put under the "id" key. If the screen is opened without
        // that key, id is null and is sent as-is with every page request.
        id = bundle.getString("id");
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "评价");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_evaluation_info;
    }

    /**
     * Entry point that packages the id under the "id" key read back in initData.
     */
    public static void actionStart(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.intentToActivity(context, EvaluationInfoAct.class, bundle);
    }

    /**
     * Requests one page of evaluations for goodsId with the page and size the refresh util
     * supplies. The response goes back to xpRefreshLoadUtil, which owns the list and paging state.
     */
    public void orderGoodsStarPage(String goodsId, int page, int size) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool()
                .orderGoodsStarPage(getSessionId(), goodsId, page, size, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // The indicator is stopped before parsing, so it ends even if the response
                        // is unusable.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // The parsed bean only decides whether to update. The rows themselves are
                        // built from the raw "data" object, which refreshListData turns into
                        // ListBean items.
                        GoodStarPageBean starPageBean = GsonUtil.gsonToBean(json.toString(), GoodStarPageBean.class);
                        if (starPageBean != null) {
                            xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), GoodStarPageBean.DataBean.ListBean.class);
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        // After the base listener's error handling, the indicator is stopped so a
                        // failed request does not leave the pull or load state spinning.
                        super.error(flag, json, tag);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
    }

    private void initRecyclerView() {
        // Created first because startRefresh below needs it along with the adapter.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<GoodStarPageBean.DataBean.ListBean>(getActivity(), R.layout.item_good_star, list) {
            @Override
            public void convert(ViewHolder holder, GoodStarPageBean.DataBean.ListBean item, int position) {
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                ImageView iv_one = holder.getView(R.id.iv_one);
                ImageView iv_two = holder.getView(R.id.iv_two);
                ImageView iv_three = holder.getView(R.id.iv_three);

                GlideUtil.loadImage(EvaluationInfoAct.this.getActivity(), item.getAvatar(), iv_avatar);
                holder.setText(R.id.tv_name, item.getNick());
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_content, item.getContent());

                ImageView iv_star1 = holder.getView(R.id.iv_star1);
                ImageView iv_star2 = holder.getView(R.id.iv_star2);
                ImageView iv_star3 = holder.getView(R.id.iv_star3);
                ImageView iv_star4 = holder.getView(R.id.iv_star4);
                ImageView iv_star5 = holder.getView(R.id.iv_star5);

                final ImageView[] starsArray = new ImageView[]{iv_star1, iv_star2, iv_star3, iv_star4, iv_star5};

                // The array runs star 1 to star 5 in order, so StarUtil can mark stars by index
                // from item.getStarNum(), gray for off and yellow for on.
                StarUtil.showStarView(item.getStarNum(), starsArray, null, R.drawable.shopping_star_gray,
                        R.drawable.shopping_icon_star_yellow);

                // Rows are recycled, so each image slot is set to GONE explicitly when its URL is
                // empty. Otherwise a previous row's picture would stay visible. Example: a row
                // with only img1 shows iv_one and hides iv_two and iv_three.
                if (!TextUtils.isEmpty(item.getImg1())) {
                    iv_one.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(EvaluationInfoAct.this.getActivity(), item.getImg1(), iv_one);
                } else {
                    iv_one.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getImg2())) {
                    iv_two.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(EvaluationInfoAct.this.getActivity(), item.getImg2(), iv_two);
                } else {
                    iv_two.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getImg3())) {
                    iv_three.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(EvaluationInfoAct.this.getActivity(), item.getImg3(), iv_three);
                } else {
                    iv_three.setVisibility(View.GONE);
                }
            }
        };

        recyclerView.setAdapter(adapter);

        // startRefresh takes over paging and calls httpListRecord with the page number and size to
        // fetch. The callback reads id when it runs, so it uses whatever initData stored.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                orderGoodsStarPage(id, page, pageSize);
            }
        });
    }
}
