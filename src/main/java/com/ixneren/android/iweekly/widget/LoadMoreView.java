/*
 * Fixed-width "load more" cell that shows a circular RedProcess while an image download is in
 * progress. The circle is sized to the cell width, which is 80 dp converted to pixels, and it is
 * labelled with the tag. The download callbacks show and start the circle on loading or error, and
 * stop and hide it on success.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.listener.ImageDownloadStateListener;
import cn.com.obrafen.widget.RedProcess;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;

public class LoadMoreView extends RelativeLayout implements
		ImageDownloadStateListener {
	private Context mContext;
	private RedProcess redProcess;
	private int width;
	private String mTag;
	private TextView title;

	public LoadMoreView(Context context, String tag) {
		super(context);
		this.mContext = context;
		this.mTag = tag;
		// Converted to pixels with the screen density; this value is also the circle's diameter
		// and the result of getLoadWidth.
		width = (int) (80 * MyApplication.density);
		LayoutParams params = new LayoutParams(width,
				MyApplication.zoom_tile_image_height);
		View view = LayoutInflater.from(mContext).inflate(R.layout.load_more,
				null);
		addView(view, params);
		redProcess = (RedProcess) findViewById(R.id.load_more_process);
		redProcess.getLayoutParams().height = width;
		redProcess.setTag(mTag);
		redProcess.setText(mTag);
		redProcess.setOvalSize(width, width);
		// These draw the circle's ring.
		redProcess.setStrokeWidth(6, 4);
		redProcess.setCirclePaintColor(Color.argb(153, 0, 0, 0));
		title = (TextView) findViewById(R.id.load_more_title);
	}

	public String getmTag() {
		return mTag;
	}

	public int getLoadWidth() {
		return width;
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public String getTitle() {
		return this.title.getText().toString();
	}

	@Override
	public void loading() {
		redProcess.setVisibility(View.VISIBLE);
		redProcess.start();
	}

	@Override
	public void loadOk(Bitmap bitmap) {
		redProcess.stop();
		redProcess.setVisibility(GONE);
	}

	@Override
	public void loadError() {
		redProcess.setVisibility(View.VISIBLE);
		redProcess.start();
	}

	public void setProgress(int progress) {
		redProcess.setProgress(progress);
	}

}
