// Stands in for SmartRefreshLayout 1.x's RefreshState (com.scwang.smartrefresh.layout, not served): the states a refresh goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
