/*
 * Draws one gallery tile: a downloaded picture, the app's default bitmap while none is usable, or
 * a cover page with title and description, plus a "new" badge and a text label. setUrl must run
 * first, because it fills the url, title, size and drawing rectangle that the other methods read.
 * The download callbacks (loading, loadOk, loadError) drive the RedProcess spinner and keep the
 * bitmap. The gallery's scroll callbacks shrink the picture vertically while it moves, and when
 * scrolling ends they retry the download if no bitmap is held.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.api.ImageDownloader;
import cn.com.obrafen.db.ArticleDb;
import cn.com.obrafen.listener.ImageDownloadStateListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Atlas;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.widget.RedProcess;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.listener.NotifyLastestChangeListener;
import com.ixneren.android.iweekly.unit.GalleryScrollListener;

/**
 * gallery中的item
 * 
 * 
 */
public class ZoomItem extends View implements ImageDownloadStateListener,
		GalleryScrollListener {
	private static final float mDensity = MyApplication.density;
	/**
	 * Largest vertical inset in pixels, scaled from a 720-pixel-wide reference in integer
	 * arithmetic; for example, a width of 1080 gives 1080*50/720 = 75.
	 */
	private static final int max_scale = MyApplication.width * 50 / 720;
	/**
	 * Defaults to the zoom image size; setUrl swaps width and height for the tile size when the
	 * style is General.
	 */
	private int width = MyApplication.zoom_image_width;
	/**
	 * Total count shown in labels, as "N pages" on the cover or "i of N" in General style.
	 */
	private int maxSize;
	private int height = MyApplication.zoom_image_height;
	private Bitmap bitmap;
	private String title;
	private String desc;
	/**
	 * Destination of the bitmap in draw; zoom and reStore move only its top and bottom, so the
	 * picture shrinks symmetrically while its width stays fixed.
	 */
	private RectF rect;
	private String url;
	private ImageDownloader downloader;
	private RedProcess process;
	private int articleId;

	private int mIndex;

	public enum ItemStyle {
		Zoom, General
	}

	/**
	 * Keeps scrollEnd from starting a second download while one is pending.
	 */
	private boolean isLoading = false;
	private boolean isReaded = false;

	private ItemStyle mStyle;
	/**
	 * True when this item is the cover page, which draw renders through drawCover instead of a
	 * bitmap.
	 */
	private boolean isFirst = false;

	public ZoomItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		downloader = MyApplication.getImageDownloader();
		// mTextPaint can be configured here although it is declared further down, because field
		// initializers run before the constructor body.
		mTextPaint.setTextSize(mDensity * 12);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTypeface(Typeface.SANS_SERIF);
		mTextPaint.setShadowLayer(1, 0, -1, Color.BLACK);
		mNewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mNewPaint.setFilterBitmap(true);
		mNewPaint.setDither(true);
	}

	/**
	 * isFrist starts the download at once, while otherwise it waits for scrollEnd; isFirs marks
	 * the cover and hides the spinner. For an ArticleItem the list must hold at least one picture,
	 * since get(0) is read.
	 */
	public void setUrl(RedProcess view, Entry extra, int index, boolean isFrist,
			ItemStyle style, boolean showNew, boolean isFirs) {
		this.process = view;
		mStyle = style;
		this.mIndex = index;
		if (!isFirs) {
			loading();
		} else {
			process.setVisibility(GONE);
		}
		if (extra instanceof ArticleItem) {
			this.url = ((ArticleItem) extra).getPictureList().get(0).getUrl();
			this.title = ((ArticleItem) extra).getTitle();
			this.articleId = ((ArticleItem) extra).getArticleId();
		} else if (extra instanceof Atlas.AtlasPicture) {
			this.url = ((Atlas.AtlasPicture) extra).getUrl();
			this.title = ((Atlas.AtlasPicture) extra).getTitle();
			this.desc = ((Atlas.AtlasPicture) extra).getDesc();
			this.articleId = ((Atlas.AtlasPicture) extra).getArticleId();
		}
		this.isFirst = isFirs;
		// The size must be settled before rect is built and before the download request, which
		// passes width and height.
		if (style == ItemStyle.General) {
			width = MyApplication.zoom_tile_image_width;
			height = MyApplication.zoom_tile_image_height;
		}

		rect = new RectF(0, 0, width, height);
		if (isFrist) {
			downloader.download(url, null, width, height, this);
		} else {
			isLoading = false;
		}

		// With no url, the item stays full height and registers no "new" listener.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Tiles other than the first start already inset by max_scale, so only the first one
		// appears full size before any scroll.
		if (index != 0 && style == ItemStyle.Zoom) {
			reStore(true);
		}
		isReaded = !showNew;
		if (showNew) {
			// Listener keyed by url; when the article shows up in ArticleDb (index not -1), the
			// badge is hidden and a redraw is posted.
			MyApplication.addListener(url, new NotifyLastestChangeListener() {

				@Override
				public void changeCount() {
					if (ArticleDb.getInstance(getContext()).findArticleIndex(articleId) != -1) {
						isReaded = true;
						postInvalidate();
					}
				}
			});
		}
	}

	/**
	 * temp is the inset in pixels, so for height 400 and temp 25 the picture spans y 25 to 375.
	 */
	public void zoom(float temp) {
		rect.top = temp;
		rect.bottom = height - temp;
		invalidate();
	}

	private void reStore(boolean scale) {
		rect.top = scale ? max_scale : 0;
		rect.bottom = scale ? height - max_scale : height;
		invalidate();
	}

	public void setMaxSize(int max) {
		this.maxSize = max;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (isFirst) {
			drawCover(canvas);
		} else {
			if (bitmap != null && !bitmap.isRecycled()) {
				try {
					canvas.drawBitmap(bitmap, null, rect, null);
				} catch (Exception e) {
					// 保护......
					e.printStackTrace();
				}
			} else if (MyApplication.getDefaultBitmap() != null) {
				canvas.drawBitmap(MyApplication.getDefaultBitmap(), null, rect,
						null);
			}
			// The badge sits at the left edge with its bottom on rect.bottom, so it moves up as
			// the picture shrinks.
			if (!isReaded) {
				canvas.drawBitmap(MyApplication.getNewBitmap(), null,
						new RectF(0, rect.bottom
								- MyApplication.getNewBitmap().getHeight(),
								MyApplication.getNewBitmap().getWidth(),
								rect.bottom), mNewPaint);
			}
			if (!TextUtils.isEmpty(title)) {
				if (mStyle == ItemStyle.Zoom) {
					drawRightTop(false, canvas);
				} else {
					drawRightBottom(true, canvas);
				}
			}
		}
	}

	private void drawCover(Canvas canvas) {

		float paddingLR = 10 * mDensity;

		float paddingTop = 10 * mDensity;
		canvas.drawBitmap(MyApplication.getCoverBitmap(), null, rect, null);
		drawRightTop(true, canvas);
		if (!TextUtils.isEmpty(title)) {
			LinearLayout titleLayout = getTitleLayout();
			// Translations add up because the canvas is not restored, so the description below
			// starts from this offset when a title exists.
			canvas.translate(paddingLR + 2 * paddingLR, paddingTop);
			int p = (int) (width - 8 * paddingLR);
			int q = height * 2 / 3;
			titleLayout.measure(MeasureSpec.makeMeasureSpec(p,
					MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(q,
					MeasureSpec.EXACTLY));
			titleLayout.layout(0, 0, p, q);
			titleLayout.draw(canvas);

		}
		if (!TextUtils.isEmpty(desc)) {
			LinearLayout contentLayout = getContentLayout();
			// Moves down past the title area, two thirds of the height plus half the top padding.
			canvas.translate(0, height * 2 / 3 + paddingTop / 2);
			int p = (int) (width - 4 * paddingLR);
			int q = (int) (height * 1 / 3 - 3 * paddingLR);
			contentLayout.measure(MeasureSpec.makeMeasureSpec(p,
					MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(q,
					MeasureSpec.EXACTLY));
			contentLayout.layout(0, 0, p, q);
			contentLayout.draw(canvas);
		}

	}

	private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Each instance decodes its own copy of the label background.
	 */
	private Bitmap titleBg = BitmapFactory.decodeResource(getResources(),
			R.drawable.bg_gallery_title_label);
	private Paint mNewPaint;

	private void drawRightTop(boolean isFirst, Canvas canvas) {
		String content = isFirst ? (maxSize + " pages") : title;
		// The label runs from 40dp left of the text width to 10dp past the right edge; with
		// density 2, width 600 and text 100 wide, it starts at x = 600 - 100 - 80 = 420.
		int paddingRight = (int) (width - mTextPaint.measureText(content) - 4 * 10
				* mDensity);
		int paddingTop = (int) (5 * mDensity);

		Rect dst = new Rect(paddingRight, paddingTop, (int) (width + 10
				* mDensity), paddingTop + titleBg.getHeight());
		// Shifting by rect.top keeps the label on the picture's top edge as it zooms.
		dst.top += rect.top;
		dst.bottom += rect.top;
		canvas.drawBitmap(titleBg, null, dst, null);

		canvas.drawText(content, dst.centerX(), dst.centerY() + 3 * mDensity,
				mTextPaint);

	}

	private void drawRightBottom(boolean isFirst, Canvas canvas) {
		// mIndex is zero-based, so index 2 of 10 shows "3 of 10".
		int index = mIndex + 1;
		String content = index + " of " + maxSize;
		int paddingRight = (int) (width - mTextPaint.measureText(content) - 4 * 10
				* mDensity);
		// The label's bottom sits 5dp above the view's bottom, then moves down by rect.top like
		// the top label.
		int paddingBottom = height - (int) (5 * mDensity);
		Rect dst = new Rect(paddingRight, paddingBottom - titleBg.getHeight(),
				(int) (width + 10 * mDensity), paddingBottom);
		dst.top += rect.top;
		dst.bottom += rect.top;
		canvas.drawBitmap(titleBg, null, dst, null);
		canvas.drawText(content, dst.centerX(), dst.centerY() + 3 * mDensity,
				mTextPaint);
	}

	private LinearLayout getTitleLayout() {
		LinearLayout l = new LinearLayout(getContext());
		l.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView text = new TextView(l.getContext());
		text.setVisibility(VISIBLE);
		text.setText(title.toUpperCase());
		text.setSingleLine(false);
		text.setMaxLines(3);
		text.setEllipsize(TextUtils.TruncateAt.END);
		text.setTextSize(48);
		text.setTypeface(Typeface.DEFAULT_BOLD);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.BLACK);
		text.setShadowLayer((float) 1, (float) 0, (float) 1, Color.WHITE);
		text.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		l.addView(text);
		return l;
	}

	private LinearLayout getContentLayout() {
		LinearLayout l = new LinearLayout(getContext());
		l.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView text = new TextView(l.getContext());
		text.setVisibility(VISIBLE);
		text.setText(desc);
		text.setSingleLine(false);
		text.setMaxLines(6);
		text.setEllipsize(TextUtils.TruncateAt.END);
		text.setTextSize(14);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setTextColor(Color.parseColor("#ff666666"));
		text.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		l.addView(text);
		return l;
	}

	@Override
	public void loading() {
		if (process != null) {
			isLoading = true;
			process.setVisibility(VISIBLE);
			process.start();
		}
	}

	@Override
	public void loadOk(Bitmap b) {
		bitmap = b;
		isLoading = false;
		if (process != null) {
			process.stop();
			process.setVisibility(GONE);
		}
		// postInvalidate is used so the redraw can be asked for from a thread other than the UI
		// thread.
		postInvalidate();
	}

	@Override
	public void loadError() {
		if (process != null) {
			// isLoading is cleared while the spinner keeps running, so the next scrollEnd retries
			// the download.
			isLoading = false;
			process.setVisibility(VISIBLE);
			process.start();
		}
	}

	@Override
	public void scrolling(int currentX, int currentLeftIndex) {
		// Maps the offset within the current step onto 0..max_scale. For example, with
		// everyMoveWidth 300, max_scale 50, currentX 450 and left index 1: (450-300)*50/300 = 25,
		// and zoom(25).
		float top = (currentX - FlowGallery.everyMoveWidth * currentLeftIndex)
				* max_scale / FlowGallery.everyMoveWidth;
		zoom(Math.abs(top % FlowGallery.everyMoveWidth));
	}

	@Override
	public void scrollEnd(int currentIndex) {
		// Retries only when no drawable bitmap is held and no request is pending.
		if ((bitmap == null || bitmap.isRecycled()) && !isLoading) {
			loading();
			downloader.download(url, null, width, height, this);
		}
	}

	@Override
	public void destoryItem(int index) {
		// Drops this url's bitmap from the downloader cache. The bitmap field is not cleared here,
		// and draw skips it if it has been recycled.
		downloader.removeBitmapFromCache(url, true);
	}
}
