/*
 * Builds ShiYeFragmentView's scrolling ticker from a TagArticleList. Each article adds "HH:mm
 * title" to one line set on marqueeView, which is then selected so it scrolls. A click opens the
 * list's link when it has one.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

import java.util.Iterator;

class TickerDataCallback implements DataCallback {
    final ShiYeFragmentView view;

    TickerDataCallback(ShiYeFragmentView shiYeFragmentView) {
        this.view = shiYeFragmentView;
    }

    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList tagArticleList = (TagArticleList) entry;
            if (ValueUtils.listNotEmpty(tagArticleList.getArticleList())) {
                String textToShow = "";
                Iterator iterator = tagArticleList.getArticleList().iterator();

                // Join all titles, each prefixed with its input time, into one marquee line
                while (iterator.hasNext()) {
                    ArticleItem articleItem = (ArticleItem) iterator.next();
                    // inputtime is read as seconds and multiplied by 1000 to get milliseconds. An
                    // article whose inputtime falls at 09:30 adds "09:30 Title" followed by four
                    // spaces.
                    textToShow = textToShow + TimeUtils.formatDate(ValueUtils.parseLong(articleItem.getInputtime()) * 1000L, "HH:mm") + " " + articleItem.getTitle() + "    ";
                }

                this.view.marqueeView.setText("            " + textToShow);
                // A TextView marquee animates only while the view is selected.
                this.view.marqueeView.setSelected(true);
                // The link is built before the check but used only when getLink() is non-null and
                // non-empty. Otherwise any earlier click listener stays in place.
                String tickerLink = "slate://web/" + tagArticleList.getLink();
                if (tagArticleList.getLink() != null && !tagArticleList.getLink().equals("")) {
                    this.view.marqueeView.setOnClickListener(new TickerLinkClickListener(this, tickerLink));
                }
            }
        }
    }
}
