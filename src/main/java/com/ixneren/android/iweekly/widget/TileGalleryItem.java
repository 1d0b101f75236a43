/*
 * Shows one picture set as a horizontally paged gallery inside a BaseView. The constructor
 * inflates the layout, registers itself as the gallery's scroll listener and asks
 * OperateController for the entry by id; when an Atlas arrives, setData reports the id to the host
 * activity and fills the gallery. The stack keeps one loading-image listener per picture so pause,
 * destroy and resume can release and reload the pictures, with mState letting each of those run
 * once per state change.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.obrafen.api.OperateController;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.Atlas;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.Issue;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.widget.BaseView;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.TileGalleryActivity;
import com.ixneren.android.iweekly.unit.GalleryScrollListener;

import java.util.List;
import java.util.Stack;

public class TileGalleryItem extends BaseView implements FetchEntryListener,
		GalleryScrollListener {

	private View mView;

	private TileFlowGallery mGallery;

	private String articleId; // 文章的ID号。

	private String catId; // 分类的ID号

	/**
	 * Needed because inside the anonymous FetchEntryListener a bare setData would call that
	 * listener's own method.
	 */
	private TileGalleryItem me;

	/**
	 * Index k holds the loading-image listener of picture k; destoryItem and reStart address it by
	 * that index.
	 */
	private Stack<GalleryScrollListener> stack = new Stack<GalleryScrollListener>();

	/**
	 * Last index reported by the gallery's scrollEnd, read by getCurrentEnrty.
	 */
	private int currentIndex; // 当前的index

	private Context mContext;

	private List<Atlas.AtlasPicture> list;
	
	/**
	 * Starts as DESTORY and becomes RESUME at the end of the constructor, so a first onResume does
	 * nothing.
	 */
	private ViewState mState=ViewState.DESTORY;
	

	public TileGalleryItem(Context context, String id, String catId) {
		super(context);
		mContext = context;
		this.me = this;
		this.articleId = id;
		this.catId = catId;
		init();
		initProcess();
		findViewById(R.id.process_layout).setBackgroundColor(Color.TRANSPARENT);
		getArticle(MyApplication.currentIssue, catId, id);
		mState=ViewState.RESUME;
	}

	/**
	 * 初始化View
	 */
	private void init() {
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.horizontal_tile_gallery, null);
		addView(mView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mGallery = (TileFlowGallery) mView
				.findViewById(R.id.tile_flow_gallery);
		mGallery.getLayoutParams().height = MyApplication.zoom_tile_image_height;
		mGallery.setListener(this);

	}

	/**
	 * 获取图集数据
	 * 
	 * @param issue
	 *            期刊
	 * @param columnId
	 *            分类ID
	 * @param id
	 *            图集ID
	 */
	private void getArticle(Issue issue, String columnId, String id) {
		showLoading();
		OperateController.getInstance(mContext).getArticleById(issue, columnId,
				id, new FetchEntryListener() {

					@Override
					public void setData(Entry entry) {
						// Anything that is not an Atlas, including null, shows the error view.
						if (entry instanceof Atlas) {
							me.setData(entry);
							showContent();
						} else {
							showError();
						}
					}

				});
	}

	// 获得了数据
	@Override
	public void setData(Entry entry) {
		if (entry != null && entry instanceof Atlas) {
			Atlas atlas = (Atlas) entry;
			if (mContext instanceof TileGalleryActivity) {
				((TileGalleryActivity) mContext).addLoadOkId(ValueUtils.parseIntOrDefault(
						articleId, -1));
			}
			addImage(atlas);
		}
	}

	private void addImage(final Atlas atlas) {
		List<Atlas.AtlasPicture> list = atlas.getList();
		// An empty or missing list leaves the gallery with no children at all, not even the
		// loading views.
		if (list == null || list.isEmpty()) {
			return;
		}
		this.list = list;
		stack.clear();
		// Child order is load-previous view, cover, one image per picture, then load-more view;
		// the touch listeners and the stack follow picture order.
		mGallery.addLoadingPre(true);
		addCover(list);

		for (int i = 0; i < list.size(); i++) {
			// Copied into a final local for the tap callback, which opens the detail screen at
			// this picture's position.
			final int position = i;
			GalleryImage image = new GalleryImage(mContext,
					ZoomItem.ItemStyle.General);
			image.setMaxSize(list.size());
			image.setData(list.get(i), i, true);
			stack.add(image.getLoadingImage());
			mGallery.addListener(new GalleryImage.GalleryOnTouchListener() {

				@Override
				public void onTouch(View v) {
					if (mContext instanceof TileGalleryActivity) {
						((TileGalleryActivity) mContext).gotoTileGalleryDetailActivity(atlas, position);
					}

				}

			});
			mGallery.addView(image);
		}
		mGallery.addLoadingMore(true);
	}

	// 添加封面
	private void addCover(List<Atlas.AtlasPicture> list) {
		final GalleryImage image = new GalleryImage(mContext,
				ZoomItem.ItemStyle.General);
		image.setMaxSize(list.size());
		// The cover repeats the first picture with index -1, and no loading listener is kept for
		// it.
		image.setData(list.get(0), -1, false);
		mGallery.addView(image);
	}

	@Override
	protected void reLoad() {
		getArticle(MyApplication.currentIssue, catId, articleId);
	}

	public void setPreTitle(String title) {
		mGallery.setPreTitle(title);
	}

	public void setMoreTitle(String title) {
		mGallery.setMoreTitle(title);
	}

	// 获取当前的entry
	public Atlas.AtlasPicture getCurrentEnrty() {
		// The gallery index is one ahead of the picture index: currentIndex 3 returns picture 2,
		// and 0 returns null.
		return currentIndex >= 1 && list.size() > currentIndex - 1 ? list
				.get(currentIndex - 1) : null;
	}

	@Override
	public void scrolling(int currentX, int position) {

	}

	@Override
	public void scrollEnd(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	@Override
	public void destoryItem(int position) {
		if (position >= 0) {
			stack.get(position).destoryItem(position);
		}
	}

	// ---------回收图片相关操作-------------
	public boolean isShow() {
		return findViewById(R.id.process_layout).getVisibility() == GONE;
	}

	/**
	 * 回收图片
	 * 
	 * @param removeImage
	 */
	private void recycle(final boolean removeImage) {
		if (removeImage) {
			// Only destroy detaches the gallery children; pause keeps them and just releases each
			// picture.
			mGallery.removeAllViews();
		}
		// Releasing runs on a worker thread that walks the stack by index.
		new Thread() {
			@Override
			public void run() {
				super.run();
				for (int i = 0; i < stack.size(); i++) {
					destoryItem(i);
				}
			}
		}.start();

	}

	/**
	 * 重新显示图片
	 */
	private void reStart() {
		new Thread() {
			@Override
			public void run() {
				super.run();
				for (int i = 0; i < stack.size(); i++) {
					final int position = i;
					// Each scrollEnd is posted back to this view's thread rather than run on the
					// worker.
					post(new Runnable() {
						@Override
						public void run() {
							stack.get(position).scrollEnd(position);
						}
					});
				}
			}
		}.start();

	}

	/**
	 * 三个状态 恢复，暂停，销毁
	 */
	private enum ViewState {
		RESUME, PAUSE, DESTORY
	}

	public void onPause() {
		// Repeated calls in the same state are ignored, so pictures are not released twice.
		if(mState!=ViewState.PAUSE){
			mState=ViewState.PAUSE;
			recycle(false);
		}
	}

	public void onDestory() {
		if(mState!=ViewState.DESTORY){
			mState=ViewState.DESTORY;
			recycle(true);
		}
	}

	public void onResume() {
		if(mState!=ViewState.RESUME){
			mState=ViewState.RESUME;
			reStart();
		}
	}

}
