/*
 * Click handler that shares the web page currently shown. It reads the ShareItem that
 * MainPageChangeListener stored as the web bar's tag. It then copies the item's url, title,
 * description and thumbnail into a new ArticleItem and passes that to ShareLauncher with the
 * activity's context.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.share.ShareLauncher;

import java.util.ArrayList;

class ShareArticleClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    ShareArticleClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArticleItem articleItem = new ArticleItem();
        SubscribeOrderList.SubscribeColumn.ShareItem item = (SubscribeOrderList.SubscribeColumn.ShareItem) activity.webBar.getTag();
        // A missing tag means the current page has no share item, so the click does nothing.
        if (item == null) {
            return;
        }
        articleItem.setWeburl(item.url);
        articleItem.setTitle(item.title);
        articleItem.setDesc(item.desc);
        // The thumbnail becomes the only entry in the article's picture list.
        ArrayList<ArticleItem.Picture> list = new ArrayList<ArticleItem.Picture>();
        ArticleItem.Picture picture = new ArticleItem.Picture();
        picture.setUrl(item.thumb);
        list.add(picture);
        articleItem.setPicList(list);
        ShareLauncher.share(activity.context, articleItem);
    }
}
