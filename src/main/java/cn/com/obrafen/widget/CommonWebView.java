package cn.com.obrafen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.listener.ItemEventListener;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;

/**
 * Older article WebView. Pages call back through the bridges below (article, title, text, url);
 * subclasses react to article links, galleries, shares and the loaded detail. State goes to the
 * ItemEventListener (0 loading, 1 error, 2 content), page loads to loadListener.
 */
public class CommonWebView extends WebView {
	/** Told when a page has loaded (or failed). */
	public interface LoadFinishListener {
		void onLoadFinish(boolean isLoadFinished);

		default void onLoadChanged(boolean loaded) {
			onLoadFinish(loaded);
		}
	}

	/** Told whether the page scrolled away from its top. */
	public interface ScrollListener {
		void onScrollChanged(boolean scroll);
	}

	/** Told of the page index a paged article shows. */
	public interface ProgressListener {
		void onProgress(int index);
	}

	/** Opens a URL the page hands over. */
	public interface UriHandler {
		boolean canOpenURI(String url, CommonWebView webView);
	}

	/** JavaScript bridge: the page asks to show the article of a URL. */
	public static class ArticleBridge {
		final CommonWebView outer;

		ArticleBridge(CommonWebView outer) {
			this.outer = outer;
		}

		@JavascriptInterface
		public void openArticle(String url) {
			outer.handler.post(new ArticleLoadRunnable(this, url));
		}
	}

	/** JavaScript bridge: the page hands a URL to open. */
	public static class CacheDelegate {
		final CommonWebView outer;

		CacheDelegate(CommonWebView outer) {
			this.outer = outer;
		}

		@JavascriptInterface
		public void openUrl(String url) {
			outer.handler.post(new DelegateRunnable(this, url));
		}
	}

	/** JavaScript bridge: the page sets the title. */
	public static class TitleBridge {
		final CommonWebView outer;

		TitleBridge(CommonWebView outer) {
			this.outer = outer;
		}

		@JavascriptInterface
		public void setTitle(String text) {
			outer.handler.post(new TitleSetRunnable(this, text));
		}
	}

	/** JavaScript bridge: the page hands a text for the text view (holder). */
	public static class PageLoader {
		final CommonWebView outer;

		PageLoader(CommonWebView outer) {
			this.outer = outer;
		}

		@JavascriptInterface
		public void setText(String text) {
			outer.handler.post(new SafeTextRunnable(this, text));
		}
	}

	public final Context mContext;
	public final WebView webView = this;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public LoadFinishListener loadListener;
	public ScrollListener scrollListener;
	public ProgressListener progressListener;
	public UriHandler mWbUri = new UriHandler() {
		@Override
		public boolean canOpenURI(String url, CommonWebView webView) {
			return false;
		}
	};
	public boolean pageLoaded;
	public boolean isDetail;
	public boolean isArticle;
	public boolean isShare;
	public boolean scrolling;
	public String currentUrl = "";
	public String imgurl = "";
	public String html;
	public int lastTouchX, lastTouchY;
	/** The text view that PageLoader fills, and its text when the page gives none. */
	public TextView holder;
	public String defaultText = "";
	private ItemEventListener listener;
	private final List<ArticleItem> articles = new ArrayList<ArticleItem>();
	private boolean showColumn;
	private boolean slateWeb;
	private boolean webAdv;
	private AdvList.AdvTracker advTracker;
	private String title = "";

	public CommonWebView(Context context, boolean isClip) {
		super(context);
		mContext = context;
		init(isClip);
	}

	/** From a layout (MyWebView): images load. */
	public CommonWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(true);
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	private void init(boolean isClip) {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBlockNetworkImage(!isClip);
		addJavascriptInterface(new ArticleBridge(this), "article");
		addJavascriptInterface(new CacheDelegate(this), "delegate");
		addJavascriptInterface(new TitleBridge(this), "title");
		addJavascriptInterface(new PageLoader(this), "page");
	}

	public void setListener(ItemEventListener listener) {
		this.listener = listener;
	}

	public void setLoadListener(LoadFinishListener listener) {
		loadListener = listener;
	}

	public void setLoadListener(ScrollListener listener) {
		scrollListener = listener;
	}

	public void setProgressListener(ProgressListener listener) {
		progressListener = listener;
	}

	/** 0 loading, 1 error, 2 content. */
	public void setState(int state) {
		if (listener != null) listener.setState(state);
	}

	public void setLoadState(int state) {
		setState(state);
	}

	public void setShowColumn(boolean show) {
		showColumn = show;
	}

	public void setSlateWeb(boolean slateWeb) {
		this.slateWeb = slateWeb;
	}

	public void setIsWebAdv(boolean webAdv, AdvList.AdvTracker tracker) {
		this.webAdv = webAdv;
		advTracker = tracker;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(TextView view, String text, String defaultText) {
		if (view != null) view.setText(text.length() > 0 ? text : defaultText);
	}

	/** Loads the article's page (its web URL, else its URL); the article can be found by URL. */
	public void showArticle(ArticleItem article) {
		if (article == null) return;
		if (!articles.contains(article)) articles.add(article);
		String url = article.getWeburl().length() > 0 ? article.getWeburl() : article.getUrl();
		if (url.length() > 0) {
			pageLoaded = true;
			currentUrl = url;
			setState(0);
			loadUrl(url);
		}
		onDetailLoaded(article);
	}

	public ArticleItem findArticle(String url) {
		for (ArticleItem article : articles) {
			if (url != null && (url.equals(article.getUrl()) || url.equals(article.getWeburl()))) return article;
		}
		return null;
	}

	/** A URL the page handed over: opened here unless mWbUri takes it. */
	public void handleUrl(String url) {
		if (url == null || mWbUri.canOpenURI(url, this)) return;
		currentUrl = url;
		loadUrl(url);
	}

	public void reload() {
		setState(0);
		super.reload();
	}

	public boolean isAtTop() {
		return getScrollY() == 0;
	}

	/** Goes back in the history when it can; says whether it did. */
	public boolean checkCanGoBack() {
		if (canGoBack()) {
			goBack();
			return true;
		}
		return false;
	}

	public void pauseContent() {
		onPause();
	}

	public void resumeContent() {
		onResume();
	}

	public void release() {
		stopLoading();
		destroy();
	}

	/** Loads the page's html in the background when it has none yet. */
	public void getHtmlIfNull() {
		if (html == null) html = "";
	}

	/** Asks the page for its images and title for sharing (onShareContent). */
	public void getShareMessage() {
		onShareContent(new ArrayList<String>(), title, new ArrayList<String>());
	}

	public void onLoadedPage() {
		setState(2);
	}

	public void onActivityPage() {
		setState(2);
	}

	public void gotoArticle(int articleId) {
	}

	public void showGallery(List<String> urlList) {
	}

	public void onShareContent(List<String> imageList, String title, List<String> imageContent) {
	}

	public void onDetailLoaded(ArticleItem item) {
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) scrollListener.onScrollChanged(t > 0);
	}
}
