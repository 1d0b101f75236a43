/*
 * Pads a RelativeLayout by the system bar insets plus an adjustable extra top offset, and paints
 * the bar areas in set colors. The constructors read the flags and colors from XML. The insets
 * listener installed by init stores the bar heights and sets the padding. onDraw fills a top strip
 * of the status bar height and a bottom strip of the navigation bar height. Getters expose the
 * stored heights, and fixPaddingTop shifts content further down without widening the painted
 * strip.
 */
package com.ixneren.android.iweekly.ui.weight;

import com.ixneren.android.iweekly.insets.InsetAwareView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixneren.android.iweekly.resources.AppIds;

public class InsetAwareRelativeLayout extends RelativeLayout implements InsetAwareView {

    private int statusBarHeight = 0;
    private int navigationBarHeight = 0;
    private int statusBarColor = 0;
    private int navigationBarColor = 0;
    private boolean ignore_status_bar = false;
    private boolean ignore_navigation_bar = false;
    private Paint paint;
    /**
     * Extra pixels added below the status bar height in the top padding; not included in the
     * painted strip.
     */
    private int fixPaddingTop = 0;

    public InsetAwareRelativeLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public InsetAwareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Read by position, so the indices must match the InsetAwareViewLayout array order;
        // missing attributes give false and transparent.
        TypedArray a =  context.obtainStyledAttributes(attrs, AppIds.Styleables.InsetAwareViewLayout);
        ignore_status_bar = a.getBoolean(1, false);
        ignore_navigation_bar = a.getBoolean(0, false);
        navigationBarColor = a.getColor(2, 0);
        statusBarColor = a.getColor(3, 0);
        a.recycle();
        init();
    }

    public InsetAwareRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        getPaddingTop();

        // ViewGroups skip onDraw unless this is cleared.
        setWillNotDraw(false);

        paint =  new Paint();

        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if(!ignore_status_bar) {
                statusBarHeight = systemBars.top;
            }

            // When ignored, the height is never set and stays 0, so there is no bottom padding or
            // strip.
            if (!ignore_navigation_bar) {
                navigationBarHeight = systemBars.bottom;
            }

            // Example: a 63px status bar and a fixPaddingTop of 20 give a top padding of 83, while
            // onDraw still paints only the top 63px.
            setPadding(0,
                    statusBarHeight + getFixPaddingTop(),
                    0,
                    navigationBarHeight
            );
            invalidate();

            // Left unconsumed so children receive the insets too.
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
            // Painted before the children, which cover it where they extend into the padding.
            canvas.drawRect(0, 0, w, statusBarHeight , paint);
        }
        if(navigationBarHeight > 0) {
            paint.setColor(navigationBarColor);
            canvas.drawRect(0, h-navigationBarHeight, w, h, paint);
        }
    }


    @Override
    public void setNavigationBarColor(int color) {
        this.navigationBarColor = color;
        invalidate();
    }

    /**
     * Both getters return 0 before the first insets dispatch.
     */
    public int getNavigationBarHeight() {
        return this.navigationBarHeight;
    }

    public int getStatusBarHeight() {
        return this.statusBarHeight;
    }

    @Override
    public void setStatusBarColor(int color) {
        this.statusBarColor = color;
        invalidate();
    }

    public int getFixPaddingTop() {
        return fixPaddingTop;
    }

    /**
     * Only stored; it reaches the padding the next time insets are dispatched to this view.
     */
    public void setFixPaddingTop(int fixPaddingTop) {
        this.fixPaddingTop = fixPaddingTop;
    }
}
