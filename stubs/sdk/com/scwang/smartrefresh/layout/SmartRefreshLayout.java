package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the pull-to-refresh layout, which no registry serves under these names: it holds
 * its content; autoRefresh() starts a refresh and calls the listener, finishRefresh() ends it. A downward drag that
 * starts with the content at its top and goes further than PULL_DP starts a refresh as autoRefresh() does
 * (the content's touch is cancelled); taps and sideways swipes reach the content. It draws no
 * header.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL_DP = 60;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pullable;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * This stub refreshes even when a refresh already runs, and calls the listener at once. The
     * library's autoRefresh starts only from the idle state and plays its header animation first.
     */
    public void autoRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            pullable = !isRefreshing() && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
        } else if (pullable && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float pulled = event.getY() - downY;
            if (pulled > PULL_DP * getResources().getDisplayMetrics().density && pulled > Math.abs(event.getX() - downX)) {
                pullable = false;
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                autoRefresh();
                return true;
            }
        }
        // the layout keeps a gesture that its content doesn't take, to see whether it is a pull
        return super.dispatchTouchEvent(event) || pullable;
    }
}
