/*
 * A GLSurfaceView that uses an OpenGL ES 2.0 context with GL error checking and call logging
 * turned on. Its renderer sets the viewport on each size change and clears the colour and depth
 * buffers on every frame. Every touch event queues a RenderRequest onto the GL thread and is
 * consumed.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PanoramaSurfaceView extends GLSurfaceView {

    PanoramaRenderer renderer;

    public PanoramaSurfaceView(Context context) {
        super(context);
        this.setDebugFlags(DEBUG_CHECK_GL_ERROR | DEBUG_LOG_GL_CALLS);
        // Has to come before setRenderer(), which starts the GL thread; if called after it, it
        // throws IllegalStateException.
        this.setEGLContextClientVersion(2);
        renderer = new PanoramaRenderer();
        this.setRenderer(renderer);
    }


    public PanoramaSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setDebugFlags(DEBUG_CHECK_GL_ERROR | DEBUG_LOG_GL_CALLS);
        this.setEGLContextClientVersion(2);
        renderer = new PanoramaRenderer();
        this.setRenderer(renderer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true keeps the rest of the gesture coming here, so every move event also
        // queues a request.
        queueEvent(new RenderRequest(this));
        return true;
    }

    class PanoramaRenderer implements GLSurfaceView.Renderer {

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {

        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Maps drawing to the whole surface each time its size changes.
            gl.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Clear the rendering surface.
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        }

    }

}
