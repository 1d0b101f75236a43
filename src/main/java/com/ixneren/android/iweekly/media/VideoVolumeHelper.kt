package com.ixneren.android.iweekly.media

import android.media.MediaPlayer
import android.widget.VideoView

/**
 * Volume of a VideoView (0 = muted, 1 = full): VideoView keeps its MediaPlayer to itself, so the
 * volume is set on that player (field mMediaPlayer); before the video is prepared nothing happens.
 */
object VideoVolumeHelper {
    @JvmStatic
    fun setVolume(volume: Float, videoView: VideoView?) {
        if (videoView == null) return
        try {
            val field = VideoView::class.java.getDeclaredField("mMediaPlayer")
            field.isAccessible = true
            (field.get(videoView) as MediaPlayer?)?.setVolume(volume, volume)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
