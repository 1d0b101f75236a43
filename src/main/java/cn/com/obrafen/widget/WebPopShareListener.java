/*
 * Share handler that passes the item captured at construction to WebViewPopup.share, which ignores
 * null, then hides the menu.
 */
package cn.com.obrafen.widget;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;

class WebPopShareListener implements View.OnClickListener {
	final WebViewPopup webPop;
	final ArticleItem item;
	
	WebPopShareListener(WebViewPopup webPop, ArticleItem item){
		this.webPop = webPop;
		this.item = item;
	}
	
	@Override
	public void onClick(View view) {
		webPop.share(item);
		webPop.moreFunctionLayout.setVisibility(View.GONE);
	}

}
