// Stand-in for SmartRefreshLayout 1.0's listener.OnRefreshListener; the registry doesn't serve 1.0.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
