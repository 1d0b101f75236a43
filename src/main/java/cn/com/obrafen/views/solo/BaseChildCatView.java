package cn.com.obrafen.views.solo;

import android.content.Context;
import android.widget.FrameLayout;

import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.listener.TagSelectListener;
import cn.com.obrafen.widget.AtlasViewPager;

/**
 * Base of the nested-column views: a pager over child columns. A page change goes to
 * onPageChanged; notifyScroll keeps how far the head rows are scrolled (offset), so that new
 * pages start there. headView and childSize are those of the page in front.
 */
public class BaseChildCatView extends FrameLayout implements PageChangeListener {
    protected final AtlasViewPager pager;
    protected TagSelectListener tagSelectListener;
    protected int offset;
    protected android.view.View headView;
    protected int childSize;
    private int layoutType;

    public BaseChildCatView(Context context) {
        super(context);
        pager = new AtlasViewPager(context);
        pager.setListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setTagSelectListener(TagSelectListener listener) {
        tagSelectListener = listener;
    }

    public void setData(TagInfoList tag) {
    }

    public void notifyScroll(int left, TagInfoList.TagInfo info) {
        offset = left;
    }

    @Override
    public void onPageSelected(int position) {
        onPageChanged(position);
    }

    public void onPageChanged(int currentPageIndex) {
    }
}
