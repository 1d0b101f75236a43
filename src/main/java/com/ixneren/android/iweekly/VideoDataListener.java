package com.ixneren.android.iweekly;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import com.ixneren.android.iweekly.adapter.ArticleAdapter;

/**
 * Data callback that loads a tag's article list into the video fragment and rebuilds its list
 * adapter. It refreshes the sub-tags, inserts sorted articles, and wraps a new ArticleAdapter with
 * the header view before attaching it.
 */
class VideoDataListener implements DataCallback {

    final VideoFragmentView fragment ;

    VideoDataListener(VideoFragmentView fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void setData(Entry data) {
        if (data instanceof TagArticleList) {
            final TagArticleList tag = (TagArticleList) data;
            // Articles are replaced only when the map is non-empty. Otherwise the old items stay,
            // but the adapter is still rebuilt.
            if (!tag.getMap().isEmpty()) {
                fragment.articleItems.clear();
                for (ArticleItem item : tag.getArticleList()) {
                    fragment.articleItems.add(item);
                }
            }
            // Sub-tags update before sorted articles are inserted, and both finish before the
            // adapter reads articleItems.
            fragment.updateSubTags(tag);
            fragment.insertSortedArticles();
            // contentHeight / 2 is integer division: 1749 gives 874.
            fragment.adapter = new ArticleAdapter(fragment.articleItems, fragment.contentHeight / 2, fragment.itemWidth, fragment.halfScreenHeight,fragment.subscribeColumns,fragment.getActivity());
            // A new wrapper is made on every response, so the header is added once to each new
            // wrapper.
            fragment.pageLoader = new HeaderAndFooterWrapper<>(fragment.adapter);
            fragment.pageLoader.addHeaderView(fragment.headView);
            fragment.recyclerView.setAdapter(fragment.pageLoader);

        }
    }
}
