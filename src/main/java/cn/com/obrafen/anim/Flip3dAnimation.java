/*
 * Animates a view along the Z axis with a Camera to give a zoom-like depth effect around a given
 * centre point.
 */
package cn.com.obrafen.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the camera from depth to 0 over the run, or from 0 to depth when reverse is set. The
 * resulting matrix is applied about (centerX, centerY).
 */
public class Flip3dAnimation extends Animation {

    private Camera camera;

    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;

    public Flip3dAnimation(float centerX, float centerY, float depth,
            boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, so applyTransformation depends on initialize having run
        // first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translation from adding up on the shared camera.
        camera.save();
        if (reverse) {
            camera.translate(0.0f, 0.0f, (depth * interpolatedTime));
        } else {
            // With depth 300 at interpolatedTime 0.25, the Z offset is 300 × 0.75 = 225. In
            // reverse it would be 75.
            camera.translate(0.0f, 0.0f, (depth * (1.0f - interpolatedTime)));
        }
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting to the origin before the camera transform and back after it centres the effect
        // on (centerX, centerY) instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

}
