/*
 * Draws one dot per page in a row centred across the view, with the current page in the selected
 * colour and the rest in the normal colour. Each setter stores its value and invalidates the view,
 * so the next onDraw shows the change.
 */
package com.ixneren.android.iweekly.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under a Banner: one per page, the current one in the selected colour.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private int normalColor = Color.LTGRAY;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * No range check: a value outside 0 to count - 1 leaves every dot in the normal colour.
     */
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page nothing is drawn.
        if (count <= 1) {
            return;
        }
        // The dot radius is a quarter of the height and the centres are one height apart. With
        // height 20, width 100 and 3 dots: radius 5, step 20, start (100 - 40) / 2 = 30, so the
        // centres are at x 30, 50 and 70.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(start + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
