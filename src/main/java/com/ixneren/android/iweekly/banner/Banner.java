package com.ixneren.android.iweekly.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A pager of pictures (ViewPager2 inside) with an optional dot indicator; when auto play is on it
 * turns to the next page every few seconds, back to the first after the last.
 */
public class Banner extends RelativeLayout {
    private static final long LOOP_TIME = 3000L;

    private final ViewPager2 pager;
    private IndicatorView indicator;
    private boolean autoPlay = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
                postDelayed(this, LOOP_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    /**
     * Shows the pages' dots in the indicator; with attachToBanner the indicator is put at the
     * banner's bottom, otherwise it stays where its layout put it.
     */
    public void setIndicator(IndicatorView indicator, boolean attachToBanner) {
        this.indicator = indicator;
        if (attachToBanner) {
            if (indicator.getParent() instanceof ViewGroup) {
                ((ViewGroup) indicator.getParent()).removeView(indicator);
            }
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView(indicator, lp);
        }
        updateIndicator();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        removeCallbacks(turnPage);
        if (autoPlay) {
            postDelayed(turnPage, LOOP_TIME);
        }
    }

    /** Space between two pages, in pixels. */
    public void setPageMargin(int margin) {
        pager.setPageTransformer(new MarginPageTransformer(margin));
    }

    public void setAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateIndicator();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateIndicator();
            }
        });
        updateIndicator();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    /** The page shown now. */
    public int getCurrentPager() {
        return pager.getCurrentItem();
    }

    public ViewPager2 getViewPager2() {
        return pager;
    }

    private void updateIndicator() {
        if (indicator != null) {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            indicator.setCount(adapter == null ? 0 : adapter.getItemCount());
            indicator.setCurrent(pager.getCurrentItem());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turnPage);
    }
}
