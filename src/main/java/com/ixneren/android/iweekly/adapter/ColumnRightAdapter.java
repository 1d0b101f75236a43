package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.model.Cat;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.unit.WeeklyDataHelper;

import java.util.List;

/**
 * 期刊右方侧adapter
 ***/
public class ColumnRightAdapter extends ArrayAdapter<Cat.CatItem> {

	private Context mContext;
	private LayoutInflater inflater;
	private int selectPosition;

	public ColumnRightAdapter(Context context) {
		super(context, 0);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<Cat.CatItem> dataList) {
		selectPosition = 0;
		synchronized (dataList) {
			for (Cat.CatItem item : dataList) {
				add(item);
			}
		}
	}

	/**
	 * Does not redraw. The new highlight shows on the next notifyDataSetChanged or rebind.
	 */
	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Cat.CatItem item = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			// Reuses the left list's row layout, but with no badge and the divider always hidden.
			convertView = inflater.inflate(R.layout.column_left_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.column_left_item_title);
			holder.bottom = (LinearLayout) convertView
					.findViewById(R.id.column_left_item_bottom);
			holder.rl = (RelativeLayout) convertView
					.findViewById(R.id.column_left_item_rl);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (item != null) {
			holder.title.setText(item.getTagname());
			holder.bottom.setVisibility(View.GONE);
			holder.rl.setSelected(position == selectPosition);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					clickItem(item, position);
				}
			});
		}
		return convertView;
	}

	private void clickItem(final Cat.CatItem item, final int position) {
		if (mContext instanceof ColumnActivity) {
			((ColumnActivity) mContext).getScrollView().switchToState(0, true);
			if (selectPosition == position) {
				return;
			}
			((ColumnActivity) mContext).setColumnTitle(item.getTagname());
			// Saves the chosen child for its parent before the delayed switch.
			WeeklyDataHelper.setChildId(mContext,item.getParentId(),item.getId());
			// Switches content after 150 ms. The selection updates immediately, so a repeat click
			// inside that window returns early.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					((ColumnActivity) mContext).showChildCat(item.getId(),true);
				}
			}, 150);
		}
		// Runs even when the context is not a ColumnActivity.
		selectPosition = position;
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView title;
		LinearLayout bottom;
		RelativeLayout rl;
	}
}
