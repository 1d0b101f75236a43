package cn.com.obrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Older pager adapter base: one view a list element (createItemView), a click on a page goes to
 * clickListener, and a change of the shown page to onPrimaryItemChanged.
 */
public class MyPagerAdapter<T> extends PagerAdapter {
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	protected Context context;
	protected List<T> list;
	public OnItemClickListener clickListener;
	private int primaryPosition = -1;

	public MyPagerAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list == null ? new ArrayList<T>() : list;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		clickListener = listener;
	}

	/** The page view of one element; subclasses build it. */
	public View createItemView(T item) {
		return new View(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		int index = list.isEmpty() ? 0 : position % list.size();
		View view = createItemView(list.isEmpty() ? null : list.get(index));
		view.setOnClickListener(new PagerClickListener(this, view, index));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object instanceof View) container.removeView((View) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		setPrimaryItem(container, position, list.isEmpty() ? 0 : position % list.size(), object);
	}

	/** position is the pager's position, virtualPos the element's index in the list. */
	public void setPrimaryItem(ViewGroup container, int position, int virtualPos, Object object) {
		if (primaryPosition == position) return;
		primaryPosition = position;
		onPrimaryItemChanged(container, position, virtualPos, object);
	}

	public void onPrimaryItemChanged(ViewGroup container, int position, int virtualPos, Object object) {
	}
}
