package cn.com.obrafen.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.listener.PageChangeListener;

/**
 * Older looping pager: subclasses make the adapter for the items (createAdapter); the adapter is
 * wrapped in a LoopPagerAdapter so the pages go round; page changes go to listener.
 */
public abstract class CircularViewPager<T> extends ViewPager {
	public PageChangeListener listener;
	protected List<T> items = new ArrayList<T>();
	private final Handler switchHandler = new Handler(Looper.getMainLooper());

	public CircularViewPager(Context context) {
		this(context, null);
	}

	public CircularViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnPageChangeListener(new CircularPageChangeListener(this));
	}

	public abstract MyPagerAdapter<T> createAdapter(Context context, List<T> data);

	public void setListener(PageChangeListener listener) {
		this.listener = listener;
	}

	public void setSize(int width, int height) {
		if (getLayoutParams() != null) {
			getLayoutParams().width = width;
			getLayoutParams().height = height;
		}
	}

	/** Shows data from its first item; the listener hears of page 0 once laid out. */
	public void setDataForPager(List<T> data) {
		items = data == null ? new ArrayList<T>() : data;
		setAdapter(new LoopPagerAdapter(createAdapter(getContext(), items)));
		if (listener != null && !items.isEmpty()) switchHandler.post(new CircularSwitchRunnable(this));
	}

	public void moveToNextPage() {
		if (getAdapter() != null && getAdapter().getCount() > 0) {
			setCurrentItem(getCurrentItem() + 1, true);
		}
	}
}
