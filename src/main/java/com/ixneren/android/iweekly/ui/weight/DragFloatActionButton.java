/*
 * Moves itself inside its parent by following raw screen touch positions, and treats a gesture
 * that never passed a small distance as a click.
 */
package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A floating button that the user can drag within its parent; a tap without dragging clicks it.
 */
public class DragFloatActionButton extends FrameLayout {
    private float lastX;
    private float lastY;
    private boolean dragged;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every gesture away from the children, so child views never receive
        // touches and all handling happens in onTouchEvent below.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // The drag starts once the summed distance passes 4 dp; at density 3 that is 12
                // px, so dx 5 and dy 8 (13 in total) start it. Until then lastX and lastY stay at
                // the down point, so small moves add up.
                if (Math.abs(dx) + Math.abs(dy) > getResources().getDisplayMetrics().density * 4) {
                    dragged = true;
                }
                if (dragged) {
                    View parent = (View) getParent();
                    if (parent != null) {
                        // The position is clamped between 0 and the parent size minus the button's
                        // own size, so the button stays fully inside the parent.
                        setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                        setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Clicks only when no drag happened, so lifting the finger after a move does not
                // trigger a click.
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
