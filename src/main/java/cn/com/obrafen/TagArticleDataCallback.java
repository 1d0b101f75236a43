/*
 * Replaces the music playlist with the articles of a tag result and starts playing from the first
 * one.
 */
package cn.com.obrafen;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

/**
 * tag文章
 * 
 * 
 */
class TagArticleDataCallback implements DataCallback {
    final MusicActivity activity;

    TagArticleDataCallback(MusicActivity musicActivity) {
        activity = musicActivity;
    }

    @Override
    public void setData(Entry data) {
        if (data instanceof TagArticleList) {
            TagArticleList playlist = (TagArticleList) data;
            // Emptiness is checked on getMap, while the copied items come from getArticleList.
            if (!playlist.getMap().isEmpty()) {
                activity.musicList.clear();
                for (ArticleItem articleItem : playlist.getArticleList()) {
                    activity.musicList.add(articleItem);
                }
                // Messages 6 and 7 are only queued, while playAt(0) is called right away.
                activity.handler.sendEmptyMessage(6);
                activity.handler.sendEmptyMessage(7);
                activity.playAt(0);
            }
        }
    }

}
