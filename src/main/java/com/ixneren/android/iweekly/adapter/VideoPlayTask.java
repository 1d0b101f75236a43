/*
 * Runnable that points a VideoView at a path, starts playback and then attaches a completion
 * listener and an error listener. Each run creates new listener instances bound to this task,
 * replacing any listeners set earlier.
 */
package com.ixneren.android.iweekly.adapter;

import android.widget.VideoView;

class VideoPlayTask implements Runnable{
	final MyGalleryBigImgPagerAdapter adapter;
	final VideoView videoView;
	final String videoPath;
	VideoPlayTask(MyGalleryBigImgPagerAdapter adapter,VideoView videoView,String videoPath){
		this.adapter=adapter;
		this.videoView=videoView;
		this.videoPath=videoPath;
	}
	@Override
	public void run()
	{
		videoView.setVideoPath(videoPath);
		videoView.start();
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));

		
	}

}
