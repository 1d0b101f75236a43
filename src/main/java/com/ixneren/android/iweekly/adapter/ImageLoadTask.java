/*
 * Runnable that, when run, passes the item's ad source URL and the target view to
 * SlateApplication.imageLoader.displayImage. The item must have a non-null ad source when the task
 * runs.
 */
package com.ixneren.android.iweekly.adapter;

import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.SlateApplication;

class ImageLoadTask implements Runnable{
	final MyGalleryBigImgPagerAdapter adapter;
	final ImageView imageView;
	final ArticleItem item;
	ImageLoadTask(MyGalleryBigImgPagerAdapter adapter,ImageView imageView,ArticleItem item){
		this.adapter=adapter;
		this.imageView=imageView;
		this.item=item;
		}
	@Override
	public void run()
	{
		SlateApplication.imageLoader.displayImage(item.getAdvSource().getUrl(), imageView);
	}

}
