/*
 * Horizontal scroll view whose onTouchEvent always returns false. User drags therefore never
 * scroll it, and the event is left unconsumed for the parent, while scrolling from code still
 * works.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

class NoTouchScrollView extends HorizontalScrollView {
    final ExamplePagerAdapter2 adapter;

    NoTouchScrollView(ExamplePagerAdapter2 adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    // ignores touches so the user cannot scroll it
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
