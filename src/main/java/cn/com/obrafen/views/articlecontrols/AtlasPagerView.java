/*
 * Supplies an AtlasViewPager as the pager BaseAtlasView requests through createViewPager, and
 * passes the context and ArticleHost straight to BaseAtlasView.
 */
package cn.com.obrafen.views.articlecontrols;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.article.BaseAtlasView;
import cn.com.obrafen.widget.AtlasViewPager;

public class AtlasPagerView extends BaseAtlasView {

    public AtlasPagerView(Context context, ArticleHost articleActivity) {
        super(context, articleActivity);
    }

    @Override
    protected ViewPager createViewPager() {
        return new AtlasViewPager(context);
    }
}
