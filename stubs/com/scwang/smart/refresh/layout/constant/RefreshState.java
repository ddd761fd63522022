// Stand-in for io.github.scwang90:refresh-layout-kernel (RefreshState): the states this stand-in moves through.
package com.scwang.smart.refresh.layout.constant;

/** Current phase of a SmartRefreshLayout. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
