/*
 * Pads a FrameLayout by the top and bottom system bar insets and fills those padded strips with
 * the status and navigation bar colors. The constructors read the ignore flags and colors from
 * XML. init installs an insets listener that records the heights, applies them as padding and
 * triggers onDraw. The color setters repaint without waiting for new insets. The keyboard inset is
 * not considered; only the system bars set the padding.
 */
package com.ixneren.android.iweekly.ui.weight;

import com.ixneren.android.iweekly.insets.InsetAwareView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixneren.android.iweekly.resources.AppIds;

public class InsetAwareFrameLayout extends FrameLayout implements InsetAwareView {

    private int statusBarHeight = 0;
    private int navigationBarHeight = 0;
    private int statusBarColor = 0;
    /**
     * Black survives only the single-argument constructor; the attribute constructors overwrite it
     * with the XML color or 0.
     */
    private int navigationBarColor = Color.BLACK;
    private boolean ignore_status_bar = false;
    private boolean ignore_navigation_bar = false;
    private int color = Color.BLACK;
    private Paint paint;

    public InsetAwareFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public InsetAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a =  context.obtainStyledAttributes(attrs, AppIds.Styleables.InsetAwareViewLayout);
        // Indices must follow the order of the InsetAwareViewLayout styleable array; absent
        // attributes give false flags and transparent colors.
        ignore_status_bar = a.getBoolean(1, false);
        ignore_navigation_bar = a.getBoolean(0, false);
        navigationBarColor = a.getColor(2, 0);
        statusBarColor = a.getColor(3, 0);
        a.recycle();
        init();
    }

    public InsetAwareFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

        // Needed so the framework calls onDraw on this ViewGroup at all.
        setWillNotDraw(false);

        paint =  new Paint();

        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if(!ignore_status_bar) {
                statusBarHeight = systemBars.top;
            }

            // When ignored, the height is never assigned and stays 0, so there is no bottom
            // padding and no bottom strip.
            if(!ignore_navigation_bar){
                navigationBarHeight = systemBars.bottom;
            }

            // Horizontal padding is forced to 0, replacing any left or right padding from XML.
            setPadding(0, statusBarHeight,0, navigationBarHeight);

            invalidate();
            // Returned unconsumed so children can apply the same insets.
            return insets;
        });
    }

    /**
     * Reflects the last dispatched insets; 0 before the first dispatch or when the navigation bar
     * is ignored.
     */
    public int getNavigationBarHeight() {
        return this.navigationBarHeight;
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
            // Example: a view height of 1920 and a navigation height of 126 fill rows 1794 to
            // 1920.
            canvas.drawRect(0, h-navigationBarHeight, w, h, paint);
        }
    }


    @Override
    public void setNavigationBarColor(int color) {
        this.navigationBarColor = color;
        invalidate();
    }

    @Override
    public void setStatusBarColor(int color) {
        this.statusBarColor = color;
        invalidate();
    }

}
