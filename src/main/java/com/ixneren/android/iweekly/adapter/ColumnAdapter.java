package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.adapter.ScrollStateAdapter;
import cn.com.obrafen.api.ImageDownloader;
import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 期刊adapter
 ***/
public class ColumnAdapter extends ScrollStateAdapter<ArticleItem> {
	private Context mContext;
	private LayoutInflater inflater;
	private ImageDownloader downloader = MyApplication.getImageDownloader();
	/**
	 * Positions whose description has already been shown. These keep their text even while
	 * flinging.
	 */
	private List<Integer> descList = new ArrayList<Integer>();

	public ColumnAdapter(Context context) {
		super(context);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * Appends the items without removing existing ones, and clears the description record and
	 * scroll flag first. Holds the caller's list lock while iterating.
	 */
	public void setData(List<ArticleItem> dataList) {
		descList.clear();
		scrolling = false;
		synchronized (dataList) {
			for (ArticleItem item : dataList) {
				add(item);
			}
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ArticleItem item = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.column_index_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.column_item_image);
			holder.video=(ImageView) convertView.findViewById(R.id.column_item_img_video);
			holder.title = (TextView) convertView.findViewById(R.id.column_item_title);
			holder.desc = (TextView) convertView
					.findViewById(R.id.column_item_desc);
			convertView.setTag(holder);
			holder.video.setVisibility(View.GONE);
		} else {
			// Resets a recycled row to the placeholder image and an empty description, so the
			// previous row's content does not show.
			holder = (ViewHolder) convertView.getTag();
			holder.image.setImageResource(R.drawable.thumbnail);
			holder.desc.setText("");
		}
		if (item != null) {
			holder.title.setText(item.getTitle());
			// Read titles are black and unread titles are red.
			boolean isReaded = isReaded(item.getArticleId());
			if (isReaded) {
				holder.title.setTextColor(Color.BLACK);
			} else {
				holder.title.setTextColor(Color.parseColor("#ffb83126"));
			}
			boolean load=descList.contains(position);
			if(load){
				holder.desc.setText(item.getDesc());
			}
			// During a fling, new descriptions and image downloads are skipped until the next bind
			// after scrolling stops.
			if (!scrolling) {// 如果在fling过程中则暂不加载图片
				if (!load) {
					holder.desc.setText(item.getDesc());
					descList.add(position);
				}
				if (ValueUtils.listNotEmpty(item.getPictureList())) {
					downloader.download(item.getPictureList().get(0).getUrl(),
							holder.image);
				}
			}
		}
		return convertView;
	}

	private boolean isReaded(int articleId) {
		// An article counts as unread only if it is in the unread map. With no unread data,
		// everything counts as read.
		if (MyApplication.lastestArticleId != null) {
			List<Integer> lastMap = MyApplication.lastestArticleId
					.getUnReadedId();
			if (lastMap.contains(articleId)) {
				return false;
			} else {
				return true;
			}
		}
		return true;
	}

	private class ViewHolder {
		TextView title;
		TextView desc;
		ImageView image;
		ImageView video;
	}
}
