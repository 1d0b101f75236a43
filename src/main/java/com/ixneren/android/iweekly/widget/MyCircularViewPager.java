/*
 * Supplies the looping pager's page views. For each article the adapter builds a centre-cropped
 * image that shows the placeholder drawable at once. When the article has pictures, the adapter
 * then passes the first picture's URL and that same view to the app's image downloader.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.CircularViewPager;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;

import java.util.List;

/** The column head's looping pager: one page a headline article, showing its first picture. */
public class MyCircularViewPager extends CircularViewPager<ArticleItem> {

	public MyCircularViewPager(Context context) {
		super(context);
	}

	public MyCircularViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public MyPagerAdapter<ArticleItem> createAdapter(Context context, List<ArticleItem> data) {
		return new MyPagerAdapter<ArticleItem>(context, data) {
			@Override
			public View createItemView(ArticleItem item) {
				ImageView image = new ImageView(context);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageResource(R.drawable.thumbnail);
				// A null article or an empty picture list keeps the placeholder instead of
				// reaching get(0).
				if (item != null && ValueUtils.listNotEmpty(item.getPictureList())) {
					MyApplication.getImageDownloader().download(item.getPictureList().get(0).getUrl(), image);
				}
				return image;
			}
		};
	}
}
