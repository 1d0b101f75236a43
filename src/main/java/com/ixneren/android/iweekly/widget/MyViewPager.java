/*
 * A ViewPager that reports finger-down and finger-up to an optional listener, then handles every
 * touch event as usual.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    public interface OnViewPagerTouchEventListener {
        void onTouchUp();

        void onTouchDown();
    }

    private OnViewPagerTouchEventListener touchListener;

    public MyViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN and ACTION_UP reach the listener. Moves and cancels are ignored, so a
        // cancelled gesture produces onTouchDown() without a matching onTouchUp().
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null)
                    touchListener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null)
                    touchListener.onTouchUp();
                break;
            default:
                break;
        }

        // Always returns the superclass result, so the listener never consumes or blocks an event.
        return super.dispatchTouchEvent(ev);
    }

    public void setOnViewPagerTouchEventListener(OnViewPagerTouchEventListener listener) {
        touchListener = listener;
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
