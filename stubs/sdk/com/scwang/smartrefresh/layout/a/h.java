package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for the pull-to-refresh library's refresh layout, under the names the app imports:
 * m() tells whether a refresh runs, w() ends it.
 */
public interface h {
    boolean m();

    void w();
}
