/*
 * Paged article search. initViewAndUtil sets up a linear list whose adapter draws the entries of
 * list. It then hands list and adapter to XPRefreshLoadUtil, which asks for pages through
 * httpListRecord. articlePage either stops the refresh at once when there is no keyword, or
 * requests that page and passes the returned data to refreshListData. The search button stores the
 * keyword and asks the util to reload from the first page.
 */
package com.jm.jy.ui.find.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.ArticlePageBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.GetDeviceId;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Searches articles of every label (labelId -1) by keyword; an empty keyword sends no request.
 */
public class SearchBookAct extends MyTitleBarActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recyclerView_article)
    RecyclerView recyclerViewArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts empty, so a page requested before the first search ends without a request.
     * articlePage reads this field when each page is requested, so paging after a new search uses
     * the new word.
     */
    private String keyword = "";
    private XPRefreshLoadUtil<ArticlePageBean.DataBean.ListBean> xpRefreshLoadUtil;
    /**
     * The same instance is given to the adapter and to startRefresh, so both work on one list;
     * assigning a new list would detach them.
     */
    private List<ArticlePageBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_search_book;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "搜索文章");
    }

    @Override
    public void initViewAndUtil() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerViewArticle).build().linearLayoutMgr();
        BaseRecyclerAdapter<ArticlePageBean.DataBean.ListBean> adapter = new BaseRecyclerAdapter<ArticlePageBean.DataBean.ListBean>(getActivity(), R.layout.item_article, list) {
            @Override
            public void convert(ViewHolder holder, ArticlePageBean.DataBean.ListBean info, int position) {
                holder.setText(R.id.tv_name, info.getTitle());
                TextView tvContent = holder.getView(R.id.tv_content);
                // TextUtils.isEmpty covers null as well as "", so an article without content shows
                // an empty text rather than going through Html.fromHtml.
                tvContent.setText(TextUtils.isEmpty(info.getContent()) ? "" : Html.fromHtml(info.getContent()));
                holder.setText(R.id.tv_time, info.getCreateTime());
                // Concatenating with "" turns each numeric count into text, e.g. a read count of
                // 12 is shown as "12".
                holder.setText(R.id.tv_num, "" + info.getReadCount());
                holder.setText(R.id.tv_zan, "" + info.getZanCount());
                holder.setText(R.id.tv_msg, "" + info.getCommentCount());
                holder.setText(R.id.tv_location, info.getOrganizationName());
                GlideUtil.loadImage(getActivity(), info.getImg(), holder.getView(R.id.iv_img));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric id is passed on as a string the same way, e.g. 42 becomes
                        // "42".
                        BookInfoAct.actionStart(getActivity(), info.getId() + "", info.getTitle());
                    }
                });
            }
        };
        recyclerViewArticle.setAdapter(adapter);
        // The util supplies the page number and page size; each request is delegated to
        // articlePage.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                articlePage(page, pageSize);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SearchBookAct.class, new Bundle());
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        keyword = EditUtil.getEditString(editSearch);
        // An empty box only shows a toast; the keyword field is still overwritten with "", so
        // later paging also stops at once until a new search.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        xpRefreshLoadUtil.reloadListData();
    }

    private void articlePage(int pageNum, int pageSize) {
        // Stopping the refresh here as well keeps the loading indicator from staying on when a
        // page is asked for without a keyword.
        if (TextUtils.isEmpty(keyword)) {
            xpRefreshLoadUtil.stopRefreshLoad();
            return;
        }
        HttpCenter.getInstance(getActivity()).getUserHttpTool().articlePage(GetDeviceId.getUid(getActivity()),
                getSessionIdStr(), keyword, -1, pageNum, pageSize, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // The indicator is stopped before the data is applied, and the error path
                        // below also stops it, so it never stays running after a reply.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), ArticlePageBean.DataBean.ListBean.class);
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // After stopping the indicator, error handling falls back to the base
                        // listener.
                        super.error(flag, json, tag);
                    }
                });
    }
}
