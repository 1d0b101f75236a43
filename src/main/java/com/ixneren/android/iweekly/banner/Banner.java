/*
 * Hosts a ViewPager2 filling the frame and turns it one page forward each interval through a
 * Runnable posted on a main-thread Handler. setAdapter sets the page count and start position on
 * the indicator and then starts the loop. startLoop and stopLoop share the looping flag with the
 * window callbacks, so a banner that is detached and attached again resumes turning. The indicator
 * follows every page selection through one internal page-change callback, and other callers may
 * register their own.
 */
package com.ixneren.android.iweekly.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Banner: a ViewPager2 that turns to the next page every interval while auto play is on, and
 * keeps an IndicatorView in step with the current page.
 */
public class Banner extends FrameLayout {

    private final ViewPager2 pager;
    /**
     * Bound to the main looper so turn runs on the UI thread, where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000L;
    private boolean autoPlay = true;
    /**
     * Set by startLoop and cleared only by stopLoop, so onAttachedToWindow can tell whether
     * turning should resume after a detach.
     */
    private boolean looping;
    private IndicatorView indicator;

    /**
     * Advances one page and posts itself again. The modulo wraps the last page to the first: with
     * 5 items, page 4 goes to (4 + 1) % 5 = 0. With fewer than two items no page changes, but it
     * still posts itself, so the loop keeps running.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This callback keeps the indicator on the selected page; callbacks added through
        // registerOnPageChangeCallback run alongside it.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
    }

    /** Attaches the indicator; with attachToBanner it is also placed over the pages. */
    public void setIndicatorView(IndicatorView indicator, boolean attachToBanner) {
        this.indicator = indicator;
        // A view that already has a parent is not added again, so an indicator placed in another
        // layout stays where it is.
        if (attachToBanner && indicator.getParent() == null) {
            addView(indicator);
        }
    }

    public void setPageMargin(int margin) {
        pager.setPageTransformer(new MarginPageTransformer(margin));
    }

    /** Rounds the corners of the pages by radius pixels. */
    public void setBannerRadius(final int radius) {
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping is on only for a positive radius; the outline takes the view's current width
        // and height each time it is queried.
        setClipToOutline(radius > 0);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter, 0);
    }

    /**
     * The count goes to the indicator before the position, so it knows how many dots there are.
     * The jump is not animated. startLoop runs last, so the first turn waits a full interval from
     * here.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter, int startPosition) {
        pager.setAdapter(adapter);
        if (indicator != null) {
            indicator.setCount(adapter.getItemCount());
        }
        pager.setCurrentItem(startPosition, false);
        if (indicator != null) {
            indicator.setCurrent(startPosition);
        }
        startLoop();
    }

    public int getCurrentPager() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public void startLoop() {
        // Any pending turn is removed first, so two posted turns never run side by side. With auto
        // play off the loop stays stopped and looping stays false.
        stopLoop();
        if (autoPlay) {
            looping = true;
            handler.postDelayed(turn, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a loop that was running before the detach is started again.
        if (looping) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the posted turn is removed and looping is left as it was, so the banner resumes
        // turning when attached again.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
