/*
 * Forwards page selection and scroll-state changes to an optional PageChangeListener, and decides
 * per touch whether this pager may take a horizontal swipe. Each intercepted event also goes to a
 * gesture detector. When the touch lands inside an attached gallery pager that has an adapter and
 * is on an inner page, this pager declines to intercept, so the gallery gets the swipe. At the
 * gallery's first or last page, normal interception applies, so swiping past the gallery's ends
 * turns the outer page.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.ArticleItem;

import java.util.List;

/**
 * The pager of the article screen, one article a page. A gallery pager (setPager) on the shown
 * page keeps the horizontal swipes it can still use; the shown detail item is kept in detailItem.
 */
public class CommonViewPager extends ViewPager {
    /**
     * Replaced by setArticleDetailItem.
     */
    public ArticleDetailItem detailItem;
    /**
     * Cleared at the start of each gesture.
     */
    boolean hasScrolled;
    private AtlasViewPager pager;
    private PageChangeListener listener;
    private final GestureDetector detector;

    public CommonViewPager(Context context) {
        this(context, null);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The detector's listener gets this pager, and every event seen by onInterceptTouchEvent
        // is fed to it.
        detector = new GestureDetector(context, new CommonViewPagerGestureListener(this));
        // The listener field is read when each event fires, so setListener may be called at any
        // time; while it is null, events are dropped.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) listener.onScrollStateChanged(state);
            }
        });
    }

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }

    public void setPager(AtlasViewPager pager) {
        this.pager = pager;
    }

    public void setArticleDetailItem(ArticleDetailItem item) {
        detailItem = item;
    }

    public void setDataForPager(List<ArticleItem> articles, int position, PagerAdapter adapter) {
        setAdapter(adapter);
        // The articles list is used only for bounds. An out-of-range position, such as 3 for a
        // list of 3, leaves the adapter's default page shown.
        if (position >= 0 && position < articles.size()) setCurrentItem(position, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN starts each gesture, so the flag never carries over from the last one.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) hasScrolled = false;
        detector.onTouchEvent(ev);
        if (pager != null && pager.getAdapter() != null) {
            Rect rect = new Rect();
            // getGlobalVisibleRect gives screen coordinates, which match getRawX and getRawY. It
            // returns false when the gallery is not on screen, and then interception goes on as
            // usual.
            if (pager.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                int item = pager.getCurrentItem();
                // Only pages strictly between the first and last qualify. For a 5-page gallery,
                // items 1 to 3 return false, while items 0 and 4 fall through to the pager's own
                // check.
                if (item > 0 && item < pager.getAdapter().getCount() - 1) return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
