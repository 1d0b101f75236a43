/*
 * Image view that can derive its height from its measured width using a width-to-height ratio;
 * setRatio stores the ratio and requests a new layout so that onMeasure applies it.
 */
package cn.com.obrafen.iweekly.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioImageView extends AppCompatImageView {
    public RatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RatioImageView(Context context) {
        super(context);

    }

    /**
     * 0 or below keeps normal measurement; assigning this public field directly skips
     * requestLayout.
     */
    public float ratio = 0f;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 600 with ratio 1.5 gives height 400; the cast drops any fraction.
            int heightSize = (int) (widthSize / ratio);
            this.setMeasuredDimension(widthSize, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        this.requestLayout();
    }
}
