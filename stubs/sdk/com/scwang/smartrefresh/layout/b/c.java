package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Stand-in for the pull-to-refresh library's refresh listener: a_ is called when a refresh starts.
 */
public interface c {
    void a_(h refreshLayout);
}
