/*
 * Drives inline video playback for an article view: setupVideo points a video view at the
 * article's first video link, stores the named views and wires the touch, prepared, error,
 * completion and switch listeners. Those listeners call back into play, pause and the view
 * helpers, which all share the views map, the article and the state field. Starting is refused
 * while the music service is playing, and stop clears the shared fields, so later calls touch no
 * views until views are set again.
 */
package cn.com.obrafen.views.video;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.MusicService;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.AppResources.DrawableRes;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.drararel.util.ResourceIds;

import java.io.File;
import java.util.HashMap;

public class VideoController {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    Context context;
    /**
     * Views of the current item keyed by role names such as "video", "video_switch", "audio_img"
     * and "image"; null until setupVideo or setViews and cleared by stop, so each helper checks it
     * first.
     */
    private HashMap<String, View> views;
    /**
     * Set once the player is prepared or through setArticle, and read to decide whether the video
     * marker image appears.
     */
    ArticleItem article;
    int state = STATE_IDLE;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(
            this);

    private AudioManager audioManager = null;

    public VideoController(Context context) {
        this.context = context;
    }

    /**
     * Audio focus exists only from API 8, so older releases return at once; the AudioManager is
     * looked up lazily and kept so stop can abandon focus later.
     */
    private void requestAudioFocus() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
            return;
        if (audioManager == null)
            audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Pause artwork is shown while playing and large play artwork otherwise; the playing branch
     * also schedules a hide after 2000 ms, skipped if playback was paused meanwhile. The Handler
     * binds to the calling thread's looper, so this must run on a thread that has one, such as the
     * UI thread.
     */
    final void updateSwitchIcon() {
        if (views != null && views.get("video_switch") instanceof ImageView) {
            ImageView imageView = (ImageView) views.get("video_switch");
            imageView.setVisibility(View.VISIBLE);
            if (state == VideoController.STATE_PLAYING) {
                imageView.setImageResource(DrawableRes.video_pause);
                // hide the pause icon shortly after playback starts
                new Handler().postDelayed(new HideImageRunnable(this, imageView), 2000);
            } else {
                imageView.setImageResource(DrawableRes.ico_video_large);
            }
        }
    }

    /**
     * The pause sets state to paused and refreshes the icon before the fields are cleared, so the
     * final state is idle.
     */
    public void stop() {
        Log.e("play video", "触发stop");
        pauseVideo(true, true);
        if (audioManager != null)
            audioManager.abandonAudioFocus(audioFocusListener);
        views = null;
        article = null;
        state = STATE_IDLE;
    }

