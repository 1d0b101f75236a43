/*
 * Handles the first fetch that IndexPagerItem.loadTagWithCallback starts for a column tag. A
 * TagArticleList first broadcasts the column's name. If it holds articles, the owner fetches again
 * through loadTagArticles with the same tag, keyword, flags, adapter and articles. An empty list
 * only disables the list view on error-reporting loads, and any other entry shows the error view.
 */
package cn.com.obrafen.views.index;

import android.content.Intent;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.listener.ToggleListener;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

class ArticleListLoadCallback implements DataCallback {
    final IndexPagerItem owner;
    final String keyword;
    final TagArticleList articles;
    final ToggleListener adapter;
    final TagInfoList.TagInfo tagInfo;
    final boolean showLoading;
    final boolean showError;

    ArticleListLoadCallback(IndexPagerItem indexPagerItem, TagInfoList.TagInfo tagInfo, String keyword, boolean showLoading, boolean showError, ToggleListener toggleListener, TagArticleList tagArticleList ) {
     owner = indexPagerItem;
        this.tagInfo = tagInfo;
        this.keyword = keyword;
        this.showLoading = showLoading;
        this.showError = showError;
        adapter = toggleListener;
        articles = tagArticleList;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList list = (TagArticleList) entry;

            // 发送专区标题的广播
            Intent intent = new Intent("action.zhuanqu.title");
            intent.putExtra("title", list.getProperty().getCname());
            owner.context.sendBroadcast(intent);
            // The articles fetched here are not displayed; the second fetch through
            // loadTagArticles supplies what is shown.
            if (ValueUtils.listNotEmpty(list.getArticleList())) {
                owner.loadTagArticles(tagInfo,
                        keyword, showLoading, showError, adapter, articles);
            } else {
                if (showError && owner.pagerView != null
                        && owner.pagerView.getListView() != null)
                    owner.pagerView.onEnabledChanged(false);
            }
        } else {
            // This matches loadTagWithCallback, which shows the loading background only when both
            // flags are false, so the error view replaces it only in that same case.
            if (!showLoading && !showError)
                owner.showError();
        }
    }
}
