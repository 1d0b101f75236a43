/*
 * Provides the base list adapter for article rows, holding the layout config, display type, tag
 * extras and the positions whose images have been shown. setItems turns raw items into rows: it
 * inserts a synthetic title-bar row before each item that asks for one, and it clears an ad flag
 * the layout can't render. When the context is the main activity, the adapter registers a listener
 * so the activity can ask it to redraw. Subclasses render rows through ArticleViewHolder and read
 * the config, extras and tagName fields.
 */
package cn.com.obrafen.views.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.CommonMainActivity;
import cn.com.obrafen.adapter.ScrollStateAdapter;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.listener.MainListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleAdapter extends ScrollStateAdapter<ArticleItem> {

    /*显示文章列表*/
    protected List<ArticleItem> items = new ArrayList<ArticleItem>();
    /*是否加载更多*/
    private boolean loading = false;
    /*打开方式*/
    protected CommonArticleActivity.OpenType displayType = CommonArticleActivity.OpenType.Default;
    /*匹配对应的局布文件*/
    protected LayoutData config = new LayoutData();
    /**
     * Maps tag names to display names, as set by setExtras; it is passed to the view holders
     * together with tagName.
     */
    protected Map<String, String> extras = new HashMap<String, String>();
    protected String tagName = "";
    /*数据loader,读取保存下来的item*/
    private FavoriteDatabase loader;
    /**
     * Holds the row positions recorded by addPosition. It is cleared by setItems and clearAll.
     */
    private List<Integer> displayedPositions = new ArrayList<Integer>();
    /**
     * Set by subclasses in getView to record whether the row view was newly created rather than
     * recycled.
     */
    protected boolean newView;
    protected Context context;
    // 刷新通知
    private MainListener adapterListener = new AdapterRefreshListener(this);

    /**
     * The listener is registered only when the context is a CommonMainActivity; with any other
     * context, external refreshes never reach this adapter.
     */
    public ArticleAdapter(Context context, LayoutData layoutData) {
        super(context);
        this.context = context;
        this.config = layoutData;
        loader = FavoriteDatabase.getInstance(this.context);
        if (context instanceof CommonMainActivity) {
            ((CommonMainActivity) context).addListener(adapterListener);
        }
        items.clear();
    }


    /**
     * This field's initializer runs before the constructor body, so it is set before any refresh
     * can arrive.
     */
    ArticleAdapter self = this;

    public boolean containsPosition(int position) {
        return displayedPositions.contains(position);
    }

    public boolean hasMore() {
        return scrolling;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Each call first clears the displayed positions and the scrolling flag, even when the new
     * list is null or empty and nothing is added.
     */
    public void setItems(List<ArticleItem> items) {
        displayedPositions.clear();
        scrolling = false;
        if (!ValueUtils.listNotEmpty(items)) {
            return;
        }
        synchronized (items) {
            for (ArticleItem item : items) {
                // For a title-bar item, a separate header row is added before the item itself.
                // Items whose fromtagname is "cat_244" get style 103 with the author copied; all
                // others get style 100 with time, color and display name copied.
                if (item.isShowTitleBar()) {
                    ArticleItem a = new ArticleItem();
                    a.setShowTitleBar(true);
                    a.setGroupname(item.getGroupname());
                    if (TextUtils.equals(item.getFromtagname(),
                            "cat_244")) {
                        a.getPosition().setStyle(103);
                        a.setZhuanlanAuthor(item.getZhuanlanAuthor());
                    } else {

                        a.getPosition().setStyle(100);
                        a.setInputtime(item.getInputtime());
                        a.setGroupdisplaycolor(item.getGroupdisplaycolor());
                        a.setGroupdisplayname(item.getGroupdisplayname());
                    }
                    add(a);
                }
                // 布局中没有101样式时，取消该item的广告标记
                if (item.isAdv() != 0 && item.getPosition().getStyle() == 101) {
                    if (!ValueUtils.mapContains(
                            config.getList().getMap(), 101)) {
                        item.setAdv(0);
                    }
                }
                add(item);
            }
        }
    }

    public boolean isNewView() {
        return newView;
    }

    protected boolean isCached(int position, String modeid) {
        return loader.isFavorite(position, modeid);
    }

    /**
     * 滚动时需要显示图片的位置
     *
     * @param position
     */
    public void addPosition(int position) {
        try {
            if (!displayedPositions.contains(position)) {
                displayedPositions.add(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAll() {
        items.clear();
        displayedPositions.clear();
    }

    public void setLoading(boolean l) {
        loading = l;
    }

    public void setDisplayType(CommonArticleActivity.OpenType type) {
        displayType = type;
    }

    /**
     * 加载图片缓存
     *
     * @param item       文章item
     * @param view       显示图片的view
     * @param headerList 是否为头图
     */
    /** Clicks on the rows are ignored while the list scrolls. */
    public boolean isClickBlocked() {
        return scrolling;
    }

    /**
     * Shows only the first image: the first picture for header rows and the first thumbnail for
     * other rows. The view must be an ImageView, and an empty list leaves the view untouched.
     */
    public void loadPicture(ArticleItem item, View view, boolean headerList) {
        if (headerList) {
            if (ValueUtils.listNotEmpty(item.getPicList())) {
                SlateApplication.imageLoader.displayImage(item.getPicList()
                        .get(0).getUrl(), (android.widget.ImageView) view);
            }
        } else {
            if (ValueUtils.listNotEmpty(item.getThumbList())) {
                SlateApplication.imageLoader.displayImage(item.getThumbList().get(0)
                        .getUrl(), (android.widget.ImageView) view);
            }
        }
    }

    /**
     * The map is stored as given and is later passed by subclasses to each row holder.
     */
    public void setExtras(Map<String, String> extras, String tagName) {
        this.extras = extras;
        this.tagName = tagName;
    }

}
