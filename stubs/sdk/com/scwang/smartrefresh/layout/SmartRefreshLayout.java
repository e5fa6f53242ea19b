package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c;

/**
 * Stand-in for the pull-to-refresh layout, which no registry serves under these names: it holds
 * its content; o() starts a refresh and calls the listener, w() ends it. A downward drag that
 * starts with the content at its top and goes further than PULL_DP starts a refresh as o() does
 * (the content's touch is cancelled); taps and sideways swipes reach the content. It draws no
 * header.
 */
public class SmartRefreshLayout extends FrameLayout implements h {
    private static final int PULL_DP = 60;
    private c listener;
    private boolean refreshing;
    private boolean pullable;
    private float downX;
    private float downY;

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

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            pullable = !m() && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
        } else if (pullable && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float pulled = event.getY() - downY;
            if (pulled > PULL_DP * getResources().getDisplayMetrics().density && pulled > Math.abs(event.getX() - downX)) {
                pullable = false;
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                o();
                return true;
            }
        }
        // the layout keeps a gesture that its content doesn't take, to see whether it is a pull
        return super.dispatchTouchEvent(event) || pullable;
    }
}
