/*
 * Fills one article row's named child views from an ArticleItem and picks which renderers run from
 * the item's type, flags and first picture. bindItem is the single entry point. It stores the
 * extras and tag path, then either swaps in a horizontal article view for an empty tag-stream
 * item, or runs the inherited bind steps plus the local renderers for title bar, ad, row icon,
 * three-image strip and main image or GIF. Each local renderer looks up its view by key in the
 * shared views map and returns quietly when the key is absent or the view has the wrong type, so
 * one binder serves many layouts.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.views.R;
import cn.com.obrafen.views.index.adapter.ArticleAdapter;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.obrafen.views.widget.HorizontalArticleView;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ResourceIds;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定item到view中
 */
public class ArticleItemBinder extends ArticleViewBase {
    /**
     * Adapter that loads the main picture and is handed to the inherited bind steps; bindItem does
     * nothing while it is null.
     */
    ArticleAdapter callback;

    public ArticleItemBinder(Context context, HashMap<String, View> views,
            List<View> firstviews, List<View> secondViews, ArticleAdapter callback) {
        super(context, views, firstviews, secondViews);
        this.callback = callback;
    }

    /**
     * 视频未缓存时启动下载任务
     * @param url
     * @return 已缓存时返回true
     */
    private boolean preload(String url) {
        // A cached URL returns at once. Otherwise a background PreloadTask is started and false is
        // returned. renderAdv sets the video URI either way, so playback setup does not wait for
        // the download.
        if (ResourceIds.isCached(url)) {
            return true;
        } else {
            Log.e("下载视频广告任务", url);
            new PreloadTask(this, url).execute("");
            return false;
        }
    }

