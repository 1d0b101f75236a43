/*
 * ViewPager that hides LoopPagerAdapter's inflated count: setCurrentItem shifts a real index into
 * a block far from both ends, and getCurrentItem maps the raw page back, so callers see only 0 to
 * the real count minus one.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

/**
 * 支持无限滑动的ViewPager
 */
public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context) {
        super(context);
    }

    /**
     * For 5 real pages the offset is 500 of 5000 pages, leaving room to swipe both ways; other
     * adapters get 0.
     */
    private int getOffsetAmount() {
        if (getAdapter() instanceof LoopPagerAdapter) {
            LoopPagerAdapter adapter = (LoopPagerAdapter) getAdapter();
            // 起始偏移量，使初始页面两侧都可以继续滑动
            return adapter.getRealCount() * 100;
        } else {
            return 0;
        }
     
    }
    
    /**
     * 移动到下一页
     */
    public void moveToNextPage() {
        // Both calls use super so the raw index advances by one; the overridden setCurrentItem
        // would add the offset again, turning raw 504 into 1004.
        super.setCurrentItem(super.getCurrentItem() + 1, true);
    }
    
    @Override
    public int getCurrentItem() {
    	//本来getCurrentItem会获取viewPager正在显示的view的序号，即0,1,2,3...
    	int position = super.getCurrentItem();
        if (getAdapter() instanceof LoopPagerAdapter) {
            LoopPagerAdapter adapter = (LoopPagerAdapter) getAdapter();
            //求余数，把position映射到0到getRealCount-1之间的数
            return adapter.getRealCount() > 0 ? position % adapter.getRealCount() : position;
        } else {
            return super.getCurrentItem();
        }
    }
    
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setCurrentItem(0);
    }
 
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }
 
    /**
     * 参数变成0到adapter.getCount()-1之间的数
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            int amount = getOffsetAmount();
            // getCount is the inflated count, so with 5 real pages item 2 becomes 502, which maps
            // back to 2.
            item = amount + (item % getAdapter().getCount());
        }
        super.setCurrentItem(item, smoothScroll);
    }
 
    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
