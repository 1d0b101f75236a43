/*
 * Fills an article header from one ArticleItem: the inherited binders set the text fields, then
 * one media view (gif, video, web content or image) is chosen from the suffix of a single URL.
 * Each show method looks its views up by key in the shared views map, makes its own view visible
 * and hides the other media views, so only one stays on screen. The URL comes from the ad source
 * when there is one, else from the first picture. bindArticle must run before onArticleDisplayed,
 * because the item position it stores is what gets marked read.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ixneren.android.iweekly.MyApplication;
import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.ReadUtil;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.index.adapter.ArticleAdapter;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.obrafen.widget.GifView;
import cn.com.obrafen.widget.LoadingImage;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Renders the media elements (image, gif image, video) of the article header.
 */
public class MediaRenderer extends ArticleViewBase {

    /**
     * Set by bindArticle before any early return, so even an item that was not bound keeps the
     * position that onArticleDisplayed passes to ReadUtil.markRead.
     */
    private int itemPosition;

    public MediaRenderer(Context mContext, HashMap<String, View> views,
                         List<View> needChangeTxtViews, List<View> voiceViews) {
        super(mContext, views, needChangeTxtViews, voiceViews);
    }

    /**
     * Returns without changes when no "image" key exists; a view that is neither ImageView nor
     * LoadingImage is only made visible.
     */
    private void showImage(String url) {
        if (!ValueUtils.mapContains(views, "image")) {
            return;
        }
        View imageView = views.get("image");
        if (ValueUtils.mapContains(views, "gif_img")) {
            views.get("gif_img").setVisibility(View.GONE);
        }
        if (ValueUtils.mapContains(views, "video")) {
            views.get("video").setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        if (imageView instanceof ImageView) {
            loadImageView(url, (ImageView) imageView);
        } else if (imageView instanceof LoadingImage) {
            loadLoadingImage(url, (LoadingImage) imageView);
        }
    }

    private void showVideo(String url) {
        if (!ValueUtils.mapContains(views, "video")) {
            return;
        }
        View videoView = views.get("video");
        if (ValueUtils.mapContains(views, "image")) {
            views.get("image").setVisibility(View.GONE);
        }
        if (ValueUtils.mapContains(views, "gif_img")) {
            views.get("gif_img").setVisibility(View.GONE);
        }
        videoView.setVisibility(View.VISIBLE);
        if (videoView instanceof FullScreenVideoView) {
            // The path goes through the application proxy, and playback starts before the prepared
            // and error listeners (each built with this renderer) are attached; any other view
            // type is only shown.
            VideoView video = (FullScreenVideoView) videoView;
            video.setVideoPath(MyApplication.getProxy(context)
                    .getProxyUrl(url));
            video.start();
            video.setOnPreparedListener(new LoopPreparedListener(this));
            video.setVisibility(View.VISIBLE);
            video.setOnErrorListener(new ErrorIgnoringListener(this));
        }
    }

    public void bindArticle(ArticleItem article, int position,
                            CommonArticleActivity.OpenType openType) {
        itemPosition = position;
        // The position is already stored at this point; with no views or no article nothing else
        // happens.
        if (views == null || views.isEmpty() || article == null) {
            return;
        }
        bindTitle(article, null);
        bindDesc(article, 0, null);
        bindDate(article);
        bindSubTitle(article, null);
        bindColumnName(article, 0, null);
        bindOutline(article, 0, null);
        bindTag(article);
        bindAuthor(article);
        bindFavorite(article, 0, null);
        bindAdapterItem(article, 0, (ArticleAdapter) null);
        bindCommentCount(article, 0, null);
        refreshTextViews();
        setClickListeners(article, openType);
        bindExtraViews(article);
        // Trace: an ad with videolink "a.mp4" and autoplay 2 gives "a.mp4" and showVideo; the same
        // ad with any other autoplay value uses its url instead; no ad source gives "", which then
        // falls back to the first picture.
        String url;
        if (article.getAdvSource() != null) {
            if (article.getAdvSource().getVideolink() != null &&
                    article.getAdvSource().getVideolink().length() > 0
                    && article.getAdvSource().getAutoplay() == 2) {
                url = article.getAdvSource().getVideolink();
            } else {
                url = article.getAdvSource().getUrl();
            }
        } else {
            url = "";
        }
        if (TextUtils.isEmpty(url)) {
            List<ArticleItem.Picture> list = article.getPicList();
            if (ValueUtils.listNotEmpty(list)) {
                url = list.get(0).getUrl();
            }
        }
        // Either getter may yield null; turning it into "" keeps the endsWith calls from throwing,
        // and an empty URL ends up in showImage.
        if (url == null) {
            url = "";
        }
        // endsWith matches case and the whole string, so "x.GIF" or "x.mp4?t=1" is treated as a
        // plain image.
        if (url.endsWith(".gif")) {
            showGif(url);
        } else if (url.endsWith(".mp4")) {
            showVideo(url);
        } else if (url.endsWith(".html")) {
            // Web content is given the whole article rather than the URL.
            showWebContent(article);
        } else {
            showImage(url);
        }
    }

    /**
     * Runs the base handling first, then marks the stored position read; the analytics event is
     * logged only when the app id is 20.
     */
    @Override
    protected void onArticleDisplayed(ArticleItem article) {
        super.onArticleDisplayed(article);
        ReadUtil.markRead(context, itemPosition);
        if (AppConfig.getAppId() == 20) {
            AnalyticsEvents.logColumnHeadviewClick(context);
        }
    }

    private void showGif(String url) {
        if (!ValueUtils.mapContains(views, "gif_img")) {
            return;
        }
        View gifView = views.get("gif_img");
        if (ValueUtils.mapContains(views, "image")) {
            views.get("image").setVisibility(View.GONE);
        }
        gifView.setVisibility(View.VISIBLE);
        if (ValueUtils.mapContains(views, "video")) {
            views.get("video").setVisibility(View.GONE);
        }
        if (gifView instanceof GifView) {
            ViewImageHelper.setImage(gifView, url);
        }
    }

    /**
     * A String tag under img_placeholder names a placeholder that is shown, centred, before the
     * image loader gets the URL; nothing here resets the scale type afterwards.
     */
    private void loadImageView(String url, ImageView imageView) {
        if (imageView.getTag(AppResources.IdRes.img_placeholder) instanceof String) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            ViewImageHelper.setImageByName(imageView, imageView
                    .getTag(AppResources.IdRes.img_placeholder).toString());
        }
        SlateApplication.imageLoader.displayImage(url, imageView);
    }

    private void loadLoadingImage(String url, LoadingImage imageView) {
        imageView.setUrl(url);
    }

}
