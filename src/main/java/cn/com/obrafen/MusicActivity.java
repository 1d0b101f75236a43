/*
 * Plays a list of audio articles in a screen built entirely in code, with a cover, seek bar, time
 * labels, four buttons and a list. The list and the start position come from the intent. The
 * screen installs its MusicHandler as MusicService's static handler and then binds the service.
 * Once the binder is available, the chosen position is played. The buttons and the service both
 * send message codes to that one handler. onDestroy clears the static handler before unbinding, so
 * the service stops reaching this screen.
 */
package cn.com.obrafen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;

/**
 * Older music screen: a playlist of audio articles ("musicList" extra) played by the legacy
 * MusicService; MusicHandler does what the service and the buttons report.
 */
public class MusicActivity extends Activity {
	public static final String EXTRA_LIST = "musicList";

	MusicService.PlaybackHelper musicBinder;
	List<ArticleItem> musicList = new ArrayList<ArticleItem>();
	ArticleItem currentItem;
	BaseAdapter adapter;
	ListView listView;
	ImageView playButton, loopButton, coverImage;
	SeekBar seekBar;
	TextView durationText, timeText;
	int currentPos;
	int progress;
	boolean skipNext, singleLoop, fromUser;
	/**
	 * Handles both the button codes (1, 8, 9, 10) and the service's playback messages, so all UI
	 * updates run through one main-thread queue.
	 */
	final Handler handler = new MusicHandler(this);
	private final MusicServiceConnection connection = new MusicServiceConnection(this);
	private boolean bound;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Object list = getIntent().getSerializableExtra(EXTRA_LIST);
		// The elements are not checked; anything that is not a List leaves an empty playlist, and
		// then playAt returns without playing.
		if (list instanceof List) musicList = (List<ArticleItem>) list;
		// If the intent has no "position", playback starts at index 0.
		currentPos = getIntent().getIntExtra("position", 0);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		coverImage = new ImageView(this);
		// The height of 0 with weight 2, against the list's weight 3, gives the cover 2/5 and the
		// list 3/5 of the height the wrap-content rows leave over.
		root.addView(coverImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
		timeText = new TextView(this);
		durationText = new TextView(this);
		seekBar = new SeekBar(this);
		seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
		root.addView(timeText);
		root.addView(seekBar);
		root.addView(durationText);
		LinearLayout buttons = new LinearLayout(this);
		playButton = addButton(buttons, R.drawable.music_pause, 1);
		loopButton = addButton(buttons, R.drawable.music_loop_order, 8);
		// Both buttons use the play icon; message 9's copy is turned 180 degrees so it points the
		// other way from message 10's.
		addButton(buttons, R.drawable.music_play, 9).setRotation(180);
		addButton(buttons, R.drawable.music_play, 10);
		root.addView(buttons);
		listView = new ListView(this);
		listView.setOnItemClickListener(new PlaylistItemClickListener(this));
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3));
		setContentView(root);
		// This must be set before binding so that messages from the service's first preparation
		// already reach this screen.
		MusicService.handler = handler;
		bindMusicService();
	}

	/** A button that sends message what to the handler. */
	private ImageView addButton(LinearLayout parent, int image, final int what) {
		ImageView button = new ImageView(this);
		button.setImageResource(image);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(what);
			}
		});
		// A width of 0 with weight 1 and a height of -2 (WRAP_CONTENT) splits the row equally, so
		// each of the four buttons gets a quarter.
		parent.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
		return button;
	}

	void bindMusicService() {
		// Records whether the bind succeeded, so onDestroy unbinds only a binding that exists.
		bound = bindService(new Intent(this, MusicService.class), connection, Context.BIND_AUTO_CREATE);
	}

	/** The service is bound: plays the chosen item. */
	void onServiceReady() {
		playAt(currentPos);
	}

	void playAt(int position) {
		// Calls made before the binder arrives, or with an index outside the list, are ignored and
		// leave currentPos unchanged.
		if (musicBinder == null || position < 0 || position >= musicList.size()) return;
		currentPos = position;
		progress = 0;
		// The binder indexes its own playlist, not musicList, so both must hold the same items in
		// the same order.
		musicBinder.play(position);
		// Message 7 is sent right after preparation starts, not when the player is ready.
		handler.sendEmptyMessage(7);
	}

	/** Playing flags for the list: 1 at the playing position. */
	List<Integer> buildSelection(int playing) {
		List<Integer> flags = new ArrayList<Integer>();
		// For three items with playing 1, the flags are [0, 1, 0]; a position outside the list
		// gives all zeros.
		for (int i = 0; i < musicList.size(); i++) flags.add(i == playing ? 1 : 0);
		return flags;
	}

	/** Shows the current item's title and cover. */
	void refreshView() {
		// If currentPos is past the end, the previous title and cover stay; message 5 is sent only
		// when the item has pictures.
		if (currentPos < musicList.size()) {
			currentItem = musicList.get(currentPos);
			setTitle(currentItem.getTitle());
			if (!currentItem.getPicList().isEmpty()) handler.sendEmptyMessage(5);
		}
	}

	void loadCover(String url, ImageView view) {
		Glide.with(this).load(url).into(view);
	}

	void selectTag(TagInfoList.TagInfo tag, int position, boolean refresh) {
		setTitle(tag.getColumnProperty().getCname());
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		// Cleared before unbinding; sendMessage then drops anything the service still reports.
		MusicService.handler = null;
		if (bound) unbindService(connection);
		super.onDestroy();
	}
}
