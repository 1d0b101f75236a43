/*
 * Plays a VR video from the intent's "url" extra in a VrVideoView, with touch tracking on and the
 * fullscreen, info and stereo-mode buttons hidden. The view's rendering follows the activity
 * lifecycle: it is paused in onPause, resumed in onResume and shut down in onDestroy.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.IOException;

public class VrVideoActivity extends Activity {

    private VrVideoView vrVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_video);
        String vrVideoUrl = getIntent().getStringExtra("url");

        ImageView closeIv = (ImageView) findViewById(R.id.close_btn);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vrVideoView = (VrVideoView) findViewById(R.id.vrVideoView);
        vrVideoView.setTouchTrackingEnabled(true);

        vrVideoView.setFullscreenButtonEnabled(false);
        vrVideoView.setInfoButtonEnabled(false);
        vrVideoView.setStereoModeButtonEnabled(false);
        // Input format and type are passed to loadVideo as the raw numbers set below.
        VrVideoView.Options options = new VrVideoView.Options();
        options.inputFormat = 1;
        options.inputType = 1;
        // Apart from logging clicks, the overrides only call the default listener behaviour.
        vrVideoView.setEventListener(new VrVideoEventListener() {
            @Override
            public void onClick() {
                super.onClick();

                Log.e("1111", "点击vr大图");
            }

            @Override
            public void onCompletion() {
                super.onCompletion();
            }

            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
            }
        });
        try {
            // If loading throws IOException the stack trace is printed and the screen stays open
            // with nothing playing.
            vrVideoView.loadVideo(Uri.parse(vrVideoUrl), options);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Rendering stops before the activity is paused and restarts only after onResume has run.
        vrVideoView.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vrVideoView.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        // The view is shut down before the activity finishes its own teardown.
        vrVideoView.shutdown();
        super.onDestroy();
    }
}
