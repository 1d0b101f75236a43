/*
 * Home-page cover gallery: a vertically paging VerticalViewPager of article cards, sized from the
 * screen height and fed from a TagArticleList filtered by layout positions. The constructor builds
 * and sizes the pager, wires the helper listeners, and installs a PageSelectListener as
 * ViewsApplication.indexListener, replacing any earlier one. setData refills the shared article
 * list and makes the adapter re-create its pages. selectPage returns to the first page, scrolled
 * by the nav offset. The helper listeners read the package-private fields directly.
 */
package cn.com.obrafen.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.views.AppResources.IdRes;
import cn.com.obrafen.views.AppResources.LayoutRes;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.index.IndexView;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.widget.RedProcess;
import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页竖向滑动的cover view
 */
public class VerticalGalleryView {

	private int pageHeight;
	private int pageWidth;
	private int pageMargin;

	private View rootView;
	View pagerFrame;
	VerticalViewPager viewPager;
	private GalleryPagerAdapter galleryAdapter;

	List<ArticleItem> articles = new ArrayList<ArticleItem>();

	private TagArticleList tagArticles;

	/**
	 * -1 until selectPage first runs; afterwards it holds the nav top last applied, so selectPage
	 * skips a repeat, and ScrollListener keeps it current.
	 */
	int currentIndex = -1;

	boolean scrollLocked = false;

	Context context;

	public VerticalGalleryView(Context context) {
		this.context = context;
		initView();

		ViewsApplication.indexListener = new PageSelectListener(this);
	}

	@SuppressLint("InflateParams")
	private void initView() {
		// E.g. screen 1920 and nav 120: height 1800*7/10=1260, width 840, margin 1260*3/85=44
		// after integer division.
		pageHeight = SlateApplication.screenHeight - IndexView.navHeight;
		pageHeight = pageHeight * 7 / 10;
		pageWidth = pageHeight * 2 / 3;
		pageMargin = pageHeight * 3 / 85;

		rootView = LayoutInflater.from(context).inflate(LayoutRes.vertical_gallery, null);
		pagerFrame = rootView.findViewById(IdRes.gallery_view_pager_frame);
		viewPager = (VerticalViewPager) rootView.findViewById(IdRes.gallery_view_pager);
		viewPager.getLayoutParams().width = pageWidth;
		// The pager is one margin taller than a page and sits below the nav plus one margin.
		viewPager.getLayoutParams().height = pageHeight + pageMargin;
		((LinearLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = pageMargin + IndexView.navHeight;
		viewPager.setInit(true);
		galleryAdapter = new GalleryPagerAdapter();
		viewPager.setAdapter(galleryAdapter);
		viewPager.setPageMargin(pageMargin);
		viewPager.setOffscreenPageLimit(3);
		pagerFrame.setOnTouchListener(new TouchForwardListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setScrollListener(new ScrollListener(this));
	}

	public VerticalViewPager getViewPager() {
		return viewPager;
	}

	public void setData(Entry entry, LayoutData layoutData) {
		articles.clear();
		if (entry instanceof TagArticleList) {
			tagArticles = (TagArticleList) entry;
			// Articles are gathered in layout-position order; positions absent from the map are
			// skipped, and a repeated position adds its articles again.
			for (int position : layoutData.getList().getPosition()) {
				if (ValueUtils.mapContains(tagArticles.getMap(), position)) {
					articles.addAll(tagArticles.getMap().get(position));
				}
			}
			galleryAdapter.notifyDataSetChanged();
			// Realignment follows the data change and does nothing when currentIndex already
			// equals navTop.
			selectPage(IndexView.navTop);
		} else {
			// Any other entry leaves the list cleared, so the gallery shows no pages.
			galleryAdapter.notifyDataSetChanged();
		}
	}

	public View getView() {
		return rootView;
	}

	public void selectPage(int index) {
		if (SlateApplication.config.getNavType() == 0)
			return;
		if (currentIndex != index) {
			currentIndex = index;
			viewPager.setCurrentItem(0, false);
			// E.g. navHeight 120: a moved nav at top 40 scrolls the pager by 80; otherwise it
			// scrolls by the full 120.
			if (((ViewsMainActivity) context).isNavMoved())
				viewPager.scrollTo(0, IndexView.navHeight - IndexView.navTop);
			else {
				viewPager.scrollTo(0, IndexView.navHeight);
			}
		}
	}

	@SuppressLint("InflateParams")
	class GalleryPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
		final VerticalGalleryView gallery = VerticalGalleryView.this;
		/**
		 * Number of calls still to answer with POSITION_NONE after the last data change.
		 */
		private int pendingRemovals = 0;

		private GalleryPagerAdapter() {
		}

		@Override
		public int getItemPosition(Object object) {
			// notifyDataSetChanged sets the counter to the new article count, and each call
			// consumes one. E.g. after a change to 5 articles, the next five calls return
			// POSITION_NONE, so the pager drops those pages and builds them again from the new
			// list.
			if (pendingRemovals > 0) {
				pendingRemovals--;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		@Override
		public void notifyDataSetChanged() {
			pendingRemovals = getCount();
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return articles.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ArticleItem article = articles.get(position);
			View view = createItemView(article);
			// The click listener keeps this position so the article opens at its place in the
			// list.
			view.setOnClickListener(new ArticleClickListener(this, article, position));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		private View createItemView(ArticleItem article) {
			View view = LayoutInflater.from(context).inflate(LayoutRes.vertical_gallery_item, null);
			ImageView img = (ImageView) view.findViewById(IdRes.vertical_gallery_img);
			View newImg = view.findViewById(IdRes.vertical_gallery_new_img);
			TextView title = (TextView) view.findViewById(IdRes.vertical_gallery_title);
			TextView desc = (TextView) view.findViewById(IdRes.vertical_gallery_desc);
			RedProcess process = (RedProcess) view.findViewById(IdRes.vertical_gallery_process);

			// The New badge shows only for articles ViewImageHelper does not report as read.
			boolean isFromDisk = ViewImageHelper.isRead(article);
			newImg.setVisibility(isFromDisk ? View.GONE : View.VISIBLE);
			process.setVisibility(View.VISIBLE);
			process.start();
			img.setImageBitmap(null);
			// The first picture is used, else the first thumbnail; with neither, the empty string
			// goes to the loader.
			String url = "";
			if (ValueUtils.listNotEmpty(article.getPicList())) {
				url = article.getPicList().get(0).getUrl();
			} else if (ValueUtils.listNotEmpty(article.getThumbList())) {
				url = article.getThumbList().get(0).getUrl();
			}
			SlateApplication.imageLoader.displayImage(url, img, new ImageLoadCallback(this, process));
			title.setText(article.getTitle());
			desc.setText(article.getDesc());
			if (!isFromDisk) {
				// Only unread cards register a callback for their URL, and that callback can later
				// hide the badge.
				ViewsApplication.registerLoadCallback(url, new ArticleReadCallback(this, article, newImg));
			}
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	public void setScrollLocked(boolean locked) {
		this.scrollLocked = locked;
	}
}
