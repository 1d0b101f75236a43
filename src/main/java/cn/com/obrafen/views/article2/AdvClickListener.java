/*
 * Click handler for one ad source. When its link is non-empty, it navigates there through
 * EntryNavigator with a newly constructed ArticleItem as the entry and a new CommonWebView built
 * from the binder's context.
 */
package cn.com.obrafen.views.article2;

import android.view.View;

import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.widget.CommonWebView;
import cn.com.obrafen.model.Entry;

class AdvClickListener implements View.OnClickListener {
    final ArticleItemBinder owner;
    final AdvList.AdvSource source;

    AdvClickListener(ArticleItemBinder owner, AdvList.AdvSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // An empty link means the click does nothing.
        if (source.getLink().length() > 0) {
            EntryNavigator.navigate(owner.context, source.getLink(), new Entry[]{new ArticleItem()}, new
                    CommonWebView(owner.context, true), owner.context.getClass());
        }
    }
}
