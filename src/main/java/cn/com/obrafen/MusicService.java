/*
 * Plays article audio for a bound screen, using one static MediaPlayer that is replaced on every
 * play. The PlaybackHelper binder holds the playlist, the index and the single-loop flag. It
 * creates the player, prepares it asynchronously and leaves the prepared and completed events to
 * its listener classes. The playing and prepared flags on the service, together with the static
 * player, instance and handler, are the state that the helper and those listeners share. Audio
 * focus is requested when the service is created and abandoned when it is destroyed.
 */
package cn.com.obrafen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.model.ArticleItem;

/**
 * Plays the audio of the older music screen (MusicActivity binds it and drives it through
 * PlaybackHelper). Messages: 2 prepared, 3 completed; they go to the handler the screen sets.
 */
public class MusicService extends Service {
	/**
	 * Static, so the process holds at most one player; play releases the old one before it creates
	 * a new one.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * Set in onCreate and reset to null in onDestroy, so it is non-null only while the service
	 * exists.
	 */
	public static MusicService instance;
	/** The screen's handler that gets the playback messages. */
	public static Handler handler;

	public boolean releaseOnFocusLoss = true;
	public boolean playing;
	/**
	 * Only start() sets this to true, so resume and seekTo do nothing for a new player until start
	 * has run.
	 */
	public boolean prepared;
	public ArticleItem article;
	private final PlaybackHelper helper = new PlaybackHelper(this);
	private AudioFocusListener focusListener;

	public interface ProgressListener {
		void onPlaybackProgress(int position);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null) {
			focusListener = new AudioFocusListener(this);
			// Focus is requested for music at service creation, not on each play, and it is kept
			// until onDestroy.
			audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Every bind receives the same helper, so all clients share one playlist and one player.
		return helper;
	}

	@Override
	public void onDestroy() {
		// Releases the player before focus is given up.
		helper.stopPlayback();
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null && focusListener != null) {
			audioManager.abandonAudioFocus(focusListener);
		}
		focusListener = null;
		instance = null;
		super.onDestroy();
	}

	public void sendMessage(Message msg) {
		if (handler != null) handler.sendMessage(msg);
	}

	/** The binder the screen uses: a playlist and the player controls. */
	public static class PlaybackHelper extends Binder {
		final MusicService service;
		boolean completed;
		private List<ArticleItem> playlist = new ArrayList<ArticleItem>();
		private int index;
		private boolean singleLoop;

		PlaybackHelper(MusicService service) {
			this.service = service;
		}

		public void setPlaylist(List<ArticleItem> list) {
			// A null list becomes an empty one; otherwise the caller's list is kept as given, so
			// later changes to it are seen here.
			playlist = list == null ? new ArrayList<ArticleItem>() : list;
		}

		public void setSingleLoop(boolean loop) {
			singleLoop = loop;
		}

		public ArticleItem getCurrentItem() {
			return service.article;
		}

		/** Prepares the item at position of the playlist; message 2 follows when it is ready. */
		public void play(int position) {
			// A position out of range leaves the current item and player untouched.
			if (position < 0 || position >= playlist.size()) return;
			index = position;
			service.article = playlist.get(position);
			// The service's article already points to the new item when the old player is
			// released.
			stopPlayback();
			// An item with no audio is recorded as current, but no player is created and no
			// message follows.
			if (service.article.getAudioList().isEmpty()) return;
			completed = false;
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
			mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
			mediaPlayer.setOnInfoListener(new MusicInfoListener(this));
			try {
				mediaPlayer.setDataSource(service.article.getAudioList().get(0).getUrl());
				// Preparation is asynchronous; MusicPreparedListener takes over once the player is
				// ready.
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
				// A failure in setting the source or preparing releases the new player, and no
				// message is sent.
				stopPlayback();
			}
		}

		/** Plays the next item, or the same one again in single-loop mode. */
		public void playNext() {
			// With index 2, this plays index 3, or index 2 again in single-loop mode; past the
			// end, play ignores the call.
			play(singleLoop ? index : index + 1);
		}

		public void start() {
			if (mediaPlayer != null) {
				mediaPlayer.start();
				service.playing = true;
				service.prepared = true;
			}
		}

		public boolean isPlaying() {
			return mediaPlayer != null && mediaPlayer.isPlaying();
		}

		public void pause() {
			// The playing flag is cleared even when nothing was playing.
			if (isPlaying()) mediaPlayer.pause();
			service.playing = false;
		}

		public void resume() {
			if (mediaPlayer != null && service.prepared) {
				mediaPlayer.start();
				service.playing = true;
			}
		}

		public void seekTo(int position) {
			if (mediaPlayer != null && service.prepared) mediaPlayer.seekTo(position);
		}

		public void stopPlayback() {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			service.playing = false;
			service.prepared = false;
			// After a completion in single-loop mode, PlaybackRunnable is posted on a Handler
			// bound to the calling thread's looper, so this must be called on a looper thread.
			if (completed && singleLoop) new Handler().post(new PlaybackRunnable(this));
		}
	}
}
