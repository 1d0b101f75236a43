package cn.com.obrafen.views.video;

import android.view.MotionEvent;
import android.view.View;

/** A tap on a playing article video shows its play/pause switch for a moment. */
class VideoTouchListener implements View.OnTouchListener {
    final VideoController controller;

    VideoTouchListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.updateSwitchIcon();
        }
        return true;
    }
}