    /**
     * 渲染广告图片
     * 
     * @param item
     */
    private void renderAdv(ArticleItem item) {
        if (!views.containsKey("adv_image")) {
            return;
        }
        // The video path is taken only when autoplay is 2, a video link exists and the item is not
        // already playing. Any other ad, including one already playing, falls to the image branch.
        if (item.getAdvSource().getAutoplay() == 2 && item.getAdvSource().getVideolink().length() > 0 && !item.getIsvideoPlaying()) {

            final ImageView videoImage = (ImageView) views.get("video_img");

            videoImage.setVisibility(View.GONE);
            final FullScreenVideoView mVideoView = (FullScreenVideoView) views.get("video");
            mVideoView.setVisibility(View.VISIBLE);
            String filename = item.getAdvSource().getVideolink();
            preload(filename);
            mVideoView.setVideoURI(Uri.parse(filename));

            // Fresh listeners are attached on every bind, replacing whatever a previous item left
            // on the same video view.
            mVideoView.setOnPreparedListener(new VideoPreparedListener(this, videoImage, mVideoView, item));
            mVideoView.setOnErrorListener(new VideoErrorListener(this));
            mVideoView.setOnTouchListener(new AdvTouchListener(this, item));
        } else {
            try {
                AdvList.AdvSource advSource = item.getAdvSource();
                if (views.get("adv_webview") != null) {
                    views.get("adv_webview").setVisibility(View.GONE);
                }
                // Height scales the ad to screen width while keeping its aspect ratio, multiplying
                // before dividing to limit integer truncation: 300 high by 600 wide on a 1080
                // screen gives 300*1080/600 = 540. A zero width or null source throws here, and
                // the catch below leaves the ad unrendered.
                int height = advSource.getHeight() * SlateApplication.screenWidth /
                        advSource.getWidth();
                if (advSource != null && advSource.getWidth() > 0) {
                    // Only URLs ending in .gif go to the GifView, which also gets the ad click
                    // listener; the static branch shows a centered placeholder before the real
                    // image loads.
                    if (advSource.getUrl().endsWith(".gif")) {
                        View gifView = (GifView) views.get("gif_img");
                        gifView.setVisibility(View.VISIBLE);
                        gifView.getLayoutParams().height = height;
                        display(gifView, advSource.getUrl());
                        gifView.setOnClickListener(new AdvClickListener(this,
                                advSource));
                    } else {
                        ImageView imageView = (ImageView) views.get("adv_image");
                        imageView.setVisibility(View.VISIBLE);
                        imageView.getLayoutParams().height = height;
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        ViewImageHelper.setImage(imageView, "placeholder");
                        display(imageView, advSource.getUrl());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Runs after either branch, so the cover image stays hidden for video ads even when the
        // item was already playing and the image branch ran.
        if (item.getAdvSource().getAutoplay() == 2 && item.getAdvSource().getVideolink().length() > 0) {
            ((ImageView) views.get("video_img")).setVisibility(View.GONE);
        }

    }

    /**
     * Clears the frame before adding a new HorizontalArticleView, so repeated binds of one row
     * show a single view rather than a stack.
     */
    private void renderFrame(ArticleItem item) {
        if (!ValueUtils.mapContains(views, "frame")) {
            return;
        }
        View frame = views.get("frame");
        if (!(frame instanceof RelativeLayout)) {
            return;
        }
        RelativeLayout layout = (RelativeLayout) frame;
        layout.removeAllViews();
        layout.addView(new HorizontalArticleView(context, item).getView());

    }

    /**
     * 渲染image_1、image_2、image_3三张图片
     * 
     * @param item
     */
    private void renderImages(ArticleItem item) {
        if (!views.containsKey("image_1") || !views.containsKey("image_2")
                || !views.containsKey("image_3")) {
            return;
        }

        View image1 = views.get("image_1");
        View image2 = views.get("image_2");
        View image3 = views.get("image_3");
        if (!(image1 instanceof ImageView) ||
                !(image2 instanceof ImageView) ||
                !(image3 instanceof ImageView)) {
            return;
        }

        ImageView imageView1 = (ImageView) image1;
        ImageView imageView2 = (ImageView) image2;
        ImageView imageView3 = (ImageView) image3;
        // Each slot is filled only when the picture list reaches it; with two pictures, image_3 is
        // left as it was.
        if (item.getPicList().size() > 0) {
            ViewImageHelper.setImage(imageView1, item.getPicList().get(0).getUrl());
        }
        if (item.getPicList().size() > 1) {
            ViewImageHelper.setImage(imageView2, item.getPicList().get(1).getUrl());
        }
        if (item.getPicList().size() > 2) {
            ViewImageHelper.setImage(imageView3, item.getPicList().get(2).getUrl());
        }

    }

    /**
     * 渲染大图
     * 
     * @param item
     */
    private void renderImage(ArticleItem item) {

        if (!views.containsKey("image")) {
            return;
        }

        View image = views.get("image");
        // Hides the GIF view, the counterpart of renderGif, so only one of the two main-picture
        // views shows.
        if (ValueUtils.mapContains(views, "gif_img")) {
            views.get("gif_img").setVisibility(View.GONE);
        }
        image.setVisibility(View.VISIBLE);
        if (!(image instanceof ImageView)) {
            return;
        }

        ImageView imageView = (ImageView) image;

        // 设置占位图
        if (imageView.getTag(R.id.img_placeholder) instanceof String) {
            // A String placeholder tag is shown centered while loading. Without one the view is
            // cleared, or set to a white background for one app id, so the earlier picture does
            // not stay visible.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            ViewImageHelper.setImage(imageView,
                    imageView.getTag(R.id.img_placeholder).toString());
        } else {
            if (AppConfig.getAppId() == 20) {
                imageView.setImageResource(R.drawable.white_bg);
            } else {
                imageView.setImageBitmap(null);
            }
        }

        // Full-size loading is the default; only an img_use tag of exactly "thumb" asks the
        // callback for the thumbnail.
        boolean isLoadBigImage = true;

        if (imageView.getTag(R.id.img_use) instanceof String) {
            isLoadBigImage = !TextUtils.equals("thumb",
                    imageView.getTag(R.id.img_use)
                            .toString());
        }

        callback.loadPicture(
                item, imageView, isLoadBigImage);
    }

    /**
     * 渲染row图标
     * 
     * @param item
     */
    private void renderRow(ArticleItem item) {
        if (!views.containsKey("row")) {
            return;
        }
        View row = views.get("row");
        if (!(row instanceof ImageView)) {
            return;
        }
        ViewImageHelper.loadRowImage((ImageView) row, item);
    }

    /**
     * 渲染title bar,组合模式
     * 
     * @param item
     */
    private void renderTitleBar(ArticleItem item) {
        // All three title-bar views must exist, though only title_bar has to be a TextView.
        if (!views.containsKey("title_bar") ||
                !views.containsKey("title_bar_1") ||
                !views.containsKey("title_bar_2")) {
            return;
        }
        View titlebar = views.get("title_bar");
        View titlebar_1 = views.get("title_bar_1");
        View titlebar_2 = views.get("title_bar_2");
        if (!(titlebar instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) titlebar;
        // An inputtime equal to the magazine theme string marks a magazine row, which gets a red
        // bar with that text. Other rows use the group display color, which Color.parseColor must
        // accept or it throws IllegalArgumentException.
        if (item.getInputtime().equals(context.getString(R.string.theme_magazine))) {
            textView.setBackgroundColor(Color.RED);
            textView.setText(item.getInputtime());
        } else {
            titlebar_1.setBackgroundColor(Color.parseColor(item.getGroupdisplaycolor()));
            titlebar_2.setBackgroundColor(Color.parseColor(item.getGroupdisplaycolor()));
            textView.setText(item.getGroupdisplayname());
            textView.setTextColor(Color.parseColor(item.getGroupdisplaycolor()));
        }
    }

    /**
     * 按title bar的date_format显示日期
     * 
     * @param item
     */
    private void renderTitleDate(ArticleItem item) {
        if (!views.containsKey("title_bar")) {
            return;
        }
        View titlebar = views.get("title_bar");
        if (!(titlebar instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) titlebar;
        if (item.getInputtime().equals(context.getString(R.string.theme_magazine))) {
            textView.setText(context.getString(R.string.theme_magazine));
        } else {
            // A missing language tag becomes an empty string for the formatter.
            String language = titlebar.getTag(R.id.date_format_language) == null ? "" : titlebar.getTag(
                    R.id.date_format_language).toString();
            // inputtime holds seconds and is scaled to milliseconds, so 60 becomes 60000. The
            // date_format tag is read without a null check; bindItem calls this only when that tag
            // is a String.
            String date = TimeUtils.formatDate(ValueUtils.parseLong(item.getInputtime()) * 1000L,
                    titlebar.getTag(R.id.date_format).toString(), language);
            textView.setText(date);
        }
    }

    /**
     * sectionIndex and the callback go to the inherited bind steps, and listener goes to the click
     * handlers.
     */
    public void bindItem(final ArticleItem item, int sectionIndex,
            CommonArticleActivity.OpenType listener, Map<String, String> extraParams, String tagPath) {
        // 无内容的列表或无数据或异常状态下不绑定
        if (views == null || views.isEmpty() || item == null || callback == null) {
            return;
        }

        // Stored on the inherited fields before any bind step runs.
        this.extras = extraParams;
        this.tagName = tagPath;

        // 标签流 先去看当前的栏目类型
        if (item.getProperty().getType() == 11
                && !ValueUtils.listNotEmpty(item.getSubArticleLists())) {
            // A tag-stream column (type 11) with no sub-articles shows only the horizontal frame
            // and skips every other renderer.
            renderFrame(item);
            return;
        }

        // The title bar is drawn only for style-0 items that ask for it; a String date_format tag
        // on the view picks the date form over the group-name form.
        if (item.isShowTitleBar() && item.getPosition().getStyle() == 0 &&
                views.containsKey("title_bar")) {
            if (views.get("title_bar").getTag(R.id.date_format) instanceof String) {
                renderTitleDate(item);
            } else {
                renderTitleBar(item);
            }
        }

        bindTopIcon(item);
        bindTitle(item, callback);
        bindDesc(item, sectionIndex, callback);

        bindDate(item);
        bindSubTitle(item, callback);
        bindOutline(item, callback);
        bindTagName(item);
        // isAdv 1 renders an image or video ad and 2 a banner; other values, or no ad source,
        // render no ad.
        if (item.getAdvSource() != null) {
            if (item.isAdv() == 1) {
                renderAdv(item);
            } else if (item.isAdv() == 2) {
                renderBannerAdv(item);
            }

        }
        bindExtraOne(item, sectionIndex, callback);
        bindExtraTwo(item, sectionIndex, callback);
        renderRow(item);
        bindFavIcon(item);
        bindShareIcon(item);
        bindSpecialViews(item, sectionIndex, callback);
        bindPositionViews(item, sectionIndex, callback);
        bindSubArticles(item, sectionIndex, callback);
        bindSecondViews();

        renderImages(item);
        setClickListeners(item, listener);

        List<ArticleItem.Picture> picList = item.getPicList();

        // With no pictures, mainPic stays empty, never ends in .gif, and the static image path
        // runs.
        String mainPic = "";
        if (ValueUtils.listNotEmpty(picList)) {
            mainPic = picList.get(0).getUrl();
        }

        if (mainPic.endsWith(".gif")) {
            renderGif(mainPic);
        } else {
            renderImage(item);
        }

    }

    /**
     * Mirror of renderImage: hides "image" and shows "gif_img", but loads the URL only when the
     * view is a GifView.
     */
    private void renderGif(String imageurl) {
        if (!ValueUtils.mapContains(views, "gif_img")) {
            return;
        }

        View gif = views.get("gif_img");
        if (ValueUtils.mapContains(views, "image")) {
            views.get("image").setVisibility(View.GONE);
        }
        gif.setVisibility(View.VISIBLE);

        if (gif instanceof GifView) {
            display(gif, imageurl);
        }
    }

}
