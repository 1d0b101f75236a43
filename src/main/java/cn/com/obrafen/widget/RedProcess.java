/*
 * Draws a ring and a red arc sized to the oval size or, by default, to the view. The progress
 * field selects the mode: while it is -1 the arc is a quarter ring that advances 10 degrees per
 * frame as long as running holds, and when it is 0 to 100 the arc is a fixed clockwise sweep from
 * 12 o'clock. start() returns to spinning, setProgress switches to a fixed sweep, and stop() hides
 * the view.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round loading indicator of the older galleries: a grey ring with a red arc on it. After
 * start() the arc turns until stop(); setProgress(0..100) shows a fixed share of the ring
 * instead. An optional text is drawn in the middle.
 */
public class RedProcess extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int ovalWidth;
    private int ovalHeight;
    private String text;
    /**
     * -1 means spinning mode; setProgress always stores a value from 0 to 100.
     */
    private int progress = -1;
    private int angle;
    private boolean running;

    public RedProcess(Context context) {
        this(context, null);
    }

    public RedProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.RED);
        setStrokeWidth(4, 4);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOvalSize(int width, int height) {
        ovalWidth = width;
        ovalHeight = height;
        invalidate();
    }

    /** Widths of the ring and of the arc, in pixels. */
    public void setStrokeWidth(int circleWidth, int arcWidth) {
        circlePaint.setStrokeWidth(circleWidth);
        arcPaint.setStrokeWidth(arcWidth);
        invalidate();
    }

    public void setCirclePaintColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void start() {
        running = true;
        // Resets to spinning mode even after a setProgress call.
        progress = -1;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        running = false;
        // A GONE view is not drawn, so onDraw stops posting frames.
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A size of 0 or less means the oval follows the view's own size.
        int w = ovalWidth > 0 ? ovalWidth : getWidth();
        int h = ovalHeight > 0 ? ovalHeight : getHeight();
        float inset = Math.max(circlePaint.getStrokeWidth(), arcPaint.getStrokeWidth());
        float left = (getWidth() - w) / 2f + inset;
        float top = (getHeight() - h) / 2f + inset;
        // The oval is centred and shrunk by the wider stroke on each side, so the stroke stays
        // inside. For a 100x100 view with 4 px strokes, the oval is (4,4)-(96,96).
        oval.set(left, top, left + w - 2 * inset, top + h - 2 * inset);
        canvas.drawOval(oval, circlePaint);
        if (progress >= 0) {
            // -90 degrees is 12 o'clock, and each percent is 3.6 degrees, so 25 gives a 90-degree
            // arc.
            canvas.drawArc(oval, -90, progress * 3.6f, false, arcPaint);
        } else {
            canvas.drawArc(oval, angle, 90, false, arcPaint);
        }
        if (text != null) {
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline to
            // put the text's middle at the view's centre.
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (running && progress < 0) {
            // At 10 degrees per frame, a full turn takes 36 frames.
            angle = (angle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
