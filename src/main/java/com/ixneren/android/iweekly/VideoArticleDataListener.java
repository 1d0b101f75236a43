/*
 * Turns a fetched article list into the scrolling headline line of VideoFragmentView. When the
 * list has a link, it also makes that line open the link through VideoLinkClickListener. Results
 * that are not a TagArticleList, or that have no articles, change nothing.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

class VideoArticleDataListener implements DataCallback{
    final VideoFragmentView view;

    VideoArticleDataListener(VideoFragmentView view){
        this.view = view;
    }

    @Override
    public void setData(Entry result) {
        if (result instanceof TagArticleList) {
            TagArticleList list = (TagArticleList)result;
            if (ValueUtils.listNotEmpty(list.getArticleList())) {
                String str = "";
                for (ArticleItem item : list.getArticleList()) {
                    // inputtime is in seconds and is scaled to milliseconds before being formatted
                    // as hours and minutes.
                    String time = TimeUtils.formatDate(
                            ValueUtils.parseLong(item.getInputtime()) * 1000L, "HH:mm");
                    // Each item adds its time, a space, its title and four spaces; with two items
                    // titled A and B, the final text is twelve spaces followed by "10:05 A
                    // 10:30 B    ".
                    str += time + " " + item.getTitle() + "    ";
                }
                view.marqueeText.setText("            " + str);
                // Selecting the TextView lets its marquee start scrolling.
                view.marqueeText.setSelected(true);

                String url = "slate://web/" + list.getLink();
                // A null or empty link leaves the click listener unset; the url above is built
                // either way.
                if (list.getLink() != null && !list.getLink().equals("")) {
                    view.marqueeText.setOnClickListener(new VideoLinkClickListener(this, url));
                }

            }
        }
    }
}
