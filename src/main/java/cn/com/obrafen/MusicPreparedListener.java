/*
 * Runs once the service's player is prepared. It reads the track length in milliseconds, stores a
 * formatted copy on the article's first audio entry, and posts message code 2 carrying the raw
 * length in arg1.
 */
package cn.com.obrafen;

import android.media.MediaPlayer;
import android.os.Message;

import cn.com.drararel.util.TimeUtils;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

    final MusicService.PlaybackHelper outer;

    MusicPreparedListener(MusicService.PlaybackHelper paramPlaybackHelper) {
        outer = paramPlaybackHelper;
    }

    @Override
    @SuppressWarnings("boxing")
    public void onPrepared(MediaPlayer mp) {
        // 获取播放时长
        int duration = mp.getDuration();
        // Only the entry at index 0 is updated, so the audio list must be non-empty when
        // preparation finishes.
        outer.service.article.getAudioList().get(0).setDuration(TimeUtils.formatDuration(duration));
        // 发送消息
        Message msg = new Message();
        msg.arg1 = duration;
        msg.what = 2;
        outer.service.sendMessage(msg);
    }
}
