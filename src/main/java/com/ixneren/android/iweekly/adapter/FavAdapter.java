package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.adapter.ScrollStateAdapter;
import cn.com.obrafen.api.ImageDownloader;
import cn.com.obrafen.db.ArticleDb;
import cn.com.obrafen.model.ArticleList;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;

import java.util.List;

public class FavAdapter extends ScrollStateAdapter<ArticleList.ArticleDetail> {
	private Context mContext;
	private LayoutInflater inflater;
	private ImageDownloader downloader = MyApplication.getImageDownloader();
	private ArticleDb db;

	public FavAdapter(Context context) {
		super(context);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		db = ArticleDb.getInstance(mContext);
	}

	/**
	 * Appends the items without clearing existing ones. Holds the caller's list lock while
	 * iterating.
	 */
	public void setData(List<ArticleList.ArticleDetail> dataList) {
		synchronized (dataList) {
			for (ArticleList.ArticleDetail item : dataList) {
				add(item);
			}
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ArticleList.ArticleDetail item = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.column_index_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.column_item_image);
			holder.video=(ImageView) convertView.findViewById(R.id.column_item_img_video);
			holder.title = (TextView) convertView
					.findViewById(R.id.column_item_title);
			holder.desc = (TextView) convertView
					.findViewById(R.id.column_item_desc);
			convertView.setTag(holder);
			holder.video.setVisibility(View.GONE);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Clears the recycled bitmap, so the previous row's picture does not show before the
			// download finishes.
			holder.image.setImageBitmap(null);
		}
		if (item != null) {
			holder.title.setText(item.getTitle());
			// Read state comes from ArticleDb here. Read titles are grey and unread titles are black.
			boolean isReaded = db.findArticleIndex(item.getArticleId()) != -1;
			if (isReaded) {
				holder.title.setTextColor(Color.parseColor("#ff787878"));
			} else {
				holder.title.setTextColor(Color.BLACK);
			}
			holder.desc.setText(item.getDesc());
			// The description is always set, but image downloads are skipped during a fling.
			if (!scrolling) {
				if (ValueUtils.listNotEmpty(item.getPictureList())) {
					downloader.download(item.getPictureList().get(0),
							holder.image);
				}
			}
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the article as a favourite only when hosted in ColumnActivity.
					// Otherwise the click does nothing.
					if (mContext instanceof ColumnActivity) {
						((ColumnActivity)mContext).gotoArticleActivity(item.getArticleId(),
								item.getCatId(), CommonArticleActivity.OpenType.Fav);
					}
				}
			});
		}
		return convertView;
	}

	private class ViewHolder {
		TextView title;
		TextView desc;
		ImageView image;
		ImageView video;
	}
}
