/*
 * Completion callback attached by VideoPlayTask; the end of playback triggers no action.
 */
package com.ixneren.android.iweekly.adapter;

import android.media.MediaPlayer;

 class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
	final VideoPlayTask owner;
	VideoCompletionListener(VideoPlayTask owner){
		this.owner=owner;
	}
	@Override
	public void onCompletion(MediaPlayer arg0) {
	}

}
