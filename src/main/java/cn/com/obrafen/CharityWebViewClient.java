package cn.com.obrafen;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Web client of the older charity page: links stay in the page, loading done ends the spinner. */
class CharityWebViewClient extends WebViewClient {
	private final CharityActivity activity;

	CharityWebViewClient(CharityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (activity.pd != null && activity.pd.isShowing()) activity.pd.dismiss();
		activity.onLoadingDone();
	}
}
