/*
 * Shows a list of ads full screen, one picture at a time with fade-in and fade-out animations,
 * under a tappable countdown label that closes the screen. The ad list comes from the "advs"
 * extra, and an empty or missing list closes the screen right away. Two main-thread handlers carry
 * the timing: one runs the countdown and close tasks, the other runs the fade-out on message 100.
 * finishAd is the single exit point, and it clears both handlers before finishing.
 */
package cn.com.obrafen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.model.AdvList;

/**
 * Older full-screen ad screen: shows the ads passed in the "advs" extra one after another,
 * with a countdown to skip, then closes.
 */
public class CommonAdvActivity extends Activity {
	public static final String EXTRA_ADVS = "advs";

	List<AdvList.AdvItem> adList = new ArrayList<AdvList.AdvItem>();
	int adIndex;
	int countdown = 5;
	TextView skipText;
	ImageView adImage;
	/**
	 * Runs the countdown and close runnables; finishAd removes everything still queued on it.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	final Handler animHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Only message 100 starts the half-second fade-out, and its end listener is handed
			// this activity; any other message code is ignored.
			if (msg.what == 100) {
				AlphaAnimation fade = new AlphaAnimation(1f, 0f);
				fade.setDuration(500);
				fade.setAnimationListener(new AdAnimationEndListener(CommonAdvActivity.this));
				adImage.startAnimation(fade);
			}
		}
	};
	/**
	 * Guards finishAd so the skip tap and any timer that also ends the ads tear down and call
	 * finish only once.
	 */
	private boolean finished;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Object advs = getIntent().getSerializableExtra(EXTRA_ADVS);
		// The cast does not check the elements; any extra that is not a List leaves the empty
		// default, which closes the screen below.
		if (advs instanceof List) adList = (List<AdvList.AdvItem>) advs;
		FrameLayout root = new FrameLayout(this);
		adImage = new ImageView(this);
		adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		root.addView(adImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		skipText = new TextView(this);
		// The label starts from the countdown field, which is 5, followed by a fixed label.
		skipText.setText(countdown + "s 跳过");
		skipText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishAd();
			}
		});
		root.addView(skipText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		setContentView(root);
		if (adList.isEmpty()) {
			// The close is posted rather than called, so it runs only after onCreate has returned
			// and the content view is set.
			handler.post(new FinishAdRunnable(this));
			return;
		}
		showAd(adList.get(0));
		// The first countdown tick comes one second after the first ad appears.
		handler.postDelayed(new SkipCountdownRunnable(this), 1000);
	}

	private void showAd(AdvList.AdvItem item) {
		// An ad with no sources loads no picture, yet the fade-in still runs on whatever the image
		// view already holds.
		if (!item.getSourceList().isEmpty()) {
			Glide.with(this).load(item.getSourceList().get(0).getUrl()).into(adImage);
		}
		AlphaAnimation show = new AlphaAnimation(0f, 1f);
		show.setDuration(500);
		show.setAnimationListener(new AnimationDelayListener(this));
		adImage.startAnimation(show);
	}

	/** Shows the ad after the current one. */
	void showNextAd() {
		// Nothing is shown once adIndex is the last index, for example adIndex 2 with three ads.
		if (adIndex + 1 < adList.size()) showAd(adList.get(adIndex + 1));
	}

	/** Ends the ads and closes the screen (once). */
	void finishAd() {
		if (finished) return;
		finished = true;
		// A null token removes every pending runnable and message, so no countdown tick or fade
		// fires after finish.
		handler.removeCallbacksAndMessages(null);
		animHandler.removeCallbacksAndMessages(null);
		finish();
	}
}
