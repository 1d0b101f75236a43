/*
 * Shows a CatIndexArticle's items as a horizontal zoom gallery with a fading caption, loading and
 * releasing item images in batches as the user scrolls. setData only stores the entry; loadData,
 * called from onCreateView, resets the gallery and builds one GalleryImage per article item. Each
 * image's loading listener is pushed onto a stack whose index equals the item position.
 * FlowGallery reports scrolling and scrollEnd back here, and scrollEnd reloads the current item
 * and, at batch boundaries, posts reload and release work to the handler. Touching an item opens
 * the tile flow in ColumnActivity.
 */
package com.ixneren.android.iweekly.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.obrafen.Fragment.BaseFragment;
import cn.com.obrafen.db.ArticleDb;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.CatIndexArticle;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.unit.GalleryScrollListener;
import cn.com.obrafen.util.AnalyticsEvents;
import com.ixneren.android.iweekly.widget.FlowGallery;
import com.ixneren.android.iweekly.widget.GalleryImage;
import com.ixneren.android.iweekly.widget.ZoomItem;

import java.util.List;
import java.util.Stack;

public class FlowGalleryFragment extends BaseFragment implements
		FetchEntryListener, GalleryScrollListener {

	// number of items reloaded / released per batch while scrolling
	private static final int SIZE = 5;
	private FlowGallery gallery;
	private TextView desc;
	private View view;
	private Context mContext;
	private List<ArticleItem> list;
	private Entry entry;
	/**
	 * Indexed by item position: element i is the loading listener of the i-th GalleryImage, so
	 * reShow and destoryItem pass the position straight through.
	 */
	private Stack<GalleryScrollListener> stack = new Stack<GalleryScrollListener>();
	/**
	 * Created with the creating thread's looper, so runnables posted from notifyView's worker
	 * thread run back on that thread, where views may be touched.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.horizontal_gallery, container, false);
		gallery = (FlowGallery) view.findViewById(R.id.flow_gallery);
		// Both gallery height and caption width come from the application's zoom image size, so
		// the caption spans exactly one image.
		gallery.getLayoutParams().height = MyApplication.zoom_image_height;

		desc = (TextView) view.findViewById(R.id.flow_gallery_desc);
		desc.getLayoutParams().width = MyApplication.zoom_image_width;
		gallery.setListener(this);
		if (mContext instanceof ColumnActivity) {
			((ColumnActivity) mContext).setPositionChangedListener(gallery);
		}
		loadData();
		return view;
	}

	@Override
	public void loadData() {
		// Nothing happens until setData has supplied an entry; the stack is emptied so the indexes
		// of the new items start again at 0.
		if (entry != null) {
			gallery.reSet();
			recycle();
			stack.clear();
			if (entry instanceof CatIndexArticle) {
				CatIndexArticle catIndexArticle = (CatIndexArticle) entry;
				addImage(catIndexArticle);
			}
			if (mContext instanceof ColumnActivity)
				((ColumnActivity) mContext).setNeedScrollView(gallery);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mContext instanceof ColumnActivity) {
			((ColumnActivity) mContext).setPositionChangedListener(null);
		}
		// Releases every loaded item image after the host's position listener has been detached.
		recycle();
	}

	@Override
	public void scrolling(int currentX, int position) {
		// Each listener is given its own stack index as the position, not the position passed in
		// by the gallery.
		for (GalleryScrollListener listener : stack) {
			listener.scrolling(currentX, stack.indexOf(listener));
		}
		splashTextView(currentX);

	}

	@Override
	public void scrollEnd(int currentIndex) {
		if (ValueUtils.listNotEmpty(list)) {
			reShow(currentIndex);
			FlowGallery.MoveDirection d = gallery.getDirection();
			if (d == FlowGallery.MoveDirection.RIGHT ) {
				// Only every SIZE-th index starts a batch: with SIZE 5 that is 4, 9, 14 and so on.
				// Moving right to 4 reloads items 6 to 10 and releases 2, 1, 0, -1, -2, of which
				// the negatives are skipped.
				if (currentIndex % SIZE == SIZE -1) {
					notifyView(currentIndex, true);
				} 
			}else if( d == FlowGallery.MoveDirection.LEFT)
			{
				// Moving left to 9 reloads items 7 down to 3 and releases 11 to 15; items beyond
				// the list are skipped by the range checks.
				if (currentIndex % SIZE == SIZE - 1) {
					notifyView(currentIndex, false);
				} 
			}
		}
	}

	/**
	 * The worker thread only posts SIZE runnables; all reShow and destoryItem calls run on the
	 * handler's thread. Items one step from currentIndex are neither reloaded nor released.
	 */
	private void notifyView(final int currentIndex, final boolean isToRight) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < SIZE; i++) {
					final int j = i;
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (isToRight) {
								reShow(currentIndex + j + 2);
								destoryItem(currentIndex - j - 2);
							} else {
								reShow(currentIndex - j - 2);
								destoryItem(currentIndex + j + 2);
							}
						}
					});
				}
			}
		});
		thread.start();
	}

	@Override
	public void destoryItem(int position) {
		// Out-of-range positions, such as the negatives or overshoots produced by notifyView, are
		// ignored.
		if (position >= 0 && stack.size() > position)
			stack.get(position).destoryItem(position);
	}

	@Override
	public void setData(Entry e) {
		this.entry = e;
	}

	private void addImage(final CatIndexArticle catIndexArticle) {
		List<ArticleItem> articleItemList = catIndexArticle.getArticleItemList();
		if (!ValueUtils.listNotEmpty(articleItemList))
			return;
		list = articleItemList;
		for (int i = 0; i < list.size(); i++) {
			final ArticleItem item = list.get(i);
			GalleryImage image = new GalleryImage(mContext, ZoomItem.ItemStyle.Zoom);
			// The flag is true only for indexes 0 through SIZE, that is the first six items when
			// SIZE is 5.
			image.setData(item, i, i <= SIZE);
			stack.add(image.getLoadingImage());
			// The tag carries the item index; onTouch parses it back, falling back to 0, to tell
			// ColumnActivity which item to open.
			image.setTag(i);
			gallery.addListener(new GalleryImage.GalleryOnTouchListener() {

				@Override
				public void onTouch(View touched) {
					if (mContext instanceof ColumnActivity ) {
						if (touched.getTag() != null) {
							((ColumnActivity) mContext).gotoTileFlowActivity(
									catIndexArticle,
									ValueUtils.parseIntOrDefault(touched.getTag().toString(), 0));
							// The article is recorded as read only when it appears in the
							// application's current unread id list.
							if ((MyApplication.lastestArticleId != null)
									&& (MyApplication.lastestArticleId
											.getUnReadedId().contains(
													item.getArticleId()))) {
								ArticleDb.getInstance(mContext).addReadArticle(
										item.getArticleId());
							}
							AnalyticsEvents.logEnterCoverflow(mContext);
						}
					}
				}
			});
			gallery.addView(image);
		}
		// Safe to index 0 here because the early return above guarantees the list is not empty.
		desc.setText(list.get(0).getDesc());
		if (mContext instanceof ColumnActivity )
			((ColumnActivity) mContext).isLoadOther(1);
	}

	private void reShow(int index) {
		if (index >= 0 && list.size() > index && stack.size() > index)
			stack.get(index).scrollEnd(index);
	}

	private void splashTextView(int currentX) {
		int splash_length = FlowGallery.everyMoveWidth / 2;
		// target_pos rounds currentX to the nearest item. With everyMoveWidth 200: currentX 250
		// gives target 1 and splash 50*255/100 = 127, so alpha 128; currentX 350 gives target 2
		// and splash -127, so alpha 128. The caption is opaque at an item and fades toward the
		// midpoint.
		int target_pos = (currentX + splash_length)
				/ FlowGallery.everyMoveWidth;
		if (list.size() > target_pos) {
			float splash = (currentX - FlowGallery.everyMoveWidth * target_pos)
					* 255 / splash_length;
			splash = splash % FlowGallery.everyMoveWidth;
			if (splash >= 0)
				splash = 255 - splash;
			else
				splash = 255 + splash;
			// The text is replaced only when the target item changes, not on every scroll step.
			if (!desc.getText().toString()
					.equals(list.get(target_pos).getDesc())) {
				desc.setText(list.get(target_pos).getDesc());
			}
			desc.setTextColor(Color.argb(Math.round(splash), 255, 255, 255));
		}
	}

	private void recycle() {
		gallery.removeAllViews();
		// The Runnable is invoked directly with run(), so every stacked item is released before
		// callGc is reached.
		new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < stack.size(); i++) {
					destoryItem(i);
				}
			}
		}.run();
		MyApplication.callGc();
	}

	@Override
	public void onVisibleChanged(boolean show) {
		if (view != null)
			view.setVisibility(show ? View.VISIBLE : View.GONE);
	}

}
