/*
 * Pads a LinearLayout by the status and navigation bar insets and paints each padded strip in its
 * own color. The constructors load the ignore flags and colors from XML. init registers the insets
 * listener, which updates the stored heights, sets them as top and bottom padding and invalidates.
 * onDraw paints the strips from those heights, and the color setters trigger a repaint.
 */
package com.ixneren.android.iweekly.ui.weight;

import com.ixneren.android.iweekly.insets.InsetAwareView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixneren.android.iweekly.resources.AppIds;

public class InsetAwareLinearLayout extends LinearLayout implements InsetAwareView {

    /**
     * Zero until insets arrive; a zero height means no padding on that side and no strip.
     */
    private int statusBarHeight = 0;
    private int navigationBarHeight = 0;
    private int statusBarColor = 0;
    private int navigationBarColor = 0;
    private boolean ignore_status_bar = false;
    private boolean ignore_navigation_bar = false;
    private Paint paint;

    public InsetAwareLinearLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public InsetAwareLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The positional indices depend on the attribute order in the InsetAwareViewLayout array;
        // missing values default to false and transparent.
        TypedArray a =  context.obtainStyledAttributes(attrs, AppIds.Styleables.InsetAwareViewLayout);
        ignore_status_bar = a.getBoolean(1, false);
        ignore_navigation_bar = a.getBoolean(0, false);
        navigationBarColor = a.getColor(2, 0);
        statusBarColor = a.getColor(3, 0);
        a.recycle();
        init();
    }

    public InsetAwareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a =  context.obtainStyledAttributes(attrs, AppIds.Styleables.InsetAwareViewLayout);
        ignore_status_bar = a.getBoolean(1, false);
        ignore_navigation_bar = a.getBoolean(0, false);
        navigationBarColor = a.getColor(2, 0);
        statusBarColor = a.getColor(3, 0);
        a.recycle();
        init();
    }


    private void init() {

        // Without this, the ViewGroup skips onDraw and the strips stay unpainted.
        setWillNotDraw(false);

        paint =  new Paint();

        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if(!ignore_status_bar) {
                statusBarHeight = systemBars.top;
            }

            // An ignored bar keeps its height at 0 for the life of the view.
            if(!ignore_navigation_bar){
                navigationBarHeight = systemBars.bottom;
            }

            // Left and right padding are overwritten with 0 each time insets are applied.
            setPadding(0, statusBarHeight,0, navigationBarHeight);

            invalidate();
            // Insets pass on unconsumed, so children still see them.
            return insets;
        });
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if(statusBarHeight > 0) {
            paint.setColor(statusBarColor);
            canvas.drawRect(0, 0, w, statusBarHeight, paint);
        }
        if(navigationBarHeight > 0) {
            paint.setColor(navigationBarColor);
            // Drawn before the children, so children laid into the padding area cover the strip.
            canvas.drawRect(0, h-navigationBarHeight, w, h, paint);
        }

    }



    @Override
    public void setNavigationBarColor(int color) {
        // Repaints at once; heights and padding change only on the next insets dispatch.
        this.navigationBarColor = color;
        invalidate();
    }

    @Override
    public void setStatusBarColor(int color) {
        this.statusBarColor = color;
        invalidate();
    }

}
