/*
 * Moves a ViewPager forward one page at a time on a repeating Handler message, and pauses that
 * movement while the user is touching it. startCarousel clears any pending message 0 and queues a
 * new one after delay ms. Each handled message advances one item and queues the next, so paging
 * continues until stopCarousel removes it. Touch events start and stop this loop only while
 * carousel is true.
 */
package com.obbero.qianlide.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {
    /**
     * Time between page moves, in milliseconds. setTime changes it, and the new value applies the
     * next time a message is queued.
     */
    int delay = 6666;
    boolean carousel = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //轮播处理
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 0) {
                setCurrentItem(getCurrentItem() + 1);
                // The message queues itself again, which keeps paging going. Without this line,
                // each startCarousel call would advance only one page.
                sendEmptyMessageDelayed(0, delay);
            }
            super.handleMessage(msg);
        }
    };

    //开始轮播
    public void startCarousel() {
        // Clearing the queue first keeps at most one message pending. Without it, repeated start
        // calls would stack messages and speed up paging.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    //停止轮播
    public void stopCarousel() {
        handler.removeMessages(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled;
        // With carousel off, touches pass through untouched and a loop that is already running
        // keeps running.
        if (!carousel) {
            handled = super.dispatchTouchEvent(ev);
        } else {
            // Auto-paging pauses on touch down and restarts with a full delay on release or when a
            // parent takes the gesture, so the page does not move under the finger.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopCarousel();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startCarousel();
                    break;
            }
            handled = super.dispatchTouchEvent(ev);
        }
        return handled;
    }

    public void setCarousel(boolean carousel) {
        this.carousel = carousel;
    }

    public void setTime(int time) {
        this.delay = time;
    }
}
