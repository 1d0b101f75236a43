/*
 * Shows a header carousel of articles with indicator dots. A subclass creates the pager in
 * initViews, which the constructor runs before bindPager gives the pager its listener and
 * template. setData copies the articles, decides whether auto-scroll applies and passes them to
 * the pager. A page selection updates the dots, notifies the subclass hook and records an ad
 * impression. Auto-scroll is handed to an IndexHeadScrollHandler that shares this view's pager.
 */
package cn.com.obrafen.views.index.head;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.CommonMainActivity;
import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.share.ShareLauncher;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.widget.BaseView;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录头条部分
 */
public abstract class BaseIndexHeadView extends BaseView implements PageChangeListener {
    /**
     * 是否多个轮播
     */
    private boolean multiItem;
    /**
     * initViews must assign this before bindPager runs; if it stays null, binding, setting data
     * and auto-scroll are all skipped.
     */
    protected IndexHeadCircularViewPager viewPager;
    /** 小点的View **/
    private List<ImageView> dotViews = new ArrayList<>();
    protected List<ArticleItem> dataList = new ArrayList<>();
    protected Context context;
    protected LayoutData template;
    private AutoScrollHandler scrollHandler;

    public BaseIndexHeadView(Context context, LayoutData template) {
        super(context);
        this.context = context;
        this.template = template;
        // Created before initViews and registered with the application-wide manager by its own
        // constructor; each tick reads viewPager, so ticks only move pages once a pager exists.
        scrollHandler = new IndexHeadScrollHandler(this, context);
        initViews();
        bindPager();
    }

    protected abstract void initViews();

    private void bindPager() {
        if (viewPager != null) {
            viewPager.setListener(this);
            viewPager.setTemplate(template);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // A position beyond the held list is ignored, and a single-article list does nothing, so
        // dots and impressions are only updated for carousels of two or more; e.g. selecting 2 of
        // 3 marks dot 2 active and the others plain.
        if (dataList == null || dataList.size() <= arg0)
            return;
        if (dataList.size() > 1) {
            ArticleItem item = dataList.get(arg0);
            onArticleSelected(item);
            // The dot list is only filled through the onDataBound hook, so without a subclass
            // filling it this loop has no work.
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == arg0) {
                    dotViews.get(i).setImageResource(
                            AppResources.DrawableRes.dot_active);
                } else {
                    dotViews.get(i).setImageResource(
                            AppResources.DrawableRes.dot);
                }
            }
            // 广告
            AdvTracker.trackImpression(item);
        }
    }

    protected void onArticleSelected(ArticleItem item){

    };

    protected void onKeyValue(String key,String value){

    }

    protected void onDataBound(List<ArticleItem> data,List<ImageView> dotViews){

    }

    public List<ArticleItem> getDataList() {
        return dataList;
    }

    public View getViewPager() {
        return viewPager;
    }

    public void adjustPadding() {
        if (viewPager == null)
            return;
        // A negative top padding equal to the pager height pulls the content up by that height;
        // e.g. a 300-pixel pager gives top padding -300. The pager must already have layout
        // params.
        setPadding(0, -viewPager.getLayoutParams().height, 0, 0);
        invalidate();
    }

    protected void openCurrentArticle() {
        // Sharing happens only when hosted in ViewsMainActivity, and only if the pager's current
        // position is inside the data list.
        if (context instanceof ViewsMainActivity) {
            int pos = viewPager.getCurrentItem();
            if (dataList != null && dataList.size() > pos) {
                ShareLauncher.share(context, dataList.get(pos));
            }
        }
    }

    public boolean isMultiItem() {
        return multiItem;
    }

    public void startAutoScroll() {
        // multiItem is set true only in setDataToGallery for two or more articles under
        // CommonMainActivity, so single articles never auto-scroll.
        if (this.viewPager != null && ValueUtils.listNotEmpty(dataList) && multiItem)
        scrollHandler.start();
    }

    public void stopAutoScroll() {
        scrollHandler.stop();
    }

    @Override
    protected void onRecycle() {

    }

    public void setData(List<ArticleItem> dataList, TagInfoList.TagInfo tagInfo) {
        setDataToGallery(dataList);
    }

    /**
     * 填充ViewPager的内容
     */
    protected void setDataToGallery(List<ArticleItem> articleList) {
        if (articleList == null)
            return;
        if (this.viewPager == null) {
            return;
        }

        viewPager.setArticleType(CommonArticleActivity.OpenType.Default);
        // The articles are copied into the same list object, so the list returned by getDataList
        // stays the one in use.
        dataList.clear();
        dataList.addAll(articleList);
        // An empty input leaves dataList empty and returns before the pager is updated, so the
        // pager keeps its earlier pages.
        if (!ValueUtils.listNotEmpty(dataList))
            return;
        // multiItem changes only in a CommonMainActivity; in other hosts it keeps its previous
        // value, which starts as false.
        if (context instanceof CommonMainActivity) {
            if (dataList.size() == 0 || dataList.size() == 1) {
                multiItem = false;
            } else {
                multiItem = true;
            }
        }

        // The first article goes to the subclass hook before the pager gets the data, and
        // onDataBound then lets the subclass build dots for the same list.
        onArticleSelected(dataList.get(0));

        viewPager.setDataForPager(dataList);

        onDataBound(dataList, dotViews);
    }
}
