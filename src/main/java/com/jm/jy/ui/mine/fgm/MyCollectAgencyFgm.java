/*
 * Shows the user's collected agencies as a paged, pull-to-refresh list, with a selection mode for
 * removing entries. initRecyclerView builds the adapter over the shared list and hands both to
 * XPRefreshLoadUtil. The util calls back for each page, and interactionMyCollectPage fetches that
 * page using MainAct's coordinates and returns the "data" object to the util. MessageEvent drives
 * editing: EDIT_COLLECT toggles editMy and redraws the rows with check images, and DELETE_COLLECT
 * sends one delete request per selected collect id, each success reloading the list. Both events
 * are acted on only when their position is 0.
 */
package com.jm.jy.ui.mine.fgm;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jm.jy.bean.CollectAgencyBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.sort.act.AgencyInfoAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.StarUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCollectAgencyFgm extends MyTitleBarFragment {

    @BindView(R.id.iv_check_one)
    ImageView ivCheckOne;
    @BindView(R.id.iv_check_two)
    ImageView ivCheckTwo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Drives refresh and paging. It is created in initRecyclerView and used by the delete and
     * page-request callbacks.
     */
    private XPRefreshLoadUtil<CollectAgencyBean.DataBean.ListBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<CollectAgencyBean.DataBean.ListBean> adapter;
    /**
     * convert reads this on every bind, so a change shows only after notifyDataSetChanged.
     */
    private boolean editMy = false;//编辑模式, 默认是普通模式
    /**
     * The same instance is given to the adapter and to startRefresh, and delete reads the select
     * flags from it, so it must stay this object.
     */
    private List<CollectAgencyBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void initViewAndUtil(View rootView) {
        initRecyclerView();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_collect;
    }

    @OnClick({R.id.ll_one, R.id.ll_two})
    public void onViewClicked(View view) {
        // Both header entries open AgencyInfoAct with an empty id string.
        switch (view.getId()) {
            case R.id.ll_one:
                AgencyInfoAct.actionStart(getActivity(), "");
                break;
            case R.id.ll_two:
                AgencyInfoAct.actionStart(getActivity(), "");
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent message) {
        super.onEventCallBack(message);
        //编辑
        if (message.getId() == MessageEvent.EDIT_COLLECT) {
            // The message array must hold a Boolean at index 0 and an Integer at index 1. Any
            // other shape fails on the cast or on unboxing.
            boolean isOpen = (boolean) message.getMessage()[0];
            int position = (int) message.getMessage()[1];
            // Only position 0 is handled here. For example, an EDIT_COLLECT with position 1
            // returns before the views or editMy change.
            if (position != 0) {
                return;
            }
            if (isOpen) {
                ivCheckOne.setVisibility(View.VISIBLE);
                ivCheckTwo.setVisibility(View.VISIBLE);
            } else {
                ivCheckOne.setVisibility(View.GONE);
                ivCheckTwo.setVisibility(View.GONE);
            }
            editMy = isOpen;
            // The adapter is null until initRecyclerView runs. editMy is stored anyway and takes
            // effect on the first bind.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        //删除
        if (message.getId() == MessageEvent.DELETE_COLLECT) {
            // For DELETE_COLLECT the position is at index 0, not index 1 as in EDIT_COLLECT.
            int position = (int) message.getMessage()[0];
            if (position != 0) {
                return;
            }
            delete();
        }
    }

    //删除
    private void delete() {
        List<Integer> selectedIds = new ArrayList<>();
        // Gathers the ids of the collect records (not agency ids) whose select flag is set by the
        // row check boxes. A row without a collect object has no check box and is skipped.
        for (CollectAgencyBean.DataBean.ListBean itemBean : list) {
            CollectAgencyBean.DataBean.ListBean.CollectBean collect = itemBean.getCollect();
            if (collect != null && collect.isSelect()) {
                selectedIds.add(collect.getId());
            }
        }
        // Returning here means no request is ever sent with an empty id list.
        if (selectedIds.size() == 0) {
            showToast("请选择删除项");
            return;
        }
        // Each id goes out in its own one-element list, so three selected rows cause three
        // requests and three list reloads. The type value 2 matches the one used for the page
        // request.
        for (Integer integer : selectedIds) {
            List<Integer> integerList = new ArrayList<>();
            integerList.add(integer);
            interactionDels(getSessionId(), 0, 2, integerList);
        }
    }

    public void interactionDels(String sessionId, int interactionType, int type, List<Integer> idList) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().interactionDels(sessionId,
                interactionType, type, idList, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // Each success reloads from the server instead of removing rows locally.
                        xpRefreshLoadUtil.reloadListData();
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        // The adapter wraps list directly, and that is the same list xpRefreshLoadUtil and delete
        // work on.
        adapter = new BaseRecyclerAdapter<CollectAgencyBean.DataBean.ListBean>(getActivity(), R.layout.item_agency, list) {
            @Override
            public void convert(ViewHolder holder, CollectAgencyBean.DataBean.ListBean listBean, int position) {
                CollectAgencyBean.DataBean.ListBean.CollectBean itemBean = listBean.getCollect();
                // A row without a collect object is left untouched, and nothing below runs for it.
                if (itemBean == null)
                    return;
                ImageView ivCheck = holder.getView(R.id.iv_check);
                if (editMy) {
                    ivCheck.setVisibility(View.VISIBLE);
                    if (itemBean.isSelect()) {
                        ivCheck.setImageResource(R.drawable.sc_radio_sel);
                    } else {
                        ivCheck.setImageResource(R.drawable.sc_radio_nor);
                    }
                    ivCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is toggled on the bean itself, which is what delete later
                            // reads. The full redraw then repaints the check image.
                            itemBean.setSelect(!itemBean.isSelect());
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_name, itemBean.getName());
                ImageView ivStar1 = holder.getView(R.id.iv_star1);
                ImageView ivStar2 = holder.getView(R.id.iv_star2);
                ImageView ivStar3 = holder.getView(R.id.iv_star3);
                ImageView ivStar4 = holder.getView(R.id.iv_star4);
                ImageView ivStar5 = holder.getView(R.id.iv_star5);
                TextView tvStarNum = holder.getView(R.id.tv_star_num);
                // StarUtil sets the five star images from the grade using the two star drawables.
                // tvStarNum is hidden right after, so only the stars remain visible.
                StarUtil.showStarView(itemBean.getGrade(), new ImageView[]{ivStar1, ivStar2, ivStar3, ivStar4, ivStar5}, tvStarNum,
                        R.drawable.home_list_star_02, R.drawable.home_list_star_01);
                tvStarNum.setVisibility(View.GONE);
                holder.getView(R.id.tv_location).setVisibility(View.VISIBLE);
                // The distance comes from a response that was requested with MainAct's longitude
                // and latitude.
                holder.setText(R.id.tv_location, DoubleUtil.showDistance(itemBean.getDistance()));
                ImageView ivImg = holder.getView(R.id.iv_img);
                GlideUtil.loadImage(MyCollectAgencyFgm.this.getActivity(), itemBean.getImg(), ivImg);
                TextView tvType1 = holder.getView(R.id.tv_type1);
                TextView tvType2 = holder.getView(R.id.tv_type2);
                // Both tags are hidden first, so a recycled view does not keep tags from an
                // earlier row.
                tvType1.setVisibility(View.GONE);
                tvType2.setVisibility(View.GONE);
                // Only the first two "/"-separated parts are shown. For example, "A/B/C" puts A in
                // tvType1 and B in tvType2 and drops C, and an empty or null name leaves both
                // hidden.
                String categoryName = itemBean.getCategoryName();
                if (!TextUtils.isEmpty(categoryName)) {
                    String[] cat = categoryName.split("/");
                    for (int i = 0; i < cat.length; i++) {
                        if (i == 0) {
                            tvType1.setVisibility(View.VISIBLE);
                            tvType1.setText(cat[0]);
                        }
                        if (i == 1) {
                            tvType2.setVisibility(View.VISIBLE);
                            tvType2.setText(cat[1]);
                        }
                    }
                }
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id becomes a string by concatenation, for example 15 becomes "15".
                        AgencyInfoAct.actionStart(MyCollectAgencyFgm.this.getActivity(), itemBean.getId() + "");
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The callback below is how the util asks for each page whenever the user refreshes or
        // loads more.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNumber, int pageSize) {
                // pageNumber and pageSize come from xpRefreshLoadUtil on each refresh or load.
                interactionMyCollectPage(2, pageNumber, pageSize);
            }
        });
    }

    public void interactionMyCollectPage(int type, final int pageNumber, int pageSize) {
        // The coordinates are built from MainAct's static fields, so they carry whatever values
        // were last stored there.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().interactionMyCollectPage(MainAct.longitude + "",
                MainAct.latitude + "", getSessionId(), type, pageNumber, pageSize, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // The indicator is stopped first, so it ends even when parsing returns
                        // null below.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        CollectAgencyBean collectAgencyBean = GsonUtil.gsonToBean(json.toString(), CollectAgencyBean.class);
                        // The parsed bean only rules out an unparsable body. refreshListData fills
                        // the list from the raw "data" object.
                        if (collectAgencyBean == null) {
                            return;
                        }
                        xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), CollectAgencyBean.DataBean.ListBean.class);
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        // The error path also stops the indicator before the default error
                        // handling runs.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        super.error(flag, json, tag);
                    }
                });
    }
}
