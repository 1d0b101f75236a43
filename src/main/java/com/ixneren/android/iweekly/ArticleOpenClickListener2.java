package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

class ArticleOpenClickListener2 implements  View.OnClickListener{
    final TagArticleTicker section;
    final String title;

    ArticleOpenClickListener2(TagArticleTicker section, String title){
        this.section = section;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        // Opens title as a URI with one new, empty ArticleItem as the only entry.
        // section.fragment.getActivity() is read at click time.
        EntryNavigator.openUri(section.fragment.getActivity(), title, new Entry[]{
                new ArticleItem()
        }, null, MainActivity2.class);
    }
}
