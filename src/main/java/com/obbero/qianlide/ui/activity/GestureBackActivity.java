/*
 * Adds a fling detector after BaseActivity's onCreate has already run initData and initView. Every
 * touch reaches the detector first through dispatchTouchEvent. A long, mostly horizontal rightward
 * fling finishes the screen.
 */
package com.obbero.qianlide.ui.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A screen that a swipe from left to right closes.
 */
public abstract class GestureBackActivity extends BaseActivity {
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to a quarter of the screen width: on a 1080 px wide screen, a fling must cover more
        // than 270 px to the right.
        final int minDistance = getResources().getDisplayMetrics().widthPixels / 4;
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // The fling must go right and stay mostly flat: dx 400 with a vertical drift of
                // 150 passes, since 400 > 300, while a drift of 250 fails.
                if (dx > minDistance && Math.abs(dx) > 2 * Math.abs(e2.getY() - e1.getY())) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A fling that finishes the screen stops its event here, so views below never get it; all
        // other events go on as usual.
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
