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
import cn.com.obrafen.util.DataHelper;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.listener.NotifyLastestChangeListener;
import cn.com.obrafen.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 期刊左侧adapter
 ***/
public class ColumnLeftAdapter extends ArrayAdapter<Cat.CatItem>{

	/**
	 * Ids of the two extra rows that setData appends. clickItem checks them to open favourites or
	 * settings.
	 */
	private static final int FAV_ID = -1100;
	private static final int SETUP_ID = -1200;
	private Context mContext;
	private LayoutInflater inflater;
	private int selectPosition;
	public ColumnLeftAdapter(Context context) {
		super(context, 0);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		// Redraws the list when unread counts change, so the badges update.
		MyApplication.addListener(ColumnActivity.class.getName(), new NotifyLastestChangeListener(){

			@Override
			public void changeCount() {
				notifyDataSetChanged();
			}
			
		});
	}

	/**
	 * Appends the categories, then the favourites and settings rows. Those two are always the last
	 * two rows. The selection resets to row 0.
	 */
	public void setData(List<Cat.CatItem> dataList) {
		selectPosition = 0;
		synchronized (dataList) {
			for (Cat.CatItem item : dataList) {
				add(item);
			}
			Cat.CatItem fav = new Cat.CatItem();
			fav.setCname(mContext.getString(R.string.collect));
			fav.setId(FAV_ID);
			add(fav);
			Cat.CatItem setup = new Cat.CatItem();
			setup.setCname(mContext.getString(R.string.setup));
			setup.setId(SETUP_ID);
			add(setup);
		}
	}
	
	public void setSelectPosition(int selectPosition){
		this.selectPosition = selectPosition;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Cat.CatItem item = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.column_left_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.column_left_item_title);
			holder.badge = (TextView) convertView
					.findViewById(R.id.column_left_item_badge);
			holder.bottom = (LinearLayout) convertView
					.findViewById(R.id.column_left_item_bottom);
			holder.rl=(RelativeLayout) convertView
			.findViewById(R.id.column_left_item_rl);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (item != null) {
			holder.title.setText(item.getCname());
			// Only rows between the first and the two extra rows get a badge. With 3 categories
			// the count is 5, and rows 1 and 2 get badges.
			if(position>0&&position<getCount()-2){
				setTileNum(item,holder.badge);
			}else{
				holder.badge.setVisibility(View.GONE);
			}
			// Shows the divider under row 0 and under the last category row. With a count of 5,
			// these are rows 0 and 2.
			if (getCount() > 2) {// 显示一套完整的底部横线
				holder.bottom
						.setVisibility((position == 0 || position == getCount() - 3) ? View.VISIBLE
								: View.GONE);
			}
			holder.rl.setSelected(position==selectPosition?true:false);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					clickItem(item, position);
				}
			});
		}
		return convertView;
	}
	
	/**
	 * The badge shows the number of the column's unread articles (by its tag name). A missing or empty list hides it. With
	 * no unread data, the badge is left unchanged.
	 */
	private void setTileNum(Cat.CatItem item, TextView button) {
		if (MyApplication.lastestArticleId != null) {
			HashMap<String, ArrayList<Integer>> lastMap = MyApplication.lastestArticleId
					.getUnReadedArticles();
			String columnId=item.getTagname();
			if (lastMap.containsKey(columnId)) {
				int size = lastMap.get(columnId).size();
				if(size==0){
					button.setVisibility(View.GONE);
				}else{
					if (button.getVisibility() != View.VISIBLE) {
						button.setVisibility(View.VISIBLE);
					}
					button.setText(lastMap.get(columnId).size() + "");
				}
			} else {
				button.setVisibility(View.GONE);
			}
		}
	}

	private void clickItem(final Cat.CatItem item, final int position) {
		if (mContext instanceof ColumnActivity) {
			// The index is shown even when the row is already selected. Only the rest is skipped in
			// that case.
			if(item.getId()==FAV_ID){
				((ColumnActivity)mContext).getScrollView().switchToState(0, true);
				if(selectPosition==position){
					return;
				}
				((ColumnActivity)mContext).setCurrentCatId("-1100");
				((ColumnActivity)mContext).getAllFav();
				((ColumnActivity)mContext).setColumnTitle(item.getCname());
			}else if(item.getId()==SETUP_ID){
				((ColumnActivity)mContext).gotoSettingActivity();
				// Returns before the selection changes, so the settings row never becomes
				// highlighted.
				return;
			}else{
				AnalyticsEvents.logShowColumnByClick(mContext);
				((ColumnActivity)mContext).getScrollView().switchToState(0, true);
				if(selectPosition==position){
					return;
				}
				((ColumnActivity)mContext).setColumnTitle(item.getCname());
				// Switches content after 150 ms. The selection updates right away, so a repeat
				// click in that window hits the early return.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// A child row whose parent has entries in childMap shows the parent's
						// children. Row 0 closes the activity.
						if(item.getHaveChildren()==1&&DataHelper.childMap.containsKey(item.getParentId())){
							((ColumnActivity)mContext).showChildCat(item.getParentId(),false);
						}else{
							if(position==0){
								((ColumnActivity)mContext).finish();
							}else{
								((ColumnActivity)mContext).showChildCat(item.getId(),false);
							}
						}
					}
				}, 150);
			}
			selectPosition=position;
			notifyDataSetChanged();
		}
	}

	private class ViewHolder {
		TextView title;
		TextView badge;
		LinearLayout bottom;
		RelativeLayout rl;
	}
}
