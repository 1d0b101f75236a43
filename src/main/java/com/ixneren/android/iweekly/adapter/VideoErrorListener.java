/*
 * Error callback attached by VideoPlayTask; returning true marks every playback error as handled,
 * so VideoView shows no error dialog.
 */
package com.ixneren.android.iweekly.adapter;

import android.media.MediaPlayer;

 class VideoErrorListener implements MediaPlayer.OnErrorListener{
	final VideoPlayTask owner;
	VideoErrorListener(VideoPlayTask owner){
		this.owner=owner;
	}

	@Override
	public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
		return true;
	}

}
