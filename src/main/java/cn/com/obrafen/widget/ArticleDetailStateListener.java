/*
 * Turns integer item events into view switches on an ArticleDetailItem: 0 shows loading, 1 error,
 * 2 content. Every event, including any other value, is first stored in errorType.
 */
package cn.com.obrafen.widget;

import cn.com.obrafen.listener.ItemEventListener;

class ArticleDetailStateListener implements ItemEventListener {
	final ArticleDetailItem detailItem;
	
	ArticleDetailStateListener(ArticleDetailItem detailItem) {
		this.detailItem = detailItem;
	}
	
	@Override
	public void onEvent(int event) {
		detailItem.errorType = event;
		if (event == 0)
			detailItem.showLoading();
		else if (event == 1)
			detailItem.showError();
		else if (event == 2)
			detailItem.showContent();
	}
	
}
