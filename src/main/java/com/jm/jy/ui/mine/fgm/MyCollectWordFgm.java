/*
 * Shows the user's collected articles in a pull-to-refresh list, with an edit mode for picking and
 * deleting entries. initViewAndUtil builds the paging helper and the adapter over the shared list
 * field. Each page is requested through interactionMyCollectPage with type 1. EDIT_COLLECT and
 * DELETE_COLLECT events tagged 2 are the ones that apply to this list. Edit mode adds a check icon
 * to every row, and a tap on it flips the item's select flag. A delete gathers the flagged ids,
 * removes them one request at a time and reloads the list after each success.
 */
package com.jm.jy.ui.mine.fgm;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.bean.CollectArticleBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.find.act.BookInfoAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCollectWordFgm extends MyTitleBarFragment {

    @BindView(R.id.iv_check_one)
    ImageView ivCheckOne;
    @BindView(R.id.iv_check_two)
    ImageView ivCheckTwo;
    @BindView(R.id.recyclerView_article)
    RecyclerView recyclerViewArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Paging helper bound to refreshLayout. It requests pages through the callback set in
     * initRecyclerViewArticle, and the response handlers use it to stop the indicator and to
     * reload.
     */
    private XPRefreshLoadUtil<CollectArticleBean.DataBean.ListBean> xpRefreshLoadUtil;
    /**
     * Read by convert on every bind, so a change shows on screen only after the adapter is
     * notified.
     */
    private boolean editMy = false;
    private BaseRecyclerAdapter<CollectArticleBean.DataBean.ListBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_collect_word;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil(View parentView) {
        initRecyclerViewArticle();
    }

    @Override
    protected void initTitle() {
        this.hideTitleBar();
    }

    @OnClick({R.id.ll_one, R.id.ll_two})
    public void onViewClicked(View v) {
        // Both header entries open BookInfoAct with an empty id and an empty title, while rows
        // pass real values.
        switch (v.getId()) {
            case R.id.ll_one:
                BookInfoAct.actionStart(getActivity(), "", "");
                break;
            case R.id.ll_two:
                BookInfoAct.actionStart(getActivity(), "", "");
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.EDIT_COLLECT) {
            // Index 0 holds the edit flag and index 1 the list tag. Tag 2 is this list, and any
            // other tag ends the handler here.
            boolean edit = (boolean) event.getMessage()[0];
            int type = (int) event.getMessage()[1];
            if (type != 2) {
                return;
            }
            if (edit) {
                ivCheckOne.setVisibility(View.VISIBLE);
                ivCheckTwo.setVisibility(View.VISIBLE);
            } else {
                ivCheckOne.setVisibility(View.GONE);
                ivCheckTwo.setVisibility(View.GONE);
            }
            editMy = edit;
            // The adapter is still null if an event arrives before initViewAndUtil. The flag is
            // kept, and convert applies it when rows are first bound.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (event.getId() == MessageEvent.DELETE_COLLECT) {
            // The delete event puts its tag at index 0. As with editing, only tag 2 triggers
            // delete() here.
            int type = (int) event.getMessage()[0];
            if (type != 2) {
                return;
            }
            delete();
        }
    }

    /**
     * Collects the ids whose collect bean was flagged by a check tap in edit mode. For example, if
     * rows B and D are flagged, their two ids are gathered in list order.
     */
    private void delete() {
        List<Integer> selectedIds = new ArrayList<>();
        for (CollectArticleBean.DataBean.ListBean item : list) {
            if (item.getCollect().isSelect()) {
                selectedIds.add(item.getCollect().getId());
            }
        }
        // An empty selection shows a prompt and stops before any request.
        if (selectedIds.size() == 0) {
            showToast("请选择删除项");
            return;
        }
        // Sends one request per id, each with a one-element list and type argument 1 (the teach
        // list passes 0). Three selections mean three requests and three reloads.
        for (Integer integer : selectedIds) {
            List<Integer> integerList = new ArrayList<>();
            integerList.add(integer);
            interactionDels(getSessionId(), 0, 1, integerList);
        }
    }

    //逻辑------------------------------------------------------------------------------------------

    private List<CollectArticleBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * interactionType and type are passed through unchanged. On success the list is reloaded. An
     * error goes only to the base listener and leaves the list as it was.
     */
    public void interactionDels(String sessionId, int interactionType, int type, List<Integer> idList) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().interactionDels(sessionId, interactionType, type, idList,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        xpRefreshLoadUtil.reloadListData();
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);

                    }
                });
    }

    private void initRecyclerViewArticle() {
        // Created first because startRefresh and both response handlers depend on it.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerViewArticle)
                .canScroll(true).build().linearLayoutMgr();
        // The adapter shows the list field directly. That same list is passed to startRefresh, so
        // rows reflect whatever the helper loads into it.
        adapter = new BaseRecyclerAdapter<CollectArticleBean.DataBean.ListBean>(getActivity(),
                R.layout.item_article, list) {
            @Override
            public void convert(ViewHolder holder, final CollectArticleBean.DataBean.ListBean item, int position) {
                // The select flag sits on the collect bean itself. That lets it survive redraws,
                // and it is what delete() later scans.
                final CollectArticleBean.DataBean.ListBean.CollectBean bean = item.getCollect();
                ImageView iv_check = holder.getView(R.id.iv_check);
                if (editMy) {
                    iv_check.setVisibility(View.VISIBLE);
                    if (bean.isSelect()) {
                        iv_check.setImageResource(R.drawable.sc_radio_sel);
                    } else {
                        iv_check.setImageResource(R.drawable.sc_radio_nor);
                    }
                    // The listener is replaced on every bind so that a recycled row flips the bean
                    // it currently shows. The redraw then shows the selected or normal image.
                    iv_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bean.setSelect(!bean.isSelect());
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Hiding the icon leaves the select flags as they were, so earlier picks
                    // reappear when editing resumes.
                    iv_check.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_name, bean.getTitle());
                TextView tvContent = holder.getView(R.id.tv_content);
                // Empty or null content is set as it is, and only non-empty content is parsed as
                // HTML, so markup such as "<b>x</b>" is shown styled rather than as raw tags.
                if (TextUtils.isEmpty(bean.getContent())) {
                    tvContent.setText(bean.getContent());
                } else {
                    tvContent.setText(Html.fromHtml(bean.getContent()));
                }
                holder.setText(R.id.tv_time, bean.getCreateTime());
                // Read and like counts are numbers turned into text, so 7 reads show as "7".
                holder.setText(R.id.tv_num, "" + bean.getReadCount());
                holder.setText(R.id.tv_zan, "" + bean.getZanCount());
                // INVISIBLE rather than GONE keeps the location field's space in the row layout.
                holder.getView(R.id.tv_location).setVisibility(View.INVISIBLE);
                ImageView iv_img = holder.getView(R.id.iv_img);
                GlideUtil.loadImage(getActivity(), bean.getImg(), iv_img);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens BookInfoAct with the item id as text and its title, so id 15 is
                        // passed as "15" together with that row's title.
                        BookInfoAct.actionStart(getActivity(), "" + bean.getId(), bean.getTitle());
                    }
                });
            }
        };
        recyclerViewArticle.setAdapter(adapter);
        // The helper calls back with the page index and size whenever it needs data, and 1 is the
        // type value sent for this list.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageIndex, int pageSize) {
                interactionMyCollectPage(1, pageIndex, pageSize);
            }
        });
    }

    public void interactionMyCollectPage(int type, int page, int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().interactionMyCollectPage(getSessionId(), type, page, pageSize,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // Stopped first so the indicator ends even if the parse below returns
                        // null.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // The whole response is parsed only to check that it is usable. Rows are
                        // built from the data object as ListBean items.
                        CollectArticleBean bean = GsonUtil.gsonToBean(json.toString(), CollectArticleBean.class);
                        if (bean != null) {
                            xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), CollectArticleBean.DataBean.ListBean.class);
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        // Ends the refresh or load-more indicator after a failed page before the
                        // base listener handles the error.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        super.error(flag, json, tag);
                    }
                });
    }
}
