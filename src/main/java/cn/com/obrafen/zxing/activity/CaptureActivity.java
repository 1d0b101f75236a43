/*
 * Opens the camera in onResume and releases it in onPause. It keeps the preview surface's holder,
 * so the preview starts in whichever of onResume and surfaceCreated comes second. Every preview
 * frame is handed to a QR reader. The first decoded frame removes the preview callback, hands the
 * text to ArticleNavigator.openLink and finishes the activity.
 */
package cn.com.obrafen.zxing.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixneren.android.iweekly.navigation.ArticleNavigator;

/**
 * The QR scanner: shows the camera's preview, decodes each preview frame and opens the first link
 * it finds the way the app opens links, then closes.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() returns null when the device has no back-facing camera, and then no
        // preview starts.
        camera = Camera.open();
        if (camera != null) {
            camera.setPreviewCallback(this);
            if (holder != null) {
                // The surface can outlive a pause, and then surfaceCreated is not called again, so
                // the preview is started here.
                surfaceCreated(holder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release, so no frame reaches onPreviewFrame after the
            // camera is gone.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        // When the surface comes first, only the holder is kept, and onResume starts the preview
        // later.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so onResume does not start a preview on a destroyed surface.
        this.holder = null;
    }

    /** A preview frame (NV21: its first width x height bytes are the luminance) is searched for a QR code. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is scanned, from offset (0,0) at full width and height, without
        // mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame is not an error; the next frame is tried.
            return;
        }
        // Removing the callback stops further frames, so a link is opened only once even before
        // finish() takes effect.
        camera.setPreviewCallback(null);
        ArticleNavigator.openLink(this, result.getText());
        finish();
    }
}
