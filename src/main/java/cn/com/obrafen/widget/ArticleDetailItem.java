/*
 * Shows one article in a web view inside the inflated article layout, with a pay banner that can
 * cover the bottom of the page. The constructor builds everything through initView, so webView,
 * payView and webContainer exist before any other method runs. The article is kept in detail by
 * setData or onDetailLoaded, and font, text-level and reload requests render that kept article
 * again. Pay-view visibility comes from the global pay mode, the article's level and the user
 * level in UserStorage. Subclasses supply the back image, sharing and the opening of other
 * articles.
 */
package cn.com.obrafen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.Resources;
import cn.com.obrafen.listener.ArticleWebListener;
import cn.com.obrafen.listener.ItemEventListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.UserStorage;

import java.util.List;

public abstract class ArticleDetailItem extends BaseView implements
		ArticleWebListener {
	public CommonWebView webView;
	private ArticleItem detail;
	int errorType;
	private LinearLayout webContainer;
	Context context;
	private boolean useNativeWeb;
	private boolean slateWeb;
	private RelativeLayout payView;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initView hands it to the web view.
	 */
	private ItemEventListener listener = new ArticleDetailStateListener(this);

	public ArticleDetailItem(Context context, boolean useNativeWeb) {
		this(context, useNativeWeb, false);
	}

	public ArticleDetailItem(Context context, boolean useNativeWeb,
			boolean slateWeb) {
		super(context);
		this.context = context;
		this.useNativeWeb = useNativeWeb;
		this.slateWeb = slateWeb;
		// Layout lookups here depend on the inflated article_detail layout, so nothing may touch
		// payView or webView before this call returns.
		initView(useNativeWeb, slateWeb);
	}

	@SuppressLint("NewApi")
	private void initView(boolean useNativeWeb, boolean slateWeb) {
		View contentView = LayoutInflater.from(context).inflate(
				Resources.Layout.article_detail, null);
		addView(contentView);
		setBackgroundColor(Color.WHITE);
		initProcess();
		initPayView();
		webContainer = (LinearLayout) findViewById(Resources.Id.web_contain);
		// The web view is added to web_contain filling it both ways, and receives the shared state
		// listener and the slate flag before any article is shown.
		webView = new DetailCommonWebView(this, context, useNativeWeb);
		webView.setListener(listener);
		webView.setSlateWeb(slateWeb);
		webContainer.addView(webView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		setBackGroundRes((ImageView) findViewById(Resources.Id.web_back));
	}

	private void initPayView() {
		payView = (RelativeLayout) findViewById(Resources.Id.default_pay_view);
		payView.setOnClickListener(new PayClickListener(this));
		ImageView bannarImg = (ImageView) findViewById(Resources.Id.pay_bannar_view);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				Resources.Drawable2.pay_bannar_view);
		int bannarHeight = bitmap.getHeight();
		int bannarWidth = bitmap.getWidth();
		// Multiplying before dividing keeps integer precision: a 720x160 banner on a
		// 1080-pixel-wide screen gives h = 160 * 1080 / 720 = 240.
		int screenW = context.getResources().getDisplayMetrics().widthPixels;
		// scale the banner to the screen width, keeping its aspect ratio
		int h = bannarHeight * screenW / bannarWidth;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, h);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bannarImg.setLayoutParams(layoutParams);
	}

	public abstract void setBackGroundRes(ImageView backView);

	public void updateArticle(ArticleItem item) {
	}

	/**
	 * detail must already be set, since its property is read directly; onDetailLoaded and setData
	 * assign it before showing or hiding the pay view.
	 */
	@Override
	public void refreshPayView() {
		// show the pay view for level 1 articles in pay mode
		if (SlateApplication.payMode == 1 && detail.getProperty().getLevel() == 1
				&& !TextUtils.equals("1", UserStorage.getLevel(context))) {
			payView.setVisibility(View.VISIBLE);
		} else {
			payView.setVisibility(View.GONE);
		}
	}

	public abstract void onShareContent(List<String> imageList, String title, List<String> imageContent);

	/** The page has loaded: its detail is kept and the pay view follows its level. */
	public void onDetailLoaded(ArticleItem item) {
		detail = item;
		refreshPayView();
	}

	/** The page scrolled; the detail item itself keeps its padding. */
	public void onWebPadding(int l, int t, int oldl, int oldt) {
	}

	/** A new font size or text level shows on the next rendering of the article. */
	@Override
	public void changeFontSize() {
		if (detail != null) webView.showArticle(detail);
	}

	@Override
	public void changeTextLevel() {
		// A text level change is handled exactly like a font change, by rendering the kept article
		// again.
		changeFontSize();
	}

	@Override
	public void resume() {
		resumeWeb();
	}

	public void handleEvent(int action, int contentId, int position, int errorCode) {
	}

	@Override
	public void resumeWeb() {
		webView.resumeContent();
	}

	@Override
	public void pauseWeb() {
		webView.pauseContent();
	}

	@Override
	protected void reLoad() {
		// The listener is put back to state 1 before the kept article is rendered again.
		listener.setState(1);
		webView.showArticle(detail);
	}

	public abstract void openArticle(List<String> colIds, String contentId,
			List<String> slateIds);

	public int getErrorType() {
		return errorType;
	}

	public void pauseWebView() {
		webView.pauseContent();
	}

	public ArticleItem getDetail() {
		return detail;
	}

	/**
	 * Unlike refreshPayView this only ever shows the pay view and never hides it, so a banner
	 * already visible stays visible until refreshPayView runs.
	 */
	public void setData(ArticleItem detail) {
		this.detail = detail;
		int level = detail.getProperty().getLevel();
		webView.showArticle(detail);
		if (SlateApplication.payMode == 1 && level == 1
				&& !TextUtils.equals("1", UserStorage.getLevel(context))) {
			payView.setVisibility(View.VISIBLE);
		}
	}

	public CommonWebView getWebView() {
		return webView;
	}
}
