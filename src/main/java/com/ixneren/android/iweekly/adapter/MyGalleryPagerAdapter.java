/*
 * Pager adapter for the main gallery. It builds one page per article and manages panorama
 * rendering as pages come and go. createItemView inflates a page and takes one path: ad video, ad
 * GIF, ad JPG, picture GIF, panorama, or a TouchLoadingImage with companion video, audio, switch
 * and web views. Each load is deferred to a posted task. On the image path it stores a tag map of
 * the page's views on the layout, which onPrimaryItemChanged reads for analytics and exposes
 * through getViewTags. Any panorama resumes rendering when its page becomes primary and is paused
 * and shut down in destroyItem.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ixneren.android.iweekly.MyApplication;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.obrafen.widget.CommonWebView;
import cn.com.obrafen.widget.GifView;
import cn.com.obrafen.widget.RedProcess;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ShiYeActivity;
import com.ixneren.android.iweekly.helper.EffectManager;
import com.ixneren.android.iweekly.widget.ShiYeViewPager;
import com.ixneren.android.iweekly.widget.TouchLoadingImage;

import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGalleryPagerAdapter extends MyPagerAdapter<ArticleItem> {
    /**
     * Spacing and size values passed to each TouchLoadingImage built for a page.
     */
    private int gap = 0;
    private int size = 0;
    public List<ArticleItem> articles;
    private b.a.b.w viewHolder;
    /**
     * Last primary position handled, starting at -1. It is also the key under which createItemView
     * stores a newly built panorama view.
     */
    private int currentIndex = -1;
    private EffectManager mediaHelper;
    private long lastId;
    private ShiYeViewPager viewPager;
    /**
     * Horizontal scroll wrappers of full-image pages, keyed by article id; they are filled only
     * while loadFullImage is true.
     */
    public Map<Integer, HorizontalScrollView> scrollViews;
    /**
     * When true, newly built image pages are wrapped in a HorizontalScrollView and their
     * TouchLoadingImage gets useCache set. It affects only pages built after it changes.
     */
    public boolean loadFullImage = false;
    private int mode;
    /**
     * Package-private so TouchImageUrlTask and MuteToggleListener can read showBigImg and context
     * directly.
     */
    boolean showBigImg;
    Context context;
    /**
     * Tag map of the most recent primary page that carried one, returned by getViewTags.
     */
    private HashMap<String, View> viewTags;
    /**
     * Panorama views created for pages. destroyItem removes an entry by its value once that view
     * has been shut down.
     */
    private HashMap<Integer, VrPanoramaView> panoramaViews;

    public MyGalleryPagerAdapter(Context context, List<ArticleItem> dataList, int mode, int gap, int size,
                                 boolean showBigImg) {
        super(context, dataList);
        this.context = context;
        this.mode = mode;
        this.gap = gap;
        this.size = size;
        articles = dataList;
        this.showBigImg = showBigImg;
        scrollViews = new HashMap<>();
        panoramaViews = new HashMap<>();
    }

    @Override
    public int getCount() {
        // Reports Integer.MAX_VALUE pages, so positions run far past the article count.
        // onPrimaryItemChanged therefore works from a separate pos, which it range-checks against
        // articles.
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base class handles the page, any panorama child is paused and shut down so its
        // renderer stops, then dropped from panoramaViews.
        super.destroyItem(container, position, object);
        VrPanoramaView panoramaView = findPanorama(object);
        if (panoramaView != null) {
            panoramaView.pauseRendering();
            panoramaView.shutdown();
            // values().remove drops only the first entry that maps to this view.
            panoramaViews.values().remove(panoramaView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Logs through AnalyticsEvents.logColumnHeadviewShow on every instantiation, but only when
        // hosted in a ShiYeActivity.
        if (context instanceof ShiYeActivity) {
            AnalyticsEvents.logColumnHeadviewShow(context);
        }
        return super.instantiateItem(container, position);
    }

    public HashMap<String, View> getViewTags() {
        return this.viewTags;
    }

    public void setViewPager(ShiYeViewPager pager) {
        viewPager = pager;
    }

    @Override
    public View createItemView(ArticleItem bean) {
        View rtnView;
        // A null article yields an empty placeholder View, so the pager still receives a page
        // object.
        if (bean == null) {
            return new View(context);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.shiye_item, null);

        // 如果是广告页视频，加载视频模式
        if (bean.getAdvSource() != null && !"".equalsIgnoreCase(bean.getAdvSource().getVideolink())) {
            // An ad with a non-empty video link plays full screen from the proxied URL and returns
            // at once, with no tag map set.
            FullScreenVideoView videoView = (FullScreenVideoView) layout.findViewById(R.id.shiye_item_video);
            String videoPath = MyApplication.getProxy(context.getApplicationContext()).getProxyUrl(bean.getAdvSource().getVideolink());
            Handler mHandler = new Handler();
            // The Handler is bound to the current thread's looper, so playback starts only after
            // the layout has been returned.
            mHandler.post(new VideoStartTask(this,videoView, videoPath));
            return layout;
        }

        GifView gifView;

        // Checks run in order: ad GIF, ad JPG, then a picture list whose first URL ends in ".gif".
        // Suffix matches are case sensitive.
        if (bean.getAdvSource() != null && bean.getAdvSource().getUrl().endsWith(".gif")) {
            gifView = (GifView) layout.findViewById(R.id.shiye_item_gifview);
            Handler handler = new Handler();
            handler.post(new AdvGifLoadTask(this, gifView, bean));
            return layout;
        } else if (bean.getAdvSource() != null && bean.getAdvSource().getUrl().endsWith(".jpg")) {
            // A JPG ad page skips the final else and reaches the common return, so it gets no tag
            // map and no TouchLoadingImage.
            ImageView imageView = (ImageView) layout.findViewById(R.id.shiye_item_advImg);
            Handler mHandler = new Handler();
            mHandler.post(new AdvImageLoadTask(this, imageView, bean));
        } else if (ValueUtils.listNotEmpty(bean.getPicList()) && bean.getPicList().get(0).getUrl().endsWith(".gif")) {
            gifView = (GifView) layout.findViewById(R.id.shiye_item_gifview);
            Handler mHandler = new Handler();
            mHandler.post(new PictureGifLoadTask(this, gifView, bean));
            return layout;
        }
        else {
            // Panorama articles must have at least one picture, because index 0 is read directly
            // here.
            if (bean.getIsPanoramic() == 1) {
                VrPanoramaView panoramaView = new VrPanoramaView(context);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                panoramaView.setTouchTrackingEnabled(true);
                panoramaView.setFullscreenButtonEnabled(false);
                panoramaView.setInfoButtonEnabled(false);
                panoramaView.setStereoModeButtonEnabled(false);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                        .loadImage(bean.getPicList().get(0).getUrl(), new PanoramaImageListener(this, panoramaView));
                // Stored under currentIndex, the last primary position, before the view is added
                // to the layout at match-parent size.
                panoramaViews.put(currentIndex, panoramaView);
                layout.addView(panoramaView, lp);
            } else {
                View imgLoadingLayout = layout.findViewById(R.id.image_item_layout_weekly);
                RedProcess loadingImgRedProcess = (RedProcess) layout
                        .findViewById(R.id.image_item_loading_weekly);
                // Shows the loading layout with its spinner running. Glide loads the loading_img
                // drawable into the placeholder view, which TouchLoadingImage receives as its
                // loading image.
                loadingImgRedProcess.start();
                imgLoadingLayout.setVisibility(View.VISIBLE);
                ImageView loadingImgView = (ImageView) layout
                        .findViewById(R.id.shiye_item_loading_img);
                com.bumptech.glide.Glide.with(context)
                        .load(Integer.valueOf(R.drawable.loading_img)).into(loadingImgView);
                TouchLoadingImage image = new TouchLoadingImage(context, mode, gap, size, loadingImgView);

                image.setBackgroundColor(Color.BLACK);
                // The cache flag follows loadFullImage at build time.
                image.useCache = loadFullImage;

                if (loadFullImage) {
                    HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                    horizontalScrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    horizontalScrollView.setHorizontalScrollBarEnabled(false);

                    horizontalScrollView.addView(image);
                    layout.addView(horizontalScrollView);
                    // Keyed by article id, so a later page for the same article replaces the
                    // earlier entry.
                    scrollViews.put(bean.getArticleId(), horizontalScrollView);
                } else {
                    layout.addView(image);
                }
                VideoView videoView = (VideoView) layout.findViewById(R.id.shiye_item_video);
                ImageView audioImage = (ImageView) layout.findViewById(R.id.shiye_item_audio);
                ImageView videoImage = (ImageView) layout.findViewById(R.id.shiye_video_switch);
                videoImage.setImageResource(R.drawable.ico_video_large);
                // The audio icon toggles the mute flag and updates its own image through
                // MuteToggleListener.
                audioImage.setOnClickListener(new MuteToggleListener(this,audioImage));

                CommonWebView webView = (CommonWebView) layout.findViewById(R.id.shiye_item_webview);
                // TouchImageUrlTask decides which URL the image loads. It hides the video, audio,
                // switch and web views unless a big image is bound.
                TouchImageUrlTask imageUrlTask = new TouchImageUrlTask(this,bean, image, videoView, audioImage, videoImage, webView);
                Handler mHandler = new Handler();
                mHandler.post(imageUrlTask);

                // The fixed keys here are what onPrimaryItemChanged uses to find "image", and
                // getViewTags exposes this map for the primary page.
                HashMap<String, View> viewMap = new HashMap<>();
                viewMap.put("image", image);
                viewMap.put("video", videoView);
                viewMap.put("audio_img", audioImage);
                viewMap.put("video_switch", videoImage);
                viewMap.put("adv_webview", webView);

                // Only this plain-image path tags the layout, so only these pages feed analytics
                // and viewTags.
                layout.setTag(R.id.focus_article, viewMap);
            }
        }
        rtnView = layout;
        return rtnView;
    }

    @Override
    public void onPrimaryItemChanged(ViewGroup container, int position, int pos, Object object) {
        int index = pos;
        // A repeated call for the same position returns early, so logging, tag capture and
        // panorama resume run only once per change of page.
        if (currentIndex == index)
            return;
        currentIndex = index;
        // The cast to TouchLoadingImage below relies on the "image" key, which createItemView
        // always fills with one when it sets this tag.
        if (context instanceof ShiYeActivity && object instanceof View
                && ((View) object).getTag(R.id.focus_article) instanceof HashMap) {
            // pos must lie inside articles; for example, pos 5 with 5 articles is skipped.
            if (ValueUtils.listNotEmpty(articles) && articles.size() > index && index > -1) {
                ArticleItem article = articles.get(index);
                TouchLoadingImage imageView = (TouchLoadingImage) ((HashMap<String, View>) ((View) object)
                        .getTag(R.id.focus_article)).get("image");
                if (ValueUtils.listNotEmpty(article.getPicList())) {
                    AnalyticsEvents.logViewPicture(context, imageView.getUrl(), index);
                }
            }
        }
        if (object instanceof View) {
            View view = (View) object;
            // A page without a HashMap tag leaves viewTags unchanged, so it may still hold an
            // earlier page's views.
            if (view.getTag(R.id.focus_article) instanceof HashMap) {
                viewTags = (HashMap<String, View>) view.getTag(R.id.focus_article);
            }
        }
        // Rendering resumes for the panorama on the new primary page.
        VrPanoramaView panoramaView = findPanorama(object);
        if (panoramaView != null) {
            panoramaView.resumeRendering();
        }
    }

    /**
     * Returns the first direct child of a ViewGroup page that is a VrPanoramaView, or null for
     * non-group objects or when none is found. Nested children are not searched, which matches
     * createItemView adding the panorama straight to the layout.
     */
    private VrPanoramaView findPanorama(Object object) {
        if (object instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) object;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof VrPanoramaView) {
                    return (VrPanoramaView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

}
