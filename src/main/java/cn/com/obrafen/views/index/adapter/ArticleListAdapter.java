/*
 * Renders articles in pages instead of one per row, and each list row shows up to pageSize items
 * from a single template. The constructor picks that template from the layout map, falling back to
 * the default template. setItems appends items instead of replacing them.
 */
package cn.com.obrafen.views.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.drararel.util.ValueUtils;

import java.util.List;

public class ArticleListAdapter extends ArticleAdapter {
    /*模板code*/
    private String tagCode = "";
    public ArticleListAdapter(Context context, LayoutData layoutData, CommonArticleActivity.OpenType type) {
        super(context, layoutData);
        displayType = type;
        for (int i : layoutData.getList().getMap().keySet()) {
            tagCode = layoutData.getList().getMap().get(i);
            break;
        }
        // An empty map, or a null or empty value, selects the layout's default template.
        if (TextUtils.isEmpty(tagCode)) {
            tagCode = layoutData.getList().getDefaultTemplate();
        }
    }

    @Override
    public void setItems(List<ArticleItem> items) {
        // Items are appended to the existing list without going through the base adapter's header
        // and ad handling, and the list is then redrawn.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 文章总页数
     */
    @Override
    public int getCount() {
        // The page count is a ceiling division: 7 items with a page size of 3 give (7 + 2) / 3 = 3
        // pages, and an empty list gives 0.
        return ValueUtils.listNotEmpty(items) ? ((items
                .size() + config.getList().getPageSize() - 1) / config
                .getList().getPageSize()) : 0;
    }

    /**
     * 按页渲染文章
     */
    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        newView = view == null;
        ArticleViewHolder host = ArticleViewHolder.obtain(
                context, view, tagCode, config.getDescription());
        // The row position is passed as the page index, together with the page size, so the holder
        // can select that page's items from the full list.
        host.bindList(items, position, config.getList().getPageSize(), this, displayType);
        View ret = host.getRootView();
        return ret;
    }
}
