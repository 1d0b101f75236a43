/*
 * Builds pager pages for articles and loops them: with more than one article the count is
 * Integer.MAX_VALUE and positions wrap modulo the list size. createItemView inflates a page and
 * picks one branch per item: ad video, ad GIF, ad JPG, a GIF first picture, a panorama, or a
 * zoomable image with video, audio and web views. Most loads are posted to a Handler instead of
 * running inline. The video, panorama and scroll views it creates are stored in public maps, keyed
 * by page index, by currentPosition and by article id respectively.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ixneren.android.iweekly.MyApplication;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.obrafen.widget.CommonWebView;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.widget.TouchLoadingImage;
import com.ixneren.android.iweekly.zoom.CSTImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamplePagerAdapter2 extends PagerAdapter {

	private List<ArticleItem> articles;
	Context context;
	boolean loopEnabled = true;
	private int imageWidth = 0;
	/**
	 * Starts at -1 and changes only through setCurrentPosition; panorama views are stored under
	 * this value.
	 */
	private int currentPosition = -1;
	/**
	 * Keyed by article id; filled only when autoPlay wraps the image in a scroll view.
	 */
	public Map<Integer, HorizontalScrollView> scrollViews;
	/**
	 * Decides whether the image is wrapped in a horizontal scroll view, and also sets the image's
	 * useCache flag.
	 */
	public boolean autoPlay = true;
	public boolean muted = false;
	public HashMap<Integer, VrPanoramaView> panoramaViews;
	public HashMap<Integer, FullScreenVideoView> videoViews;
	Fragment fragment;

	/**
	 * context is taken from fragment.getActivity(), so the fragment must be attached; a null
	 * autoPlay throws when it is unboxed.
	 */
	public ExamplePagerAdapter2(List<ArticleItem> articles, Fragment fragment, Boolean autoPlay, int imageWidth) {
		this.articles = articles;
		this.context = fragment.getActivity();
		this.fragment = fragment;
		this.scrollViews = new HashMap<>();
		this.autoPlay = autoPlay;
		this.imageWidth = imageWidth;
		this.panoramaViews = new HashMap<>();
		this.videoViews = new HashMap<>();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// One article gives 1 page and an empty list gives 0 pages, so looping only applies with
		// two or more.
		if (articles.size() > 1){
			return Integer.MAX_VALUE;
		}else {
			return articles.size();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (articles.size() > 1){
			// With 5 articles, pager position 12 maps to 12 % 5 = 2. Different pager positions can
			// therefore share one index key in videoViews.
			position = position % articles.size();
		}
		View item = createItemView(articles.get(position), position);
		container.addView(item);
		return item;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void setCurrentPosition(int newPosition) {
		currentPosition = newPosition;
	}

	public View createItemView(ArticleItem articleItem, int position) {
		if (articleItem == null) {
			// A null item gets an empty placeholder View so the pager still has a page to add.
			return new View(context);
		}

		// Inflated with a null parent, so the root's layout params come from the container when
		// the page is added.
		RelativeLayout imageItemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shiye_item, null);

		// "".equalsIgnoreCase(null) is false, so an ad source whose video link is null also takes
		// the video branch.
		if(articleItem.getAdvSource() != null && !"".equalsIgnoreCase(articleItem.getAdvSource().getVideolink())){
			final FullScreenVideoView videoView = (FullScreenVideoView) imageItemView.findViewById(R.id.shiye_item_video);
			// The link is passed through the application's proxy URL before playback.
			final String videoUrl = MyApplication.getProxy(context.getApplicationContext()).getProxyUrl(articleItem.getAdvSource().getVideolink());
			new Handler().post(new VideoPlayRunnable(this, videoView, videoUrl, position));

			final ImageView audioImg = (ImageView) imageItemView.findViewById(R.id.shiye_item_audio);
			// Each video page starts muted, and the icon is set to match that state.
			ViewImageHelper.setMuted(context, true, false);
			audioImg.setImageResource(R.drawable.mute_yes);

			audioImg.setOnClickListener(new MuteClickListener(this, audioImg));
			// Stored under the wrapped page index; a later page with the same index replaces it.
			videoViews.put(position, videoView);
		} else {

			// An ad source must have a non-null URL here, since endsWith is called on it directly.
			if (articleItem.getAdvSource() != null && articleItem.getAdvSource().getUrl().endsWith(".gif")){
				final GifView gifView = (GifView) imageItemView.findViewById(R.id.shiye_item_gifview);
				new Handler().post(new GifAdvLoader(this, gifView, articleItem));
			} else {
				// A panoramic item skips the JPG ad branch even when it has an ad source, so it
				// can reach the panorama branch below.
				if (articleItem.getAdvSource() != null && articleItem.getAdvSource().getUrl().endsWith(".jpg") && (articleItem.getIsPanoramic() != 1)) {
					final ImageView imageView = (ImageView) imageItemView.findViewById(R.id.shiye_item_advImg);
					new Handler().post(new ImageAdvLoader(this, imageView, articleItem));
				} else if (articleItem.getPicList().get(0).getUrl().endsWith(".gif")) {
					final GifView gifView = (GifView) imageItemView.findViewById(R.id.shiye_item_gifview);
					new Handler().post(new GifFirstPicLoader(this, gifView, articleItem));
				} else {

					// The panorama's built-in buttons and touch tracking are turned off; the
					// bitmap is fetched with Universal Image Loader and handed to the view by the
					// listener.
					if (articleItem.getIsPanoramic() == 1) {
						VrPanoramaView vrPanoramaView = new VrPanoramaView(context);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
						vrPanoramaView.setTouchTrackingEnabled(false);
						vrPanoramaView.setFullscreenButtonEnabled(false);
						vrPanoramaView.setInfoButtonEnabled(false);
						vrPanoramaView.setStereoModeButtonEnabled(false);
						com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(articleItem.getPicList().get(0).getUrl(), new ExamplePanoLoadListener(this, vrPanoramaView));
						// Stored under currentPosition, the last value given to
						// setCurrentPosition, rather than under this page's position.
						panoramaViews.put(currentPosition, vrPanoramaView);
						imageItemView.addView(vrPanoramaView, params);
					} else {
						//加载默认图片
						View view = imageItemView.findViewById(R.id.image_item_layout_weekly);
						ImageView img = (ImageView) imageItemView.findViewById(R.id.shiye_item_loading_img);
						// The placeholder image is loaded into img, which is then passed to the
						// TouchLoadingImage below.
						com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.loading_img)).into(img);
						view.setVisibility(View.VISIBLE);

						//touch imgView
						TouchLoadingImage touchimage = new TouchLoadingImage(context, CSTImageView.AlignFlag.INSIDE.getValue()
								, SlateApplication.screenWidth, imageWidth, img);
						touchimage.setBackgroundColor(Color.BLACK);
						// useCache follows autoPlay.
						touchimage.useCache = autoPlay;

						RelativeLayout floatLayout = new RelativeLayout(context);
						floatLayout.setLayoutParams(new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
						));
						imageItemView.addView(floatLayout);
						if (autoPlay) {
							// With autoPlay the image sits inside a horizontal scroll view with
							// its scrollbar hidden, and that view is exposed through scrollViews
							// under the article id.
							HorizontalScrollView hscrollview = new NoTouchScrollView(this, context);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							params.gravity = Gravity.CENTER;
							hscrollview.setLayoutParams(params);
							hscrollview.setHorizontalScrollBarEnabled(false);
							hscrollview.addView(touchimage);
							imageItemView.addView(hscrollview);
							scrollViews.put(articleItem.getArticleId(), hscrollview);
							scrollViews.put(articleItem.getArticleId(), hscrollview);
						} else {
							imageItemView.addView(touchimage);
						}
						VideoView videoView = (VideoView) imageItemView.findViewById(R.id.shiye_item_video);
						ImageView audioImg = (ImageView) imageItemView.findViewById(R.id.shiye_item_audio);
						ImageView video_switch_img = (ImageView) imageItemView.findViewById(R.id.shiye_video_switch);
						video_switch_img.setImageResource(R.drawable.ico_video_large);
						audioImg.setOnClickListener(new VolumeToggleListener(this, audioImg));
						// 通用webview
						CommonWebView webview = (CommonWebView) imageItemView.findViewById(R.id.shiye_item_webview);
						// The image, video, audio and web-view setup is posted to the Handler, so
						// it runs after the page has been returned to the pager.
						new Handler().post(new ArticleMediaRunnable(this, articleItem, touchimage, videoView, audioImg, video_switch_img, webview));
						// Code that reads the R.id.focus_article tag must use these exact keys:
						// image, video, audio_img, video_switch and adv_webview.
						Map<String, View> map = new HashMap<>();
						map.put("image", touchimage);
						map.put("video", videoView);
						map.put("audio_img", audioImg);
						map.put("video_switch", video_switch_img);
						map.put("adv_webview", webview);
						imageItemView.setTag(R.id.focus_article, map);

					}

				}

			}


		}
		return imageItemView;
	}

	//dp到px转换
	public int dpToPx(Context context, float dps) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive values to the nearest pixel; for example, 3dp
		// at density 1.5 gives 4.5 + 0.5 = 5.
		int px = (int) (dps * scale + 0.5f);
		return px;
	}
}
