// Stand-in for the SmartRefreshLayout library: only what the app's code uses.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullToUpLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    Refreshing,
    Loading,
    RefreshFinish
}
