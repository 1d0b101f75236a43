/*
 * Keeps the latest MediaPlayer buffering percentage, from 0 to 100, in the VideoView's
 * bufferPercentage field, replacing the previous value.
 */
package cn.com.obrafen.widget;

import android.media.MediaPlayer;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoView videoView;
	
	VideoBufferingListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
        videoView.bufferPercentage = percent;
    }
}
