package com.ixneren.android.iweekly.util

import android.media.MediaPlayer
import android.widget.VideoView

/**
 * Volume of a VideoView: VideoView keeps its MediaPlayer private, so it is reached by reflection.
 */
object VideoVolumeUtil {

    /** Sets both channels of [videoView]'s player to [volume] (0 mutes, 1 is full); no-op before it plays. */
    @JvmStatic
    fun setVolume(volume: Float, videoView: VideoView) {
        try {
            val field = VideoView::class.java.getDeclaredField("mMediaPlayer")
            field.isAccessible = true
            (field.get(videoView) as? MediaPlayer)?.setVolume(volume, volume)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
