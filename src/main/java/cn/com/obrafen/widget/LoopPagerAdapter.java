/*
 * Wraps any PagerAdapter so a ViewPager sees a page count 1000 times the real one and can keep
 * swiping; positions are reduced modulo the real count before reaching the wrapped adapter, while
 * state, observers and update calls pass through unchanged. A MyPagerAdapter is treated specially:
 * position 0 is skipped or sent through its plain PagerAdapter methods, and setPrimaryItem gets
 * both raw and reduced index.
 */
package cn.com.obrafen.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.adapter.MyPagerAdapter;

/**
 * 自定义的适配器
 */
public class LoopPagerAdapter extends PagerAdapter {
    private PagerAdapter wrappedAdapter;
    
    public LoopPagerAdapter(PagerAdapter wrappedAdapter) {
        super();
        this.wrappedAdapter = wrappedAdapter;
        // Wrapped-adapter changes go through PagerAdapter's own notifyDataSetChanged, which
        // notifies whatever is attached to this wrapper; the overridden version would forward back
        // into the wrapped adapter, fire this observer again and recurse without end.
        this.wrappedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                LoopPagerAdapter.super.notifyDataSetChanged();
            }
        });
    }

    public PagerAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public int getRealCount() {
        return wrappedAdapter.getCount();
    }
    
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An empty wrapped adapter returns here, before the modulo would divide by zero.
        if (getRealCount() == 0) {
            return;
        }
        // For example, 3 real pages and position 7 give index 1.
        int virtualPos = position % getRealCount();
        if (wrappedAdapter instanceof MyPagerAdapter) {
            // For a MyPagerAdapter the page at position 0 is never destroyed.
            if (position > 0) {
                ((MyPagerAdapter)wrappedAdapter).destroyItem(container, 
                        virtualPos, object);
            }
        } else {
            wrappedAdapter.destroyItem(container, virtualPos, object);
        }
    }
 
    public void finishUpdate(ViewGroup container) {
        wrappedAdapter.finishUpdate(container);
    }
 
    public int getCount() {
        //为了实现无限循环，在此，我们返回一个巨大的值，
    	//这样adapter的使用者就会认为该adapter里有非常多
    	//的View。在真实应用中，可能更需要一个更小一点的数，
    	//往里添加几千几万个View，这个adapter就会非常占用内存。
        return getRealCount() * 1000;
    }
 
    public int getItemPosition(Object object) {
        return wrappedAdapter.getItemPosition(object);
    }
 
    public CharSequence getPageTitle(int position) {
        int virtualPos = position % getRealCount();
        return wrappedAdapter.getPageTitle(virtualPos);
    }
 
    public float getPageWidth(int position) {
        return wrappedAdapter.getPageWidth(position);
    }
 
    public Object instantiateItem(ViewGroup container, int position) {
        int virtualPos = position % getRealCount();
        // Position 0 with a MyPagerAdapter falls through to the plain instantiateItem call with
        // index 0.
        if (wrappedAdapter instanceof MyPagerAdapter) {
            if (position > 0) {
                return ((MyPagerAdapter)wrappedAdapter)
                        .instantiateItem(container, virtualPos);
            }
        }
        return wrappedAdapter.instantiateItem(container, virtualPos);
    }
 
    public boolean isViewFromObject(View view, Object object) {
        return wrappedAdapter.isViewFromObject(view, object);
    }
 
    public void notifyDataSetChanged() {
        wrappedAdapter.notifyDataSetChanged();
    }
 
    /**
     * Observers registered on this wrapper attach to the wrapped adapter, so they fire on its
     * changes.
     */
    public void registerDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }
 
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        wrappedAdapter.restoreState(bundle, classLoader);
    }
 
    public Parcelable saveState() {
        return wrappedAdapter.saveState();
    }
 
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        int virtualPos = position % getRealCount();
        // A MyPagerAdapter gets both the raw and the reduced index; any other adapter gets the raw
        // position.
        if (wrappedAdapter instanceof MyPagerAdapter) {
            if (position > 0) {
                ((MyPagerAdapter)wrappedAdapter)
                .setPrimaryItem(container, position, virtualPos, object);
            }
        } else {
            wrappedAdapter.setPrimaryItem(container, position, object);
        }
    }
 
    public void startUpdate(ViewGroup container) {
        wrappedAdapter.startUpdate(container);
    }
 
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }
}
