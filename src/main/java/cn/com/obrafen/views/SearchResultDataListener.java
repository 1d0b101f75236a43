/*
 * Fills the tag search screen with a search result. It closes the progress dialog and clears the
 * old results. It then either shows a no-results toast and a count of zero, or builds an
 * IndexPagerItem from the result and adds its view with the article count. In both cases the
 * result area is shown and the hot-tag area is hidden.
 */
package cn.com.obrafen.views;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.index.IndexPagerItem;
import cn.com.obrafen.model.Entry;

import java.util.List;

class SearchResultDataListener implements DataCallback {

    final SearchTagActivity activity;

    SearchResultDataListener(SearchTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry data) {
        activity.progressDialog.cancel();
        activity.detailList.removeAllViews();
        // The result counts as empty when data is null, its article list is empty, or the list
        // stored under key 2 of its map is empty. Any non-null data is cast to TagArticleList.
        if (data == null
                || ((TagArticleList) data).getArticleList().size() == 0
                || ((List) ((TagArticleList) data).getMap().get(2)).size() <= 0) {
            Toast.makeText(activity, "搜索无结果", Toast.LENGTH_SHORT).show();
            activity.resultsText.setText("["
                    + activity.searchView.getQuery().toString() + "]  "
                    + "搜索结果共" + 0 + "个");
        } else {// 有搜索结果，展示搜索项
            // IndexPagerItem needs a TagInfo; an empty one does.
            TagInfoList.TagInfo info = new TagInfoList.TagInfo();
            activity.resultView = new IndexPagerItem(
                    activity, info, null);
            activity.resultView.refreshArticles((TagArticleList) data);
            activity.detailList.addView(activity.resultView.getView());

            // The count shown is the article list size, so a query of 腕表 with 12 articles reads
            // "[腕表]  搜索结果共12个".
            activity.resultsText.setText("["
                    + activity.searchView.getQuery().toString() + "]  "
                    + "搜索结果共"
                    + ((TagArticleList) data).getArticleList().size() + "个");
        }
        activity.resultBackground.setBackgroundColor(Color.WHITE);
        activity.detailList.setVisibility(View.VISIBLE);
        activity.hotLayout.setVisibility(View.GONE);
        activity.resultsText.setVisibility(View.VISIBLE);

    }
}
