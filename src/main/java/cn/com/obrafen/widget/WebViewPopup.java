/*
 * Shows a web page in a full-screen PopupWindow that is already visible when a constructor
 * returns. The two- and three-argument constructors hand the url to a WebArticleDetailItem; the
 * four-argument one inflates a navigation layout with a WBWebView and a more-function menu whose
 * handlers are the WebPop listeners, which reach back through this object's package-private
 * fields. Each path fills only its own fields, leaving detailItem or webView null, and the dismiss
 * listeners null-check the field they use.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obrafen.Resources;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebView;
import cn.com.obrafen.model.Entry;

/**
 * 显示网页的popupWindow
 * 
 */
public class WebViewPopup {
	Context context;
	PopupWindow popupWindow;
	WBWebView webView;
	/**
	 * Starts empty; WebPopViewClient overwrites it after each link it intercepts and reads it to
	 * build the Referer header.
	 */
	String currentUrl = "";
	/**
	 * Set only by the url constructors; the four-argument constructor leaves it null.
	 */
	ArticleDetailItem detailItem;

	/**
	 * 默认使用缓存
	 * @param context
	 * @param url
	 */
    public WebViewPopup(Context context, String url){
    	this(context, url, true);
    }
	
	/**
	 * 展示网页，useCache为false时不使用缓存
	 * 
	 * @param context
	 * @param url
	 * @param useCache
	 */
	public WebViewPopup(Context context, String url, boolean useCache) {
		this.context = context;
		detailItem = new WebArticleDetailItem(this, this.context, false, true);
		// Only the uncached case touches settings; otherwise the web view keeps its default cache
		// mode.
		if (!useCache) {
			detailItem.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		// The url reaches the web view as the single page entry of a fresh ArticleItem given to
		// the detail item.
		ArticleItem item = new ArticleItem();
		ArticleItem.PhonePageList list = new ArticleItem.PhonePageList();
		list.setUri(url);
		item.getPageUrlList().add(list);
		detailItem.setData(item);
		detailItem.getWebView().setOnKeyListener(
				new ContentPopKeyListener(this));
		popupWindow = new PopupWindow(detailItem,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Focusable so the popup takes key input, which the back-key listener relies on.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(Resources.Style.webview_pop);
		popupWindow.update();
		// Shown at once; the dismiss listener is attached only afterwards.
		popupWindow.showAtLocation(detailItem, Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new ContentPopDismissListener(this));
	}

	/**
	 * 传url，展示普通网页
	 * 
	 * @param context
	 * @param url
	 */
	public WebViewPopup(Context context, String url, String title, Entry entry) {
		// The entry must be an ArticleItem or the cast throws ClassCastException; it is the item
		// the share button later sends.
		ArticleItem ad = (ArticleItem) entry;
		this.context = context;
		View view = LayoutInflater.from(this.context).inflate(
				Resources.Layout.webview_nav_for_zuixin, null);
		view.findViewById(Resources.Id.webview_close)
				.setOnClickListener(new WebPopCloseListener(this));
		
		refreshButton = (TextView) view.findViewById(Resources.Id.webview_refresh);
		shareButton = (TextView) view.findViewById(Resources.Id.webview_share);
		cancelButton = (TextView) view.findViewById(Resources.Id.webview_cancle);
		openBySystemButton = (TextView) view.findViewById(Resources.Id.webview_open_by_system_webview);
		
		webView = (WBWebView)view.findViewById(Resources.Id.webview_webview);
		moreFunctionButton = view.findViewById(Resources.Id.more_function_btn);
		moreFunctionLayout = view.findViewById(Resources.Id.more_function_layout);
		
		webView.setOnTouchListener(new WebPopTouchListener(this));
		moreFunctionButton.setOnClickListener(new WebPopMoreShowListener(this));
		
		refreshButton.setOnClickListener(new WebPopRefreshListener(this));
		shareButton.setOnClickListener(new WebPopShareListener(this, ad));
		cancelButton.setOnClickListener(new WebPopHideListener(this));
		// Open-by-system receives the initial url, not whatever page is showing later.
		openBySystemButton.setOnClickListener(new WebPopDownloadListener(this, url));
		
		// Installed before the first load, so navigations started from that page go through
		// WebPopViewClient.
		webView.setWebViewClient(new WebPopViewClient(this));
		webView.loadUrl(url);
		Log.e("WebViewPop geturl", url);
		webView.setOnKeyListener(new WebPopKeyListener(this));
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(Resources.Style.webview_pop);
		popupWindow.update();
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new WebPopDismissListener(this, url));

	}
	
	public String getBaseUrl(String url) {
		String[] split = url.split("/");
		String baseUrl = split[0] + "//" + split[2];
		
		return baseUrl;
	}

	/**
	 * Package-private so the menu listeners can toggle it; the buttons are private and wired only
	 * in the constructor.
	 */
	View moreFunctionLayout;
	private View moreFunctionButton;
	
	
	private TextView refreshButton;
	private TextView shareButton;
	private TextView cancelButton;
	
	private TextView openBySystemButton;

	public void share(ArticleItem item) {
		if (item != null) {
			ShareLauncher.share(context, item.convertToShare(-1));
		}
	}

}
