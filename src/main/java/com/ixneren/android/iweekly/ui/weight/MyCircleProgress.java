/*
 * Draws a grey ring, a red arc over it for progress out of max, and a bitmap inside the ring, and
 * redraws after each setter call.
 */
package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Round play button: an image in the middle and a ring that fills clockwise with the progress.
 */
public class MyCircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Rect imageRect = new Rect();
    private Bitmap image;
    private int max = 100;
    private int progress = 0;

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both paints share one 2 dp stroke width, which onDraw also uses to inset the ring and
        // the image.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.RED);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** The image drawn inside the ring (play or pause). */
    public void setCricleProgressImage(int resId) {
        // The resource is decoded anew on every call.
        image = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke because a stroke is centred on its path; without
        // the inset, the outer half of the ring would be cut off at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, ringPaint);
        if (max > 0) {
            // The arc starts at -90°, the top, and sweeps clockwise. Progress above max is capped
            // at max, and 360f keeps the maths in floats, so 33 of 100 gives 118.8° rather than
            // 118. A max of 0 or below draws no arc, avoiding a division by zero.
            canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, progressPaint);
        }
        if (image != null) {
            // The image sits two stroke widths (4 dp) in from each edge, and the null source
            // rectangle scales the whole bitmap into that box.
            int inset = (int) (ringPaint.getStrokeWidth() * 2);
            imageRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawBitmap(image, null, imageRect, null);
        }
    }
}
