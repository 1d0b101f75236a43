/*
 * Keeps the article activity in step with the page the pager has selected. It also handles a jump
 * across two or more pages away from a hidden page, and marks flagged articles as read.
 */
package cn.com.obrafen;

import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.ReadUtil;

class ArticlePageChangeListener implements PageChangeListener {
    private final CommonArticleActivity activity;

    ArticlePageChangeListener(CommonArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // A position past the end of articleList is ignored.
        if (activity.articleList.size() <= position) {
            return;
        }
        // scrollHiddenIndex of -1 means no hidden page. With a hidden index of 3, selecting 6
        // gives a distance of 3 and removes that entry, while selecting 4 gives 1 and is handled
        // normally.
        if (activity.scrollHiddenIndex != -1 && Math.abs(position - activity.scrollHiddenIndex) > 1) {
            // 跨两篇以上包括两篇时 清除实现的页 清除上次销毁的view
            activity.articleList.remove(activity.articleList.get(activity.scrollHiddenIndex));
            activity.pagerAdapter.destroyItem(activity.viewPager, position, activity.viewPager.findViewWithTag(1));
            activity.scrollHiddenIndex = -1;
            // This selection skips the title, fav and read updates below.
            return;
        }
        ArticleItem item = activity.articleList.get(position);
        CommonApplication.currentTitle = item.getTitle();
        int type = item.getProperty().getType();
        // Loading is on only when the article's property type is 2.
        activity.onLoadingChanged(type == 2);
        activity.onAvailableChanged(item.isAdv() != 0);
        activity.updateFavAt(position);
        activity.onPageSelected(position);
        activity.pageIndex = item.getArticleId();
        // An article is recorded as read only if its id is in flaggedIds. The read is written to
        // both readStore and ReadUtil under the current article's tag name.
        if (activity.flaggedIds.contains(activity.pageIndex)) {
            activity.readStore.addReadArticle(item.getArticleId());
            ReadUtil.markArticleRead(activity.context,
                    activity.article.getTagName(), item.getArticleId() + "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
