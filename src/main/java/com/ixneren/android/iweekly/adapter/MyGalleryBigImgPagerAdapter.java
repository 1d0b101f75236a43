/*
 * Pager adapter for the big-image gallery, built on MyPagerAdapter with one page per article.
 * createItemView inflates a page layout and takes exactly one content path: ad video, ad GIF, ad
 * JPG, panorama, or plain article picture. It posts the actual load to a Handler, so the layout
 * returns at once and fills in later. onPrimaryItemChanged tracks the focused position, logs a
 * picture view when hosted in ShiYeActivity, and keeps that page's tag map for getViewMap.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixneren.android.iweekly.MyApplication;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.widget.GifView;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ShiYeActivity;
import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;
import com.ixneren.android.iweekly.widget.TouchLoadingImage;

import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGalleryBigImgPagerAdapter extends MyPagerAdapter<ArticleItem> {
    private int gapValue = 0;
    private int sizeValue = 0;
    public List<ArticleItem> articles;
    public Map<Integer, HorizontalScrollView> scrollViews;
    private HorizontalScrollView scrollView;
    /**
     * Position of the last primary page handled. It starts at -1, so the first
     * onPrimaryItemChanged call for position 0 is never skipped as a repeat.
     */
    private int currentIndex = -1;
    public boolean loadFlag = false;
    private ShiYeViewBigImgPager bigImgPager;
    /**
     * Tag map of the most recent primary page. It stays null until a page carrying a HashMap tag
     * under R.id.focus_article becomes primary.
     */
    private HashMap<String, View> viewMap;
    private int mode;
    private boolean showBigImg;
    private Context context;


    public MyGalleryBigImgPagerAdapter(Context context, List<ArticleItem> dataList, int mode, int gap,
                                       int size, boolean showBigImg) {
        super(context, dataList);
        this.context = context;
        this.mode = mode;
        this.gapValue = gap;
        this.sizeValue = size;
        articles = dataList;
        this.showBigImg = showBigImg;
        scrollViews = new HashMap<>();

    }

    public HashMap<String, View> getViewMap() {
        return viewMap;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls AnalyticsEvents.logColumnHeadviewShow on every page instantiation, but only when
        // the context is a ShiYeActivity, and always before the base class builds the page.
        if (context instanceof ShiYeActivity) {
            AnalyticsEvents.logColumnHeadviewShow(context);
        }
        return super.instantiateItem(container, position);
    }

    public void setBigImgPager(ShiYeViewBigImgPager pager) {
        bigImgPager = pager;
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
        // Inflated without a parent. The title and description views are looked up once, then
        // either hidden or filled by whichever branch below is taken.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.shiye_bigimg_item, null);
        TextView desView = (TextView) layout.findViewById(R.id.dialog_shiye_describe);
        TextView titleView = (TextView) layout.findViewById(R.id.dialog_shiye_title);

        //广告视频处理
        if (bean.getAdvSource() != null && !"".equalsIgnoreCase(bean.getAdvSource().getVideolink())) {
            // An ad source with a non-empty video link takes precedence over every other branch.
            // Title and description are hidden and the page returns immediately.
            titleView.setVisibility(View.GONE);
            desView.setVisibility(View.GONE);
            VideoView videoView = (VideoView) layout.findViewById(R.id.shiye_item_video);
            // The video link is passed through the proxy returned by MyApplication.getProxy, and
            // the proxied URL is what VideoPlayTask plays.
            String videoUrl = MyApplication.getProxy(context.getApplicationContext()).getProxyUrl(bean.getAdvSource().getVideolink());
            // Each branch posts to a new Handler bound to the current thread's looper, so the load
            // runs only after createItemView has returned the layout.
            Handler mHandler = new Handler();
            mHandler.post(new VideoPlayTask(this,videoView, videoUrl));
            return layout;
        }
        //广告gif处理
        if (bean.getAdvSource() != null && bean.getAdvSource().getUrl().endsWith(".gif")) {
            // A GIF ad is recognised only by a URL ending in lowercase ".gif"; for example, ".GIF"
            // falls through to the later checks.
            titleView.setVisibility(View.GONE);
            desView.setVisibility(View.GONE);
            GifView gifView = (GifView) layout.findViewById(R.id.shiye_item_gifview);
            Handler handler = new Handler();
            handler.post(new GifLoadTask(this,gifView, bean));
            return layout;
        }
        //广告图片处理
        if (bean.getAdvSource() != null && bean.getAdvSource().getUrl().endsWith(".jpg")) {
            // A JPG ad does not return early and reaches the shared return at the end. An ad URL
            // ending in anything else is treated as an article picture by the else branch.
            titleView.setVisibility(View.GONE);
            desView.setVisibility(View.GONE);
            ImageView imageView = (ImageView) layout.findViewById(R.id.shiye_item_advImg);
            Handler mHandler = new Handler();
            mHandler.post(new ImageLoadTask(this,imageView, bean));
        } else {
            //文章图片
            titleView.setText(bean.getTitle());
            // Fake bold draws the title bold through its paint, without needing a bold typeface.
            titleView.getPaint().setFakeBoldText(true);
            desView.setText(bean.getDesc());
            titleView.setVisibility(View.VISIBLE);
            desView.setVisibility(View.VISIBLE);

            //全景模式
            if (bean.getIsPanoramic() == 1) {
                VrPanoramaView panoramaView = (VrPanoramaView) layout.findViewById(R.id.vrPanoramaView);
                panoramaView.setTouchTrackingEnabled(true);
                panoramaView.setFullscreenButtonEnabled(false);
                panoramaView.setInfoButtonEnabled(false);
                panoramaView.setStereoModeButtonEnabled(false);
                // The panorama view is set up for touch tracking with its fullscreen, info and
                // stereo buttons off. The bitmap is then fetched through Universal Image Loader
                // and handed to PanoramaLoadingListener together with the view.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                        .loadImage(bean.getPicList().get(0).getUrl(), new PanoramaLoadingListener(this, panoramaView));
            } else {
                ImageView imageView = (ImageView) layout.findViewById(R.id.shiye_item_advImg);
                // The flat-image path defers displaying the first picture to BigImgLoadTask.
                BigImgLoadTask loadTask = new BigImgLoadTask(this,imageView, bean);
                Handler mHandler = new Handler();
                mHandler.post(loadTask);
            }
        }
        rtnView = layout;
        return rtnView;
    }

    @Override
    public void onPrimaryItemChanged(ViewGroup container, int position, int pos, Object object) {
        // A repeated call for the same position returns early, so logging and tag capture run only
        // once per change of page.
        if (currentIndex == pos) {
            return;
        }
        currentIndex = pos;
        // Picture logging needs a ShiYeActivity host, a TouchLoadingImage page object and a pos
        // inside articles. For example, pos 3 with 3 articles is skipped, as is pos -1.
        if (context instanceof ShiYeActivity && object instanceof TouchLoadingImage) {
            if (ValueUtils.listNotEmpty(articles) && articles.size() > pos && pos > -1) {
                ArticleItem article = articles.get(pos);
                TouchLoadingImage imageView = (TouchLoadingImage) object;
                if (ValueUtils.listNotEmpty(article.getPicList())) {
                    AnalyticsEvents.logViewPicture(context, imageView.getUrl(), pos);
                }
            }
        }
        if (object instanceof View) {
            View view = (View) object;
            // A page without a HashMap tag leaves viewMap unchanged, so it may still point at an
            // earlier page's views.
            if (view.getTag(R.id.focus_article) instanceof HashMap) {
                viewMap = (HashMap<String, View>) view.getTag(R.id.focus_article);
            }
        }
    }

}
