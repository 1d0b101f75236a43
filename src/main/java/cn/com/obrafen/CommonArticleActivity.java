/*
 * Shows a swipeable list of articles in a CommonViewPager and handles loading, favorites, reading
 * records, text sizing and web view lifecycle for its pages. onCreate reads the ArticleRef from
 * the intent extra "transferarticle". The subclass's later setContentView call builds the views,
 * opens the stores and starts loadArticle, which reads favorites from the database, hands off to
 * TagLoader, or fetches the tag over the network behind a loading view. Loaded lists pass through
 * filterArticles and setArticles, which build a fresh ArticlePagerAdapter. The adapter records
 * pages that implement ArticleWebListener in lifecycleViews by position, and font, text-level and
 * resume calls fan out over that map.
 */
package cn.com.obrafen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.db.ArticleDb;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.listener.ArticleListener;
import cn.com.obrafen.listener.ArticleWebListener;
import cn.com.obrafen.listener.FavListener;
import cn.com.obrafen.data.manager.TagInfoManager;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.ArticleTransfer.ArticleRef;
import cn.com.obrafen.util.CacheKeyEncoder;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.util.DensityUtil;
import cn.com.obrafen.util.ReadUtil;
import cn.com.obrafen.util.TagLoader;
import cn.com.obrafen.widget.ArticleDetailItem;
import cn.com.obrafen.widget.AtlasViewPager;
import cn.com.obrafen.widget.CommonAtlasView;
import cn.com.obrafen.widget.CommonViewPager;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class CommonArticleActivity extends BaseActivity {

	/**
	 * Describes the article that opened the screen: its open type, the user id used for favorites,
	 * the tag name and the target article or ad id. setArticle replaces it.
	 */
	public ArticleRef article;
	Context context;
	protected CommonViewPager viewPager;
	RelativeLayout containerLayout;
	ArticlePagerAdapter pagerAdapter;
	View progressView;
	WebView progressWebView;
	ImageView errorImage;
	/** 当前的文章列表 */
	protected List<ArticleItem> articleList = new ArrayList<ArticleItem>();
	private FavoriteDatabase articleStore;
	ArticleDb readStore;
	/**
	 * Time in whole seconds of the last allowed action, read and written by allowAction;
	 * initStores sets it to the current second.
	 */
	private long lastActionTime = 0;
	/**
	 * 切换页面时需要恢复或暂停webview的文章id
	 */
	List<Integer> flaggedIds = new ArrayList<Integer>();
	/**
	 * 当前文章为隐藏页面时的index，否则为-1
	 */
	int scrollHiddenIndex = -1;
	int pageIndex;
	private ArticleListener articleListener = new ArticleToggleCallback(this);

	private FavListener favListener;
	/**
	 * key:view在pager中的index value:view
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, ArticleWebListener> lifecycleViews = new HashMap<Integer, ArticleWebListener>();

	/**
	 * Calls changeFontSize on every page view registered in lifecycleViews; changeZoomLevel runs
	 * it after storing a new font size.
	 */
	private void destroyAllViews() {
		if (lifecycleViews.isEmpty()) {
			return;
		}
		Iterator<Integer> iterator = lifecycleViews.keySet().iterator();
		while (iterator.hasNext()) {
			int key = iterator.next();
			ArticleWebListener view = lifecycleViews.get(key);
			view.changeFontSize();
		}
	}

	/**
	 * Calls changeTextLevel on every registered page view; changeTextSize runs it after storing a
	 * new text level.
	 */
	private void pauseAllViews() {
		if (lifecycleViews.isEmpty()) {
			return;
		}
		Iterator<Integer> iterator = lifecycleViews.keySet().iterator();
		while (iterator.hasNext()) {
			int key = iterator.next();
			ArticleWebListener view = lifecycleViews.get(key);
			view.changeTextLevel();
		}
	}

	/**
	 * Position of the page the adapter last made primary, or -1 before any page is;
	 * getCurrentArticle and destroyItem depend on it.
	 */
	protected int currentIndex = -1;
	/**
	 * 当前页面的view
	 */
	protected View currentView;
	boolean loaded = false;

	/**
	 * instantiateItem 的调用次数，前两次不创建view
	 */
	public int instantiateCount = 0;

	/**
	 * Stops at the first entry whose article id equals the opened article's id, and stores its
	 * index only if that entry is scroll-hidden. filterArticles calls this after splitting, so the
	 * index refers to the split list.
	 */
	private void findScrollHiddenIndex() {
		for (int i = 0; i < articleList.size(); i++) {
			if (articleList.get(i).getArticleId() != article.getArticleId()) {
				continue;
			}
			if (articleList.get(i).getProperty().getScrollHidden() == 1) {
				scrollHiddenIndex = i;
			}
			break;
		}
	}

	/**
	 * Chooses the source in loadArticle: Fav reads the user's favorites from FavoriteDatabase,
	 * Last goes through TagLoader, and Default fetches the tag's articles over the network.
	 */
	public enum OpenType {
		/**
		 * 默认
		 */
		Default,
		/**
		 * 收藏，根据当前Uid打开 直接抓取Db数据
		 */
		Fav,
		Last;
	}

	/**
	 * 显示loading view
	 */
	final void showLoadingView() {
		// Removing first lets this run again without adding progressView twice, since a view that
		// already has a parent cannot be added. Its height is the screen minus the status bar
		// minus 80dp, with 40dp margins above and below; a 1920px screen with a 60px status bar at
		// density 3 gives 1920 - 60 - 240 = 1620px.
		containerLayout.removeView(progressView);
		containerLayout.addView(progressView);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressView
				.getLayoutParams();
		int height = SlateApplication.screenHeight
				- SlateApplication.statusBarHeight
				- DensityUtil.dip2px(this, 80);
		lp.height = height;
		lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		lp.setMargins(0, DensityUtil.dip2px(this, 40), 0,
				DensityUtil.dip2px(this, 40));
		TagInfoList.TagInfo tagInfo;
		// With no parent the tag is looked up alone with the flag true; otherwise the parent name
		// is passed with the flag false.
		if (TextUtils.isEmpty(article.getParent())) {
			tagInfo = TagInfoManager.getInstance(this).getTagInfo(
					article.getTagName(), "", true);
		} else {
			tagInfo = TagInfoManager.getInstance(this).getTagInfo(
					article.getTagName(), article.getParent(), false);
		}
		// When the returned info has no tag name, the name and publish time are filled from the
		// opened article before the merged parent tag info is fetched network-first.
		if (TextUtils.isEmpty(tagInfo.getTagName())) {
			tagInfo.setTagName(article.getTagName());
			tagInfo.setPublishTime(article.getPublishTime());
		}
		loadTagInfo(tagInfo.getMergeParentTagInfo(this), true);
	}

	private void loadArticlesFromDb() {
		// Replaces articleList with the favorites stored for the opened article's uid, then runs
		// the same filtering and positioning as the network path.
		articleList = articleStore.getFavoriteArticles(article.getUid());
		filterArticles();
	}

	private void loadTagFromCache() {
		DataFetcher.getInstance(this).fetchTagByName(article.getTagName(),
				HttpCacheLoader.CacheMode.USE_CACHE_FIRST,
				new TagDataCallback(this));
	}

	private void readIntentArticle() {
		if (getIntent() == null || getIntent().getExtras() == null) {
			return;
		}
		// Leaves article null when the intent or its extras are missing; setContentView then skips
		// all view and data setup.
		this.article = (ArticleRef) getIntent().getExtras().get(
				"transferarticle");
	}

	private void initStores() {
		// Runs inside setContentView after initViews, because it needs viewPager to attach the
		// page change listener.
		articleStore = FavoriteDatabase.getInstance(this);
		readStore = ArticleDb.getInstance(this);
		lastActionTime = System.currentTimeMillis() / 1000L;
		viewPager.setListener(new ArticlePageChangeListener(this));
	}

	/**
	 * 更新阅读记录
	 */
	private void recordCurrentArticle() {
		// Does nothing when the list is empty or the pager's current item is past its end. After
		// recording the read it rebuilds the adapter at the same position through setArticles;
		// toggleFontSize depends on this rebuild after storing the new size.
		if (!ValueUtils.listNotEmpty(articleList)) {
			return;
		}
		int index = viewPager.getCurrentItem();
		if (articleList.size() <= index) {
			return;
		}
		ReadUtil.recordRead(this, articleList.get(index).getArticleId() + "",
				article.getTagName());
		// 初始化数据
		setArticles(articleList, index);
	}

	public boolean isCurrentFav() {
		// Uses the pager's current item rather than currentIndex; false when that position has no
		// article.
		int index = viewPager.getCurrentItem();
		return isFavoritedAt(index);
	}

	/**
	 * 收藏改变的时候调用
	 * 
	 * @param isFav
	 *            是否已收藏
	 */
	protected abstract void onFavChanged(boolean isFav);

	protected abstract void onAvailableChanged(boolean enabled);

	protected abstract void onLoadingChanged(boolean loading);

	protected abstract AtlasViewPager createAtlasPager(Object item);

	protected abstract View createItemView(ArticleItem article);

	/**
	 * 设置viewpager的top margin为标题栏高度
	 */
	protected void applyTopMargin() {
		// Takes the height from the article_bar_height dimension and writes it into the pager's
		// existing layout params.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager
				.getLayoutParams();
		params.topMargin = getResources().getDimensionPixelSize(
				R.dimen.article_bar_height);
	}

	/**
	 * 获取到声音焦点
	 */
	public void handleAudioFocus() {
		// Shares the one-second gate with other actions, so a request in the same second as an
		// earlier allowed action is dropped. Focus is requested as transient gain on the music
		// stream.
		if (!allowAction()) {
			return;
		}
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		am.requestAudioFocus(new AudioFocusListener2(this),
				AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Clears any list left over before the intent article is read; setContentView, which
		// starts loading, has to come after this.
		articleList.clear();
		readIntentArticle();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!lifecycleViews.isEmpty()) {
			lifecycleViews.clear();
		}
		articleList.clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: when the one-second gate refuses, the press is swallowed
		// without closing.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (!allowAction()) {
				return true;
			}
			finishWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every page view still registered is told to resume, not only the current one.
		if (!lifecycleViews.isEmpty()) {
			Iterator<Integer> iterator = lifecycleViews.keySet().iterator();
			while (iterator.hasNext()) {
				int key = iterator.next();
				ArticleWebListener view = lifecycleViews.get(key);
				view.resume();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 是否可以点击
	 */
	protected boolean allowAction() {
		// Works in whole seconds, so the gap is taken between truncated clock values. With
		// lastActionTime 100, a call at 100.9s computes 100 - 100 = 0 and returns false, while a
		// call at 101.0s returns true and moves the mark to 101.
		long currentTime = System.currentTimeMillis() / 1000L;
		if (currentTime - lastActionTime >= 1) {
			lastActionTime = currentTime;
			return true;
		}
		return false;
	}

	public void toggleFontSize() {
		// Swaps sizes 1 and 2; any other stored value becomes 1.
		if (ConfigUtil.getFontSize(this) == 1) {
			ConfigUtil.setFontSize(this, 2);
		} else {
			ConfigUtil.setFontSize(this, 1);
		}
		recordCurrentArticle();
	}

	protected void finishWithResult() {
		// Flagged ids are dropped before finishing; the transition is overridden after finish so
		// it applies to this exit.
		flaggedIds.clear();
		setResult(RESULT_OK);
		finish();
		overridePendingTransition(R.anim.zoom_in, R.anim.right_out);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Passing -1 selects default_article_activity. Views and stores are set up only when
		// onCreate has already read an article, and loading starts at once.
		if (layoutResID == -1) {
			layoutResID = R.layout.default_article_activity;
		}
		super.setContentView(layoutResID);
		if (article == null) {
			return;
		}
		initViews();
		initStores();
		loadArticle(false);
	}

	public View getCurrentView() {
		return currentView;
	}

	protected ArticleItem getCurrentArticle() {
		// Returns null while currentIndex is still -1.
		return getArticleAt(currentIndex);
	}

	public ArticleListener getArticleListener() {
		return articleListener;
	}

	public String getCurrentKey() {
		return article.getKey();
	}

	/**
	 * Builds pages through the activity's createItemView, registers pages in lifecycleViews by
	 * position, and on each primary change moves the pager's atlas or detail binding to the new
	 * page.
	 */
	class ArticlePagerAdapter extends MyPagerAdapter<ArticleItem> {

		public ArticlePagerAdapter(Context context, List<ArticleItem> items) {
			super(context, items);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			// The entry for the current page is kept even when the pager destroys its view, so it
			// still receives lifecycle calls; other positions are dropped.
			if (lifecycleViews.containsKey(position)) {
				if (position != currentIndex) {
					lifecycleViews.remove(position);
				}
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The count lives on the activity rather than the adapter; selectByAdvId and
			// setArticle set it back to 0.
			instantiateCount++;
			if (instantiateCount < 3) {
				return null;
			}
			ArticleItem item = list.get(position);
			View view = createItemView(item);
			if (view != null) {
				// The scroll-hidden flag is carried on the view tag.
				view.setTag(item.getProperty().getScrollHidden());
				container.addView(view);
				if (view instanceof ArticleWebListener) {
					lifecycleViews.put(position, (ArticleWebListener) view);
				}
			}
			return view;
		}

		@Override
		public View createItemView(ArticleItem item) {
			return CommonArticleActivity.this.createItemView(item);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				int index, Object object) {
			// Compares against index rather than position; a repeated call for the same page
			// changes nothing.
			if (currentIndex == index) {
				return;
			}
			// The outgoing page's web view is paused before currentView is replaced; the incoming
			// detail page's web view is resumed only after it is bound to the pager.
			updateDetailState(currentView, false);
			if (object instanceof CommonAtlasView) {
				viewPager.setPager(createAtlasPager(object));
				currentView = (View) object;
			} else if (object instanceof ArticleDetailItem) {
				currentView = (View) object;
				viewPager.setArticleDetailItem((ArticleDetailItem) object);
				updateDetailState(currentView, true);
			} else {
				currentView = null;
				viewPager.setPager(null);
				viewPager.setArticleDetailItem(null);
			}
			currentIndex = index;
		}

		private void updateDetailState(View view, boolean show) {
			// Only detail pages whose article id was flagged through addFlaggedId get their web
			// view paused or resumed; anything else is left alone.
			if (!(view instanceof ArticleDetailItem)) {
				return;
			}
			ArticleDetailItem item = (ArticleDetailItem) view;
			if (item == null || item.getDetail() == null
					|| item.getWebView() == null
					|| !flaggedIds.contains(item.getDetail().getArticleId())) {
				return;
			}
			if (show) {
				item.getWebView().onResume();
			} else {
				item.getWebView().onPause();
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * 刷新当前文章的收藏状态
	 */
	public void refreshFavState() {
		isCurrentFav();
	}

	private void loadArticle(boolean delay) {
		// Fav and Last ignore the delay flag; only the default path uses it, posting
		// ArticleLoadRunnable 500ms later instead of showing the loading view now.
		if (article.getOpenType() == OpenType.Fav) {
			loadArticlesFromDb();
		} else if (article.getOpenType() == OpenType.Last) {
			new TagLoader(this, article).load();
		} else if (delay) {
			handler.postDelayed(new ArticleLoadRunnable(this), 500);
		} else {
			showLoadingView();
		}
	}

	private Handler handler = new Handler();

	/**
	 * changeFontSize
	 */
	public void changeTextSize(boolean bigger) {
		// Keeps the text level within 1 to 5: level 3 with bigger true is stored as 4, while level
		// 5 with bigger true returns without writing. Nothing happens while no articles are
		// loaded.
		if (!ValueUtils.listNotEmpty(articleList)) {
			return;
		}
		int fontSize = ConfigUtil.getTextLevel(this);
		if (bigger) {
			// 5 - max
			if (fontSize == 5) {
				return;
			} else {
				fontSize++;
			}
		} else {
			// 1 - min
			if (fontSize == 1) {
				return;
			} else {
				fontSize--;
			}
		}
		ConfigUtil.setTextLevel(this, fontSize);
		pauseAllViews();
	}

	public void addFlaggedId(int articleId) {
		// Ids may repeat, since updateDetailState only checks membership; finishWithResult clears
		// the list.
		flaggedIds.add(articleId);
	}

	/**
	 * 收藏
	 */
	protected void updateFavAt(int index) {
		// Reports the favorite state of the article at index to the subclass; an index with no
		// article reports nothing.
		ArticleItem item = getArticleAt(index);
		if (item != null) {
			if (articleStore.isFavorite(item.getArticleId(), article.getUid())) {
				onFavChanged(true);
			} else {
				onFavChanged(false);
			}
			refreshFavState();
		}
	}

	protected boolean isFavoritedAt(int index) {
		ArticleItem item = getArticleAt(index);
		return item != null
				&& articleStore.isFavorite(item.getArticleId(),
						article.getUid());
	}

	protected ArticleItem getArticleAt(int index) {
		// Returns null for -1 and for any index at or past the end of the list.
		if (index == -1) {
			return null;
		}
		if (articleList != null && articleList.size() > index) {
			return articleList.get(index);
		}
		return null;
	}

	public void selectByAdvId(int advId) {
		// Resets the instantiate count, then selects the first article whose ad id matches,
		// without animation, after refreshing its favorite state; an unmatched id leaves the pager
		// where it is.
		instantiateCount = 0;
		int selectedIndex = -1;
		int size = articleList.size();
		for (int i = 0; i < size; i++) {
			if (articleList.get(i).getAdvId() == advId) {
				selectedIndex = i;
				break;
			}
		}
		if (selectedIndex != -1) {
			updateFavAt(selectedIndex);
			viewPager.setCurrentItem(selectedIndex, false);
		}
	}

	public void onFavoriteClicked() {
		if (!ValueUtils.listNotEmpty(articleList)) {
			return;
		}
		int index = viewPager.getCurrentItem();
		String uid = article.getUid();
		if (articleList.size() > index) {
			ArticleItem item = articleList.get(index);
			// When appType is 1 or 18, items of level 1 can be toggled only if the stored pay
			// status is "1", otherwise a toast is shown. In every other case the toggle goes to
			// CacheKeyEncoder with the favorite listener.
			if (!(SlateApplication.appType == 1 || SlateApplication.appType == 18)
					|| item.getProperty().getLevel() != 1
					|| TextUtils.equals("1",
							UserStorage.getPayStatus(context))) {
				CacheKeyEncoder.toggleFavorite(this, item, uid, favListener);
			} else {
				Toast.makeText(context, R.string.pay_for_fav,
						Toast.LENGTH_SHORT).show();
			}
		}
		// Runs even when the index was past the end, in which case updateFavAt finds no article
		// and does nothing.
		updateFavAt(index);
	}

	/**
	 * Applies the same gate as onFavoriteClicked but returns the favorite state read after the
	 * toggle instead of notifying the subclass.
	 */
	public boolean onFavoriteToggled() {
		if (!ValueUtils.listNotEmpty(articleList)) {
			return false;
		}
		int index = viewPager.getCurrentItem();
		String uid = article.getUid();
		if (articleList.size() > index) {
			ArticleItem item = articleList.get(index);
			if (!(SlateApplication.appType == 1 || SlateApplication.appType == 18)
					|| item.getProperty().getLevel() != 1
					|| TextUtils.equals("1",
							UserStorage.getPayStatus(context))) {
				CacheKeyEncoder.toggleFavorite(this, item, uid, favListener);
			} else {
				Toast.makeText(context, R.string.pay_for_fav,
						Toast.LENGTH_SHORT).show();
			}
		}

		return isFavoritedAt(index);
	}

	List<ArticleItem> splitPages(ArticleItem item) {
		// Only type 1 items with more than one page are split: each page becomes a copy of the
		// item holding just that page, so an item with 3 pages yields 3 entries. Anything else
		// comes back as a one-element list.
		List<ArticleItem> resultList = new ArrayList<ArticleItem>();
		// 包含多页应进行拆分
		if (item.getPageUrlList().size() > 1
				&& item.getProperty().getType() == 1) {
			ArticleItem i = new ArticleItem();
			i.getPageUrlList().clear();
			i.getPageUrlList().addAll(item.getPageUrlList());
			for (ArticleItem.PhonePageList p : i.getPageUrlList()) {
				ArticleItem copy = item.copy();
				copy.getPageUrlList().clear();
				copy.getPageUrlList().add(p);
				resultList.add(copy);
			}
		} else {
			resultList.add(item);
		}
		return resultList;
	}

	/**
	 * 放大缩小文字
	 */
	public void changeZoomLevel(boolean zoomIn) {
		// Same 1 to 5 clamp as changeTextSize, applied to the font size: level 1 with zoomIn false
		// returns unchanged, while 2 becomes 1 and all registered views are notified.
		int level = ConfigUtil.getFontSize(this);
		if (zoomIn) {
			// 5 - max
			if (level == 5) {
				return;
			} else {
				level++;
			}
		} else {
			// 1- min
			if (level == 1) {
				return;
			} else {
				level--;
			}
		}
		ConfigUtil.setFontSize(this, level);
		destroyAllViews();
	}

	protected void onPageSelected(int position) {
	}

	void loadTagInfo(TagInfoList.TagInfo tagInfo, boolean isNet) {
		// The network path forces HTTP first and reports to ArticleDataCallback; the other path
		// calls the overload without a cache mode and reports to ArticleContentDataCallback.
		if (isNet) {
			DataFetcher.getInstance(this).fetchTagInfo(tagInfo, "", "", null,
					HttpCacheLoader.CacheMode.USE_HTTP_FIRST,
					new ArticleDataCallback(this));
		} else {
			DataFetcher.getInstance(this).fetchTagInfo(tagInfo, "", "", null,
					new ArticleContentDataCallback(this));
		}
	}

	/**
	 * 更新数据后 的操作
	 */
	@Override
	public void reloadArticles() {
		// Clearing the flag allows filterArticles one more fetch by id if the target article is
		// missing again.
		hasFetchedRemote = false;
		loadArticle(false);
	}

	private boolean hasFetchedRemote;

	public void onDataLoaded(Entry entry) {
		// A TagArticleList goes to the subclass hook and then the loading view is removed; any
		// other entry hides the loading animation and shows the error image, whose click listener
		// was set in initViews.
		if (entry instanceof TagArticleList) {
			TagArticleList list = (TagArticleList) entry;
			handleTagArticles(list);
			// 移除progress view
			containerLayout.removeView(progressView);
		} else {
			// error
			progressWebView.setVisibility(View.GONE);
			errorImage.setVisibility(View.VISIBLE);
		}
	}

	protected void handleTagArticles(TagArticleList list) {
	}
	
	protected void loadArticleById(int id, boolean toFirst) {
		DataFetcher.getInstance(this).fetchArticleById(id,
				new ArticleListDataCallback(this, toFirst));
	}

	protected void filterArticles() {
		// Keeps entries that are not scroll-hidden plus the opened article even if hidden, and
		// splits multi-page items; ids [5, 7 hidden, 9] opened at 9 become [5, 9] with index 1.
		// The target is matched by ad id when that is positive, else by article id; with both ids
		// -1 the first entry is chosen.
		if (!ValueUtils.listNotEmpty(articleList)) {
			return;
		}
		int size = articleList.size();
		// 只有一篇文章
		if (size == 1) {
			setArticles(articleList, 0);
			return;
		}
		List<ArticleItem> resultList = new ArrayList<ArticleItem>();
		for (int i = 0; i < size; i++) {
			ArticleItem item = articleList.get(i);
			if (item.getProperty().getScrollHidden() != 1
					|| item.getArticleId() == article.getArticleId()) {
				List<ArticleItem> splitList = splitPages(item);
				resultList.addAll(splitList);
			}
		}
		articleList.clear();
		articleList.addAll(resultList);
		int index = -1;
		if (article.getArticleId() != -1 || article.getAdvId() != -1) {
			int s = articleList.size();
			for (int i = 0; i < s; i++) {
				if (article.getAdvId() > 0) {
					if (articleList.get(i).getAdvId() == article.getAdvId()) {
						index = i;
						break;
					}
				} else {
					if (articleList.get(i).getArticleId() == article
							.getArticleId()) {
						index = i;
						break;
					}
				}
			}
		} else {
			index = 0;
		}
		// A missing target triggers one fetch by id, answered through ArticleListDataCallback; if
		// the target is still missing afterwards, the first entry is shown.
		if (index == -1 && !hasFetchedRemote) {
			hasFetchedRemote = true;
			loadArticleById(article.getArticleId(), true);
			return;
		}
		// 无该id,直接跳至首篇
		if (index == -1) {
			index = 0;
		}
		findScrollHiddenIndex();
		setArticles(articleList, index);
	}

	/**
	 * 设置文章列表和当前位置
	 */
	void setArticles(List<ArticleItem> articles, int position) {
		// A new adapter is built each time; an empty or null list leaves the pager as it was.
		if (ValueUtils.listNotEmpty(articles)) {
			pagerAdapter = new ArticlePagerAdapter(this, articles);
			viewPager.setDataForPager(articles, position, pagerAdapter);
			updateFavAt(position);
		}
	}

	public void setArticle(ArticleRef ref) {
		// Blanks the current detail page's web view and clears its history before the new
		// reference is loaded without delay.
		if (viewPager.detailItem != null) {
			viewPager.detailItem.webView.clearHistory();
			viewPager.detailItem.webView.loadUrl("about:blank");
		}
		instantiateCount = 0;
		article = ref;
		loadArticle(false);
	}

	protected void initViews() {
		viewPager = (CommonViewPager) findViewById(R.id.default_article_viewpager);
		containerLayout = (RelativeLayout) findViewById(R.id.default_article_view);
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);
		// loading view
		progressView = getLayoutInflater().inflate(
				R.layout.progress_activity, null, false);
		// The loading view is inflated without a parent; showLoadingView adds it to
		// containerLayout and onDataLoaded removes it.
		progressWebView = (WebView) progressView
				.findViewById(R.id.loading_activity);
		progressWebView.setHorizontalScrollBarEnabled(false);
		progressWebView.setVerticalScrollBarEnabled(false);
		progressWebView.loadUrl("file:///android_asset/bg_column_activity.svg");
		errorImage = (ImageView) progressView
				.findViewById(R.id.error_activity);
		errorImage.setOnClickListener(new ArticleCloseClickListener(this));
	}

	public void shareArticle(ArticleItem item, Class<?> clz) {
		// Targets the given class explicitly. The text is the article id wrapped as {:id:}
		// followed by the description, so id 42 with description abc yields {:42:}abc.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setClass(this, clz);
		String key = "{:" + item.getArticleId() + ":}";
		intent.putExtra(Intent.EXTRA_TEXT, key + item.getDesc());
		startActivity(intent);
		overridePendingTransition(R.anim.activity_open_enter,
				R.anim.activity_open_exit);
	}

	public void setFavListener(FavListener listener) {
		this.favListener = listener;
	}

}
