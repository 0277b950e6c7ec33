/*
 * Shows a paged, pull-to-refresh list of lesson search results for a keyword that arrives through
 * a SEARCH_KEYWORD event. initRecyclerView builds an adapter over the list field and hands both to
 * XPRefreshLoadUtil, whose paging callback calls topSearch with the page number and size.
 * topSearch sends nothing while the keyword is empty; otherwise it posts the request with the
 * session, MainAct's static coordinates and the device uid, and feeds the response's
 * data.lessonList object back to the loader. After each successful page the empty view is toggled
 * and REFRESH_HISTORY is posted.
 */
package com.jm.jy.ui.homepage.fgm;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.bean.TopSearchBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.sort.act.TeachInfoAct;
import com.jm.jy.utils.GetDeviceId;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TeachFgm extends MyTitleBarFragment {

    private BaseRecyclerAdapter<TopSearchBean.DataBean.LessonListBean.ListBean> adapter;
    /**
     * Starts empty, so no search is sent until a SEARCH_KEYWORD event sets it, and every page
     * request reads it afresh.
     */
    private String keyword = "";
    /**
     * The same instance is given to the adapter and to startRefresh, so both work on one backing
     * list.
     */
    private List<TopSearchBean.DataBean.LessonListBean.ListBean> list = new ArrayList<>();
    //外部请求加载类
    private XPRefreshLoadUtil<TopSearchBean.DataBean.LessonListBean.ListBean> xpRefreshLoadUtil;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_teach;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil(View view) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The loader must exist before startRefresh below and before any SEARCH_KEYWORD event
        // arrives, because onEventCallBack calls reloadListData on it.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TopSearchBean.DataBean.LessonListBean.ListBean>(getActivity(), R.layout.item_teach, list) {
            @Override
            public void convert(ViewHolder holder, final TopSearchBean.DataBean.LessonListBean.ListBean bean, int position) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvNum = holder.getView(R.id.tv_num);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvOldPrice = holder.getView(R.id.tv_old_price);
                //赋值
                GlideUtil.loadImage(getActivity(), bean.getImg(), ivImg);
                tvTitle.setText(bean.getName());
                tvContent.setText(bean.getIntro());
                tvNum.setText("已售" + bean.getSellCount());
                // Price is formatted by DoubleUtil and prefixed with the yuan sign, and the
                // original-price view is hidden on every row.
                tvPrice.setText("¥ " + DoubleUtil.toFormatString(bean.getPrice()));
                tvOldPrice.setVisibility(View.GONE);//隐藏掉原价
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lesson id is turned into a string by concatenating it with an empty
                        // string before the detail screen opens.
                        TeachInfoAct.actionStart(getActivity(), "" + bean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNumber, int pageSize) {
                // Coordinates are read from MainAct's static fields at request time and sent as
                // strings, and the keyword field is used, so each page carries the last keyword
                // received.
                topSearch(getSessionIdStr(), MainAct.longitude + "", MainAct.latitude + "", keyword, GetDeviceId.getUid(getActivity()), pageNumber, pageSize);
            }
        });
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        switch (event.getId()) {
            case MessageEvent.SEARCH_KEYWORD:
                // The keyword has to be set before reloadListData, because the reload's page
                // requests read this field through httpListRecord.
                keyword = (String) event.getMessage()[0];
                xpRefreshLoadUtil.reloadListData();
                break;
        }
    }

    //==========================接口==============================
    /**
     * 搜索列表
     */
    public void topSearch(String sessionIdStr, String lng, String lat,
                          String keyword, String uid, int nowPage,
                          final int pageSize) {
        // A null or empty keyword ends the refresh animation and sends nothing, so the loader does
        // not keep spinning before the first search.
        if (TextUtils.isEmpty(keyword)) {
            xpRefreshLoadUtil.stopRefreshLoad();
            return;
        }

        HttpCenter.getInstance(getActivity()).getUserHttpTool().topSearch(sessionIdStr, lng, lat, keyword, uid, nowPage, pageSize,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object... tag) {
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // The parsed bean is used only to check that the body parsed, and the rows
                        // come from the raw data.lessonList object.
                        TopSearchBean bean = GsonUtil.gsonToBean(json, TopSearchBean.class);
                        if (bean != null) {
                            xpRefreshLoadUtil.refreshListData(json.optJSONObject("data").optJSONObject("lessonList"), TopSearchBean.DataBean.LessonListBean.ListBean.class);
                        }

                        // The empty view is hidden first and shown again only when page 1 comes
                        // back with the shared list still empty, so a later empty page keeps the
                        // rows already shown.
                        rlEmpty.setVisibility(View.GONE);
                        if (nowPage == 1 && list.size() == 0) {
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                        postEvent(MessageEvent.REFRESH_HISTORY);
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object... tag) {
                        // Stops the refresh indicator before the base error handling runs, so a
                        // failed page does not leave the loader spinning.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        super.error(flag, json, tag);
                    }
                });
    }

}
