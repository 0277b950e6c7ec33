/*
 * Shows a horizontal row of labels fetched from the server and, below it, a paged pull-to-refresh
 * list of articles filtered by the selected label. initNetLink requests the labels; on the first
 * successful response the first label's id goes into labelId and xpRefreshLoadUtil is asked to
 * reload, which calls back httpListRecord and so articlePage. Tapping a label updates selectIndex
 * and labelId and reloads the same way, so labelId is the state shared between the label row and
 * the paging callback. The label callback uses xpRefreshLoadUtil without a null check, so
 * initViewAndUtil must have created it before a label response arrives.
 */
package com.jm.jy.ui.main.fgm;

import android.graphics.drawable.Drawable;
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
import com.jm.jy.bean.ArticlePageBean;
import com.jm.jy.bean.LabelListBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.find.act.BookInfoAct;
import com.jm.jy.ui.find.act.SearchBookAct;
import com.jm.jy.utils.GetDeviceId;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_article)
    RecyclerView recyclerViewArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter position of the highlighted label; starting at 0 matches the first label that
     * labelList picks on first load.
     */
    private int selectIndex = 0;
    /**
     * Stays -1 until a label is picked; the paging callback reads it when each page is requested,
     * so every page uses the label selected at that moment.
     */
    private int labelId = -1;
    /**
     * Limits the automatic select-and-reload to the first label response; later responses only
     * refresh the row.
     */
    private boolean first = true;
    // 列表数据
    private List<LabelListBean.DataBean> arrayList = new ArrayList<>();
    private BaseRecyclerAdapter<LabelListBean.DataBean> recyclerAdapter;

    /**
     * Created in initRecyclerViewArticle and handed list and adapter through startRefresh; stopped
     * in both branches of the articlePage response.
     */
    private XPRefreshLoadUtil<ArticlePageBean.DataBean.ListBean> xpRefreshLoadUtil;
    /**
     * Backing list of the article adapter, given to xpRefreshLoadUtil together with that adapter.
     */
    private List<ArticlePageBean.DataBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<ArticlePageBean.DataBean.ListBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_find;
    }

    @Override
    public void initViewAndUtil(View view) {
        initRecyclerView();

        initRecyclerViewArticle();
    }

    @Override
    public void initNetLink() {
        labelList();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @OnClick(value = {R.id.iv_search,  R.id.ll_one, R.id.ll_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Only the search icon has a case here; it opens the search screen.
                SearchBookAct.actionStart(getActivity());
                break;
        }
    }


    /**
     * Label row: a horizontal linear layout over arrayList, styled by whether each position equals
     * selectIndex.
     */
    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .orientation(RecyclerView.HORIZONTAL)
                .build()
                .linearLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<LabelListBean.DataBean>(getActivity(), R.layout.item_find, arrayList) {
            @Override
            public void convert(ViewHolder holder, LabelListBean.DataBean info, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(info.getName());
                // Selected label gets the slider drawable under the text, 23 size and black;
                // others get no drawable, 16 size and grey. The else branch must reset every
                // property because views are recycled, or an old highlight would stay on a reused
                // row.
                if (selectIndex == position) {
                    Drawable drawable = getResources().getDrawable(R.drawable.discover_slider);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    tvName.setTextSize(23);
                    tvName.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvName.setTextSize(16);
                    tvName.setTextColor(getResources().getColor(R.color.colorBBBBBB));
                }

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position and id are stored before the rebind and reload, so the rebind
                        // draws the new highlight and the reload requests pages with the new
                        // labelId.
                        selectIndex = position;
                        labelId = info.getId();
                        notifyDataSetChanged();

                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * 标签列表
     */
    public void labelList() {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().labelList(new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // A response that cannot be parsed leaves the row and the selection unchanged.
                LabelListBean bean = GsonUtil.gsonToBean(json, LabelListBean.class);
                if (bean == null) {
                    return;
                }

                // Replaces contents in place; the adapter holds this same list instance, so
                // notifying it is enough to show the new labels.
                arrayList.clear();
                arrayList.addAll(bean.getData());
                // Guards a response that arrives before initRecyclerView has built the adapter.
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }

                // 首次加载时默认选中第一个标签
                if (first) {
                    first = false;
                    // With an empty label list labelId stays -1 and no article request is started.
                    if (arrayList.size() > 0) {
                        labelId = arrayList.get(0).getId();
                        xpRefreshLoadUtil.reloadListData();
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    private void initRecyclerViewArticle() {
        // Must exist before startRefresh below and before any label response calls reloadListData.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerViewArticle)
                .canScroll(true)
                .build()
                .linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<ArticlePageBean.DataBean.ListBean>(getActivity(), R.layout.item_article, list) {
            @Override
            public void convert(ViewHolder holder, ArticlePageBean.DataBean.ListBean info, int position) {
                holder.setText(R.id.tv_name, info.getTitle());

                TextView tvContent = holder.getView(R.id.tv_content);
                // Content is rendered as HTML; TextUtils.isEmpty covers null too, and the empty
                // text clears what a recycled row showed for an earlier article.
                if (!TextUtils.isEmpty(info.getContent())) {
                    tvContent.setText(Html.fromHtml(info.getContent()));
                } else {
                    tvContent.setText("");
                }

                holder.setText(R.id.tv_time, info.getCreateTime());
                // The counts are concatenated with "" so they are passed as strings.
                holder.setText(R.id.tv_num, "" + info.getReadCount());
                holder.setText(R.id.tv_zan, "" + info.getZanCount());
                holder.setText(R.id.tv_msg, "" + info.getCommentCount());
                holder.setText(R.id.tv_location, info.getOrganizationName());

                ImageView ivImg = holder.getView(R.id.iv_img);
                GlideUtil.loadImage(getActivity(), info.getImg(), ivImg);

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The article id is passed as a string, e.g. 42 becomes "42".
                        BookInfoAct.actionStart(getActivity(), info.getId() + "", info.getTitle());
                    }
                });
            }
        };
        recyclerViewArticle.setAdapter(adapter);

        // Each time the helper needs a page it calls httpListRecord with the page number and size;
        // the keyword is always empty here.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                articlePage(labelId, "", page, pageSize);
            }
        });
    }

    /**
     * 资讯列表
     */
    public void articlePage(int labelId, String keyword, int pageNum, int pageSize) {
        // Sends the device uid and session id with the keyword, label and paging values; the
        // listener feeds the result back into xpRefreshLoadUtil.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().articlePage(
                GetDeviceId.getUid(getActivity()),
                getSessionIdStr(),
                keyword,
                labelId,
                pageNum,
                pageSize,
                new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // Stopping first means the refresh or load indicator ends even when parsing fails
                // and the method returns early.
                xpRefreshLoadUtil.stopRefreshLoad();

                // The parsed bean serves only as a validity check; the items themselves are read
                // from the raw "data" object and converted by the helper using the item class.
                ArticlePageBean bean = GsonUtil.gsonToBean(json.toString(), ArticlePageBean.class);
                if (bean == null) {
                    return;
                }

                xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"),
                        ArticlePageBean.DataBean.ListBean.class);
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                // Also stops the indicator on failure before the default error handling runs.
                xpRefreshLoadUtil.stopRefreshLoad();
                super.error(flag, json, tag);
            }
        });
    }

}
