package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c;

/**
 * Stand-in for the pull-to-refresh layout, which no registry serves under these names: it holds
 * its content; o() starts a refresh and calls the listener, w() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements h {
    private c listener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public void o() {
        refreshing = true;
        if (listener != null) {
            listener.a_(this);
        }
    }

    @Override
    public boolean m() {
        return refreshing;
    }

    @Override
    public void w() {
        refreshing = false;
    }
}
