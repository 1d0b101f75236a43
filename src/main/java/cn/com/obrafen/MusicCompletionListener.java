/*
 * Handles the end of a track for a PlaybackHelper. It clears the service's playing and prepared
 * flags and marks the helper completed. It then posts message code 3 to the service before
 * stopping playback.
 */
package cn.com.obrafen;

import android.media.MediaPlayer;
import android.os.Message;
import android.util.Log;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {

    final MusicService.PlaybackHelper outer;

    MusicCompletionListener(MusicService.PlaybackHelper paramPlaybackHelper) {
        outer = paramPlaybackHelper;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // 播放状态设置为播放完成
        outer.service.playing = false;
        outer.completed = true;
        outer.service.prepared = false;
        // 发送消息
        Message msg = new Message();
        msg.what = 3;
        outer.service.sendMessage(msg);
        // The flags are already set and the message is queued before playback is stopped.
        outer.stopPlayback();
        Log.e("setOnCompletionListener", "完成播放");
    }

}
