/*
 * Full-screen activity that shows one panoramic image in a VrPanoramaView, using the image URL
 * passed in the intent. The image is fetched asynchronously by Universal Image Loader, and a
 * listener hands the result to the view. The view's rendering is tied to the activity lifecycle:
 * paused, resumed and shut down with it.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public class PanoramicActivity extends Activity {
    private long timestamp;
    private String url = "";
    private b.a.b.w imageRequest;
    private com.ixneren.android.iweekly.helper.EffectManager binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panoramic);
        // This local url, not the field, is what gets loaded; it is null if the intent has no
        // "url" extra.
        String url = getIntent().getStringExtra("url");
        ImageView closeBtn = (ImageView) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new PanoramicCloseListener(this));
        VrPanoramaView vrPanoramaView = (VrPanoramaView) findViewById(R.id.vrPanoramaView);
        // Touch drag pans the panorama, and the built-in fullscreen, info and stereo buttons are
        // hidden so only the custom close button remains.
        vrPanoramaView.setTouchTrackingEnabled(true);
        vrPanoramaView.setFullscreenButtonEnabled(false);
        vrPanoramaView.setInfoButtonEnabled(false);
        vrPanoramaView.setStereoModeButtonEnabled(false);

        //获取全景图并且设置
        com.nostra13.universalimageloader.core.ImageLoader
                .getInstance()
                .loadImage(url, new PanoramicImageLoadListener(this,vrPanoramaView));

    }

    /**
     * shutdown runs before super.onDestroy so the view releases its renderer while the activity
     * still exists.
     */
    @Override
    protected void onDestroy() {
        ((VrPanoramaView) findViewById(R.id.vrPanoramaView)).shutdown();
        super.onDestroy();
    }

    /**
     * Rendering stops before the activity pauses and restarts only after super.onResume, so the
     * view never draws while the activity is in the background.
     */
    @Override
    protected void onPause() {
        ((VrPanoramaView) findViewById(R.id.vrPanoramaView)).pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((VrPanoramaView) findViewById(R.id.vrPanoramaView)).resumeRendering();
    }

}
