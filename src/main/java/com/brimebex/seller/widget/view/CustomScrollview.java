/*
 * A ScrollView that takes over a touch gesture only when the finger moves more vertically than
 * horizontally, leaving horizontal drags to its children. Each event's position is compared with
 * the one stored from the previous event.
 */
package com.brimebex.seller.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollview extends ScrollView {
    private float lastX = 0;
    private float lastY = 0;

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        boolean mIntercepted = false;
        int mAction = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (mAction) {
            case MotionEvent.ACTION_DOWN:
                // ScrollView's own handling still runs on DOWN so it records the gesture start for
                // later scrolling, but its result is ignored so children always receive the down
                // event.
                super.onInterceptTouchEvent(ev);
                mIntercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                // Example: a move of dx=3, dy=10 is intercepted, while dx=10, dy=3 or equal deltas
                // are left to the children.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    //如果Y方向位移大于X方向，由ScrollView进行拦截
                    mIntercepted = true;
                } else {
                    mIntercepted = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIntercepted = false;
                break;
            default:
                break;
        }
        // Stored on every action, so each MOVE is measured against the immediately preceding point
        // rather than the DOWN point.
        lastX = x;
        lastY = y;
        return mIntercepted;
    }
}
