/*
 * Single gallery cell that inflates the zoom image layout and passes an entry's picture to its
 * ZoomItem, with a RedProcess shown as the progress indicator. The cell's size comes from the
 * style given at construction. setData chooses the loading call by entry type.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Atlas;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.widget.BaseView;
import cn.com.obrafen.widget.RedProcess;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;

public class GalleryImage extends BaseView {
	private Context mContext;
	private ZoomItem loadingImage;
	private RedProcess process;
	/**
	 * Left null by the AttributeSet constructor, so that path uses the tile size in init.
	 */
	private ZoomItem.ItemStyle style;
	/**
	 * Passed to the ZoomItem only for atlas pictures, so it must be set before setData.
	 */
	private int maxSize;

	public GalleryImage(Context context, ZoomItem.ItemStyle style) {
		super(context);
		this.mContext = context;
		this.style = style;
		init();
	}

	public GalleryImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	@Override
	protected void reLoad() {

	}

	private void init() {
		int width = 0;
		// Zoom style uses the zoom image width plus 10 dp; any other style, including null, uses
		// the tile width plus 10 dp.
		if (style == ZoomItem.ItemStyle.Zoom)
			width = (int) (MyApplication.zoom_image_width + 10 * MyApplication.density);
		else
			width = (int) (MyApplication.zoom_tile_image_width + 10 * MyApplication.density);
		int height = 0;
		if (style == ZoomItem.ItemStyle.Zoom)
			height = MyApplication.zoom_image_height;
		else
			height = MyApplication.zoom_tile_image_height;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		View view = LayoutInflater.from(mContext).inflate(R.layout.zoom_image,
				null);
		addView(view, params);
		loadingImage = (ZoomItem) findViewById(R.id.zoom_image);
		process = (RedProcess) findViewById(R.id.zoom_process);
	}

	/**
	 * Null entries, articles with an empty picture list, and other entry types leave the image
	 * unchanged.
	 */
	public void setData(Entry entry, int defaultResource, boolean isZoomOut) {
		if (entry != null) {
			if (entry instanceof ArticleItem) {
				ArticleItem item = ((ArticleItem) entry);
				if (ValueUtils.listNotEmpty(item.getPictureList()))
					loadingImage.setUrl(process, item, defaultResource,
							isZoomOut, style, checkIfReaded(item), false);
			} else if (entry instanceof Atlas.AtlasPicture) {
				Atlas.AtlasPicture picture = (Atlas.AtlasPicture) entry;
				if (picture != null) {
					loadingImage.setMaxSize(maxSize);
					loadingImage.setUrl(process, picture, defaultResource,
							isZoomOut, style, false,
							(defaultResource == -1 ? true : false));
				}
			}
		}
	}

	private boolean checkIfReaded(ArticleItem item) {
		// True when the article id is in the unread id list, and false when no id record is
		// loaded.
		return MyApplication.lastestArticleId != null ? MyApplication.lastestArticleId.getUnReadedId().contains(item.getArticleId()) : false ;
	}

	public ZoomItem getLoadingImage() {
		return loadingImage;
	}

	public interface GalleryOnTouchListener {
		void onTouch(View view);
	}
}
