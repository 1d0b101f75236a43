/*
 * Runs when OnlineVideoActivity's video is prepared. It turns the loading state off and sets the
 * buffering text to GONE, so that view takes no layout space.
 */
package cn.com.obrafen;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final OnlineVideoActivity activity;

    VideoPreparedListener(OnlineVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // video播放开始后取消“正在loading”显示
        activity.showLoading(false);
        activity.loadingText.setVisibility(View.GONE);
    }
}
