package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the pull-to-refresh library's refresh layout: isRefreshing() tells whether a
 * refresh runs, finishRefresh() ends it.
 */
public interface RefreshLayout {
    boolean isRefreshing();

    void finishRefresh();
}
