/*
 * Task that puts the client's web view into state 0, skipping that while the view reports it is
 * scrolling.
 */
package cn.com.obrafen.widget;

class CommonWebViewRunnable implements Runnable {
	final CommonWebViewClient host;
	
	CommonWebViewRunnable(CommonWebViewClient host){
		this.host = host;
	}
	
	@Override
	public void run() {
		if (!host.webView.scrolling) {
			host.webView.setState(0);
		}
	}
}
