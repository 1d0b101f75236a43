/*
 * Opens an article's media when it is clicked. If the article has a video, it starts the in-app
 * video player with the video address. Otherwise, if the article has a link, it opens the link
 * with a view intent. With neither, the click does nothing.
 */
package cn.com.obrafen.views.index;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;
import cn.com.obrafen.model.TagArticleList;

class VideoLinkClickListener implements View.OnClickListener {
    /*包裹类*/
    final ColumnListView columnListView;
    /*参数*/
    final TagArticleList article;
    /** class constructor 构造方法*/
    VideoLinkClickListener(ColumnListView listView, TagArticleList list) {
        columnListView = listView;
        article = list;
    }
    /**
     * 点击事件（播放视频和跳转到网页）
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // The video field takes priority; a link is used only when the video is null.
        if (article.getVideos() != null) {
            Intent videoIntent = new Intent();
            videoIntent.setClass(columnListView.context,
                    OnlineVideoActivity.class);
            videoIntent.putExtra("vpath",
                    article.getVideos().substring(
                            Math.max(0, article.getVideos().indexOf("http")),
                            article.getVideos().length()));
            columnListView.context.startActivity(videoIntent);
        } else {
            if (article.getLinks() != null) {
                Uri uri = Uri.parse(article.getLinks());
                Intent linkIntent = new Intent(Intent.ACTION_VIEW,
                        uri);
                 ((Activity) columnListView.context)
                        .startActivity(linkIntent);
            }
        }
    }
}
