/*
 * Ties a VideoView's MediaPlayer to the life of its drawing surface: creation stores the holder
 * and opens the video, a size change starts playback once the prepared video fits, and destruction
 * tears the player down.
 */
package cn.com.obrafen.widget;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
	final VideoView videoView;
	
	VideoSurfaceCallback(VideoView videoView){
		this.videoView = videoView;
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format,
            int w, int h) {
        videoView.surfaceWidth = w;
        videoView.surfaceHeight = h;
        // Playback starts only with a prepared player and a surface exactly the video's size, e.g.
        // 640x360 on 640x360.
        boolean isValidState =  videoView.isPrepared;
        boolean hasValidSize = (videoView.videoWidth == w && videoView.videoHeight == h);
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            // A pending seek is applied once and cleared to 0, so later size changes do not seek
            // again.
            if (videoView.seekWhenPrepared != 0) {
            	videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
            	videoView.seekWhenPrepared = 0;
            }
            videoView.mediaPlayer.start();
            if (videoView.mediaController != null) {
                videoView.mediaController.show();
            }
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
    	// Stored before openVideo so that call sees the new surface.
    	videoView.surfaceHolder = holder;
        videoView.openVideo();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // after we return from this we can't use the surface any more
    	videoView.surfaceHolder = null;
        if (videoView.mediaController != null) 
        	videoView.mediaController.hide();
        if (videoView.mediaPlayer != null) {
        	// After reset and release the field is nulled, so surfaceChanged skips playback.
        	videoView.mediaPlayer.reset();
        	videoView.mediaPlayer.release();
        	videoView.mediaPlayer = null;
        }
    }
}
