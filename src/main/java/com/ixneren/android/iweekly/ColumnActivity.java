package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.CatIndexArticle;
import cn.com.obrafen.util.ArticleTransfer;
import cn.com.obrafen.util.IntentKeys;
import cn.com.obrafen.views.ArticleActivity;
import cn.com.obrafen.widget.MainHorizontalScrollView;
import cn.com.ralrinix.SettingActivity;

import com.ixneren.android.iweekly.widget.ColumnIndexView;

import java.util.List;

/**
 * The older column browser: a column's title over its content. A gallery in the content opens
 * the tile gallery (TileGalleryActivity) and, when that returns, moves to the picture shown last.
 */
public class ColumnActivity extends BaseActivity {

	private static final int REQUEST_TILE_GALLERY = 1;

	/** A gallery that follows the position chosen in the tile gallery. */
	public interface FlowPositionChangedListener {
		public void setCurrentPosition(int position);
	}

	private FlowPositionChangedListener positionChangedListener;
	private TextView titleView;
	private MainHorizontalScrollView scrollView;
	private String currentCatId;
	private ColumnIndexView indexView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.column_activity);
		titleView = (TextView) findViewById(R.id.column_title);
		scrollView = (MainHorizontalScrollView) findViewById(R.id.column_scroll);
		indexView = new ColumnIndexView(this);
		((FrameLayout) findViewById(R.id.column_content)).addView(indexView);
	}

	/** The content's view that scrolls sideways itself (a pager, a gallery), or null for none. */
	public void setNeedScrollView(View view) {
		scrollView.clearTouchViews();
		if (view != null) {
			scrollView.addTouchView(view);
		}
	}

	/** Shows (0: loading, 1: loaded, 2: failed) whether other data is loading over the content. */
	public void isLoadOther(int type) {
		indexView.isLoadOther(type);
	}

	/** Opens the article articleId of category catId in the article screen, opened as openType. */
	public void gotoArticleActivity(int articleId, int catId, CommonArticleActivity.OpenType openType) {
		ArticleTransfer.ArticleRef ref = new ArticleTransfer.ArticleRef();
		ref.setArticleId(articleId);
		ref.setTagName(String.valueOf(catId));
		ref.setUid(UserStorage.getUid(this));
		ref.setOpenType(openType);
		Intent intent = new Intent(this, ArticleActivity.class);
		intent.putExtra(IntentKeys.TRANSFER_ARTICLE, ref);
		startActivity(intent);
	}

	/** The scroll view that slides the side menus over the content. */
	public MainHorizontalScrollView getScrollView() {
		return scrollView;
	}

	public void setCurrentCatId(String catId) {
		currentCatId = catId;
	}

	/** Makes catId the current category. */
	public void showChildCat(int catId, boolean child) {
		setCurrentCatId(String.valueOf(catId));
	}

	/** The user's favourite articles. */
	public List<ArticleItem> getAllFav() {
		return FavoriteDatabase.getInstance(this).getFavoriteArticles(UserStorage.getUid(this));
	}

	public void gotoSettingActivity() {
		startActivity(new Intent(this, SettingActivity.class));
	}

	public void setColumnTitle(String title) {
		titleView.setText(title);
	}

	public void setPositionChangedListener(FlowPositionChangedListener listener) {
		positionChangedListener = listener;
	}

	/** Opens the column's pictures in the tile gallery at position. */
	public void gotoTileFlowActivity(CatIndexArticle catIndexArticle, int position) {
		Intent intent = new Intent(this, TileGalleryActivity.class);
		intent.putExtra("CAT_INDEX_ARTICLE", catIndexArticle);
		intent.putExtra("POSITION", position);
		startActivityForResult(intent, REQUEST_TILE_GALLERY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_TILE_GALLERY && resultCode == Activity.RESULT_OK && data != null
				&& positionChangedListener != null) {
			positionChangedListener.setCurrentPosition(data.getIntExtra("CURRENT_POSITION", 0));
		}
	}
}
