/*
 * Runs when the player has prepared the video: the controller adopts the article, hides the cover
 * views, enables looping and shows the sound indicator. Playback starts automatically, marking the
 * state playing, only when a network is available and ConfigUtil allows video; otherwise the state
 * is left unchanged for the switch button to start later.
 */
package cn.com.obrafen.views.video;

import android.media.MediaPlayer;
import android.util.Log;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.drararel.util.ToastUtils;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoController controller;
    final ArticleItem article;
    final FullScreenVideoView videoView;

    VideoPreparedListener(VideoController controller, ArticleItem article, FullScreenVideoView videoView) {
        this.controller = controller;
        this.article = article;
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e("play video ", "准备完毕");
        controller.article = this.article;
        controller.setViewsVisible(false);
        mp.setLooping(true);
        controller.updateAudioImage(false);
        if (ToastUtils.isNetworkAvailable(controller.context)) {
            if (ConfigUtil.isVideoAllowed(controller.context)) {
                Log.e("video view start", controller.article.getTitle());
                videoView.start();
                controller.state = VideoController.STATE_PLAYING;
                controller.updateSwitchIcon();
            }
        }
    }
}
