/*
 * Circular pager for header articles. Its pages come from an IndexHeadPagerAdapter built from the
 * template and open type held here, and every touch records the current item as read.
 */
package cn.com.obrafen.views.index.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.ReadUtil;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.widget.CircularViewPager;

import java.util.List;

/**
 * 头条的轮播部分
 */
public class IndexHeadCircularViewPager extends
        CircularViewPager<ArticleItem> {
    private CommonArticleActivity.OpenType articleType;
    private Context context;
    private LayoutData template;

    public IndexHeadCircularViewPager(Context context) {
        this(context, null);
        this.context = context;

    }

    public IndexHeadCircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public MyPagerAdapter<ArticleItem> createAdapter(
            Context context, List<ArticleItem> data) {
        // The template and open type are read when the adapter is built, so they must be set
        // first; BaseIndexHeadView sets both before it passes data to the pager.
        return new IndexHeadPagerAdapter(context, data,template, articleType);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This runs for every touch event, moves included, so one gesture can record the same
        // position many times.
        ReadUtil.recordRead(context, getCurrentItem());
        return super.onTouchEvent(ev);
    }

    public void setArticleType(CommonArticleActivity.OpenType articleType) {
        this.articleType = articleType;
    }

    public void setTemplate(LayoutData template) {
        this.template = template;
    }
}
