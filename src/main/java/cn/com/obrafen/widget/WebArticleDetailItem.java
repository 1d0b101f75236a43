/*
 * ArticleDetailItem used inside a WebViewPopup: sharing, background setting and article opening
 * have empty bodies so they have no effect here, and the popup passed as context is kept as
 * webPop.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

class WebArticleDetailItem extends ArticleDetailItem {
	final WebViewPopup webPop;
	
	WebArticleDetailItem(WebViewPopup context, Context mContext, boolean slice,
			boolean isSlate){
		super(mContext, slice, isSlate);
		this.webPop = context;
	}

	public void onShareContent(List<String> list, String type, List<String> content) {
	
	}

	public void setBackGroundRes(ImageView image) {
		
	}

	public void openArticle(List<String> colIds, String contentId, List<String> slateIds) {

	}
}
