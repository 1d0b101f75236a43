/*
 * Close-button handler for OnlineVideoActivity that stops the video view's playback and then
 * finishes the activity, the same steps as the back key.
 */
package cn.com.obrafen;

import android.view.View;

class VideoCloseClickListener implements View.OnClickListener {

    final OnlineVideoActivity activity;

    VideoCloseClickListener(OnlineVideoActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.videoView.stopPlayback();
        activity.finish();
    }

}
