/*
 * CommonWebView subclass owned by an ArticleDetailItem that forwards share, scroll and
 * detail-loaded callbacks to that item with their arguments unchanged.
 */
package cn.com.obrafen.widget;

import android.content.Context;

import cn.com.obrafen.model.ArticleItem;

import java.util.List;

class DetailCommonWebView extends CommonWebView {
	final ArticleDetailItem detailItem;
	
	DetailCommonWebView(ArticleDetailItem detailItem, Context context, boolean isClip){
		super(context, isClip);
		this.detailItem = detailItem;
	}
	
	@Override
    public void onShareContent(List<String> imageList, String title,
            List<String> imageContent) {
        detailItem.onShareContent(imageList, title, imageContent);

    }
	
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The base scroll handling runs first, then the item gets the same new and old offsets
		// through onWebPadding.
		super.onScrollChanged(l, t, oldl, oldt);
		detailItem.onWebPadding(l, t, oldl, oldt);
	}
	
	@Override
    public void onDetailLoaded(ArticleItem item) {
        detailItem.onDetailLoaded(item);
    }
}
