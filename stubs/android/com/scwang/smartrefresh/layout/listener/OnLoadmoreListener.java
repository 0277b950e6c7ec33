// Stand-in for SmartRefreshLayout 1.0's listener.OnLoadmoreListener; the registry doesn't serve 1.0.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
