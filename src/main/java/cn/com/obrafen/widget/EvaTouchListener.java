/*
 * Touch listener bound to an EvaSwitchBar that never handles touches itself.
 */
package cn.com.obrafen.widget;

import android.view.MotionEvent;
import android.view.View;

class EvaTouchListener implements View.OnTouchListener {

    final EvaSwitchBar bar;

    EvaTouchListener(EvaSwitchBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves each event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
