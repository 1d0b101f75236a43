/*
 * Finishes the marquee step of IndexPagerItem.dispatchArticles. The marquee tag's articles are
 * joined into one text line that is stored on their first item, and that item is placed at the
 * head of a group list in the column's articles. Whether or not the fetch succeeds, the column's
 * articles are then shown through showArticles.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.CommonMainActivity;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

class MarqueeLoadCallback implements DataCallback {
    final IndexPagerItem owner;
    final boolean refresh;
    final TagArticleList articles;

    MarqueeLoadCallback(IndexPagerItem indexPagerItem, TagArticleList arg1, boolean arg2) {
        owner = indexPagerItem;
        articles = arg1;
        refresh = arg2;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList list = (TagArticleList) entry;
            if (ValueUtils.listNotEmpty(list.getArticleList())) {
                // For two items the text reads "t1·d1    t2·d2    ", where each t is that item's
                // HH:mm time and each d its description.
                StringBuilder sb = new StringBuilder();
                for (ArticleItem item : list.getArticleList()) {
                    // inputtime is in seconds and is turned into milliseconds: "1000" gives
                    // 1,000,000 ms. "HH" is a 24-hour clock.
                    sb.append(TimeUtils.formatDate(
                            ValueUtils.parseLong(item.getInputtime()) * 1000L,
                            "HH:mm")
                            + "·");
                    sb.append(item.getDesc() + "    ");
                }
                // The first marquee item carries the combined text and style 102, and it is this
                // item that gets inserted into the column.
                ArticleItem item = list.getArticleList().get(0);
                item.setOutline(sb.toString());
                item.getPosition().setStyle(102);
                // The activity's name receives the marquee list's link only when the context is a
                // CommonMainActivity.
                if (owner.context instanceof CommonMainActivity) {
                    CommonMainActivity activity = (CommonMainActivity) owner.context;
                    activity.name = list.getLink();
                }
                // The marquee item goes to the head of group 3's list, or of group 2's when group 3
                // is empty. If neither group has entries, articles is left unchanged.
                if (articles.getMap().containsKey(3)
                        && ValueUtils.listNotEmpty(articles.getMap().get(3))) {
                    articles.getMap().get(3).add(0, item);
                } else if (articles.getMap().containsKey(2)
                        && ValueUtils.listNotEmpty(articles
                                .getMap()
                                .get(2))) {
                    articles.getMap().get(2)
                            .add(0, item);
                }
            }
        }
        // This also runs on failure, so the column still appears without a marquee; refresh is
        // always false here, because dispatchArticles takes this path only for first displays.
        owner.showArticles(articles, refresh);
    }
}
