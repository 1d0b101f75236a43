/*
 * Data callback that turns a tag's article list into one scrolling ticker line and puts it on one
 * of the fragment's two marquee texts. Each article adds its input time as HH:mm and its title.
 * The tag's link, when present, makes the ticker clickable.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

class TagArticleTicker implements DataCallback {

    final FragmentView fragment ;

    TagArticleTicker(FragmentView fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void setData(Entry data) {
        if (data instanceof TagArticleList) {
            TagArticleList tag = (TagArticleList) data;
            // An empty or missing list changes nothing, so the old ticker text and listener stay.
            if (ValueUtils.listNotEmpty(tag.getArticleList())) {
                // Plain string concatenation; each item copies the whole string so far.
                String str = "";
                for (ArticleItem item : tag.getArticleList()) {
                    // inputtime is read as seconds and scaled to milliseconds. Each entry becomes
                    // "HH:mm title" plus four spaces, so two items give "09:30 A    10:05 B    ".
                    str += TimeUtils.formatDate(
                            ValueUtils.parseLong(item
                                    .getInputtime()) * 1000L,
                            "HH:mm")
                            + " " + item.getTitle() + "    ";
                }
                // Module 2 writes the shiye marquee; any other value writes the head marquee.
                // Either is skipped if its view is null.
                if (fragment.imageModule == 2){
                    if (fragment.shiyeMarqueeText != null){
                        // Twelve leading spaces delay the first entry. setSelected(true) lets a
                        // marquee-configured TextView scroll.
                        fragment.shiyeMarqueeText.setText("            " + str);
                        fragment.shiyeMarqueeText.setSelected(true);
                        // The link is built before the check, but only used when the raw link is
                        // non-null and non-empty.
                        String link = "slate://web/" + tag.getLink();
                        if (tag.getLink() != null && !tag.getLink().equals("")) {
                            // With no link, no listener is set, so a listener from an earlier call
                            // stays.
                            fragment.shiyeMarqueeText.setOnClickListener(new ArticleOpenClickListener2(this,link));
                        }
                    }
                }else {
                    if (fragment.headMarqueeText != null) {
                        fragment.headMarqueeText.setText("            " + str);
                        fragment.headMarqueeText.setSelected(true);
                        String link = "slate://web/" + tag.getLink();
                        if (tag.getLink() != null && !tag.getLink().equals("")) {
                            fragment.headMarqueeText.setOnClickListener(new SectionArticleClickListener(this,link));
                        }
                    }
                }
            }
        }
    }
}
