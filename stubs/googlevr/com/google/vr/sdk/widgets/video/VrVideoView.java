// Stand-in for Google VR SDK com.google.vr.sdk.widgets.video.VrVideoView
// (device VR SDK not served): plays the video flat in an android.widget.VideoView.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.IOException;

public class VrVideoView extends FrameLayout {

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int FORMAT_HLS = 2;
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;
        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }

    private final VideoView videoView;
    private VrVideoEventListener eventListener;
    private MediaPlayer player;

    public VrVideoView(Context context) {
        this(context, null);
    }

    /**
     * onNewFrame is never called here, though the Google VR SDK calls it for each frame.
     */
    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            player = mp;
            if (eventListener != null) {
                eventListener.onLoadSuccess();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (eventListener != null) {
                eventListener.onCompletion();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (eventListener != null) {
                eventListener.onLoadError("error " + what);
            }
            return true;
        });
        setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onClick();
            }
        });
    }

    public void setEventListener(VrVideoEventListener listener) {
        eventListener = listener;
    }

    /**
     * The options are ignored, so the stereo type and the HLS format change nothing here, unlike
     * the SDK.
     */
    public void loadVideo(Uri uri, Options options) throws IOException {
        videoView.setVideoURI(uri);
    }

    public void playVideo() {
        videoView.start();
    }

    public void pauseVideo() {
        videoView.pause();
    }

    public void seekTo(long positionMs) {
        videoView.seekTo((int) positionMs);
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /**
     * These switches and the rendering calls below are empty here, unlike the SDK.
     */
    public void setTouchTrackingEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
        videoView.stopPlayback();
    }
}
