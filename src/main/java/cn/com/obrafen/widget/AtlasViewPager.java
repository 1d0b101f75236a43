package cn.com.obrafen.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import cn.com.obrafen.listener.PageChangeListener;

/**
 * The pager of a picture gallery (atlas) inside an article: it knows its number of pictures
 * (setValue) and reports page changes to its PageChangeListener.
 */
public class AtlasViewPager extends ViewPager {
    PageChangeListener listener;
    private int totalNum;

    public AtlasViewPager(Context context) {
        this(context, null);
    }

    public AtlasViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new AtlasPageChangeListener(this));
    }

    public void setValue(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }
}
