/*
 * Runnable that, when run, passes the item's ad source URL to ViewImageHelper.setImage for the
 * given GifView. The item must have a non-null ad source when the task runs.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class GifLoadTask implements Runnable{
	final MyGalleryBigImgPagerAdapter adapter;
	final ArticleItem item;
	final GifView gifView;
	GifLoadTask(MyGalleryBigImgPagerAdapter adapter,GifView gifView,ArticleItem item){
		this.adapter=adapter;
		this.gifView=gifView;
		this.item=item;
	}
	@Override
	public void run()
	{
		ViewImageHelper.setImage(gifView, item.getAdvSource().getUrl());
	}
}
