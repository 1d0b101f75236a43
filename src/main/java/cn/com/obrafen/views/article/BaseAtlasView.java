/*
 * Builds a picture-gallery page for an article. initViews inflates the gallery layout and loads
 * share data for the given flag. It then adds a template view made by an ArticleHost (the
 * caller's, or a new one) and takes the head view, bottom layout and pager from that template.
 * setValuesForWidget feeds the article's page list into a new AtlasAdapter on that pager, and the
 * head view builds its dots and progress from the same list. initViews has to run first, because
 * the adapter needs dataSource, the pager and the head view.
 */
package cn.com.obrafen.views.article;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.DensityUtil;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.adapter.AtlasAdapter;
import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.articlecontrols.ArticleHeadView;
import cn.com.obrafen.views.config.ShareData;
import cn.com.obrafen.views.video.ConfigManager;
import cn.com.obrafen.widget.AtlasViewPager;
import cn.com.obrafen.widget.CommonAtlasView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集基类
 */
public class BaseAtlasView extends CommonAtlasView {
    /**
     * The flag only chooses which share data ConfigManager returns; no host is set, so initViews
     * builds its own ArticleHost.
     */
    public BaseAtlasView(Context context, boolean is) {
        super(context);
        this.context = context;
        initViews(is);
    }

    /** The page of an article screen: its template is built through that screen's host. */
    public BaseAtlasView(Context context, ArticleHost host) {
        super(context);
        this.context = context;
        // host must be assigned before initViews, which reads it to decide whether to build a
        // fresh ArticleHost.
        this.host = host;
        initViews(false);
    }

    protected Context context;

    private ArticleHost host;

    private AtlasAdapter adapter;

    // 总视图图片集合
    List<ArticleItem.PhonePageList> pageUrlList;

    // 小圆点集合
    List<ImageView> imageViews = new ArrayList<ImageView>();

    ArticleItem article;

    int atlasHeight;

    boolean loaded = false;

    ArticleHeadView atlasHelper;

    protected AtlasViewPager atlasViewPager;

    RelativeLayout bottomLayout;

    private ShareData dataSource;

    private PageChangeListener pageListener = new AtlasPageListener(this);

    @Override
    public AtlasViewPager getAtlasViewPager() {
        return atlasViewPager;
    }

    @Override
    public int getCurrentIndex() {
        // Stays -1 until setValuesForWidget has built an adapter, which happens only for an
        // article with at least one page.
        return adapter == null ? -1 : adapter.getCurrentPosition();
    }

    @Override
    protected void setValuesForWidget(ArticleItem item) {
        this.article = item;
        pageUrlList = article.getPageUrlList();
        // With an empty or missing page list nothing is rebound, so the pager keeps whatever
        // adapter it had before.
        if (ValueUtils.listNotEmpty(pageUrlList)) {
            adapter = new AtlasAdapter(context, dataSource);
            adapter.setData(pageUrlList);
            adapter.setItemClickListener(new AtlasItemClickListener(this));
            atlasViewPager.setAdapter(adapter);
            atlasViewPager.setValue(pageUrlList.size());
            atlasViewPager.setListener(pageListener);
            atlasHelper.buildDots(pageUrlList, imageViews);
            atlasHelper.resetHeadProgress(pageUrlList);
        }
    }

    @Override
    protected void reset() {
        super.reset();
    }

    protected void initViews(boolean is) {
        // Screen height less the status bar and 80 dp; e.g. a 1920 px screen, a 60 px status bar
        // and 240 px from dip2px give 1620.
        atlasHeight = SlateApplication.screenHeight - SlateApplication.statusBarHeight - DensityUtil.dip2px(context, 80.0F);
        addView(LayoutInflater.from(context).inflate(AppResources.LayoutRes.atlas, null));
        initBaseViews();
        RelativeLayout layout = (RelativeLayout) findViewById(AppResources.IdRes.atlas_layout);
        dataSource = ConfigManager.getInstance(context).getShareData(is);
        ArticleHost view = host != null ? host : new ArticleHost(context, null);
        layout.addView(view.createView(dataSource.getData(), null, ""));
        // Read only after createView, since the head view belongs to the template that call just
        // built.
        atlasHelper = view.getHeadView();
        // Called after atlasHelper is set, because the default createViewPager takes the pager
        // from it.
        atlasViewPager = (AtlasViewPager) createViewPager();
        // The template's own pager already has a parent; a pager made by an override has none, so
        // it is inserted at index 0, beneath the template's other children.
        if (atlasViewPager.getParent() == null) {
            layout.addView(atlasViewPager, 0);
        }
        bottomLayout = atlasHelper.getAtlasLayout();
    }

    /** The pager the pictures go into: by default the template's own. */
    protected ViewPager createViewPager() {
        return atlasHelper.getAtlasViewPager();
    }

}
