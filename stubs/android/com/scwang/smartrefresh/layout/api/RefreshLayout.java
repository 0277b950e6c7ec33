// Stand-in for SmartRefreshLayout 1.0's api.RefreshLayout, which the app meets only as the listeners'
// argument; the registry doesn't serve 1.0.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
