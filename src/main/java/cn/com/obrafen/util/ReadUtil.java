package cn.com.obrafen.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

/**
 * Older read-state and share helpers: which articles and columns were read (kept in the
 * "read_state" preferences), the saved column order, and text shares to other apps.
 */
public class ReadUtil {
	private static final String PREFS = "read_state";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Marks the article articleId of column tagName as read. */
	public static void markArticleRead(Context context, String tagName, String articleId) {
		prefs(context).edit().putBoolean("read_" + tagName + "_" + articleId, true).apply();
	}

	public static boolean isArticleRead(Context context, String tagName, String articleId) {
		return prefs(context).getBoolean("read_" + tagName + "_" + articleId, false);
	}

	public static void recordRead(Context context, String articleId, String tagName) {
		markArticleRead(context, tagName, articleId);
	}

	/** Records that the head-pager page position was seen. */
	public static void recordRead(Context context, int position) {
		prefs(context).edit().putInt("head_position", position).apply();
	}

	public static void markRead(Context context, int position) {
		recordRead(context, position);
	}

	/** Remembers the last column read. */
	public static void saveReadTag(Context context, String tagName) {
		prefs(context).edit().putString("last_tag", tagName).apply();
	}

	/** Saves the user's column order (comma-separated column names). */
	public static void saveSubscribeOrder(Context context, String columns) {
		prefs(context).edit().putString("subscribe_order", columns).apply();
	}

	public static void onLeftPanelOpened(Context context) {
		countPanel(context, "left_panel_opened");
	}

	public static void onRightPanelOpened(Context context) {
		countPanel(context, "right_panel_opened");
	}

	private static void countPanel(Context context, String key) {
		SharedPreferences p = prefs(context);
		p.edit().putInt(key, p.getInt(key, 0) + 1).apply();
	}

	/** Black status bar for the older screens. */
	public static void applyStatusBar(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(Color.BLACK);
		}
	}

	public static void shareToWeixin(Context context, String title, String message) {
		shareText(context, "com.tencent.mm", title, message);
	}

	public static void shareToWeibo(Context context, String title, String message) {
		shareText(context, "com.sina.weibo", title, message);
	}

	public static void shareToQq(Context context, String title, String message) {
		shareText(context, "com.tencent.mobileqq", title, message);
	}

	public static void shareToEmail(Context context, String title, String message) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, message);
		start(context, intent);
	}

	/** Sends the text to the app of package pkg. */
	private static void shareText(Context context, String pkg, String title, String message) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage(pkg);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, message);
		start(context, intent);
	}

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "没有可用的应用", Toast.LENGTH_SHORT).show();
		}
	}
}
