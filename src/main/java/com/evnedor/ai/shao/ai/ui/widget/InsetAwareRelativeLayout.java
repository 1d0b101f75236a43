/*
 * Relative layout that keeps its content clear of the status and navigation bars through top and
 * bottom padding and paints those padded bands in colors supplied through the InsetAwareView
 * setters. All constructors finish in initInsetListener, which enables drawing and installs the
 * insets listener. The listener records both inset sizes, pads by them and invalidates; onDraw
 * then paints the bands. The keyboard height is not used here.
 */
package com.evnedor.ai.shao.ai.ui.widget;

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

import com.ixneren.android.iweekly.resources.AppResources;

import com.ixneren.android.iweekly.insets.InsetAwareView;

public class InsetAwareRelativeLayout  extends RelativeLayout implements InsetAwareView {
    /**
     * Band heights in pixels shared between the insets listener and onDraw; 0 skips that band.
     */
    public int topInset = 0;
    public int bottomInset = 0;
    public int statusBarColor = 0;
    public int navigationBarColor = 0;
    public boolean ignoreStatusBar = false;
    public boolean ignoreNavigationBar = false;
    public Paint paint;

    public InsetAwareRelativeLayout(@NonNull Context context) {
        super(context);
        initInsetListener();
    }

    /**
     * XML path: the ignore flags read from InsetAwareViewLayout default to false, and the
     * TypedArray is recycled before the listener is set up.
     */
    public InsetAwareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableRes.InsetAwareViewLayout);
        ignoreStatusBar = typedArray.getBoolean(AppResources.StyleableRes.InsetAwareViewLayout_ignore_status_bar, false);
        ignoreNavigationBar = typedArray.getBoolean(AppResources.StyleableRes.InsetAwareViewLayout_ignore_navigation_bar, false);
        typedArray.recycle();
        initInsetListener();
    }

    public InsetAwareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableRes.InsetAwareViewLayout);
        ignoreStatusBar = typedArray.getBoolean(AppResources.StyleableRes.InsetAwareViewLayout_ignore_status_bar, false);
        ignoreNavigationBar = typedArray.getBoolean(AppResources.StyleableRes.InsetAwareViewLayout_ignore_navigation_bar, false);
        typedArray.recycle();
        initInsetListener();
    }

    private void initInsetListener() {
        // Without this, the ViewGroup would skip onDraw and the bands would not be painted.
        setWillNotDraw(false);
        paint = new Paint();
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // When a bar is ignored its field is not updated, so the earlier value stays, 0 unless
            // the flag changed after an earlier pass; left and right padding are always set to 0.
            if (!ignoreStatusBar) {
                topInset = systemBars.top;  // 顶部状态栏高度
            }
            if (!ignoreNavigationBar) {
                bottomInset = systemBars.bottom;  // 底部导航栏高度
            }
            // 动态设置顶部和底部的内边距
            setPadding(0, topInset, 0, bottomInset);  // 设置布局的内边距

            invalidate();  // 重新绘制布局
            return insets;
        });
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Bands go over the background but under the children. With height 1800 and bottomInset
        // 144, the bottom band runs from y 1656 to 1800.
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // 绘制顶部颜色
        if (topInset > 0) {
            paint.setColor(statusBarColor);
            canvas.drawRect(0, 0, width, topInset, paint);
        }

        // 绘制底部颜色
        if (bottomInset > 0) {
            paint.setColor(navigationBarColor);
            canvas.drawRect(0, height - bottomInset, width, height, paint);
        }
    }





    @Override
    public void setNavigationBarColor(int color) {
        // Invalidating redraws the bottom band in the new color right away.
        navigationBarColor = color;
        invalidate();
    }

    @Override
    public void setStatusBarColor(int color) {
        statusBarColor = color;
        invalidate();
    }
}
