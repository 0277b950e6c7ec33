/*
 * Shows the user's collected teach items in a pull-to-refresh list, with an edit mode for picking
 * and deleting entries. initViewAndUtil builds the paging helper and the adapter over the shared
 * list field. The helper's page callback calls interactionMyCollectPage with request type 0.
 * EDIT_COLLECT events tagged 1 switch editMy and redraw the rows, so each row shows a check icon
 * whose tap flips that item's select flag. DELETE_COLLECT events tagged 1 gather the flagged ids
 * and send one delete per id, and each successful delete reloads the list.
 */
package com.jm.jy.ui.mine.fgm;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.bean.CollectTeachBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.sort.act.TeachInfoAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCollectTeachFgm extends MyTitleBarFragment {

    @BindView(R.id.iv_check_one)
    ImageView ivCheckOne;
    @BindView(R.id.iv_check_two)
    ImageView ivCheckTwo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Paging helper bound to refreshLayout. It asks for pages through the callback given in
     * initRecyclerView, and both response handlers use it to stop the indicator or reload.
     */
    private XPRefreshLoadUtil<CollectTeachBean.DataBean.ListBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<CollectTeachBean.DataBean.ListBean> adapter;
    /**
     * True while edit mode is on. convert reads it on every bind, so rows already on screen change
     * only after a notifyDataSetChanged.
     */
    private boolean editMy = false;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_collect_teach;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil(View parentView) {
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        this.hideTitleBar();
    }

    @OnClick({R.id.ll_one, R.id.ll_two})
    public void onViewClicked(View v) {
        // Both header entries open TeachInfoAct with an empty id string, while list rows pass the
        // item id.
        switch (v.getId()) {
            case R.id.ll_one:
                TeachInfoAct.actionStart(getActivity(), "");
                break;
            case R.id.ll_two:
                TeachInfoAct.actionStart(getActivity(), "");
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.EDIT_COLLECT) {
            // The edit event carries the edit flag at index 0 and a list tag at index 1. Only tag
            // 1 belongs to this list, so events for other lists stop here.
            boolean edit = (boolean) event.getMessage()[0];
            int type = (int) event.getMessage()[1];
            if (type != 1) {
                return;
            }
            // The two header check icons follow the edit flag along with the row icons.
            if (edit) {
                ivCheckOne.setVisibility(View.VISIBLE);
                ivCheckTwo.setVisibility(View.VISIBLE);
            } else {
                ivCheckOne.setVisibility(View.GONE);
                ivCheckTwo.setVisibility(View.GONE);
            }
            editMy = edit;
            // adapter is null until initViewAndUtil has run. An event that arrives before that
            // only records the flag, and convert picks it up at the first bind.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (event.getId() == MessageEvent.DELETE_COLLECT) {
            // The delete event carries its list tag at index 0, not index 1 as in the edit event.
            // Tag 1 again selects this list.
            int type = (int) event.getMessage()[0];
            if (type != 1) {
                return;
            }
            delete();
        }
    }

    /**
     * Reads the select flags that row check taps left on each collect bean. For example, with rows
     * A (selected), B and C (selected), the ids of A and C are gathered and two delete requests go
     * out, each with type argument 0.
     */
    private void delete() {
        List<Integer> selectedIds = new ArrayList<>();
        for (CollectTeachBean.DataBean.ListBean item : list) {
            if (item.getCollect().isSelect()) {
                selectedIds.add(item.getCollect().getId());
            }
        }
        // With nothing selected the user gets a prompt and no request is sent.
        if (selectedIds.size() == 0) {
            showToast("请选择删除项");
            return;
        }
        // The requests are independent, so each success triggers its own reload of the list.
        for (Integer integer : selectedIds) {
            List<Integer> integerList = new ArrayList<>();
            integerList.add(integer);
            interactionDels(getSessionId(), 0, 0, integerList);
        }
    }

    //逻辑------------------------------------------------------------------------------------------
    private List<CollectTeachBean.DataBean.ListBean> list = new ArrayList<>();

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

    private void initRecyclerView() {
        // The helper is created before the adapter and the paging callback because startRefresh
        // below needs it and both response handlers call it.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true).build().linearLayoutMgr();
        // The adapter renders the list field itself, the same object handed to startRefresh, so
        // the rows show whatever the helper puts in list.
        adapter = new BaseRecyclerAdapter<CollectTeachBean.DataBean.ListBean>(getActivity(),
                R.layout.item_teach, list) {
            @Override
            public void convert(ViewHolder holder, final CollectTeachBean.DataBean.ListBean item, int position) {
                // Selection state lives on the collect bean, not in the adapter. It survives
                // redraws, and delete() reads it from there.
                final CollectTeachBean.DataBean.ListBean.CollectBean bean = item.getCollect();
                ImageView iv_check = holder.getView(R.id.iv_check);
                if (editMy) {
                    iv_check.setVisibility(View.VISIBLE);
                    if (bean.isSelect()) {
                        iv_check.setImageResource(R.drawable.sc_radio_sel);
                    } else {
                        iv_check.setImageResource(R.drawable.sc_radio_nor);
                    }
                    // A new listener is set on each bind, so a tap always flips the bean now bound
                    // to this recycled row. The full redraw then swaps the icon between the
                    // selected and normal images.
                    iv_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bean.setSelect(!bean.isSelect());
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Outside edit mode the icon is hidden but the bean select flags are kept, so
                    // switching edit mode back on shows the earlier picks.
                    iv_check.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_title, bean.getName());
                holder.setText(R.id.tv_content, bean.getIntro());
                // The count and old-price fields are cleared to empty text for every row.
                holder.setText(R.id.tv_num, "");
                holder.setText(R.id.tv_price, DoubleUtil.toFormatString(item.getCollect().getPrice()));
                holder.setText(R.id.tv_old_price, "");
                ImageView iv_img = holder.getView(R.id.iv_img);
                GlideUtil.loadImage(getActivity(), bean.getImg(), iv_img);
                // Tapping a row opens TeachInfoAct with the item's id as text, so id 42 is passed
                // as "42".
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TeachInfoAct.actionStart(getActivity(), "" + bean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // startRefresh ties the list, adapter and callback together. The helper supplies the page
        // index and size whenever it needs data, and 0 is the type value this list sends.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageIndex, int pageSize) {
                interactionMyCollectPage(0, pageIndex, pageSize);
            }
        });
    }

    public void interactionMyCollectPage(int type, int page, int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().interactionMyCollectPage(getSessionId(), type, page, pageSize,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // The indicator stops first, so it also ends when the parse below yields
                        // nothing.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // The full response is parsed only as a null check. The list itself is
                        // filled from the data object, with each row read as a ListBean.
                        CollectTeachBean bean = GsonUtil.gsonToBean(json.toString(), CollectTeachBean.class);
                        if (bean != null) {
                            xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), CollectTeachBean.DataBean.ListBean.class);
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        // Stopping here keeps the refresh or load-more indicator from staying on
                        // after a failed page.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        super.error(flag, json, tag);
                    }
                });
    }
}
