/*
 * Turns a tag article list into the scrolling headline text of the ShiYe fragment. Each article
 * becomes its time and title, and the text view gets a click handler when the list has a link.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

class ShiYeFragmentViewDataCallback implements DataCallback {
    final ShiYeFragmentView2 fragment;

    ShiYeFragmentViewDataCallback(ShiYeFragmentView2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList t = (TagArticleList) entry;
            if (ValueUtils.listNotEmpty(t.getArticleList())) {
                String val = "";
                for (ArticleItem item : t.getArticleList()) {
                    // inputtime is in seconds and is scaled to milliseconds; for example, two
                    // items give "HH:mm Title1    HH:mm Title2    ", with four spaces after each
                    // title.
                    val = (val + TimeUtils.formatDate(ValueUtils.parseLong(item.getInputtime()) * 1000L, "HH:mm")) + " " + item.getTitle() + "    ";
                }
                // The leading spaces push the first headline in from the edge, and
                // setSelected(true) is what lets a TextView marquee scroll.
                this.fragment.marqueeText.setText(("            " + val));
                this.fragment.marqueeText.setSelected(true);
                String url = "slate://web/" + t.getLink();
                if (t.getLink() != null && !t.getLink().equals("")) {
                    this.fragment.marqueeText.setOnClickListener(new TagLinkClickListener(this, url));
                }
            }
        }
    }
}
