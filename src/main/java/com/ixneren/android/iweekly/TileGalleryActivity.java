package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.db.ArticleDb;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Atlas;
import cn.com.obrafen.model.CatIndexArticle;

import com.ixneren.android.iweekly.unit.PrepareShare;
import com.ixneren.android.iweekly.widget.TileGalleryItem;
import com.ixneren.android.iweekly.widget.TileGalleryViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 瓷片画廊界面
 ***/
public class TileGalleryActivity extends BaseActivity {
	private CatIndexArticle catIndexArticle;
	private TileGalleryViewPager mViewPager; // 总容器
	private Context mContext;
	private int position; // 数据源中指定加载画廊的位置
	private List<ArticleItem> mList; // 所有的画廊实体
	private Button share;
	private TextView titleTextView;
	private List<Integer> loadOkIds = new ArrayList<Integer>();// 已加载成功的组图
	private int currentPosition;

	/**
	 * Reads CAT_INDEX_ARTICLE and POSITION from the extras. A missing POSITION defaults to 0.
	 * Without extras no adapter is set and mList stays null.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tile_gallery_activity);
		// Stops before reading extras or building views when onSystemDestory reports true.
		if (checkRestart(SplashActivity.class)) {
			finish();
			return;
		}
		mContext = this;
		Bundle b = getIntent().getExtras();
		if (b != null) {
			catIndexArticle = (CatIndexArticle) b.getSerializable("CAT_INDEX_ARTICLE");
			position = b.getInt("POSITION");
			currentPosition = position;
		}
		init();
	}

	private void init() {
		mViewPager = (TileGalleryViewPager) findViewById(R.id.tile_gallery);
		titleTextView = (TextView) findViewById(R.id.tile_gallery_title_text);
		// Keeps one page on each side alive. Pages farther away go through destroyItem.
		mViewPager.setOffscreenPageLimit(1);
		// 设置适配器
		if (catIndexArticle != null && catIndexArticle.getArticleItemList() != null) {
			mList = catIndexArticle.getArticleItemList();
			mViewPager.setAdapter(new ViewPagerAdapter(mList));
			// Jumps without animation. The page listener is not attached yet, so no onPageSelected
			// fires for this page.
			mViewPager.setCurrentItem(position, false);
		}
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Bounds check on the list before reading the title.
				if (mList.size()>position) {
					// Marks the article read only after addLoadOkId has reported its atlas loaded.
					// Selecting a page that is still loading does not mark it.
					if(loadOkIds.contains(mList.get(position).getArticleId())){
						/**
						 * 增加已读的判断 articleId
						 */
						ArticleDb.getInstance(mContext).addReadArticle(mList.get(position).getArticleId());
					}
					titleTextView.setText(mList.get(position).getTitle());
				} 

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		share = (Button) findViewById(R.id.tile_gallery_sidemenubutton);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shares only when the current page is a TileGalleryItem. Otherwise the click does
				// nothing.
				View view = mViewPager.getmCurrentView();
				if (view instanceof TileGalleryItem) {
					new PrepareShare(mContext, ((TileGalleryItem) view).getCurrentEnrty()).prepareShare();
				}
			}
		});
		// Sets the first title by hand, because the initial setCurrentItem ran before the listener
		// was attached.
		if (mList != null && mList.size() > currentPosition) {
			titleTextView.setText(mList.get(currentPosition).getTitle());
		}
	}

	/**
	 * 设置前部画廊的标题为指定的文章标题
	 ***/
	private void setPreTitle(int position, TileGalleryItem view) {
		// Out-of-range positions are ignored, so the neighbouring title is left as it was.
		if(mList != null && mList.size() > position && position>=0){
			view.setPreTitle(mList.get(position).getTitle());
		}
	}

	/**
	 * 设置后部画廊的标题为指定的文章标题
	 ***/
	private void setMoreTitle(int position, TileGalleryItem view) {
		if(mList != null && mList.size() > position && position>=0){
			view.setMoreTitle(mList.get(position).getTitle());
		}
	}

	private class ViewPagerAdapter extends PagerAdapter {
		private List<ArticleItem> list;

		public ViewPagerAdapter(List<ArticleItem> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int pos, Object object) {
			// Releases the item's own resources before removing its view.
			if (object instanceof TileGalleryItem) {
				((TileGalleryItem) object).onDestory();
			}
			container.removeView((View) object);
			MyApplication.callGc();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int pos) {
			ArticleItem item = list.get(pos);
			// Article and category ids are passed to the item as strings.
			TileGalleryItem view = new TileGalleryItem(mContext, item.getArticleId() + "", item.getCatId() + "");
			container.addView(view);
			return view;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			if (object instanceof TileGalleryItem) {
				mViewPager.setmCurrentView((View) object);
				if (position == 0) {
					setPreTitle(mList.size() - 1, (TileGalleryItem) object);
					setMoreTitle(1, (TileGalleryItem) object);
				} else if (position == mList.size() - 1) {
					setPreTitle(position - 1, (TileGalleryItem) object);
					setMoreTitle(0, (TileGalleryItem) object);
				} else {
					setPreTitle(position - 1, (TileGalleryItem) object);
					setMoreTitle(position + 1, (TileGalleryItem) object);
				}
			}
			currentPosition = position;
		}
	}

	/**
	 * Does nothing for a null or empty list. Forward from the last page goes to 0:
	 * with 5 items, 4 moves to 0. Backward from 0 goes to the last page.
	 */
	public void movePage(boolean isForward) {
		if (mList == null || mList.isEmpty()) {
			return;
		}
		if (isForward) {
			if(currentPosition == mList.size() - 1){
				currentPosition = 0;
			}else{
				currentPosition = currentPosition + 1;
			}
		} else {
			if(currentPosition == 0){
				currentPosition = mList.size() - 1;
			}else{
				currentPosition =currentPosition - 1;
			}
		}
		if (mList.size() > currentPosition) {
			mViewPager.setCurrentItem(currentPosition,true);
		}
	}

	/**
	 * Duplicates are allowed. The list is only checked with contains.
	 */
	public void addLoadOkId(int id) {
		loadOkIds.add(id);
	}

	/**
	 * 跳转到瓷片画廊组图解析界面
	 **/
	public void gotoTileGalleryDetailActivity(Atlas data, int selectPosition) {
		Intent i1 = new Intent(TileGalleryActivity.this, TileGalleryDetailActivity.class);
		i1.putExtra("ATLAS", data);
		i1.putExtra("POSITION", selectPosition);
		startActivity(i1);
	}

	@Override
	public void reLoadData() {

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ignores held-key repeats. Returns the page shown as CURRENT_POSITION so the caller can
		// sync its own position.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent i = new Intent();
			i.putExtra("CURRENT_POSITION", currentPosition);
			setResult(Activity.RESULT_OK, i);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public String getActivityName() {
		return TileGalleryActivity.class.getName();
	}

	@Override
	public Activity getActivity() {
		return this;
	}
}
