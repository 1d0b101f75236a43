/*
 * Pairs an ArticleHost renderer with the root view it creates for a template, and stores itself as
 * that view's tag so recycled views reuse their renderer. Adapters obtain a holder, optionally set
 * extras, bind an item, a page of items, a tag info or another adapter's item, and then take the
 * root view. Every bind call is forwarded to the renderer, passing extras and tagName only for
 * single items.
 */
package cn.com.obrafen.views.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.column.ColumnAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * view holder
 */
public class ArticleViewHolder {

    /**
     * 用于存放渲染器和根view，只能通过obtain方法来获取
     */

    private ArticleHost renderer;
    private View rootView;
    protected Map<String, String> extras = new HashMap<String, String>();
    private String tagName = "";

    /**
     * 只能通过obtain方法来获取ViewHolder对象
     *
     * @param context 环境变量
     * @param code
     * @param description
     */
    private ArticleViewHolder(Context context, String code, String description) {
        // The view is built once from the template code and description, and this holder is tagged
        // onto it so obtain can find it again.
        renderer = new ArticleHost(context, null);
        rootView = renderer.createView(code, null, description);
        rootView.setTag(this);
    }

    /**
     * 获取ViewHolder
     *
     * @param context      环境变量
     * @param view
     * @param articleClass 过滤数据
     * @return
     */
    public static ArticleViewHolder obtain(Context context,
                                           View view, String articleClass, String description) {
        // A recycled view with a tag returns its existing holder, and the template and description
        // arguments are then ignored. The tag is assumed to be an ArticleViewHolder.
        if (view != null && view.getTag() != null) {
            return (ArticleViewHolder) view.getTag();
        } else {
            return new ArticleViewHolder(context, articleClass, description);
        }
    }

    /**
     * 获取渲染器
     *
     * @return
     */
    public ArticleHost getRenderer() {
        return renderer;
    }

    /**
     * 渲染item数据
     *
     * @param item
     * @param position
     * @param adapter
     */
    public void bindItem(ArticleItem item, int position,
                         ArticleAdapter adapter, CommonArticleActivity.OpenType displayType) {
        // The extras and tagName stored through setExtras go along with each single-item bind.
        renderer.bindItem(item, position, adapter, displayType, extras, tagName);
    }


    /**
     * 一页条目渲染
     *
     * @param list
     * @param startPosition
     * @param pageItemSize
     * @param adapter
     */
    public void bindList(List<ArticleItem> list,
                         int startPosition, int pageItemSize, ArticleAdapter adapter, CommonArticleActivity.OpenType type) {
        // The start position and page size come from the paged list adapter, so this one view
        // renders a group of items.
        renderer.bindList(list, startPosition, pageItemSize, adapter, type);
    }

    public void bindTagInfo(TagInfoList.TagInfo info, int position, ColumnAdapter adapter) {
        renderer.bindTagInfo(info, position, adapter);
    }

    public void bindAdapterItem(ArticleItem item, int position, cn.com.obrafen.views.adapter.ArticleAdapter adapter) {
        renderer.bindAdapterItem(item, position, adapter);
    }

    /**
     * 获取根view
     */
    public View getRootView() {
        // Each call sets new list layout params with full width and content height, so the row
        // fills the list width no matter what the template declared.
        if (rootView != null) {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
            rootView.setLayoutParams(lp);
        }
        return rootView;
    }

    public void setExtras(Map<String, String> extras, String tagName) {
        this.extras = extras;
        this.tagName = tagName;
    }

}
