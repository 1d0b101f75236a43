/*
 * ImageSpan that centres its drawable vertically on the text between ascent and descent, rather
 * than on the baseline, by translating the canvas before drawing.
 */
package com.ixneren.android.iweekly.ui.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 实现图文混合，图片居中效果
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(@NonNull Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of ascent and descent minus half the drawable height: with y=50, ascent=-40,
        // descent=10 and height 20, (50+10+50-40)/2-10=25, so the image spans 25 to 45.
        int transY = ((y + fm.descent + y + fm.ascent) / 2) - d.getBounds().bottom / 2;
        //  保存 Canvas 当前的状态
        canvas.save();

        canvas.translate(x, transY);
        d.draw(canvas);
        //恢复
        canvas.restore();
    }

}
