/*
 * Builds header pages by creating an ArticleHost for each page from the template's header layout
 * and binding the article to it. The host is stored as a tag on the page view. When the primary
 * page changes, that host's views map becomes focusViews, which IndexViewHead reads to see whether
 * the current page holds a video.
 */
package cn.com.obrafen.views.index.head;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.config.LayoutData;

import java.util.HashMap;
import java.util.List;

public class IndexHeadPagerAdapter extends MyPagerAdapter<ArticleItem> {
    private HashMap<String,View> focusViews;
    private Context context;
    private int lastPosition=-1;
    private CommonArticleActivity.OpenType articleType;
    private LayoutData template;

    public IndexHeadPagerAdapter(Context context,
                                 List<ArticleItem> list, LayoutData template,CommonArticleActivity.OpenType articleType) {
        super(context, list);
        this.context=context;
        this.template=template;
        this.articleType = articleType;
    }

    public View createItemView(ArticleItem element, int position) {
        // Without a template an empty placeholder View is returned, so instantiateItem still has a
        // view to add.
        if(template==null) return new View(context);
        ArticleHost articleHost=new ArticleHost(context,null);
        View view= articleHost.createView(template.getHeader().getData(),null,template.getDescription());
        articleHost.bind(element,position,articleType);
        view.setTag(AppResources.IdRes.focus_article,articleHost);
        return view;
    }

    public HashMap<String, View> getFocusViews() {
        return focusViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (AppConfig.getAppType() == 20) {
            AnalyticsEvents.logColumnHeadviewShow(context);
        }
        // The modulo maps the pager's position onto the list, e.g. position 7 with 3 articles
        // gives index 1; the list must not be empty here, or the modulo throws.
        position = position % list.size();
        View view = createItemView(list.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void onPrimaryItemChanged(ViewGroup container, int activePosition, int prePosition, Object currentView) {
        // Repeated calls with the same previous position are ignored, so focusViews is refreshed
        // only when that position changes; it stays null until a page tagged with an ArticleHost
        // becomes primary.
        if(lastPosition==prePosition)return;
        lastPosition=prePosition;
        if(currentView instanceof View){
            View view= (View)currentView;
            if(view.getTag(AppResources.IdRes.focus_article) instanceof ArticleHost){
                focusViews= ((ArticleHost)view.getTag(AppResources.IdRes.focus_article)).getViews();
            }
        }
    }

}
