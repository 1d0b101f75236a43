/*
 * HorizontalScrollView that forwards its touch events to a parent view so the parent still sees
 * press and release. During a move, the parent receives a cancel rather than the move, while this
 * view keeps scrolling normally.
 */
package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CusHorizontalScrollView extends HorizontalScrollView {
    /**
     * Set explicitly, or taken from the direct parent on the first touch that finds it null.
     */
    private View parentView;
    public CusHorizontalScrollView(Context context) {
        super(context);
    }

    public CusHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (parentView == null && getParent() != null && getParent() instanceof View)
            parentView = (View)getParent();
        if (null != parentView)
        {
            switch (ev.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    parentView.onTouchEvent(ev);
                    break;

                // The event is turned into a cancel for the parent only, then set back to a move
                // so that super.onTouchEvent still scrolls.
                case MotionEvent.ACTION_MOVE:
                    // 关键
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    parentView.onTouchEvent(ev);
                    ev.setAction(MotionEvent.ACTION_MOVE);
                    break;
                case  MotionEvent.ACTION_CANCEL:
                    parentView.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    parentView.onTouchEvent(ev);
                    break;
                default:
                    break;
            }
        }
        // The superclass always handles the event, whether or not a parent received a copy.
        return super.onTouchEvent(ev);
    }
}