    /**
     * The video marker is shown only when visibility is requested and the current article reports
     * hasvideo equal to 1, so with no article yet it stays hidden.
     */
    final void setViewsVisible(boolean visibility) {
        if (views == null) return;
        if (views.containsKey("image")) {
            views.get("image")
                    .setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        if (views.containsKey("adv_image")) {
            views.get("adv_image")
                    .setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        if (views.containsKey("adv_webview")) {
            views.get("adv_webview")
                    .setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        if (views.containsKey("video_img")) {
            if (article == null
                    || article.getProperty().getHasvideo() != 1
                    || !visibility) {
                views.get("video_img").setVisibility(View.GONE);
            } else {
                views.get("video_img").setVisibility(View.VISIBLE);
            }
        }
    }

    public void play() {
        // do not start the video while the music service is playing
        if (MusicService.instance != null
                && MusicService.mediaPlayer != null
                && MusicService.instance.playing)
            return;
        // With no views, state still becomes playing even though nothing is started, and
        // updateSwitchIcon then does nothing.
        if (views != null) {
            FullScreenVideoView videoView = (FullScreenVideoView) views
                    .get("video");
            videoView.setVisibility(View.VISIBLE);
            setViewsVisible(false);
            // A failing start is only logged, so the state below is set to playing even then.
            try {
                videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateAudioImage(false);
        }
        state = STATE_PLAYING;
        updateSwitchIcon();
    }

    /**
     * Hides the sound indicator while paused; otherwise shows it and reapplies the shared muted
     * flag through ViewImageHelper, choosing mute or volume artwork to match.
     */
    final void updateAudioImage(boolean isPuase) {
        if (views != null) {
            if (views.get("audio_img") instanceof ImageView) {
                ImageView imgView = (ImageView) views.get("audio_img");
                if (isPuase) {
                    imgView.setVisibility(View.GONE);
                } else {
                    imgView.setVisibility(View.VISIBLE);
                    if (ViewImageHelper.muted) {
                        ViewImageHelper.setMuted(context, true, false);
                        imgView.setImageResource(DrawableRes.mute);
                    } else {
                        ViewImageHelper.setMuted(context, false, false);
                        imgView.setImageResource(DrawableRes.volume);
                    }
                }
            }
        }
    }

    /**
     * Passing true also hides the video view; false keeps the paused frame visible, as the switch
     * click does.
     */
    public void pause(boolean isInvisibe) {
        pauseVideo(isInvisibe, false);
    }

    /**
     * Views are updated only when present, but the state is always marked paused and the switch
     * icon refreshed.
     */
    private void pauseVideo(boolean isInvisibe, boolean reset) {
        Log.e("play video", "触发暂停");
        if (views != null) {
            VideoView videoView = (VideoView) views.get("video");
            videoView.pause();
            if (isInvisibe)
                videoView.setVisibility(View.GONE);
            else
                videoView.setVisibility(View.VISIBLE);
            updateAudioImage(true);
        }
        state = STATE_PAUSED;
        updateSwitchIcon();
    }

    public HashMap<String, View> getViews() {
        return views;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns without change if the music service is playing or no "video" view is given; the link
     * is always streamed from the network because isVideoCached returns false.
     */
    public void setupVideo(HashMap<String, View> camView, final ArticleItem item) {
        if (MusicService.instance != null
                && MusicService.mediaPlayer != null
                && MusicService.instance.playing)
            return;
        if (camView.get("video") == null)
            return;
        requestAudioFocus();
        FullScreenVideoView videoView = (FullScreenVideoView) camView
                .get("video");
        videoView.setVisibility(View.VISIBLE);
        // Any exception here, such as from an empty picture list, is only logged; since views is
        // assigned after the URI is set, a failure before that leaves the previous views in place.
        try {
            String url = item.getPicList().get(0).getVideolink();
            boolean isCaching = isVideoCached(url);
            Log.e("video view houhou", url);
            videoView
                    .setVideoURI(isCaching ? Uri.fromFile(new File(
                            ResourceIds.getCachePath(url))) : Uri.parse(url));

            // Must be stored before setViewsVisible and bindSwitchButton, which both read this
            // field.
            this.views = camView;
            setViewsVisible(true);
            bindSwitchButton(videoView);
            videoView.setOnTouchListener(new VideoTouchListener(this));
            videoView.setOnPreparedListener(new VideoPreparedListener(this, item, videoView));
            videoView.setOnErrorListener(new VideoErrorListener(this, url, videoView));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewImageHelper.setMuted(context, true, false);
    }

    /**
     * Resets the switch to the large play icon and installs the click handler that toggles
     * playback; returns null without changes when "video_switch" is not an ImageView.
     */
    private ImageView bindSwitchButton(VideoView videoView) {
        if (!(views.get("video_switch") instanceof ImageView))
            return null;
        ImageView imageView = (ImageView) views.get("video_switch");
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(DrawableRes.ico_video_large);
        imageView.setOnClickListener(new VideoSwitchClickListener(this, videoView));
        return imageView;
    }

    public void setViews(HashMap<String, View> views) {
        this.views = views;
    }

    public ArticleItem getArticle() {
        return article;
    }

    public void setArticle(ArticleItem article) {
        this.article = article;
    }

    // local caching is not used; videos are always streamed from their link
    private boolean isVideoCached(String url) {
        return false;
    }
}
