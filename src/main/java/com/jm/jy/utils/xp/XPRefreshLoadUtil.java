/*
 * Keeps one list and its adapter in step with paged server results behind a SmartRefreshLayout.
 * startRefresh stores the list, adapter and callback, hooks both pull gestures and fires the first
 * request. Each request records its page in requestPage and hands page number and size to the
 * callback. The callback fetches the page and later passes the reply to refreshListData, which
 * merges the rows, commits the page and switches load-more on or off. refreshListData does not end
 * the spinners; the caller runs stopRefreshLoad for that, also after a failed fetch.
 */
package com.jm.jy.utils.xp;

import android.content.Context;

import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.jy.config.change.UIConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Paging for a SmartRefreshLayout list. Pages start at 1; pull-down reloads page 1, pull-up asks
 * for the next one. A page holds its rows in data.list; one shorter than PAGE_SIZE is the last.
 */
public class XPRefreshLoadUtil<T> {

    /**
     * Both the size sent with each request and the threshold below which a page counts as the last
     * one.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout refreshLayout;
    private List<T> list;
    private BaseRecyclerAdapter<T> adapter;
    private RefreshLoadCallBack callBack;
    /**
     * page is the last page merged into the list, and requestPage is the one asked for. They
     * differ only between a request and its reply, so a reply that never reaches refreshListData
     * leaves page unchanged and the next pull-up asks for the same number again.
     */
    private int page = 1;
    private int requestPage = 1;

    public XPRefreshLoadUtil(Context context, SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setPrimaryColorsId(UIConfig.REFRESH_BG_COLOR, UIConfig.REFRESH_FONT_COLOR);
    }

    /**
     * Must run before any request, since request calls callBack; it ends by loading page 1.
     */
    public void startRefresh(List<T> list, BaseRecyclerAdapter<T> adapter, RefreshLoadCallBack callBack) {
        this.list = list;
        this.adapter = adapter;
        this.callBack = callBack;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                reloadListData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Counts from the last merged page: after pages 1 and 2 are in, pull-up requests
                // 3.
                request(page + 1);
            }
        });
        reloadListData();
    }

    public void reloadListData() {
        request(1);
    }

    private void request(int pageNumber) {
        requestPage = pageNumber;
        callBack.httpListRecord(pageNumber, PAGE_SIZE);
    }

    public void refreshListData(JSONObject data, Class<T> itemClass) {
        JSONArray rows = data == null ? null : data.optJSONArray("list");
        int count = rows == null ? 0 : rows.length();
        // A page-1 reply replaces the list and any other page appends, so rows stay in page order
        // and a pull-down drops old rows.
        if (requestPage == 1) {
            list.clear();
        }
        for (int i = 0; i < count; i++) {
            T item = GsonUtil.gsonToBean(rows.optJSONObject(i), itemClass);
            // A row that converts to null is skipped, so the list can grow by fewer than count.
            if (item != null) {
                list.add(item);
            }
        }
        // page advances only once the reply's rows are merged.
        page = requestPage;
        adapter.notifyDataSetChanged();
        // A short page ends paging: 3 rows is under 10, so load-more is turned off. Exactly 10
        // rows keeps it on, so a final full page costs one more, empty request. A null data object
        // counts as 0 rows.
        refreshLayout.setLoadmoreFinished(count < PAGE_SIZE);
    }

    public void stopRefreshLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    public interface RefreshLoadCallBack {
        void httpListRecord(int pageNumber, int pageSize);
    }
}
