/*
 * Rebuilds and reposts one notification under a fixed id each time the player starts or pauses,
 * reading the current article from MusicService. onPlaying clears the dismissed flag so that a new
 * start shows the notification again, while onPaused leaves the flag as it is. After
 * setDismissed(true), nothing is posted until the next onPlaying. onServiceStopped removes the
 * notification.
 */
package com.ixneren.android.iweekly.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.service.MusicService;

/**
 * The audio player's notification (layout layout_mediaplayer_notification): the article's title
 * and description, play/pause, previous, next and exit; the buttons send MusicService's control
 * broadcasts. Once the user dismissed it (exit) it is not shown again.
 */
public class PlaybackNotifier {
    private static final String CHANNEL_ID = "audio_player";
    /**
     * A fixed id means each notify replaces the earlier notification instead of adding another
     * one.
     */
    private static final int NOTIFICATION_ID = 0x10D9;

    private final NotificationManager manager;
    /**
     * While this is true, show() posts nothing.
     */
    private boolean dismissed = false;

    public PlaybackNotifier(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O onward. On older versions the channel id
        // given to the builder has no effect. Low importance means the notification makes no
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音频播放",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void onPlaying(MusicService service) {
        dismissed = false;
        show(service, true);
    }

    public void onPaused(MusicService service) {
        show(service, false);
    }

    public void onServiceStopped(Context context) {
        manager.cancel(NOTIFICATION_ID);
    }

    private void show(MusicService service, boolean playing) {
        if (dismissed) {
            return;
        }
        Article article = service.getCurrentArticle();
        RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.layout_mediaplayer_notification);
        // With no current article, the title and description views keep the texts from the layout.
        if (article != null) {
            views.setTextViewText(R.id.tv_audio_title, article.getTitle());
            views.setTextViewText(R.id.tv_audio_desc, article.getDesc());
        }
        views.setImageViewResource(R.id.iv_audio_playorpause, playing ? R.mipmap.audio_pause : R.mipmap.audio_start);
        // Each button gets its own request code and broadcast action. FLAG_UPDATE_CURRENT lets
        // each rebuild reuse the existing PendingIntent, and FLAG_IMMUTABLE stops the receiver
        // from changing the intent.
        views.setOnClickPendingIntent(R.id.play_pause, control(service, MusicService.ACTION_PAUSE_OR_START, 1));
        views.setOnClickPendingIntent(R.id.iv_audio_previous, control(service, MusicService.ACTION_PREVIOUS, 2));
        views.setOnClickPendingIntent(R.id.iv_audio_next, control(service, MusicService.ACTION_NEXT, 3));
        views.setOnClickPendingIntent(R.id.exit, control(service, MusicService.ACTION_EXIT, 4));
        // While playing, the notification is ongoing, so the user cannot swipe it away; when
        // paused, it can be swiped away. setOnlyAlertOnce keeps the repeated updates from alerting
        // again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.audio_start)
                .setCustomContentView(views)
                .setOngoing(playing)
                .setOnlyAlertOnce(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private static PendingIntent control(Context context, String action, int requestCode) {
        // setPackage limits the broadcast to this app's own receivers.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
