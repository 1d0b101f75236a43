/*
 * Runs once the video is prepared. It hides the cover image, starts muted, looping playback in the
 * full-screen video view, and then marks the article as playing, so the article's flag follows the
 * visible state.
 */
package cn.com.obrafen.views.article2;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.widget.FullScreenVideoView;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ImageView cover;
    final FullScreenVideoView videoView;
    final ArticleItem article;
    final ArticleItemBinder owner;

    VideoPreparedListener(ArticleItemBinder owner, ImageView cover, FullScreenVideoView videoView,
                          ArticleItem article) {
        this.owner = owner;
        this.cover = cover;
        this.videoView = videoView;
        this.article = article;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        cover.setVisibility(View.GONE);
        Log.e("play video ", "准备完毕");
        // Looping and zero volume are set on the prepared player before start, so playback begins
        // silent and repeats without ending.
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0, 0);
        videoView.start();
        // The flag is set only after start() has been called.
        article.setIsvideoPlaying(true);
    }
}
