package cn.com.obrafen.widget;

import android.content.Context;
import android.widget.FrameLayout;

import cn.com.obrafen.model.ArticleItem;

/**
 * A picture-gallery page of the article screen: setData shows an article's pictures through
 * setValuesForWidget, and the screen takes its pager (getAtlasViewPager) to route swipes.
 */
public abstract class CommonAtlasView extends FrameLayout {
    private ArticleItem item;

    public CommonAtlasView(Context context) {
        super(context);
    }

    public abstract AtlasViewPager getAtlasViewPager();

    /** The picture shown, or -1 before any is. */
    public abstract int getCurrentIndex();

    protected abstract void setValuesForWidget(ArticleItem item);

    public void setData(ArticleItem item) {
        reset();
        this.item = item;
        setValuesForWidget(item);
    }

    public ArticleItem getData() {
        return item;
    }

    /** Called once the page's layout is in, before it is bound; a subclass finds its own views here. */
    protected void initBaseViews() {
    }

    /** Clears what the view shows before new data. */
    protected void reset() {
        item = null;
    }
}
