package cn.com.obrafen.views.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.os.ParcelableCompat;
import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages follow each other from top to bottom: each page is moved into place
 * vertically and the touch events are turned by 90 degrees before the pager sees them. The
 * gallery listens to the vertical scroll (OnScrollListener) to move the index screen's top bar
 * with it.
 */
public class VerticalViewPager extends ViewPager {

    /** A page the pager holds: the adapter's object and its position. */
    static class ItemInfo {
        Object object;
        int position;
        boolean scrolling;
        float heightFactor;
        float offset;
    }

    /** Told how far the pages have moved vertically, in pixels. */
    public interface OnScrollListener {
        void onScroll(int value);
    }

    /** The page listener of this pager (the same calls as ViewPager's). */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /** The pager's state across a configuration change. */
    public static class SavedState extends AbsSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            ClassLoader classLoader = loader == null ? getClass().getClassLoader() : loader;
            position = in.readInt();
            adapterState = in.readParcelable(classLoader);
            this.loader = classLoader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
    }

    private OnScrollListener scrollListener;
    /** Set while the gallery lays itself out for the first time; cleared by the first scroll. */
    private boolean init;
    private int scrollState;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isInit() {
        return init;
    }

    /** Records the scroll state (0 idle, 1 dragging, 2 settling). */
    public void setScrollState(int state) {
        scrollState = state;
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Lays the pages out again for the current item. */
    public void populate() {
        requestLayout();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null && getWidth() > 0) {
            // The pager scrolls horizontally underneath; the same share of the height is reported.
            scrollListener.onScroll(l * getHeight() / getWidth());
        }
    }

    /** Turns the event so that a vertical move reads as a horizontal one. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
