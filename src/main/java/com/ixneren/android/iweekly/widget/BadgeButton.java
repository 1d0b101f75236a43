/*
 * A Button that draws a badge bitmap with a white, centred number, either to the right of its
 * centre or above it. setNumberPosition() picks the placement, adds padding to make room for the
 * badge and sets the text size. setBadgeNumber() stores the count and asks for a redraw. onDraw()
 * places the bitmap and the text using fixed fractions of the view and bitmap sizes.
 */
package com.ixneren.android.iweekly.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixneren.android.iweekly.R;

@SuppressLint("DrawAllocation")
public class BadgeButton extends Button {

    private int badgeNumber;
    private Bitmap initialBitmap;
    private Bitmap badgeBitmap;

    private BitmapFactory.Options decodeOptions;
    private Paint textPaint;

    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_TOP = 1;
    /**
     * Starts at 0, which equals POSITION_RIGHT.
     */
    private int numberPosition;

    public BadgeButton(Context context) {
        super(context);
        init();
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only initialBitmap is decoded here; badgeBitmap shares it until setNumberPosition() runs,
     * so a count set before that is drawn at the default POSITION_RIGHT, as a zero count is.
     */
    private void init() {
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 初始状态显示的图片
        initialBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ico_badge_1, decodeOptions);
        badgeBitmap = initialBitmap;
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算绘制数字的区域
        Rect r = new Rect();
        // Measures only the first character; r.height() from this is used to centre the text
        // vertically below.
        textPaint.getTextBounds(String.valueOf(badgeNumber), 0, 1, r);

        // A zero count is drawn only at POSITION_RIGHT; with any other position nothing extra is
        // drawn for zero.
        if (badgeNumber == 0) {
            if (numberPosition == POSITION_RIGHT) {
                canvas.drawBitmap(initialBitmap,
                        getWidth() / 2 + initialBitmap.getWidth() / 6,
                        (getHeight() - initialBitmap.getHeight()) / 2,
                        textPaint);
                canvas.drawText(
                        String.valueOf(badgeNumber),
                        getWidth() / 2 + initialBitmap.getWidth() * 2 / 3,
                        (getHeight() + r.height()) / 2, textPaint);
            }
        } else {
            if (numberPosition == POSITION_RIGHT) {
                // The bitmap's left edge is at half the view width plus a sixth of the bitmap
                // width, and the text centre is at half the view width plus two thirds of the
                // bitmap width, which is the bitmap's midpoint. Example: a 100 px view and a 30 px
                // bitmap give a left edge at 50 + 5 = 55 and a text centre at 50 + 20 = 70.
                // Vertically, the bitmap is centred and the baseline (height + r.height()) / 2
                // centres the text.
                canvas.drawBitmap(badgeBitmap,
                        getWidth() / 2 + badgeBitmap.getWidth() / 6,
                        (getHeight() - badgeBitmap.getHeight()) / 2, textPaint);
                canvas.drawText(
                        String.valueOf(badgeNumber),
                        getWidth() / 2 + badgeBitmap.getWidth() * 2 / 3,
                        (getHeight() + r.height()) / 2, textPaint);
            } else {
                // The bitmap sits at x = w/2 + bw/4 and y = bh/3. The text is centred on it: x =
                // w/2 + 3bw/4, and the baseline is 5bh/6 + r.height()/2, where 5bh/6 = bh/3 +
                // bh/2. Example: a 30 px bitmap in a 100 px view gives left 57, text centre 72 and
                // top 10, with integer division.
                canvas.drawBitmap(badgeBitmap, getWidth() / 2
                        + badgeBitmap.getWidth() / 4, badgeBitmap.getHeight()
                        / 3, textPaint);
                canvas.drawText(String.valueOf(badgeNumber), getWidth() / 2
                                + badgeBitmap.getWidth() * 3 / 4,
                        badgeBitmap.getHeight() * 5 / 6 + r.height() / 2,
                        textPaint);
            }
        }
    }

    public void setBadgeNumber(int number) {
        this.badgeNumber = number;
        invalidate();
    }

    public void setNumberPosition(int pos) {
        this.numberPosition = pos;
        // Padding is added to the current padding, so every call enlarges it again.
        if (pos == POSITION_RIGHT) {
            // 向右拓展大小
            badgeBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ico_badge_1, decodeOptions);
            // Adds room for the badge on the right: 6/5 of its width, for example 36 px for a 30
            // px bitmap.
            setPadding(getPaddingLeft(), getPaddingTop(),
                    getPaddingRight() + badgeBitmap.getWidth() * 6 / 5,
                    getPaddingBottom());
            // Paint text size is in pixels, so the badge text does not scale with screen density.
            textPaint.setTextSize(11);
        } else {
            // 向上拓展大小
            badgeBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ico_badge_1, decodeOptions);
            // Adds room above: 3/4 of the bitmap height, for example 22 px for a 30 px bitmap.
            setPadding(getPaddingLeft(), getPaddingTop()
                            + badgeBitmap.getHeight() * 3 / 4, getPaddingRight(),
                    getPaddingBottom());
            textPaint.setTextSize(11);
        }
    }

}
