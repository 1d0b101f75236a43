/*
 * Takes a tag's article list, splits its first article into pages and appends them to the
 * activity's article list. It then moves the pager to the first new page, either by rebinding the
 * list or by jumping there without animation.
 */
package cn.com.obrafen;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

class ArticleListDataCallback implements DataCallback {
    private final CommonArticleActivity activity;
    private final boolean smooth;

    ArticleListDataCallback(CommonArticleActivity activity, boolean smooth) {
        this.activity = activity;
        this.smooth = smooth;
    }

    @Override
    public void setData(Entry entry) {
        // Any other Entry type, or a null or empty article list, leaves the pager unchanged.
        if (!(entry instanceof TagArticleList)) {
            return;
        }
        TagArticleList tagArticleList = (TagArticleList) entry;
        if (!ValueUtils.listNotEmpty(tagArticleList.getArticleList()))
            return;
        ArticleItem article = tagArticleList.getArticleList().get(0);
        // 单篇文章更新列表
        activity.articleList.addAll(activity.splitPages(article));
        // 要跳到的index
        int index = activity.articleList.size() - article.getPageUrlList().size();
        // If the list held 5 pages and the article has 3 page URLs, the size becomes 8 and index
        // is 8 - 3 = 5, the first added page.
        if (smooth) {
            activity.setArticles(activity.articleList, index);
        } else {
            activity.viewPager.setCurrentItem(index, false);
        }
    }
}
