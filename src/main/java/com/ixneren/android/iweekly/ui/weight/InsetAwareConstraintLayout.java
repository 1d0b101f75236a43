/*
 * Pads a ConstraintLayout by the system bar insets and paints the padded top and bottom strips in
 * configurable colors. The constructors read the ignore flags and colors from XML. init then
 * registers an insets listener that stores the bar heights, sets them as padding and requests a
 * redraw, and onDraw fills the strips from the stored heights. While the soft keyboard is visible,
 * its bottom inset takes the place of the navigation bar height, so content stays above the
 * keyboard.
 */
package com.ixneren.android.iweekly.ui.weight;

import com.ixneren.android.iweekly.insets.InsetAwareView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixneren.android.iweekly.resources.AppIds;

public class InsetAwareConstraintLayout extends ConstraintLayout implements InsetAwareView {

    /**
     * Pixel heights taken from the last insets dispatch; both are zero until then, and a zero
     * height skips its strip in onDraw.
     */
    private int statusBarHeight = 0;
    private int navigationBarHeight = 0;
    private int statusBarColor = 0;
    private int navigationBarColor = 0;
    private boolean ignore_status_bar = false;
    private boolean ignore_navigation_bar = false;
    private Paint paint;

    public InsetAwareConstraintLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public InsetAwareConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Entries are read by position, so these indices must follow the order of the
        // InsetAwareViewLayout array; absent attributes leave both flags false and both colors 0,
        // which is transparent.
        TypedArray a =  context.obtainStyledAttributes(attrs, AppIds.Styleables.InsetAwareViewLayout);
        ignore_status_bar = a.getBoolean(1, false);
        ignore_navigation_bar = a.getBoolean(0, false);
        navigationBarColor = a.getColor(2, 0);
        statusBarColor = a.getColor(3, 0);
        a.recycle();
        init();
    }

    public InsetAwareConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

        // ViewGroups skip onDraw by default; without this the bar strips would never be painted.
        setWillNotDraw(false);

        paint =  new Paint();

        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if(!ignore_status_bar) {
                statusBarHeight = systemBars.top;
            }
            // The keyboard case wins over ignore_navigation_bar: with a 48px navigation bar and a
            // 300px keyboard, bottom padding becomes 300 and a 300px strip is painted in the
            // navigation bar color.
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            }else {
                if(!ignore_navigation_bar){
                    navigationBarHeight = systemBars.bottom;
                }else {
                    // Reset explicitly because an earlier keyboard inset may have left a nonzero
                    // height here.
                    navigationBarHeight = 0;
                }
            }
            // Left and right padding are forced to 0, replacing any horizontal padding set in XML.
            setPadding(0, statusBarHeight,0, navigationBarHeight);
            invalidate();

            // Returned unconsumed so child views still receive the same insets.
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
            // onDraw runs before children are drawn, so any child extending into the padding
            // covers these strips.
            canvas.drawRect(0, h-navigationBarHeight, w, h, paint);
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    public void setNavigationBarColor(int color) {
        // Only repaints with the new color; padding and heights are unchanged until the next
        // insets dispatch.
        this.navigationBarColor = color;
        invalidate();
    }

    @Override
    public void setStatusBarColor(int color) {
        this.statusBarColor = color;
        invalidate();
    }

}
