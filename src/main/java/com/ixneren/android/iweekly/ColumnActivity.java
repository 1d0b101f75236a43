package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.model.CatIndexArticle;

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.column_activity);
		titleView = (TextView) findViewById(R.id.column_title);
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
