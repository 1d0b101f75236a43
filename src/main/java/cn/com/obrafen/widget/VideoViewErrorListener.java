/*
 * MediaPlayer error handler that logs both codes, hides the controller and lets a supplied
 * onErrorListener act first. It returns true on every path, so the platform treats the error as
 * handled and does not call the completion listener.
 */
package cn.com.obrafen.widget;

import android.media.MediaPlayer;
import android.util.Log;

class VideoViewErrorListener implements MediaPlayer.OnErrorListener {
	final VideoView videoView;
	
	VideoViewErrorListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        Log.d(videoView.tag, "Error: " + framework_err + "," + impl_err);
        if (videoView.mediaController != null) {
        	videoView.mediaController.hide();
        }

        /* If an error handler has been supplied, use it and finish. */
        if (videoView.onErrorListener != null) {
            // The supplied listener gets the view's own mediaPlayer, not mp.
            if (videoView.onErrorListener.onError(videoView.mediaPlayer, 
            		framework_err, impl_err)) {
                return true;
            }
        }

        videoView.getWindowToken();
        return true;
    }
}
