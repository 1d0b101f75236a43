/*
 * Keeps the URI, the surface holder and any pending seek, and builds a new MediaPlayer whenever
 * openVideo finds both a URI and a surface. The player prepares asynchronously. On preparation it
 * records the video size, applies any pending seek once and starts playing on its own. Buffering
 * and errors go to separate listener classes, which get this view.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

/**
 * Older video surface: plays one URI with a MediaPlayer on its own surface (the surface and
 * player callbacks are VideoSurfaceCallback, VideoBufferingListener and VideoViewErrorListener).
 */
public class VideoView extends SurfaceView {
	String tag = "VideoView";
	Uri uri;
	MediaPlayer mediaPlayer;
	MediaController mediaController;
	SurfaceHolder surfaceHolder;
	MediaPlayer.OnErrorListener onErrorListener;
	boolean isPrepared;
	int seekWhenPrepared;
	int bufferPercentage;
	int videoWidth, videoHeight, surfaceWidth, surfaceHeight;

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(new VideoSurfaceCallback(this));
	}

	public void setVideoURI(Uri uri) {
		this.uri = uri;
		// A new URI always starts from the beginning.
		seekWhenPrepared = 0;
		openVideo();
	}

	public void setMediaController(MediaController controller) {
		mediaController = controller;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	/** Opens the player once both the URI and the surface are there. */
	void openVideo() {
		if (uri == null || surfaceHolder == null) return;
		// The old player is reset and released first, so at most one player is held.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
		}
		// Stays false until onPrepared runs on the new player.
		isPrepared = false;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				isPrepared = true;
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
				// The seek is applied once and cleared, so a later prepare does not jump again.
				if (seekWhenPrepared != 0) {
					mp.seekTo(seekWhenPrepared);
					seekWhenPrepared = 0;
				}
				mp.start();
			}
		});
		mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
		mediaPlayer.setOnErrorListener(new VideoViewErrorListener(this));
		try {
			mediaPlayer.setDataSource(getContext(), uri);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// Exceptions from setDataSource, setDisplay or prepareAsync go to the same error path
			// as player errors, as MEDIA_ERROR_UNKNOWN with extra 0.
			new VideoViewErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	public void stopPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			// Nulling the field lets openVideo skip reset and release on a player that is already
			// released.
			mediaPlayer = null;
		}
	}
}
